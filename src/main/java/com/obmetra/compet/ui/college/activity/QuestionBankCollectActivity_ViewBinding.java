/*
 * Binds the collected-questions screen's seven views into a QuestionBankCollectActivity, and sends
 * clicks on tv_error and iv_top_turn to its onViewClicked, which either retries the load or closes
 * the screen. unbind may run only once; it nulls those fields and removes both listeners through
 * the click views saved here.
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

public class QuestionBankCollectActivity_ViewBinding implements Unbinder {
  private QuestionBankCollectActivity target;

  /**
   * Saved so unbind can still detach the listeners after the activity's fields have been nulled.
   */
  private View tvErrorClickView;

  private View ivTopTurnClickView;

  public QuestionBankCollectActivity_ViewBinding(QuestionBankCollectActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionBankCollectActivity_ViewBinding(final QuestionBankCollectActivity target,
      View source) {
    this.target = target;

    // Throws if rv_lesson_list is missing or is not a PullToRefreshRecyclerView, so the layout
    // must contain it with that type.
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorClickView = view;
    // The debouncing listener drops repeat clicks until its posted reset runs, so a double tap
    // triggers only one retry or finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionBankCollectActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLessonList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;

    tvErrorClickView.setOnClickListener(null);
    tvErrorClickView = null;
    ivTopTurnClickView.setOnClickListener(null);
    ivTopTurnClickView = null;
  }
}
