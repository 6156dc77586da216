/*
 * Fills ApplyFragment's tab layout and pager fields from the inflated view by id, and throws if
 * either view is missing or has another type. unbind clears the target reference before nulling
 * the fields, so a second call finds no target and throws instead of clearing twice.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayout;

public class ApplyFragment_ViewBinding implements Unbinder {
    private ApplyFragment target;

    public ApplyFragment_ViewBinding(ApplyFragment target, View source) {
        this.target = target;

        target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", BorderTabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ApplyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tlTabTitle = null;
        target.vpPager = null;
    }
}
