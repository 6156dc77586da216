/*
 * Connects OpenVIPActivity to its layout in the same way. Each required view is looked up by id
 * and assigned to the matching activity field. Eight views get a click listener that forwards to
 * the activity's single onViewClicked method, which has to tell the taps apart by the id of the
 * view it receives. Some views are fields only, such as the price and hint texts; some are click
 * targets only, such as the back icon, the safe-deal row and the three tier rows; the pay,
 * buy-record and error buttons are both. unbind undoes all of this, once.
 */
package com.obmetra.compet.ui.vip.activity;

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

public class OpenVIPActivity_ViewBinding implements Unbinder {
    private OpenVIPActivity target;

    /**
     * Each of these eight fields holds one clickable view only so that unbind can remove its
     * listener. None of them is read anywhere else in this class.
     */
    private View view7f090535;
    private View view7f090ce1;
    private View view7f090610;
    private View view7f090692;
    private View view7f09067e;
    private View view7f090e8f;
    private View view7f090d88;
    private View view7f0905be;

    public OpenVIPActivity_ViewBinding(OpenVIPActivity target) {
        // Lookups fall back to the decor view of the activity's window when no source view is
        // given.
        this(target, target.getWindow().getDecorView());
    }

    public OpenVIPActivity_ViewBinding(final OpenVIPActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // The buy-record view is both a field and a click target, so it is looked up once, cast
        // into its field and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_buy_record, "field 'tvBuyRecord' and method 'onViewClicked'");
        target.tvBuyRecord = Utils.castView(view, R.id.tv_buy_record, "field 'tvBuyRecord'", TextView.class);
        view7f090ce1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llVipClass = Utils.findRequiredViewAsType(source, R.id.ll_vip_class, "field 'llVipClass'", LinearLayout.class);
        // ll_select_gold, ll_select_silver and ll_select_bronze are bound as fields only. The
        // clickable tier rows are the separate ll_gold, ll_silver and ll_bronze ids further down.
        target.llSelectGold = Utils.findRequiredViewAsType(source, R.id.ll_select_gold, "field 'llSelectGold'", LinearLayout.class);
        target.llSelectSilver = Utils.findRequiredViewAsType(source, R.id.ll_select_silver, "field 'llSelectSilver'", LinearLayout.class);
        target.llSelectBronze = Utils.findRequiredViewAsType(source, R.id.ll_select_bronze, "field 'llSelectBronze'", LinearLayout.class);
        target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
        target.rvMarque = Utils.findRequiredViewAsType(source, R.id.rv_marque, "field 'rvMarque'", RecyclerView.class);
        target.ivEquity = Utils.findRequiredViewAsType(source, R.id.iv_equity, "field 'ivEquity'", ImageView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        // The pay button follows the same pattern as the buy-record view: one lookup fills the
        // field and also receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view7f090e8f = view;
        // Every listener here is a DebouncingOnClickListener, which drops rapid repeat clicks
        // before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // The retry button on the error view is both a field and a click target, like the one
        // bound for BuyRecordActivity above.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        view7f090d88 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvHintOne = Utils.findRequiredViewAsType(source, R.id.tv_hint_one, "field 'tvHintOne'", TextView.class);
        target.tvHintTwo = Utils.findRequiredViewAsType(source, R.id.tv_hint_two, "field 'tvHintTwo'", TextView.class);
        target.tvHintThree = Utils.findRequiredViewAsType(source, R.id.tv_hint_three, "field 'tvHintThree'", TextView.class);
        target.tvHintFour = Utils.findRequiredViewAsType(source, R.id.tv_hint_four, "field 'tvHintFour'", TextView.class);
        // From here on the views are click targets only: each lookup result is kept just in its
        // tracking field and is never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_safe_deal, "method 'onViewClicked'");
        view7f09067e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gold, silver and bronze rows each get their own listener, but all of them call
        // onViewClicked with the tapped row as the argument.
        view = Utils.findRequiredView(source, R.id.ll_gold, "method 'onViewClicked'");
        view7f090610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_silver, "method 'onViewClicked'");
        view7f090692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bronze, "method 'onViewClicked'");
        view7f0905be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenVIPActivity target = this.target;
        // A second unbind throws here, because the first call already set the target reference to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the layout views. Activity
        // code that runs after unbind sees null for all of them.
        target.tvTopTitle = null;
        target.tvBuyRecord = null;
        target.llVipClass = null;
        target.llSelectGold = null;
        target.llSelectSilver = null;
        target.llSelectBronze = null;
        target.rvVip = null;
        target.rvMarque = null;
        target.ivEquity = null;
        target.cbAgree = null;
        target.rvPayWay = null;
        target.rlPrice = null;
        target.tvPriceText = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
        target.tvPay = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;
        target.llLoadingView = null;
        target.tvHintOne = null;
        target.tvHintTwo = null;
        target.tvHintThree = null;
        target.tvHintFour = null;

        // Each anonymous listener captures the target, so removing the listeners from the eight
        // tracked views stops them from holding the activity. The tracked references are cleared
        // after that.
        view7f090ce1.setOnClickListener(null);
        view7f090ce1 = null;
        view7f090e8f.setOnClickListener(null);
        view7f090e8f = null;
        view7f090d88.setOnClickListener(null);
        view7f090d88 = null;
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
        view7f09067e.setOnClickListener(null);
        view7f09067e = null;
        view7f090610.setOnClickListener(null);
        view7f090610 = null;
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
        view7f0905be.setOnClickListener(null);
        view7f0905be = null;
    }
}
