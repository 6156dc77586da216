/*
 * Connects a MyWalletActivity to its views. The constructor looks up the tab layout and the pager
 * by id, stores them in the activity's fields, and sends clicks on the back icon to onClick.
 * unbind clears all of this and may run only once.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View ivTopTurnView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextChangeTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    ivTopTurnView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so rapid taps do not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;

    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
