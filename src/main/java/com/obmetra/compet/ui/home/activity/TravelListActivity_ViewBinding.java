/*
 * Connects a TravelListActivity's view fields to views in its layout and sends clicks on two views
 * to the activity's onViewClicked handler. The constructor looks up each view by resource id
 * through Utils, which throws if a required view is missing. It assigns the view to the activity
 * and keeps the two clickable views so their listeners can be removed later. unbind clears the
 * activity's view fields and those listeners, and a second call throws.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class TravelListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private TravelListActivity target;

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View view7f090535;
    private View view7f090d88;

    public TravelListActivity_ViewBinding(TravelListActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public TravelListActivity_ViewBinding(final TravelListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ll_spot_module = Utils.findRequiredViewAsType(source, R.id.ll_spot_module, "field 'll_spot_module'", LinearLayout.class);
        target.rv_spot_list = Utils.findRequiredViewAsType(source, R.id.rv_spot_list, "field 'rv_spot_list'", RecyclerView.class);
        target.ll_travel_module = Utils.findRequiredViewAsType(source, R.id.ll_travel_module, "field 'll_travel_module'", LinearLayout.class);
        target.rv_travel_list = Utils.findRequiredViewAsType(source, R.id.rv_travel_list, "field 'rv_travel_list'", RecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view7f090535 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // dispatched, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both views share one handler, which receives the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        view7f090d88 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TravelListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.ll_spot_module = null;
        target.rv_spot_list = null;
        target.ll_travel_module = null;
        target.rv_travel_list = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.llErrorView = null;

        // Removing listeners drops the anonymous classes' reference to target, so these views no
        // longer keep the activity reachable.
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
        view7f090d88.setOnClickListener(null);
        view7f090d88 = null;
    }
}
