/*
 * Binds MessageLikeFragment's view fields to the views in its layout by id and wires the error
 * text's click to onViewClicked. The constructor fills the fields from the source view through
 * Utils' required lookups and keeps the clicked view. unbind uses that saved view to detach the
 * listener, nulls every bound field, and may be called only once.
 */
package com.obmetra.compet.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class MessageLikeFragment_ViewBinding implements Unbinder {
    private MessageLikeFragment target;

    private View tvErrorView;

    public MessageLikeFragment_ViewBinding(final MessageLikeFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before it forwards to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageLikeFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;
        target.llLoadingView = null;

        // The listener captures target, so it is removed here so that it no longer holds the
        // fragment.
        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
    }
}
