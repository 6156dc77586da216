/*
 * Attaches the QuestionDetailActivity layout's title, refresh list, loading view and error views
 * to the activity's fields. It sends taps on six views to one onViewClicked, which must therefore
 * tell them apart by view id. Two of the clickable views, tv_care and tv_discuss, are also
 * activity fields; the other four are click targets only. The constructor keeps every clickable
 * view. unbind, which may run only once, nulls the activity fields and removes all six listeners.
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

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Each of these six fields exists so unbind can detach that view's listener after the activity's
   * own fields are nulled.
   */
  private View tvCareView;

  private View tvDiscussView;

  private View ivTopTurnView;

  private View tvErrorView;

  private View ivTopRightView;

  private View tvQuestionView;

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Looks up views under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the field.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The layout's view must be the project's PullToRefreshRecyclerView; a plain RecyclerView
    // fails the type check.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    // tv_care is both a field and a click target, so it is found once, cast, and stored for
    // unbinding.
    View view = Utils.findRequiredView(source, R.id.tv_care, "field 'tvCare' and method 'onViewClicked'");
    target.tvCare = Utils.castView(view, R.id.tv_care, "field 'tvCare'", TextView.class);
    tvCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local is reused for each clickable view in turn.
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    tvDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are plain fields with no listeners.
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    // From here on the views are click targets only, so the activity cannot reach them through a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_error is bound only for clicks here, so the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_top_right also goes to onViewClicked, which has to distinguish it by id.
    view = Utils.findRequiredView(source, R.id.iv_top_right, "method 'onViewClicked'");
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the six click targets; unbind removes its listener as well.
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind throws rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvList = null;
    target.tvCare = null;
    target.tvDiscuss = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;

    // All six listeners are removed; any one left attached would keep the activity reachable from
    // its view.
    tvCareView.setOnClickListener(null);
    tvCareView = null;
    tvDiscussView.setOnClickListener(null);
    tvDiscussView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
  }
}
