package com.obmetra.compet.ui.home.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.OutSideFrameTabLayout;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  private View view7f09053c;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.tbTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_tabLayout, "field 'tbTabLayout'", OutSideFrameTabLayout.class);
    view = Utils.findRequiredView(source, 2131297596, "method 'onViewClicked'");
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
    target.tbTabLayout = null;

    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
  }
}
