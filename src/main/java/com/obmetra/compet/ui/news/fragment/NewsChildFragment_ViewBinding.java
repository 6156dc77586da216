/*
 * Connects NewsChildFragment's annotated fields to views in its layout and routes the error view's
 * retry click to onViewClicked. The constructor looks up each required view by id into the
 * target's fields and puts a debouncing listener on tv_error; unbind clears those fields and
 * removes the listener. unbind can run only once, because it nulls target and a second call
 * throws.
 */
package com.obmetra.compet.ui.news.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class NewsChildFragment_ViewBinding implements Unbinder {
    private NewsChildFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's tvError field has been
     * nulled.
     */
    private View tvErrorView;

    public NewsChildFragment_ViewBinding(final NewsChildFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // tv_error is looked up once, serving both the field and the click handler, then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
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
        NewsChildFragment target = this.target;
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
