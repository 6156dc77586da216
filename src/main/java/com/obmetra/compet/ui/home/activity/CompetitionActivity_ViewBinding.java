/*
 * Binds CompetitionActivity's layout views to its fields. It wires four click sources to the one
 * onViewClicked method, which tells them apart by the view passed in: the category text, the
 * filter text, the error text and the top back icon. The constructor finds every required view
 * under the source root. unbind clears the nine fields and detaches all four listeners, and it
 * throws if it is called again after the first call.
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

public class CompetitionActivity_ViewBinding implements Unbinder {
  private CompetitionActivity target;

  /**
   * There is one private reference per clickable view, held only so unbind can detach its
   * listener, and ivTopTurnView has no matching activity field.
   */
  private View tvCompeteCategoryView;

  private View tvCompeteFilterView;

  private View tvErrorView;

  private View ivTopTurnView;

  public CompetitionActivity_ViewBinding(CompetitionActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CompetitionActivity_ViewBinding(final CompetitionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, and it names the
    // field in the message. A layout change that drops one of these ids therefore fails here at
    // bind time rather than later.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // It is found as a plain View first because it is both a field and a click source; castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_compete_category, "field 'tvCompeteCategory' and method 'onViewClicked'");
    target.tvCompeteCategory = Utils.castView(view, R.id.tv_compete_category, "field 'tvCompeteCategory'", TextView.class);
    tvCompeteCategoryView = view;
    // Every listener calls the same method with the clicked view, so a new clickable id also needs
    // its own case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compete_filter, "field 'tvCompeteFilter' and method 'onViewClicked'");
    target.tvCompeteFilter = Utils.castView(view, R.id.tv_compete_filter, "field 'tvCompeteFilter'", TextView.class);
    tvCompeteFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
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
    target.llDialogTop = Utils.findRequiredViewAsType(source, R.id.ll_dialog_top, "field 'llDialogTop'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // The back icon is bound only for its click, and nothing is assigned to the activity.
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
    CompetitionActivity target = this.target;
    // Reading and clearing target before anything else makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvCompeteCategory = null;
    target.tvCompeteFilter = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llDialogTop = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Removing the listeners stops the anonymous callbacks, which hold target, from reaching the
    // activity after unbind.
    tvCompeteCategoryView.setOnClickListener(null);
    tvCompeteCategoryView = null;
    tvCompeteFilterView.setOnClickListener(null);
    tvCompeteFilterView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
