/*
 * Binds Community_Fragment's tab, pager, filter bar and slot fields to views found in the source
 * view. Taps on the filter, search and publish icons are sent to onViewClicked through
 * DebouncingOnClickListener. unbind clears the fields and detaches those listeners, and it can run
 * only once per binding.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextAndColorChangeTabLayout;
import com.obmetra.compet.ui.community.view.CommunityFilterSlotView;

public class Community_Fragment_ViewBinding implements Unbinder {
  private Community_Fragment target;

  /**
   * Click targets are kept so unbind can detach their listeners after the fragment's fields are
   * cleared.
   */
  private View viewIvFilter;

  private View viewIvSearch;

  private View viewIvPublish;

  public Community_Fragment_ViewBinding(final Community_Fragment target, View source) {
    this.target = target;

    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextAndColorChangeTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    View view;
    // The filter icon is both a bound field and a click source, so it is found once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    viewIvFilter = view;
    // DebouncingOnClickListener adds its own tap filtering in front of onViewClicked's fast-click
    // checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilterBar = Utils.findRequiredViewAsType(source, R.id.ll_filter_bar, "field 'llFilterBar'", LinearLayout.class);
    target.slotLocation = Utils.findRequiredViewAsType(source, R.id.slot_location, "field 'slotLocation'", CommunityFilterSlotView.class);
    target.slotSchool = Utils.findRequiredViewAsType(source, R.id.slot_school, "field 'slotSchool'", CommunityFilterSlotView.class);
    target.slotMajor = Utils.findRequiredViewAsType(source, R.id.slot_major, "field 'slotMajor'", CommunityFilterSlotView.class);
    // Search and publish are used only as click sources and are not assigned to fragment fields.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
    viewIvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Community_Fragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTab = null;
    target.tlTabTitle = null;
    target.vpViewPager = null;
    target.ivFilter = null;
    target.llFilterBar = null;
    target.slotLocation = null;
    target.slotSchool = null;
    target.slotMajor = null;

    // Removing the listeners drops their references to the fragment held through target.
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
  }
}
