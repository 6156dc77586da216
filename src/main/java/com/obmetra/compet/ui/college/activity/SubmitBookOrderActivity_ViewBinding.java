/*
 * Attaches the views in SubmitBookOrderActivity's layout to that activity's fields, and sends
 * clicks on six of those views to its single onViewClicked(View) handler. The constructor looks up
 * each id under source and casts it to the field's type. It keeps each clickable view in a field
 * of this class so that unbind can remove its listener later. unbind reverses all of this and may
 * run only once per instance, because the cleared target makes a second call throw.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class SubmitBookOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. A null value means the bindings are already cleared,
   * which is what the guard in unbind checks.
   */
  private SubmitBookOrderActivity target;

  /**
   * The six View fields exist only so unbind can detach listeners. Three of these views
   * (iv_top_turn, tv_cancel, ll_safe_deal) have no field on the activity, so this class is the
   * only holder of them.
   */
  private View tvAddPositionView;

  private View tvEditPositionView;

  private View tvSubmitOrderView;

  private View ivTopTurnView;

  private View tvCancelView;

  private View llSafeDealView;

  public SubmitBookOrderActivity_ViewBinding(SubmitBookOrderActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs. Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitBookOrderActivity_ViewBinding(final SubmitBookOrderActivity target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException when the id is absent from source, and the quoted
    // description names the missing field in that message.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.rvBookList = Utils.findRequiredViewAsType(source, R.id.rv_bookList, "field 'rvBookList'", RecyclerView.class);
    View view;
    // Finding the view and casting it are two separate steps here because the same view is also
    // kept for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_addPosition, "field 'tvAddPosition' and method 'onViewClicked'");
    // castView throws if the view found under tv_addPosition is not a TextView.
    target.tvAddPosition = Utils.castView(view, R.id.tv_addPosition, "field 'tvAddPosition'", TextView.class);
    tvAddPositionView = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell the sources
    // apart by view id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tvAddressDescribe = Utils.findRequiredViewAsType(source, R.id.tv_address_describe, "field 'tvAddressDescribe'", TextView.class);
    target.tvNameAndTel = Utils.findRequiredViewAsType(source, R.id.tv_nameAndTel, "field 'tvNameAndTel'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_editPosition, "field 'tvEditPosition' and method 'onViewClicked'");
    target.tvEditPosition = Utils.castView(view, R.id.tv_editPosition, "field 'tvEditPosition'", TextView.class);
    tvEditPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.llExpressFee = Utils.findRequiredViewAsType(source, R.id.ll_express_fee, "field 'llExpressFee'", RelativeLayout.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submitOrder, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submitOrder, "field 'tvSubmitOrder'", TextView.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ll_pay_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    // Only a click target is bound for this id; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe_deal, "method 'onViewClicked'");
    llSafeDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitBookOrderActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call even though the field resets below
    // still run.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on.
    target.tv_top_title = null;
    target.rvBookList = null;
    target.tvAddPosition = null;
    target.ll_address = null;
    target.tvAddressDescribe = null;
    target.tvNameAndTel = null;
    target.tvPosition = null;
    target.tvEditPosition = null;
    target.ll_position = null;
    target.tvOrderAmount = null;
    target.llExpressFee = null;
    target.tvExpressFee = null;
    target.tvSubmitOrder = null;
    target.etRemark = null;
    target.tvRemark = null;
    target.ll_pay_way = null;
    target.cbAgree = null;
    target.rvPayWay = null;

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // activity reachable.
    tvAddPositionView.setOnClickListener(null);
    tvAddPositionView = null;
    tvEditPositionView.setOnClickListener(null);
    tvEditPositionView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llSafeDealView.setOnClickListener(null);
    llSafeDealView = null;
  }
}
