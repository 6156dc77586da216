/*
 * Looks up the tab strip and the ViewPager of Live_Fragment by id when bound, and sets both fields
 * to null on unbind.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayoutTwo;

public class Live_Fragment_ViewBinding implements Unbinder {
  private Live_Fragment target;

  public Live_Fragment_ViewBinding(Live_Fragment target, View source) {
    this.target = target;

    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", BorderTabLayoutTwo.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Live_Fragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;
  }
}
