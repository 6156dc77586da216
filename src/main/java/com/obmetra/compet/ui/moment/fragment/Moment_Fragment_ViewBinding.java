/*
 * Butter Knife binding for Moment_Fragment. The constructor finds each required view in the source
 * layout, casts it to the field's type and stores it in the fragment, and it routes clicks on
 * btn_error to onViewClicked through a debouncing listener. unbind sets those fields and the click
 * listener back to null, and a second call throws.
 */
package com.obmetra.compet.ui.moment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class Moment_Fragment_ViewBinding implements Unbinder {
  private Moment_Fragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnErrorView;

  @UiThread
  public Moment_Fragment_ViewBinding(final Moment_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.ivTopTurn = Utils.findRequiredViewAsType(source, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvMomentList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvMomentList'", PullToRefreshRecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // The lookup is split from the cast because the same view is needed both for the field and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    btnErrorView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, and passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Moment_Fragment target = this.target;
    // Clearing target makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopTurn = null;
    target.tvTopTitle = null;
    target.rvMomentList = null;
    target.tvErrorMessage = null;
    target.btnError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Removing the listener keeps the button from holding the fragment after unbind.
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
  }
}
