/*
 * Connects ReportActivity to its layout using ButterKnife's helpers. It finds each required view
 * under a root view, assigns it to the activity's fields, and routes clicks on tv_next,
 * iv_top_turn and tv_error to the activity's onClick. unbind reverses this by nulling the fields
 * and detaching the listeners. It may run only once.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    private View tvNextView;
    private View ivTopTurnView;
    private View tvErrorView;

    public ReportActivity_ViewBinding(ReportActivity target) {
        // The window's decor view is used as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // description string names the field in that error.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        // tv_next backs both a field and a click handler, so it is found once, cast for the field,
        // and kept in tvNextView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onClick, which
        // helps keep the next screen from opening twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        // iv_top_turn and tv_error have no fields in the activity. Their views are stored here
        // only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
        ivTopTurnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onClick'");
        tvErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.rvList = null;
        target.tvNext = null;
        target.tvErrorMessage = null;
        target.llErrorView = null;
        target.llLoadingView = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivTopTurnView.setOnClickListener(null);
        ivTopTurnView = null;
        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
    }
}
