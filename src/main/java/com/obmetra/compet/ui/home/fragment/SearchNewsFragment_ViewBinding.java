/*
 * Looks up the search results list, loading view, error message, retry text and error container
 * from a source view and stores them in a SearchNewsFragment's fields, wiring the retry text's
 * clicks to the fragment's onViewClicked. Construction binds everything at once; unbind reverses
 * it by nulling those fields and detaching the click listener, and may run only once per binding.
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

public class SearchNewsFragment_ViewBinding implements Unbinder {
  private SearchNewsFragment target;

  /**
   * Holds the tv_error view so that unbind can detach its click listener after the target fields
   * have been nulled.
   */
  private View view7f090d88;

  public SearchNewsFragment_ViewBinding(final SearchNewsFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the layout lacks the id or the view has
    // another type, so a layout change surfaces here at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090d88 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a burst of taps on the error
    // text reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchNewsFragment target = this.target;
    // Clearing this.target before anything else makes a second unbind call hit this guard instead
    // of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // The anonymous listener captures target, so leaving it attached would keep the fragment
    // reachable from the view.
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
