/*
 * Fills LiveActivity's three annotated view fields from a given root view and routes the back
 * arrow's click to onClick. The one-argument constructor uses the window's decor view as that
 * root. The clicked view is kept so unbind can detach its listener. unbind also nulls the three
 * fields and throws if it is called a second time.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayoutTwo;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  /**
   * Holds the back-arrow view only so unbind can remove its click listener.
   */
  private View view7f090535;

  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", BorderTabLayoutTwo.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    view7f090535 = view;
    // A debouncing listener drops taps that follow each other too quickly, so a double tap cannot
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // target is nulled just below, so a second unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;
    target.tvTopTitle = null;

    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
