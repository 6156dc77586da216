/*
 * Binds College1_Fragment's views. The constructor finds the tab layout and pager by id in the
 * given view tree and assigns them to the target's fields, failing if either view is missing or of
 * another type. unbind clears those fields and the target.
 */
package com.obmetra.compet.ui.college.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.OutSideFrameTabLayout;

public class College1_Fragment_ViewBinding implements Unbinder {
    private College1_Fragment target;

    @UiThread
    public College1_Fragment_ViewBinding(College1_Fragment target, View source) {
        this.target = target;

        target.tbTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_tabLayout, "field 'tbTabLayout'", OutSideFrameTabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        College1_Fragment target = this.target;
        // target is nulled on the first unbind, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTabLayout = null;
        target.vpViewPager = null;
    }
}
