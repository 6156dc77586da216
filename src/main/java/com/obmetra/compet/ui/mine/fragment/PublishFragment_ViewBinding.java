/*
 * Finds the tab layout and the pager in the inflated layout and assigns them to the
 * PublishFragment fields, throwing if either id is missing. unbind sets both fields to null and
 * may be called only once.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayout;

public class PublishFragment_ViewBinding implements Unbinder {
  private PublishFragment target;

  public PublishFragment_ViewBinding(PublishFragment target, View source) {
    this.target = target;

    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", BorderTabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PublishFragment target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpPager = null;
  }
}
