/*
 * Binds JobActivity's four view fields and its two click handlers from a view tree, and undoes
 * that in unbind. The one-argument constructor uses the window's decor view as the tree, so it
 * must run after the layout is set, and each lookup throws an exception naming the field or method
 * when its id is missing.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class JobActivity_ViewBinding implements Unbinder {
    private JobActivity target;

    private View viewTopTurn;
    private View viewError;

    public JobActivity_ViewBinding(JobActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public JobActivity_ViewBinding(final JobActivity target, View source){
        this.target=target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        viewTopTurn = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap on back or retry calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        viewError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @Override
    public void unbind() {
        JobActivity target=this.target;
        // A second unbind throws rather than passing silently; after the first one, target and the
        // activity's view fields are null, which the activity's null checks allow for.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target=null;
        target.tvTopTitle = null;
        target.rvList = null;
        target.llLoadingView = null;
        target.llErrorView = null;

        viewTopTurn.setOnClickListener(null);
        viewError.setOnClickListener(null);
        viewTopTurn=null;
        viewError=null;
    }
}
