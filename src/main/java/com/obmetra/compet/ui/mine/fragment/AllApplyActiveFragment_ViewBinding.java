/*
 * Binds an AllApplyActiveFragment's list, loading and error views from an inflated layout into its
 * fields, and routes clicks on the error view to the fragment's onViewClicked. The constructor
 * looks up each view by id and casts it to the field's type, so a layout that lacks one of these
 * ids fails at bind time rather than later. unbind clears the same fields and the click listener,
 * and may run just once per binding.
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

public class AllApplyActiveFragment_ViewBinding implements Unbinder {
    private AllApplyActiveFragment target;
    /**
     * Holds the tv_error view so that unbind can detach the click listener set on it.
     */
    private View view;

    public AllApplyActiveFragment_ViewBinding(AllApplyActiveFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        this.view = view;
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
        AllApplyActiveFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call reaches this check and
        // throws instead of touching the fragment again.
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
