/*
 * Connects BackgroundDetailActivity's view fields to views looked up by resource id in a given
 * root, and routes clicks on twelve views to the activity's single onViewClicked(View) handler.
 * That handler gets the clicked view, so it can tell the sources apart by id. Every lookup is
 * required, so the layout must already be in place and must contain every id, or binding fails.
 * Each clickable view is also kept in a private field of this object so that unbind can later
 * detach its listener. unbind clears the activity's fields and these references, and may run only
 * once per instance.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class BackgroundDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this instance fills; set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private BackgroundDetailActivity target;
    /**
     * These twelve fields hold the views that received a click listener, named as they stand, and
     * exist only so unbind can remove those listeners.
     */
    private View view7f09030d;
    private View view7f090474;
    private View view7f090ced;
    private View view7f090d0c;
    private View view7f090f2e;
    private View view7f090e13;
    private View view7f090d06;
    private View view7f090cd0;
    private View view7f090d75;
    private View view7f090e87;
    private View view7f090d88;
    private View view7f090535;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public BackgroundDetailActivity_ViewBinding(BackgroundDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views that are both a field and a click source are looked up once with findRequiredView and
     * then type-checked by castView, so one lookup feeds both the field and the listener; the
     * message strings are only used to describe a failed lookup.
     */
    public BackgroundDetailActivity_ViewBinding(final BackgroundDetailActivity target, View source) {
        this.target = target;
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.fl_head, "field 'fl_head' and method 'onViewClicked'");
        target.fl_head = Utils.castView(view, R.id.fl_head, "field 'fl_head'", FrameLayout.class);
        this.view7f09030d = view;
        // DebouncingOnClickListener filters quick repeated taps, so a double tap reaches
        // onViewClicked once; every listener here passes the clicked view, and the activity must
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only need a field and no listener use findRequiredViewAsType, which combines
        // the lookup and the type check.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_energy, "field 'iv_energy' and method 'onViewClicked'");
        target.iv_energy = Utils.castView(view2, R.id.iv_energy, "field 'iv_energy'", ImageView.class);
        this.view7f090474 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_care, "field 'tv_care' and method 'onViewClicked'");
        target.tv_care = Utils.castView(view3, R.id.tv_care, "field 'tv_care'", TextView.class);
        this.view7f090ced = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view4, R.id.tv_comment, "field 'tvComment'", TextView.class);
        this.view7f090d0c = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view5, R.id.tv_share, "field 'tvShare'", TextView.class);
        this.view7f090f2e = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
        target.tvLike = Utils.castView(view6, R.id.tv_like, "field 'tvLike'", TextView.class);
        this.view7f090e13 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_coin, "field 'tvCoin' and method 'onViewClicked'");
        target.tvCoin = Utils.castView(view7, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        this.view7f090d06 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_bottom_discuss, "field 'tvBottomDiscuss' and method 'onViewClicked'");
        target.tvBottomDiscuss = Utils.castView(view8, R.id.tv_bottom_discuss, "field 'tvBottomDiscuss'", TextView.class);
        this.view7f090cd0 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llOwnerAction = Utils.findRequiredViewAsType(source, R.id.ll_owner_action, "field 'llOwnerAction'", LinearLayout.class);
        View view9 = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view9, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        this.view7f090d75 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_owner_delete, "field 'tvOwnerDelete' and method 'onViewClicked'");
        target.tvOwnerDelete = Utils.castView(view10, R.id.tv_owner_delete, "field 'tvOwnerDelete'", TextView.class);
        this.view7f090e87 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // tvError sits between the plain error-message and error-container fields but, unlike
        // them, also routes clicks to onViewClicked, which can tell it apart by its id.
        View view11 = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view11, R.id.tv_error, "field 'tvError'", TextView.class);
        this.view7f090d88 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        // iv_top_turn is bound only for its click: no activity field receives it, so unbind has
        // just its listener and reference to clear.
        View view12 = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        this.view7f090535 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor: it first nulls target so any later call throws, then nulls every
     * view field on the activity, then detaches each click listener, because the anonymous
     * listeners hold the activity.
     */
    @Override
    public void unbind() {
        BackgroundDetailActivity target = this.target;
        // A second unbind on the same instance lands here, since the first call already set target
        // to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.srlRefresh = null;
        target.fl_head = null;
        target.iv_head = null;
        target.tv_name = null;
        target.iv_energy = null;
        target.tv_care = null;
        target.ll_name = null;
        target.tv_school = null;
        target.rvList = null;
        target.tvComment = null;
        target.tvShare = null;
        target.tvLike = null;
        target.tvCoin = null;
        target.tvBottomDiscuss = null;
        target.llOwnerAction = null;
        target.tvEdit = null;
        target.tvOwnerDelete = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;
        // The listener is removed before the reference is dropped; dropping only the reference
        // would leave the view still able to call back into the activity.
        this.view7f09030d.setOnClickListener(null);
        this.view7f09030d = null;
        this.view7f090474.setOnClickListener(null);
        this.view7f090474 = null;
        this.view7f090ced.setOnClickListener(null);
        this.view7f090ced = null;
        this.view7f090d0c.setOnClickListener(null);
        this.view7f090d0c = null;
        this.view7f090f2e.setOnClickListener(null);
        this.view7f090f2e = null;
        this.view7f090e13.setOnClickListener(null);
        this.view7f090e13 = null;
        this.view7f090d06.setOnClickListener(null);
        this.view7f090d06 = null;
        this.view7f090cd0.setOnClickListener(null);
        this.view7f090cd0 = null;
        this.view7f090d75.setOnClickListener(null);
        this.view7f090d75 = null;
        this.view7f090e87.setOnClickListener(null);
        this.view7f090e87 = null;
        this.view7f090d88.setOnClickListener(null);
        this.view7f090d88 = null;
        this.view7f090535.setOnClickListener(null);
        this.view7f090535 = null;
    }
}
