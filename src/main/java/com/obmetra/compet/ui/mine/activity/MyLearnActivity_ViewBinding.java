/*
 * Finds MyLearnActivity's back icon, tab layout and pager in a root view and assigns them to its
 * fields. It also gives the back icon a debouncing listener that forwards clicks to onViewClicked.
 * unbind clears every field and removes that listener, and it may run only once.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;

public class MyLearnActivity_ViewBinding implements Unbinder {
  private MyLearnActivity target;

  /**
   * Keeps the back icon so unbind can detach its listener after the activity field is cleared.
   */
  private View view2131296974;

  @UiThread
  public MyLearnActivity_ViewBinding(MyLearnActivity target) {
    // Uses the window's decor view as the root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLearnActivity_ViewBinding(final MyLearnActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same view serves both the ivTurn field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_turn, "field 'ivTurn' and method 'onViewClicked'");
    target.ivTurn = Utils.castView(view, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
    view2131296974 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_orderTabLayout, "field 'tlTabTitle'", CommonTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_orderViewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLearnActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTurn = null;
    target.tlTabTitle = null;
    target.vpViewPager = null;

    // Detaching the listener drops its reference to the activity.
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
  }
}
