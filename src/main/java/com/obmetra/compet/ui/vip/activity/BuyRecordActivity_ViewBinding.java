/*
 * Connects BuyRecordActivity to its layout: it looks up each required view by id, stores it in the
 * activity's fields, and routes clicks on the error button and the back icon to onViewClicked. The
 * two clickable views are kept in fields so that unbind can detach their listeners and clear every
 * stored reference. unbind may run only once.
 */
package com.obmetra.compet.ui.vip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class BuyRecordActivity_ViewBinding implements Unbinder {
    private BuyRecordActivity target;

    private View view7f090535;
    private View view7f090d88;

    public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
        // Without an explicit source view, lookups search the whole decor view of the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public BuyRecordActivity_ViewBinding(final BuyRecordActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // This one lookup serves both the tvError field and the click handler: the same view is
        // cast for the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        view7f090d88 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on retry
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuyRecordActivity target = this.target;
        // The target is cleared before the fields, so a second unbind fails at this check rather
        // than on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tvTopTitle = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;
        target.llLoadingView = null;

        view7f090d88.setOnClickListener(null);
        view7f090d88 = null;
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
    }
}
