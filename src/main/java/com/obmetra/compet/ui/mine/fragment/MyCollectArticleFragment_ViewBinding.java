/*
 * Connects MyCollectArticleFragment's annotated view fields to an inflated layout and wires its
 * retry button, then undoes both. The constructor looks up each id and casts the view to the
 * field's type. Each lookup is required and throws if the view is missing. The tv_error view is
 * kept so that unbind can detach its listener. After unbind the fragment's view fields are null,
 * which is why the fragment checks rvList, llLoadingView and llErrorView before using them.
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

public class MyCollectArticleFragment_ViewBinding implements Unbinder {
    private MyCollectArticleFragment target;

    private View tvErrorView;

    public MyCollectArticleFragment_ViewBinding(final MyCollectArticleFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
        // Clicks that come too close together are dropped, and each accepted click is forwarded to
        // onViewClicked with the view that was clicked.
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
        MyCollectArticleFragment target = this.target;
        // target is cleared first, so a second call to unbind throws instead of clearing the
        // fields twice.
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
