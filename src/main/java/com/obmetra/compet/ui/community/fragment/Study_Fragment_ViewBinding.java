/*
 * Binds Study_Fragment's three view fields from its inflated layout by ID and clears them again on
 * unbind.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextAndColorChangeTabLayout;

public class Study_Fragment_ViewBinding implements Unbinder {
  private Study_Fragment target;

  public Study_Fragment_ViewBinding(Study_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // the message.
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextAndColorChangeTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.ivStudyBack = Utils.findRequiredViewAsType(source, R.id.iv_study_back, "field 'ivStudyBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    Study_Fragment target = this.target;
    // A second unbind throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;
    target.ivStudyBack = null;
  }
}
