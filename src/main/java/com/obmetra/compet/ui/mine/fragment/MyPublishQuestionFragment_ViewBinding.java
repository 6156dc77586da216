/*
 * Connects MyPublishQuestionFragment to its inflated layout. The constructor looks up five views
 * by id, stores them in the fragment's fields and makes a tap on tv_error call onViewClicked.
 * unbind reverses this and may run only once.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class MyPublishQuestionFragment_ViewBinding implements Unbinder {
  private MyPublishQuestionFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View tvErrorView;

  public MyPublishQuestionFragment_ViewBinding(final MyPublishQuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a double tap does not send two retries.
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
    MyPublishQuestionFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // Removing the listener drops its reference to the fragment.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
