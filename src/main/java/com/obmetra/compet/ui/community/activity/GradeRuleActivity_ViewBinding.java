/*
 * Binds GradeRuleActivity's views with ButterKnife. The constructor looks up each id under the
 * source view and assigns it to the activity's field. It also attaches debouncing click listeners
 * to the back arrow, retry and expand/collapse views, all routed to onViewClicked. unbind reverses
 * this by clearing the fields and detaching the listeners, and may run only once.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.vip.view.VipCardView;

public class GradeRuleActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private GradeRuleActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View viewTopTurn;
    private View viewError;
    private View viewPickUp;

    public GradeRuleActivity_ViewBinding(GradeRuleActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GradeRuleActivity_ViewBinding(final GradeRuleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
        target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
        viewTopTurn = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType finds and casts in one step, and throws if the view is missing or
        // of another type.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.vdv_vip_card = Utils.findRequiredViewAsType(source, R.id.vdv_vip_card, "field 'vdv_vip_card'", VipCardView.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        viewError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.ivEnergy = Utils.findRequiredViewAsType(source, R.id.iv_energy, "field 'ivEnergy'", ImageView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_pick_up, "field 'tvPickUp' and method 'onViewClicked'");
        target.tvPickUp = Utils.castView(view, R.id.tv_pick_up, "field 'tvPickUp'", TextView.class);
        viewPickUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvEquityList = Utils.findRequiredViewAsType(source, R.id.rv_equity_list, "field 'rvEquityList'", RecyclerView.class);
        target.llVipTop = Utils.findRequiredViewAsType(source, R.id.ll_vip_top, "field 'llVipTop'", LinearLayout.class);
        target.llVipMiddle = Utils.findRequiredViewAsType(source, R.id.ll_vip_middle, "field 'llVipMiddle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GradeRuleActivity target = this.target;
        // A second unbind fails here instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopTurn = null;
        target.tvTopTitle = null;
        target.vdv_vip_card = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;
        target.llLoadingView = null;
        target.ivEnergy = null;
        target.tvGrade = null;
        target.rvList = null;
        target.tvPickUp = null;
        target.rvEquityList = null;
        target.llVipTop = null;
        target.llVipMiddle = null;

        // Listeners are removed so the views no longer call back into the released activity.
        viewTopTurn.setOnClickListener(null);
        viewTopTurn = null;
        viewError.setOnClickListener(null);
        viewError = null;
        viewPickUp.setOnClickListener(null);
        viewPickUp = null;
    }
}
