/*
 * Connects AccountCancelOneActivity's fields and click handler to views in its layout. The
 * one-argument constructor uses the window's decor view as the search root. Each view is looked up
 * by id and cast to the field type. tv_start_cancel, tv_turn and iv_top_turn get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those views are kept so unbind can
 * remove the listeners. unbind nulls the target's fields and may run only once.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AccountCancelOneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private AccountCancelOneActivity target;

    /**
     * These three fields hold the clickable views only so that unbind can detach their listeners.
     */
    private View view7f090777;
    private View view7f0907a8;
    private View view7f0902a9;

    @UiThread
    public AccountCancelOneActivity_ViewBinding(AccountCancelOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancelOneActivity_ViewBinding(final AccountCancelOneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the message names the field.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.llDescribe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'llDescribe'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_start_cancel, "field 'tvStartCancel' and method 'onViewClicked'");
        target.tvStartCancel = Utils.castView(view, R.id.tv_start_cancel, "field 'tvStartCancel'", TextView.class);
        view7f090777 = view;
        // Butter Knife's debouncing listener drops further clicks until the current one has been
        // handled, and then calls the activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_turn, "field 'tvTurn' and method 'onViewClicked'");
        target.tvTurn = Utils.castView(view, R.id.tv_turn, "field 'tvTurn'", TextView.class);
        view7f0907a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        // iv_top_turn has no field in the activity, so it is bound only for the click handler.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view7f0902a9 = view;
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
        AccountCancelOneActivity target = this.target;
        // A second call throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvAccountName = null;
        target.tvDetail = null;
        target.llDescribe = null;
        target.tvStartCancel = null;
        target.tvTurn = null;
        target.llLoadingView = null;

        // Removing the listeners stops them from holding the activity after unbinding.
        view7f090777.setOnClickListener(null);
        view7f090777 = null;
        view7f0907a8.setOnClickListener(null);
        view7f0907a8 = null;
        view7f0902a9.setOnClickListener(null);
        view7f0902a9 = null;
    }
}
