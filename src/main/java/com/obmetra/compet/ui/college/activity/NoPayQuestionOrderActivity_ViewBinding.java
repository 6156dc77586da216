/*
 * Binds the order screen's views into fields of NoPayQuestionOrderActivity and wires four
 * clickable views to its onViewClicked method, then undoes both in unbind. The constructor looks
 * up every view by id under the given root and fails if any is absent. The four clicked views get
 * no field in the activity; they are kept here only so unbind can detach their listeners.
 * Construction must come after the activity's layout is in place, and unbind may run only once per
 * binding.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class NoPayQuestionOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as released, which is how a second unbind
     * call is detected.
     */
    private NoPayQuestionOrderActivity target;

    /**
     * Click targets held only so unbind can remove their listeners later.
     */
    private View topTurnView;
    private View dealView;
    private View safeDealView;
    private View submitOrderView;

    public NoPayQuestionOrderActivity_ViewBinding(NoPayQuestionOrderActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // window rather than one subtree.
        this(target, target.getWindow().getDecorView());
    }

    public NoPayQuestionOrderActivity_ViewBinding(final NoPayQuestionOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error message.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
        target.ivQuestionCover = Utils.findRequiredViewAsType(source, R.id.iv_question_cover, "field 'ivQuestionCover'", ImageView.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
        target.tvQuestionPrice = Utils.findRequiredViewAsType(source, R.id.tv_question_price, "field 'tvQuestionPrice'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
        target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
        target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
        target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
        target.tvAddressDescribe = Utils.findRequiredViewAsType(source, R.id.tv_address_describe, "field 'tvAddressDescribe'", TextView.class);
        target.tvNameAndTel = Utils.findRequiredViewAsType(source, R.id.tv_nameAndTel, "field 'tvNameAndTel'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);

        // All four click targets call the same onViewClicked and pass the clicked view, so the
        // activity must tell them apart itself, for example by the view's id.
        topTurnView = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
        // rapid double tap reaches the activity once.
        topTurnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        dealView = Utils.findRequiredView(source, R.id.tv_deal, "method 'onViewClicked'");
        dealView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        safeDealView = Utils.findRequiredView(source, R.id.ll_safe_deal, "method 'onViewClicked'");
        safeDealView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        submitOrderView = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onViewClicked'");
        // Submitting goes through the same debounced path, so a fast second tap on the submit
        // button is not delivered as a second submit.
        submitOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NoPayQuestionOrderActivity target = this.target;
        // A second unbind finds target already null and throws rather than quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view tree.
        target.tvTopTitle = null;
        target.tvTime = null;
        target.tvOrderCode = null;
        target.ivQuestionCover = null;
        target.tvQuestionTitle = null;
        target.tvQuestionPrice = null;
        target.tvCreateTime = null;
        target.tvPrice = null;
        target.tvDiscountMoney = null;
        target.rlDiscount = null;
        target.rvPayWay = null;
        target.cbAgree = null;
        target.tvRealPrice = null;
        target.llPosition = null;
        target.tvAddressDescribe = null;
        target.tvNameAndTel = null;
        target.tvPosition = null;

        // Each listener is an anonymous class holding the activity, so removing it stops these
        // views from keeping the activity reachable; the view fields are then cleared as well.
        topTurnView.setOnClickListener(null);
        topTurnView = null;
        dealView.setOnClickListener(null);
        dealView = null;
        safeDealView.setOnClickListener(null);
        safeDealView = null;
        submitOrderView.setOnClickListener(null);
        submitOrderView = null;
    }
}
