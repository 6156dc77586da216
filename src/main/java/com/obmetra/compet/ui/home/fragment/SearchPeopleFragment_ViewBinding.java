/*
 * Looks up the search results list, a filter entry row, a FlowLayout of filter tags, a school
 * partner hint, and loading and error views from a source view, then stores them in a
 * SearchPeopleFragment's fields. It also routes clicks on the tv_error text to the fragment's
 * onViewClicked. The constructor binds all of these at once; unbind nulls every bound field and
 * detaches that listener, and calling it a second time throws.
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
import com.obmetra.compet.view.labelview.FlowLayout;

public class SearchPeopleFragment_ViewBinding implements Unbinder {
  private SearchPeopleFragment target;

  /**
   * Keeps the tv_error view after binding so unbind can still reach it to remove the click
   * listener.
   */
  private View view7f090d88;

  public SearchPeopleFragment_ViewBinding(final SearchPeopleFragment target, View source) {
    this.target = target;

    // Every findRequiredViewAsType call throws if the id is missing from the layout or the view is
    // not of the given class, so binding fails before the fragment uses a half-set view.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llFilterEntry = Utils.findRequiredViewAsType(source, R.id.ll_filter_entry, "field 'llFilterEntry'", LinearLayout.class);
    target.flFilterTags = Utils.findRequiredViewAsType(source, R.id.fl_filter_tags, "field 'flFilterTags'", FlowLayout.class);
    target.tvSchoolPartnerHint = Utils.findRequiredViewAsType(source, R.id.tv_school_partner_hint, "field 'tvSchoolPartnerHint'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view;
    // A single lookup serves both the tvError field and the click hookup, so the description names
    // both for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090d88 = view;
    // Clicks pass through a debouncing listener, so quick double taps on the error text call
    // onViewClicked only once.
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
    SearchPeopleFragment target = this.target;
    // Because this.target is set to null on the next line, only the first unbind call gets past
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llFilterEntry = null;
    target.flFilterTags = null;
    target.tvSchoolPartnerHint = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the
    // nulled fields alone would not release.
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
