/*
 * Wires MyApplyQuestionActivity's views with ButterKnife: it looks up the title TextView and the
 * back arrow in the source view, routes back-arrow clicks to onViewClicked, and unbind releases
 * both again.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class MyApplyQuestionActivity_ViewBinding implements Unbinder {
  private MyApplyQuestionActivity target;

  private View ivTopTurn;

  public MyApplyQuestionActivity_ViewBinding(MyApplyQuestionActivity target) {
    // Without an explicit root, the window's decor view is searched, and it contains the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyApplyQuestionActivity_ViewBinding(final MyApplyQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurn = view;
    // The debouncing listener lets rapid repeated taps on the back arrow call onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyApplyQuestionActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;

    ivTopTurn.setOnClickListener(null);
    ivTopTurn = null;
  }
}
