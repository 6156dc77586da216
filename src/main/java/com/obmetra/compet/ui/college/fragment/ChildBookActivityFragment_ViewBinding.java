/*
 * Binds ChildBookActivityFragment's annotated fields to views in the layout and connects the retry
 * view's click to onViewClicked. unbind undoes this and may run only once per binding.
 */
package com.obmetra.compet.ui.college.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class ChildBookActivityFragment_ViewBinding implements Unbinder {
    private ChildBookActivityFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View tvErrorClickView;

    public ChildBookActivityFragment_ViewBinding(final ChildBookActivityFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once if the id is missing or the view has the wrong type, so
        // no field is left null after binding.
        target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_list, "field 'rvLessonList'", PullToRefreshRecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        // The retry view is looked up once and serves both as the tvError field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorClickView = view;
        // The debouncing listener drops a click that comes too soon after the last one, so a
        // double tap sends only one retry request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_emptyImage, "field 'ivEmptyImage'", ImageView.class);
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_emptyContent, "field 'tvEmptyContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ChildBookActivityFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLessonList = null;
        target.srlRefresh = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.llErrorView = null;
        target.tvError = null;
        target.llEmpty = null;
        target.ivEmptyImage = null;
        target.tvEmptyContent = null;

        // Removing the listener stops a later click from reaching a fragment whose fields are now
        // null.
        tvErrorClickView.setOnClickListener(null);
        tvErrorClickView = null;
    }
}
