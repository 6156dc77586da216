/*
 * Connects an AllApplyCompeteFragment to its layout. rv_list, ll_loading_view, tv_error_message,
 * tv_error and ll_error_view are fetched by id, cast to their field types and stored in the
 * fragment, and tv_error gets a click listener that calls the fragment's onViewClicked, its retry
 * handler. Construction fails if the layout lacks any of these ids. unbind reverses this once,
 * nulling the fields so that the fragment's null checks see them gone.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class AllApplyCompeteFragment_ViewBinding implements Unbinder {
    private AllApplyCompeteFragment target;
    private View view;

    public AllApplyCompeteFragment_ViewBinding(AllApplyCompeteFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        this.view = view;
        // The debouncing listener drops taps that come in quick succession, so one press of retry
        // starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllApplyCompeteFragment target = this.target;
        // Because target is nulled first, a repeated unbind throws here rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;

        view.setOnClickListener(null);
        view = null;
    }
}
