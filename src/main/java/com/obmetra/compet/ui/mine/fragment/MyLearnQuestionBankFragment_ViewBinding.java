/*
 * Links the fragment's view fields to views found in the inflated layout, and connects clicks on
 * tv_error to onViewClicked. unbind undoes both steps and sets the fragment's fields back to null.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class MyLearnQuestionBankFragment_ViewBinding implements Unbinder {
  private MyLearnQuestionBankFragment target;

  private View tvErrorView;

  public MyLearnQuestionBankFragment_ViewBinding(final MyLearnQuestionBankFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is a required one, so the layout must contain every id listed here.
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_emptyImage = Utils.findRequiredViewAsType(source, R.id.iv_emptyImage, "field 'iv_emptyImage'", ImageView.class);
    target.tv_emptyContent = Utils.findRequiredViewAsType(source, R.id.tv_emptyContent, "field 'tv_emptyContent'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // tv_error is looked up once and used twice: as the tvError field and as the click target. It
    // is also kept in tvErrorView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores repeated clicks that
    // arrive almost at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyLearnQuestionBankFragment target = this.target;
    // unbind may run only once; target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null is what makes the fragment's null checks skip the views after unbind.
    target.rvLessonList = null;
    target.llLoadingView = null;
    target.ll_empty = null;
    target.iv_emptyImage = null;
    target.tv_emptyContent = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // The listener is removed so the view no longer holds the anonymous listener that points back
    // to target.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
