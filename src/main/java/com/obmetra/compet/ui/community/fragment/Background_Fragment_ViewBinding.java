/*
 * Connects Background_Fragment's view fields to views found under a layout root and forwards
 * clicks on the error text to the fragment's onViewClicked. The constructor fills the fields and
 * attaches the listener; unbind clears the fields and detaches the listener. Unbind may run only
 * once after construction.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class Background_Fragment_ViewBinding implements Unbinder {
    private Background_Fragment target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View tvErrorView;

    public Background_Fragment_ViewBinding(final Background_Fragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing under source or the
        // view has another type, so every listed view must exist in the layout.
        target.rvPostList = Utils.findRequiredViewAsType(source, R.id.rv_post_list, "field 'rvPostList'", PullToRefreshRecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        tvErrorView = view;
        // DebouncingOnClickListener ignores clicks that come right after one it just handled, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Background_Fragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPostList = null;
        target.srlRefresh = null;
        target.llLoadingView = null;
        target.llErrorView = null;

        // Detaching the listener keeps the error view from holding on to the fragment after
        // unbind.
        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
    }
}
