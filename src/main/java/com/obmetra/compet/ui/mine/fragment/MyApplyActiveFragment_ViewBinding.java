/*
 * Binds the tab layout and pager of a MyApplyActiveFragment, throwing if either view is missing or
 * has the wrong type. unbind() nulls both fields a single time.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayout;

public class MyApplyActiveFragment_ViewBinding implements Unbinder {
  private MyApplyActiveFragment target;

  public MyApplyActiveFragment_ViewBinding(MyApplyActiveFragment target, View source) {
    this.target = target;

    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", BorderTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyApplyActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() throws at the check instead of nulling the
    // fields again.
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;
  }
}
