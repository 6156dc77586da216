/*
 * Links SignInTwoActivity's view fields to views found by id under a root view, and sends clicks
 * on the sign-in button and the back icon to target.onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. Each findRequired call fails if its id is
 * absent, and its description string names the field or method involved. unbind reverses the work
 * by clearing the fields and removing both listeners. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.obmetra.compet.ui.signin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class SignInTwoActivity_ViewBinding implements Unbinder {
  private SignInTwoActivity target;

  /**
   * Kept only so unbind can detach the sign-in button's click listener.
   */
  private View signInView;

  private View ivTopTurnView;

  public SignInTwoActivity_ViewBinding(SignInTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInTwoActivity_ViewBinding(SignInTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    // tv_sign_in is both a field and a click source. It is looked up once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    signInView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before forwarding the click
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignExplain = Utils.findRequiredViewAsType(source, R.id.tv_sign_explain, "field 'tvSignExplain'", TextView.class);
    target.tvScoreRule = Utils.findRequiredViewAsType(source, R.id.tv_score_rule, "field 'tvScoreRule'", TextView.class);
    target.rvCoinList = Utils.findRequiredViewAsType(source, R.id.rv_coin_list, "field 'rvCoinList'", RecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // The back icon has no field. Only its click is bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.tvTopTitle = null;
    target.tvDays = null;
    target.tvCoins = null;
    target.tvSignIn = null;
    target.tvSignExplain = null;
    target.tvScoreRule = null;
    target.rvCoinList = null;
    target.llLoadingView = null;

    signInView.setOnClickListener(null);
    signInView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
