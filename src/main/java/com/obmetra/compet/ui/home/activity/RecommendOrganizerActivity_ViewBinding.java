/*
 * Attaches RecommendOrganizerActivity's tab layout and view pager to its fields and sends taps on
 * iv_top_turn to its onViewClicked. The constructor keeps the clicked view so that unbind, which
 * may run only once, can remove its listener after nulling the two fields.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;

public class RecommendOrganizerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means unbind has already run.
   */
  private RecommendOrganizerActivity target;

  /**
   * The activity has no field for iv_top_turn, so this reference is the only way to detach its
   * listener.
   */
  private View ivTopTurnView;

  public RecommendOrganizerActivity_ViewBinding(RecommendOrganizerActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendOrganizerActivity_ViewBinding(final RecommendOrganizerActivity target,
      View source) {
    this.target = target;

    // The view must be a TextChangeTabLayout, or the lookup throws IllegalStateException naming
    // the field.
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextChangeTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    // The debouncing listener turns rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendOrganizerActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
