/*
 * Connects CollegeQuestionBankDoingDetailActivity's annotated fields and click handler to the
 * views in its layout, and undoes those links in unbind. The one-argument constructor searches the
 * window's decor view, and each required lookup fails at once if its id is missing or has the
 * wrong type. btn_error and iv_top_turn both send their clicks to onViewClicked(View), which tells
 * them apart by id. unbind may run only once, and after it the activity's view fields are null.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.Button;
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

public class CollegeQuestionBankDoingDetailActivity_ViewBinding implements Unbinder {
  private CollegeQuestionBankDoingDetailActivity target;

  /**
   * Kept so unbind can detach the listener after the activity reference has been cleared.
   */
  private View btnErrorView;

  private View ivTopTurnView;

  @UiThread
  public CollegeQuestionBankDoingDetailActivity_ViewBinding(
      CollegeQuestionBankDoingDetailActivity target) {
    // Searches the whole window content, so it has to run after the activity's layout has been
    // set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeQuestionBankDoingDetailActivity_ViewBinding(
      final CollegeQuestionBankDoingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; a missing view or a view of another type throws
    // IllegalStateException naming the field.
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // Plain lookup first, because the same view receives both the field assignment and a listener.
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    btnErrorView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on retry is dispatched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeQuestionBankDoingDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLessonList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.btnError = null;
    target.llErrorView = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
