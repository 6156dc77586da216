/*
 * Binds the fragment's two annotated fields: the constructor finds each required view by id in
 * source, casts it to the field's type and assigns it, and unbind sets both fields back to null.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextAndColorChangeTabLayout;

public class CompeteAndActive_Fragment_ViewBinding implements Unbinder {
  private CompeteAndActive_Fragment target;

  public CompeteAndActive_Fragment_ViewBinding(CompeteAndActive_Fragment target, View source) {
    this.target = target;

    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextAndColorChangeTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompeteAndActive_Fragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;
  }
}
