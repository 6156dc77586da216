/*
 * Connects views found by id under a root view to fields of SubmitLessonOrderActivity, and sends
 * clicks on five of them to the activity's onViewClicked. The constructor looks up each view,
 * casts it to the field's widget type and assigns it. For the clickable views, it also keeps its
 * own reference and attaches a listener. unbind reverses this: it clears the activity's fields,
 * detaches the five listeners and drops its references, and it may succeed only once per binding.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class SubmitLessonOrderActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind; a null value marks the binding as already cleared.
     */
    private SubmitLessonOrderActivity target;

    /**
     * These five fields keep the clickable views so unbind can detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View view2131296791;
    private View view2131296504;
    private View view2131296588;
    private View view2131297169;
    private View view2131297005;

    public SubmitLessonOrderActivity_ViewBinding(SubmitLessonOrderActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // activity's whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitLessonOrderActivity_ViewBinding(final SubmitLessonOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the root has no view with this id,
        // so a layout missing any bound id stops construction part way.
        view = Utils.findRequiredView(source, R.id.iv_turn, "field 'ivTurn' and method 'onViewClicked'");
        target.ivTurn = Utils.castView(view, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
        view2131296791 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing the clicked view lets one handler in the activity serve all five
                // clickable views.
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call and needs no extra reference here.
        target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_coursePic, "field 'ivCoursePic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_priceShow, "field 'tvPriceShow'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onViewClicked'");
        target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tvRealPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submitOrder, "field 'btnSubmitOrder' and method 'onViewClicked'");
        target.btnSubmitOrder = Utils.castView(view, R.id.btn_submitOrder, "field 'btnSubmitOrder'", Button.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvAddressDescribe = Utils.findRequiredViewAsType(source, R.id.tv_address_describe, "field 'tvAddressDescribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_addPosition, "field 'tvAddPosition' and method 'onViewClicked'");
        target.tvAddPosition = Utils.castView(view, R.id.tv_addPosition, "field 'tvAddPosition'", TextView.class);
        view2131297169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNameAndTel = Utils.findRequiredViewAsType(source, R.id.tv_nameAndTel, "field 'tvNameAndTel'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_editPosition, "field 'tvEditPosition' and method 'onViewClicked'");
        target.tvEditPosition = Utils.castView(view, R.id.tv_editPosition, "field 'tvEditPosition'", TextView.class);
        view2131297005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The field name ll_position is used exactly as the activity declares it.
        target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
        target.tvDiscountWay = Utils.findRequiredViewAsType(source, R.id.tv_discount_way, "field 'tvDiscountWay'", TextView.class);
        target.tvUsableCount = Utils.findRequiredViewAsType(source, R.id.tv_usable_count, "field 'tvUsableCount'", TextView.class);
        target.tvUsableTicket = Utils.findRequiredViewAsType(source, R.id.tv_usable_ticket, "field 'tvUsableTicket'", TextView.class);
        target.tvConversion = Utils.findRequiredViewAsType(source, R.id.tv_conversion, "field 'tvConversion'", TextView.class);
        target.tvTicketAmount = Utils.findRequiredViewAsType(source, R.id.tv_ticketAmount, "field 'tvTicketAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        SubmitLessonOrderActivity target = this.target;
        // A second call to unbind throws instead of repeating the cleanup, because the references
        // it would need are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference first means that if cleanup is interrupted, a later call still
        // reports the binding as cleared.
        this.target = null;

        // Nulling every bound field keeps the activity from pointing at views once it no longer
        // owns them.
        target.ivTurn = null;
        target.ivCoursePic = null;
        target.tvTitle = null;
        target.tvPriceShow = null;
        target.tvOrderAmount = null;
        target.rlDiscount = null;
        target.tvRealPrice = null;
        target.btnSubmitOrder = null;
        target.llAddress = null;
        target.tvAddressDescribe = null;
        target.tvAddPosition = null;
        target.tvNameAndTel = null;
        target.tvPosition = null;
        target.tvEditPosition = null;
        target.ll_position = null;
        target.tvDiscountWay = null;
        target.tvUsableCount = null;
        target.tvUsableTicket = null;
        target.tvConversion = null;
        target.tvTicketAmount = null;

        // Each anonymous listener captures the activity, so removing it keeps these views from
        // holding the activity alive after unbind.
        view2131296791.setOnClickListener(null);
        view2131296791 = null;
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
        view2131297005.setOnClickListener(null);
        view2131297005 = null;
    }
}
