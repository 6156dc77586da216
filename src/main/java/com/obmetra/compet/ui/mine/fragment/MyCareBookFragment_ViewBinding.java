/*
 * Connects MyCareBookFragment's annotated fields and its retry click to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it into the fragment. The retry view also gets a click listener
 * that calls onViewClicked. unbind clears the fields, drops that listener and forgets the target.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;

public class MyCareBookFragment_ViewBinding implements Unbinder {
    private MyCareBookFragment target;

    private View tvErrorView;

    public MyCareBookFragment_ViewBinding(final MyCareBookFragment target, View source) {
        this.target = target;

        target.rvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rvDiscount'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // Looked up once and used as both the tvError field and the click target; the description
        // names both for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        // Kept so unbind can remove the listener after the fragment's fields are cleared.
        tvErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyCareBookFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDiscount = null;
        target.srlRefresh = null;
        target.llLoadingView = null;
        target.llErrorView = null;
        target.tvErrorMessage = null;
        target.tvError = null;

        tvErrorView.setOnClickListener(null);
        tvErrorView = null;
    }
}
