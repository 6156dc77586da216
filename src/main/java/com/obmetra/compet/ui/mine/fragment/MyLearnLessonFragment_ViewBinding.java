/*
 * Connects MyLearnLessonFragment's annotated fields to views found under the inflated root, and
 * wires the retry text to onViewClicked; unbind undoes both. unbind nulls target and throws if it
 * is called a second time.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class MyLearnLessonFragment_ViewBinding implements Unbinder {
  private MyLearnLessonFragment target;

  private View tvErrorView;

  @UiThread
  public MyLearnLessonFragment_ViewBinding(final MyLearnLessonFragment target, View source) {
    this.target = target;

    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view;
    // tv_error is both a field and a click target, so the view is looked up once, cast for the
    // field, and kept in tvErrorView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive together before passing
    // the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLearnLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLessonList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // Clearing the listener stops a later click on the detached view from calling into the
    // fragment after its fields are nulled.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
