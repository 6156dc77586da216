/*
 * Connects AccountCancelResultActivity's two text fields and its click handler to views in its
 * layout. The one-argument constructor uses the window's decor view as the search root.
 * tv_apply_id is both a field and a click source. iv_top_turn and tv_turn are bound only for
 * clicks, and each forwards to onViewClicked through a DebouncingOnClickListener. Each clickable
 * view is kept in a field so that unbind, which may run only once, can detach its listener after
 * clearing the activity's fields.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AccountCancelResultActivity_ViewBinding implements Unbinder {
    private AccountCancelResultActivity target;

    private View view7f09063d;
    private View view7f0902a9;
    private View view7f0907a8;

    @UiThread
    public AccountCancelResultActivity_ViewBinding(AccountCancelResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancelResultActivity_ViewBinding(final AccountCancelResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // The lookup and the cast are separate here because the same view also gets a click
        // listener below.
        view = Utils.findRequiredView(source, R.id.tv_apply_id, "field 'tvApplyId' and method 'onViewClicked'");
        target.tvApplyId = Utils.castView(view, R.id.tv_apply_id, "field 'tvApplyId'", TextView.class);
        view7f09063d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No matching field exists in the activity, so only the click is wired.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view7f0902a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_turn has no field in this activity, unlike in AccountCancelOneActivity, so only its
        // click is bound.
        view = Utils.findRequiredView(source, R.id.tv_turn, "method 'onViewClicked'");
        view7f0907a8 = view;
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
        AccountCancelResultActivity target = this.target;
        // Clearing target first makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvApplyId = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the activity.
        view7f09063d.setOnClickListener(null);
        view7f09063d = null;
        view7f0902a9.setOnClickListener(null);
        view7f0902a9 = null;
        view7f0907a8.setOnClickListener(null);
        view7f0907a8 = null;
    }
}
