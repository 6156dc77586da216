/*
 * Connects a CompetitionFragment's view fields to views found in the supplied layout and routes
 * taps on three of them to the fragment's onViewClicked. The constructor does every lookup and
 * listener setup in one pass. unbind undoes this once: it clears the fragment's fields, drops its
 * own reference to the fragment and detaches the three click listeners it kept.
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

@SuppressWarnings("all")
public class CompetitionFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private CompetitionFragment target;

  /**
   * Kept so unbind can remove this view's click listener later; the next two fields play the same
   * role for the filter and error views.
   */
  private View view7f090d19;

  private View view7f090d1f;

  private View view7f090d88;

  public CompetitionFragment_ViewBinding(final CompetitionFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once with this description if source lacks the id, so a layout missing
    // any of these views breaks during binding and not at first use.
    view = Utils.findRequiredView(source, R.id.tv_compete_category, "field 'tvCompeteCategory' and method 'onViewClicked'");
    target.tvCompeteCategory = Utils.castView(view, R.id.tv_compete_category, "field 'tvCompeteCategory'", TextView.class);
    view7f090d19 = view;
    // Debouncing listeners ignore rapid repeat taps; all three clickable views pass the tapped
    // view to one handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compete_filter, "field 'tvCompeteFilter' and method 'onViewClicked'");
    target.tvCompeteFilter = Utils.castView(view, R.id.tv_compete_filter, "field 'tvCompeteFilter'", TextView.class);
    view7f090d1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDialogTop = Utils.findRequiredViewAsType(source, R.id.ll_dialog_top, "field 'llDialogTop'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompetitionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompeteCategory = null;
    target.tvCompeteFilter = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llDialogTop = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Clearing the listeners drops the anonymous classes' reference to the fragment, so these
    // views no longer keep it reachable.
    view7f090d19.setOnClickListener(null);
    view7f090d19 = null;
    view7f090d1f.setOnClickListener(null);
    view7f090d1f = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
