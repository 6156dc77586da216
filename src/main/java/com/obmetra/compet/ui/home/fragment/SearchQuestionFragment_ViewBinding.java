/*
 * Binds the search-question fragment's list, loading and error views to its fields and forwards
 * clicks on the error text to its onViewClicked handler. The constructor looks each view up once
 * from the given root. unbind must then run exactly once to null those fields and detach the
 * listener.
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

public class SearchQuestionFragment_ViewBinding implements Unbinder {
    private SearchQuestionFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's own tvError field has been
     * nulled.
     */
    private View tvErrorView;

    public SearchQuestionFragment_ViewBinding(final SearchQuestionFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // One lookup feeds both the field and the click handler, so the description names both and
        // a missing view's error mentions each.
        View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchQuestionFragment target = this.target;
        // Clearing target first makes a second unbind fail here instead of on the already-nulled
        // tvErrorView below.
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
