/*
 * Binds the fragment's annotated fields to views in its layout and routes taps on tv_error to
 * onViewClicked. The constructor looks up each required view by id and assigns it to the fragment.
 * unbind reverses this: it sets the fields back to null and detaches the click listener. After
 * unbind, the fragment's null checks keep its callbacks from touching views.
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

public class SearchQuestionBankFragment_ViewBinding implements Unbinder {
    private SearchQuestionBankFragment target;

    private View tvErrorClickView;

    public SearchQuestionBankFragment_ViewBinding(final SearchQuestionBankFragment target, View source) {
        this.target = target;

        // The required lookups fail with an error naming the field if an id is missing or has a
        // different view type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorClickView = view;
        // A debouncing listener, so rapid repeated taps on retry do not each start a request.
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
        SearchQuestionBankFragment target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;

        // Detaches the listener so the view no longer refers back to the fragment.
        tvErrorClickView.setOnClickListener(null);
        tvErrorClickView = null;
    }
}
