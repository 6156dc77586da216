/*
 * Connects the activity's view fields and click handler to its layout. The constructor looks up
 * each view by id under a source view, stores it in the matching field, and forwards clicks on the
 * error button and the back icon to onViewClicked; unbind undoes all of it.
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

public class CollegeQuestionBankCollectDetailActivity_ViewBinding implements Unbinder {
  private CollegeQuestionBankCollectDetailActivity target;

  private View btnErrorView;

  private View ivTopTurnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public CollegeQuestionBankCollectDetailActivity_ViewBinding(
      CollegeQuestionBankCollectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeQuestionBankCollectDetailActivity_ViewBinding(
      final CollegeQuestionBankCollectDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    btnErrorView = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling
    // onViewClicked.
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
    CollegeQuestionBankCollectDetailActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its helpers check them before
    // use.
    target.rvLessonList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.btnError = null;
    target.llErrorView = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;

    // Listeners are removed so that the views no longer call back into the activity.
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
