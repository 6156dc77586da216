/*
 * Connects SubmitApplyCompeteFragment's annotated view fields and its tv_error click handler to
 * views found under a given layout root, and undoes that in unbind. The constructor needs the
 * inflated layout, and unbind may be called only once.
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

public class SubmitApplyCompeteFragment_ViewBinding implements Unbinder {
    private SubmitApplyCompeteFragment target;

    private View tvErrorView;

    /**
     * Each required view is looked up by id and cast; a missing or wrongly typed view fails here,
     * naming the field in the message.
     */
    public SubmitApplyCompeteFragment_ViewBinding(final SubmitApplyCompeteFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        // Kept so unbind can remove the click listener after the target's fields are cleared.
        tvErrorView = view;
        // The debouncing listener drops rapid repeat clicks, so onViewClicked runs once per burst.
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
        SubmitApplyCompeteFragment target = this.target;
        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;

        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
    }
}
