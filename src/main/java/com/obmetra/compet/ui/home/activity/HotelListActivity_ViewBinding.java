/*
 * Connects HotelListActivity to its layout: the constructor looks up five views by id, stores them
 * in the activity's fields, and attaches click listeners to the back arrow and the retry text that
 * both call onViewClicked. unbind undoes this by clearing those fields and detaching both
 * listeners, and it can run only once for each instance.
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

public class HotelListActivity_ViewBinding implements Unbinder {
    private HotelListActivity target;

    /**
     * Kept so unbind can detach the back arrow's click listener; the field below does the same for
     * the retry text.
     */
    private View view7f090535;

    private View view7f090d88;

    public HotelListActivity_ViewBinding(HotelListActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public HotelListActivity_ViewBinding(final HotelListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.rv_hotel_list = Utils.findRequiredViewAsType(source, R.id.rv_hotel_list, "field 'rv_hotel_list'", RecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view7f090535 = view;
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap reaches onViewClicked only once.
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
        HotelListActivity target = this.target;
        // A second call to unbind fails here, because the first call has already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.rv_hotel_list = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.llErrorView = null;

        view7f090535.setOnClickListener(null);
        view7f090535 = null;
        view7f090d88.setOnClickListener(null);
        view7f090d88 = null;
    }
}
