/*
 * Binds PayOrderBookActivity's annotated fields and click handler to views found under a root
 * view. The single-argument constructor uses the activity window's decor view as that root. Each
 * lookup is required and names the field or method it was for, and three views get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept so unbind
 * can clear their listeners along with the fields.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class PayOrderBookActivity_ViewBinding implements Unbinder {
  private PayOrderBookActivity target;

  private View llSafeDealView;

  private View btnPayOrderView;

  private View ivTurnView;

  @UiThread
  public PayOrderBookActivity_ViewBinding(PayOrderBookActivity target) {
    // Delegates to the two-argument constructor with the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderBookActivity_ViewBinding(final PayOrderBookActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds the view by id and checks its type, naming the field
    // in the message when either step fails.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.rvBookList = Utils.findRequiredViewAsType(source, R.id.rv_bookList, "field 'rvBookList'", RecyclerView.class);
    target.tvAddressDescribe = Utils.findRequiredViewAsType(source, R.id.tv_address_describe, "field 'tvAddressDescribe'", TextView.class);
    target.tvNameAndTel = Utils.findRequiredViewAsType(source, R.id.tv_nameAndTel, "field 'tvNameAndTel'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tvRealPrice'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_safe_deal, "field 'llSafeDeal' and method 'onViewClicked'");
    target.llSafeDeal = Utils.castView(view, R.id.ll_safe_deal, "field 'llSafeDeal'", LinearLayout.class);
    llSafeDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_payOrder, "field 'btnPayOrder' and method 'onViewClicked'");
    target.btnPayOrder = Utils.castView(view, R.id.btn_payOrder, "field 'btnPayOrder'", TextView.class);
    btnPayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_turn has no field in the activity; only its click listener is bound and the view is kept.
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    ivTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderBookActivity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvOrderCode = null;
    target.rvBookList = null;
    target.tvAddressDescribe = null;
    target.tvNameAndTel = null;
    target.tvPosition = null;
    target.tvOrderAmount = null;
    target.tvRealPrice = null;
    target.cbAgree = null;
    target.llSafeDeal = null;
    target.rvPayWay = null;
    target.btnPayOrder = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    llSafeDealView.setOnClickListener(null);
    llSafeDealView = null;
    btnPayOrderView.setOnClickListener(null);
    btnPayOrderView = null;
    ivTurnView.setOnClickListener(null);
    ivTurnView = null;
  }
}
