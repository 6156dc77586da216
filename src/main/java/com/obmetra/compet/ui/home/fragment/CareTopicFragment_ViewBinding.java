/*
 * Binds the fragment's views from its inflated layout and wires the retry button's click, then
 * clears those references on unbind. The constructor looks up each required view by id and assigns
 * it to the matching fragment field. The retry view's listener forwards clicks to onViewClicked.
 * unbind nulls every field and removes the listener. A second unbind throws, because target is
 * cleared the first time.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

/**
 *   @describe 话题关注列表
 *
 */
public class CareTopicFragment_ViewBinding implements Unbinder {
    private CareTopicFragment target;

    /**
     * Kept separately from the fragment field so unbind can remove the click listener after the
     * fragment's fields are nulled.
     */
    private View tvErrorView;

    public CareTopicFragment_ViewBinding(final CareTopicFragment target, View source) {
        this.target = target;

        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
        // A debouncing listener ignores rapid repeat taps, so one tap starts only one retry
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CareTopicFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvList = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;

        tvErrorView.setOnClickListener(null);
        tvErrorView = null;

    }
}
