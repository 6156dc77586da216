/*
 * Connects NeccsConfirmInfoActivity to its inflated layout. The constructor finds each required
 * view, stores the nine TextViews into the activity's fields and attaches debouncing click
 * listeners to three views, and each listener forwards to onViewClicked. unbind undoes this by
 * clearing the fields and listeners, and it can run only once per binding.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class NeccsConfirmInfoActivity_ViewBinding implements Unbinder {
    private NeccsConfirmInfoActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View view7f090446;
    private View view7f090d78;
    private View view7f090f6e;

    public NeccsConfirmInfoActivity_ViewBinding(NeccsConfirmInfoActivity target) {
        // Uses the window's decor view as the root for lookups, so the content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NeccsConfirmInfoActivity_ViewBinding(final NeccsConfirmInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent from the layout or the
        // view is not a TextView, so a mismatched layout fails during binding.
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSnumber = Utils.findRequiredViewAsType(source, R.id.tv_student_number, "field 'tvSnumber'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvCtype = Utils.findRequiredViewAsType(source, R.id.tv_c_type, "field 'tvCtype'", TextView.class);
        target.tvRname = Utils.findRequiredViewAsType(source, R.id.tv_re_name, "field 'tvRname'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f090446 = view;
        // The debouncing listener ignores clicks that arrive before the previous click has been
        // handled, which adds to the activity's own isOpeningSubmitOrder guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        view7f090f6e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_position, "method 'onViewClicked'");
        view7f090d78 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NeccsConfirmInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSchool = null;
        target.tvName = null;
        target.tvSnumber = null;
        target.tvType = null;
        target.tvLevel = null;
        target.tvCtype = null;
        target.tvRname = null;
        target.tvPhone = null;
        target.tvAddress = null;

        view7f090446.setOnClickListener(null);
        view7f090446 = null;
        view7f090f6e.setOnClickListener(null);
        view7f090f6e = null;
        view7f090d78.setOnClickListener(null);
        view7f090d78 = null;
    }
}
