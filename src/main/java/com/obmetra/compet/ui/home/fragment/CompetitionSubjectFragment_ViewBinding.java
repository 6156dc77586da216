/*
 * Attaches the views of an inflated CompetitionSubjectFragment layout to the fragment's fields and
 * sends clicks on the tv_error view to the fragment's onViewClicked; unbind undoes both. The
 * constructor must run against the inflated layout before the fragment reads these fields, and
 * unbind may run only once, after which every bound field is null.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class CompetitionSubjectFragment_ViewBinding implements Unbinder {
  private CompetitionSubjectFragment target;

  /**
   * Kept so unbind can take the click listener off the same view it was set on.
   */
  private View tvErrorView;

  public CompetitionSubjectFragment_ViewBinding(CompetitionSubjectFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // One lookup serves both the tvError field and the click handler, and castView checks that the
    // found view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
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
  public void unbind() {
    CompetitionSubjectFragment target = this.target;
    // A second unbind throws rather than returning quietly, because target was already cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, which it captured
    // as target.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
