package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.MainTextChangeTabLayout;
import com.obmetra.compet.view.NoScrollViewPager;

public class Home_Fragment_ViewBinding implements Unbinder {
  private Home_Fragment target;

  private View view7f0909bb;

  private View view7f0909bc;

  private View view7f0909be;

  private View view7f0909bd;

  @UiThread
  public Home_Fragment_ViewBinding(final Home_Fragment target, View source) {
    this.target = target;

    View view;
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", MainTextChangeTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_sk_ai, "field 'ivSkAi' and method 'onViewClicked'");
    target.ivSkAi = Utils.castView(view, R.id.iv_sk_ai, "field 'ivSkAi'", ImageView.class);
    view7f0909bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scanning, "method 'onViewClicked'");
    view7f0909bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "method 'onViewClicked'");
    view7f0909bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view7f0909be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Home_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabTitle = null;
    target.vpViewPager = null;
    target.ivSkAi = null;

    view7f0909bb.setOnClickListener(null);
    view7f0909bb = null;
    view7f0909bc.setOnClickListener(null);
    view7f0909bc = null;
    view7f0909be.setOnClickListener(null);
    view7f0909be = null;
    view7f0909bd.setOnClickListener(null);
    view7f0909bd = null;
  }
}
