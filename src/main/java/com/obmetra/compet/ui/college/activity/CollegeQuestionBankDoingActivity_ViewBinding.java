/*
 * Looks up the activity's annotated views in a root view and assigns them to its fields, and sends
 * clicks on the retry button and the back arrow to onViewClicked. unbind clears those fields and
 * detaches both listeners, and it may be called only once.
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

public class CollegeQuestionBankDoingActivity_ViewBinding implements Unbinder {
  private CollegeQuestionBankDoingActivity target;

  private View btnErrorView;
  private View ivTopTurnView;

  @UiThread
  public CollegeQuestionBankDoingActivity_ViewBinding(CollegeQuestionBankDoingActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeQuestionBankDoingActivity_ViewBinding(final CollegeQuestionBankDoingActivity target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view is of the wrong type, and the
    // message names the field.
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    // Each clickable view is kept so unbind can remove its listener later.
    btnErrorView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to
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
    CollegeQuestionBankDoingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, which is why the activity checks its views for null
    // before using them.
    target.rvLessonList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.btnError = null;
    target.llErrorView = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
