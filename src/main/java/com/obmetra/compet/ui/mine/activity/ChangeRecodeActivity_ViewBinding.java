/*
 * Connects ChangeRecodeActivity to its layout. The constructor looks up eight views in a root view
 * and stores them in the activity's fields. It then puts debounced click listeners on iv_top_turn
 * and tv_go_change, and both forward to onViewClicked. unbind undoes all of this, and can run only
 * once per binding.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class ChangeRecodeActivity_ViewBinding implements Unbinder {
  private ChangeRecodeActivity target;

  private View view7f090535;

  private View view7f090dc6;

  /**
   * The search root is the window's decor view, so the activity's content view must already be
   * set; otherwise the required lookups fail.
   */
  public ChangeRecodeActivity_ViewBinding(ChangeRecodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeRecodeActivity_ViewBinding(final ChangeRecodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090535 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_change, "method 'onViewClicked'");
    view7f090dc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeRecodeActivity target = this.target;
    // target also serves as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTopTitle = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;
    target.llEmpty = null;
    target.tvBottom = null;
    target.llBottom = null;

    // These views are kept only so their listeners can be removed here, because the activity has
    // no fields for them.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090dc6.setOnClickListener(null);
    view7f090dc6 = null;
  }
}
