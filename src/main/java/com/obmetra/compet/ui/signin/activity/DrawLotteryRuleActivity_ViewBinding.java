/*
 * Binds DrawLotteryRuleActivity's title and rule-list fields to views found by id, and sends
 * back-button clicks to onViewClicked through a debouncing listener. unbind can run once; it
 * clears those fields, removes the listener and drops the held references.
 */
package com.obmetra.compet.ui.signin.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class DrawLotteryRuleActivity_ViewBinding implements Unbinder {
  private DrawLotteryRuleActivity target;

  /**
   * Held so that unbind can remove its listener.
   */
  private View viewIvTopTurn;

  public DrawLotteryRuleActivity_ViewBinding(DrawLotteryRuleActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DrawLotteryRuleActivity_ViewBinding(final DrawLotteryRuleActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view makes the lookup throw with the quoted field name.
    target.rvRuleList = Utils.findRequiredViewAsType(source, R.id.rv_rule_list, "field 'rvRuleList'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    viewIvTopTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawLotteryRuleActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRuleList = null;
    target.tvTopTitle = null;

    // Detaching the listener stops later clicks from reaching the unbound activity.
    viewIvTopTurn.setOnClickListener(null);
    viewIvTopTurn = null;
  }
}
