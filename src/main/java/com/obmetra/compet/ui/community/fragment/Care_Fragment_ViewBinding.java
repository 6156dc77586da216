/*
 * Finds the tab layout and the pager in the inflated view and stores them on the fragment when it
 * is built. unbind clears those fields and can run only once per binding.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;

public class Care_Fragment_ViewBinding implements Unbinder {
  private Care_Fragment target;

  @UiThread
  public Care_Fragment_ViewBinding(Care_Fragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type; the quoted text names the field in that
    // error.
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextChangeTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Care_Fragment target = this.target;
    // A second unbind throws, because the first one has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;
  }
}
