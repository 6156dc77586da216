/*
 * Looks up FindActivity's annotated views under a root view and assigns them to its fields. It
 * also sends clicks on the retry text and the top back icon to onViewClicked through debouncing
 * listeners. unbind later clears those fields and listeners, and can run only once per binding.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

/**
 *  发现
 *
 */
public class FindActivity_ViewBinding implements Unbinder {
    private FindActivity target;

    private View tvErrorView;
    private View ivTopTurnView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public FindActivity_ViewBinding(FindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindActivity_ViewBinding(final FindActivity findActivity, View source) {
        this.target = findActivity;

        // Each required lookup throws when the id is missing from the layout or the view has a
        // different type, naming the field in the message.
        findActivity.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        findActivity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvList'", PullToRefreshRecyclerView.class);

        findActivity.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);

        // The retry view is kept in a field of its own so unbind can detach its listener after the
        // activity field is nulled.
        tvErrorView = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        findActivity.tvError = Utils.castView(tvErrorView, R.id.tv_error, "field 'tvError'",  TextView.class);
        tvErrorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findActivity.onViewClicked(view);
            }
        });

        findActivity.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        findActivity.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);

        // The back icon has no activity field and is looked up only to attach the click handler.
        ivTopTurnView = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        ivTopTurnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                findActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        FindActivity findActivity = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (findActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so this binding no longer refers to the
            // activity once unbind returns.
            this.target = null;

            findActivity.tvTopTitle = null;
            findActivity.rvList = null;
            findActivity.tvErrorMessage = null;
            findActivity.tvError = null;
            findActivity.llErrorView = null;
            findActivity.llLoadingView = null;

            tvErrorView.setOnClickListener(null);
            tvErrorView = null;
            ivTopTurnView.setOnClickListener(null);
            ivTopTurnView = null;
        }
    }
}
