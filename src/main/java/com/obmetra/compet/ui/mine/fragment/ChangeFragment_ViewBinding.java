/*
 * Wires ChangeFragment to its layout. The three text fields are found by id and type, and four
 * clickable views get debouncing listeners. Every listener calls the fragment's onClick, whose
 * switch on the view id picks the action. unbind drops the target first, so a second call throws;
 * it then nulls the fields and removes each listener, so the views stop referring to the fragment.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class ChangeFragment_ViewBinding implements Unbinder {
    private ChangeFragment target;

    /**
     * Kept so that unbind can remove the listeners set here.
     */
    private View withdrawView;
    private View rechargeView;
    private View walletDetailView;
    private View bindAlipayView;
    public ChangeFragment_ViewBinding(ChangeFragment target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        target.tvPadRefund = Utils.findRequiredViewAsType(source, R.id.tv_pad_refund, "field 'tvPadRefund'", TextView.class);

        // findRequiredView throws when the id is absent, so the layout must contain all four
        // clickable ids.
        withdrawView = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        // ButterKnife's debouncing listener drops taps that arrive before the previous tap's
        // handling has finished its frame, which cuts down on screens opened twice.
        withdrawView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View doClick) {
        // Passes the tapped view itself, because onClick tells the four sources apart by its id.
        target.onClick(doClick);
        }
        });

        rechargeView = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View doClick) {
        target.onClick(doClick);
        }
        });

        walletDetailView = Utils.findRequiredView(source, R.id.rl_wallet_detail, "method 'onClick'");
        walletDetailView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View doClick) {
        target.onClick(doClick);
        }
        });

        bindAlipayView = Utils.findRequiredView(source, R.id.rl_bind_alipay, "method 'onClick'");
        bindAlipayView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View doClick) {
        target.onClick(doClick);
        }
        });
    }

    @Override
    public void unbind() {
        ChangeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMoney = null;
        target.tvAlipay = null;
        target.tvPadRefund = null;

        // Clearing the listeners matters because each anonymous listener holds the fragment
        // through target.
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        walletDetailView.setOnClickListener(null);
        walletDetailView = null;
        bindAlipayView.setOnClickListener(null);
        bindAlipayView = null;
    }
}
