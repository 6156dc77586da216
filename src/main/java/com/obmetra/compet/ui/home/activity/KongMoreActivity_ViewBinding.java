/*
 * Connects a KongMoreActivity to its layout. The constructor looks up five views by id and stores
 * each in the activity's fields after a type check. It also wires the back arrow and the error
 * view to the activity's onViewClicked through debouncing click listeners. Those two clickable
 * views are kept in this object so that unbind can detach their listeners. The binding is
 * single-use: unbind clears the activity's fields and its own, and a second unbind throws.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class KongMoreActivity_ViewBinding implements Unbinder {
  private KongMoreActivity target;

  private View ivTopTurn;

  private View tvError;

  @UiThread
  public KongMoreActivity_ViewBinding(KongMoreActivity target) {
    // With no explicit root, the lookups search the whole window, so this form must run after the
    // activity's layout is set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KongMoreActivity_ViewBinding(final KongMoreActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // The back arrow is only needed for its click, so it gets no activity field. The description
    // text goes into the error thrown if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KongMoreActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated call fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTopTitle = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    ivTopTurn.setOnClickListener(null);
    ivTopTurn = null;
    tvError.setOnClickListener(null);
    tvError = null;
  }
}
