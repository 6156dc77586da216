/*
 * Looks up the tab layout and the pager of College_Fragment by id, stores them in its fields, and
 * clears those fields again on unbind.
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

public class College_Fragment_ViewBinding implements Unbinder {
  private College_Fragment target;

  @UiThread
  public College_Fragment_ViewBinding(College_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // error names the field.
    target.tbTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_tabLayout, "field 'tbTabLayout'", OutSideFrameTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    College_Fragment target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTabLayout = null;
    target.vpViewPager = null;
  }
}
