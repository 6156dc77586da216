/*
 * Binds DocumentDownloadActivity's title, loading view, error view and list to its fields and
 * sends back-icon clicks to onViewClicked. unbind clears those four fields and the listener, and
 * it throws if it is called a second time.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class DocumentDownloadActivity_ViewBinding implements Unbinder {
  private DocumentDownloadActivity target;

  /**
   * Held only so unbind can detach the listener, since the activity has no field for the back
   * icon.
   */
  private View ivTopTurnView;

  public DocumentDownloadActivity_ViewBinding(DocumentDownloadActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentDownloadActivity_ViewBinding(final DocumentDownloadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the layout lacks the id or the view has another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.llLoadingView = null;
    target.llErrorView = null;
    target.rvList = null;

    // Detaching stops the anonymous listener, which holds target, from calling into the activity
    // after unbind.
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
