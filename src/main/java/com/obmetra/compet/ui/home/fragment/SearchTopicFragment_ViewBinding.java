/*
 * Binds the search-topic fragment's post list, loading and error views to its fields and sends
 * clicks on the error text to onViewClicked. Views are looked up once in the constructor from the
 * given root, and unbind clears them and the listener and may run only once.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class SearchTopicFragment_ViewBinding implements Unbinder {
    private SearchTopicFragment target;

    /**
     * Only reference to the clickable error text, since the fragment keeps no field for it, so
     * unbind needs it to remove the listener.
     */
    private View tvErrorView;

    public SearchTopicFragment_ViewBinding(final SearchTopicFragment target, View source) {
        this.target = target;

        target.rvPostList = Utils.findRequiredViewAsType(source, R.id.rv_post_list, "field 'rvPostList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // The untyped lookup suffices because this view is only given a listener, never cast or
        // stored on the fragment, yet a missing ID still fails here.
        View view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        tvErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchTopicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPostList = null;
        target.llLoadingView = null;
        target.llErrorView = null;
        target.tvErrorMessage = null;

        // Removing the listener ends the anonymous class's hold on the unbound fragment.
        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
    }
}
