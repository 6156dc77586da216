/*
 * Finds each view the fragment needs by id, casts it to the field's type and stores it in that
 * field, and sends clicks on the error text to onViewClicked. unbind clears those fields and
 * removes the click listener; a second unbind throws.
 */
package com.obmetra.compet.ui.moment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class Home_Moment_Fragment_ViewBinding implements Unbinder {
    private Home_Moment_Fragment target;

    private View tvErrorView;

    public Home_Moment_Fragment_ViewBinding(Home_Moment_Fragment target, View source) {
        this.target = target;

        // Each required lookup throws with a message naming the field if the id is absent from the
        // layout or the view has another type.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.rvMomentList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvMomentList'", PullToRefreshRecyclerView.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // The view is kept in tvErrorView so unbind can remove its listener; the debouncing
        // listener ignores rapid repeat clicks.
        View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        tvErrorView = view;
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
        Home_Moment_Fragment target = this.target;
        // target serves as the bound flag: it is nulled first, so a second unbind throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.rvMomentList = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;
        target.llLoadingView = null;

        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
    }
}
