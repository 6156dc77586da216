/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on the retry
 * text and the back icon to onViewClicked. The constructor looks up each view by id under the
 * given root. It fails if a required view is missing or has the wrong type, and it keeps the two
 * clickable views so that unbind can detach their listeners. unbind sets every bound field back to
 * null and can run only once.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class QuestionBankDoingActivity_ViewBinding implements Unbinder {
  /**
   * The target is held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private QuestionBankDoingActivity target;

  private View tvErrorView;
  private View ivTopTurnView;

  public QuestionBankDoingActivity_ViewBinding(QuestionBankDoingActivity target) {
    // The window's decor view is used as the root, so the id lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionBankDoingActivity_ViewBinding(final QuestionBankDoingActivity target, View source) {
    this.target = target;

    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // The same view backs both the tvError field and the click handler, so it is found once and
    // then cast.
    View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before it calls doClick, so a double tap on retry sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_emptyImage = Utils.findRequiredViewAsType(source, R.id.iv_emptyImage, "field 'iv_emptyImage'", ImageView.class);
    target.tv_emptyContent = Utils.findRequiredViewAsType(source, R.id.tv_emptyContent, "field 'tv_emptyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionBankDoingActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLessonList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.ll_empty = null;
    target.iv_emptyImage = null;
    target.tv_emptyContent = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;

    // The anonymous listeners hold a reference to the activity, so detaching them lets the views
    // stop referring to it after unbind.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
