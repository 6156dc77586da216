/*
 * Connects CareActivity's annotated view fields and click handler to the views of its layout. A
 * constructor looks up each required view by id and stores it in the matching field, and attaches
 * debouncing click listeners to the back and retry views that forward to onViewClicked. unbind
 * undoes this by clearing the fields and removing both listeners; a second unbind throws.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class CareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes this field the marker that the bindings have already been
     * cleared.
     */
    private CareActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View viewTopTurn;
    private View viewError;

    public CareActivity_ViewBinding(CareActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this is constructed.
        this(target, target.getWindow().getDecorView());
    }

    public CareActivity_ViewBinding(CareActivity target, View source) {
        this.target = target;

        // A missing id throws and names the field in the error; a view of the wrong type fails the
        // cast.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        viewTopTurn = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap on retry does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        viewError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CareActivity target = this.target;
        // Unbinding twice fails here instead of touching views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines run, CareActivity's views are null, which is why its helpers check
        // them before use.
        target.srlRefresh = null;
        target.tvTopTitle = null;
        target.rvList = null;
        target.llLoadingView = null;
        target.llErrorView = null;

        viewTopTurn.setOnClickListener(null);
        viewTopTurn = null;
        viewError.setOnClickListener(null);
        viewError = null;
    }
}
