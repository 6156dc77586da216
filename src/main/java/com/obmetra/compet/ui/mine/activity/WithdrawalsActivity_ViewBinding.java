/*
 * Binds WithdrawalsActivity's annotated view fields and its two click targets, and undoes that
 * binding on unbind. The constructor finds each id in the given root view, stores the views in the
 * activity's fields, and wires the back arrow and confirm button to the activity's onClick through
 * debouncing listeners. unbind nulls those fields and listeners and may run only once.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class WithdrawalsActivity_ViewBinding implements Unbinder {
  private WithdrawalsActivity target;

  private View viewTopTurn;

  private View viewSureWithdrawals;

  /**
   * The window's decor view is used as the root, so ids are searched across the whole activity
   * layout.
   */
  public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is missing from the layout or has a
    // different view type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_aliPay, "field 'tvAliPay'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etMoney'", EditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvPayShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_show, "field 'tvPayShow'", TextView.class);
    // The confirm button is found once and used both as the activity field and as a click target,
    // and is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure_withdrawals, "field 'tvSureWithdrawals' and method 'onClick'");
    target.tvSureWithdrawals = Utils.castView(view, R.id.tv_sure_withdrawals, "field 'tvSureWithdrawals'", TextView.class);
    viewSureWithdrawals = view;
    // Both listeners forward to the same activity onClick, which switches on the view id;
    // debouncing drops repeated taps arriving together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    viewTopTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvAliPay = null;
    target.etMoney = null;
    target.tvFee = null;
    target.tvPayShow = null;
    target.tvSureWithdrawals = null;

    // Listeners are removed so the views no longer call into the released activity.
    viewSureWithdrawals.setOnClickListener(null);
    viewSureWithdrawals = null;
    viewTopTurn.setOnClickListener(null);
    viewTopTurn = null;
  }
}
