/*
 * Connects BlackListActivity to its layout: it looks up the five annotated views by id, stores
 * them in the activity's fields, and sets click listeners on the back and retry buttons that both
 * call onViewClicked. unbind reverses this by setting the fields to null and removing the
 * listeners, and it may run only once.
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

public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    private View view7f090535;
    private View view7f090d88;

    public BlackListActivity_ViewBinding(BlackListActivity target) {
        // With no root given, lookups start from the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
        // naming the field in the message.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        // The clickable views are kept so unbind can remove their listeners.
        view7f090535 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after an accepted one,
        // so a double tap on retry sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        view7f090d88 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BlackListActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.tvTopTitle = null;
        target.rvList = null;
        target.llLoadingView = null;
        target.llErrorView = null;

        view7f090535.setOnClickListener(null);
        view7f090535 = null;
        view7f090d88.setOnClickListener(null);
        view7f090d88 = null;
    }
}
