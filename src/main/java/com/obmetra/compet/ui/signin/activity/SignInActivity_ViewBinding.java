/*
 * Binds SignInActivity's views and clicks for Butter Knife. The constructor looks up each required
 * view under the source root and assigns it to the target's field. For the four clickable ids
 * (back, rules, sign-in and lottery), it also keeps the view and sets a debounced listener that
 * forwards to onViewClicked. unbind reverses this: it nulls the target fields and removes the
 * listeners.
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

/**
 *
 * @discription 签到中心页面
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SignInActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View view2131297589;

  private View view2131300153;

  private View view2131300251;

  private View view2131299781;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView variants throw if the id is missing or the view has the
    // wrong type, so a layout mismatch fails at bind time.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view2131300251 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the pending one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    view2131300153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCoinList = Utils.findRequiredViewAsType(source, R.id.rv_coin_list, "field 'rvCoinList'", RecyclerView.class);
    target.tvAwardTimes = Utils.findRequiredViewAsType(source, R.id.tv_award_times, "field 'tvAwardTimes'", TextView.class);
    target.rvAwardList = Utils.findRequiredViewAsType(source, R.id.rv_award_list, "field 'rvAwardList'", RecyclerView.class);
    target.rvChestList = Utils.findRequiredViewAsType(source, R.id.rv_chest_list, "field 'rvChestList'", RecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // The back button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_award, "method 'onViewClicked'");
    view2131299781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvDays = null;
    target.tvCoins = null;
    target.tvSignIn = null;
    target.rvCoinList = null;
    target.tvAwardTimes = null;
    target.rvAwardList = null;
    target.rvChestList = null;
    target.llLoadingView = null;

    // Removing the listeners stops the views from holding on to the activity.
    view2131300251.setOnClickListener(null);
    view2131300251 = null;
    view2131300153.setOnClickListener(null);
    view2131300153 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131299781.setOnClickListener(null);
    view2131299781 = null;
  }
}
