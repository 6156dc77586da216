/*
 * Binds SelectMajorActivity's views and click handlers in the ButterKnife manner, and unbind
 * undoes all of it. The constructor fills the activity's four @BindView fields by id and routes
 * taps on the back icon and the cancel button to onViewClicked. The two clickable views are kept
 * in fields only so that unbind can remove their listeners.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.view.ClearEditView;

public class SelectMajorActivity_ViewBinding implements Unbinder {

    private SelectMajorActivity target;

    private View ivTopTurnView;

    private View tvCancelView;

    public SelectMajorActivity_ViewBinding(SelectMajorActivity activity) {
        // Searches the whole window by using the decor view as the root.
        this(activity, activity.getWindow().getDecorView());
    }

    public SelectMajorActivity_ViewBinding(final SelectMajorActivity target, View source) {

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field being bound.
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        ivTopTurnView = view;
        // A DebouncingOnClickListener ignores a tap that arrives while an earlier tap is still
        // being handled, which keeps a double tap from calling finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectMajorActivity target = this.target;
        // A second call to unbind throws an exception, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_top_title = null;
        target.etSearch = null;
        target.rvList = null;
        target.llLoadingView = null;

        ivTopTurnView.setOnClickListener(null);
        ivTopTurnView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
