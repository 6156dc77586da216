/*
 * Connects the fragment's view fields and its retry click to views in an inflated layout, and
 * releases them again. The constructor looks up each required id in the source view and assigns it
 * to the matching field; a missing view or a wrong type fails with a message naming the field. The
 * tv_error view is kept so its listener can be removed later. unbind clears every field and that
 * listener, and it may be called only once.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class MyLikeMomentFragment_ViewBinding implements Unbinder {
    private MyLikeMomentFragment target;

    /**
     * Holds the tv_error view so that unbind can detach its click listener.
     */
    private View view7f090d88;

    public MyLikeMomentFragment_ViewBinding(final MyLikeMomentFragment target, View source) {
        this.target = target;

        View view;
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvMomentList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvMomentList'", PullToRefreshRecyclerView.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        view7f090d88 = view;
        // The debouncing listener suppresses rapid repeat clicks before it forwards to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyLikeMomentFragment target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind throws instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvMomentList = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;
        target.llLoadingView = null;

        view7f090d88.setOnClickListener(null);
        view7f090d88 = null;
    }
}
