/*
 * Connects SystemMessageActivity's annotated fields and click handler to its layout. The
 * one-argument constructor looks up views in the activity's decor view, and the two-argument one
 * looks them up under any given root. The back arrow, the retry text and the read-all row each get
 * a debouncing listener that calls onViewClicked, and their views are kept in fields of their own.
 * unbind nulls every bound field, detaches those three listeners and refuses a second call.
 */
package com.obmetra.compet.ui.message.activity;

import android.view.View;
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

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  private View ivTopTurnView;
  private View tvErrorView;
  private View llReadAllView;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // Uses the window's root view, so this constructor works only once the activity's content has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, so a missing id can
    // be traced back to its member.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnView = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another, so a
    // double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_read_all, "field 'llReadAll' and method 'onViewClicked'");
    target.llReadAll = Utils.castView(view, R.id.ll_read_all, "field 'llReadAll'", LinearLayout.class);
    llReadAllView = view;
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
    SystemMessageActivity target = this.target;
    // The target is cleared on the first call, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopTurn = null;
    target.tvTopTitle = null;
    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llReadAll = null;

    // The listener views are kept apart from the target's fields, so their listeners can still be
    // detached after those fields have been nulled.
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    llReadAllView.setOnClickListener(null);
    llReadAllView = null;
  }
}
