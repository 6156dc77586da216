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

  private View view_iv_scanning;

  private View view_iv_sign_in;

  private View view_ll_search;

  private View view_iv_sk_ai;

  @UiThread
  public Home_Fragment_ViewBinding(final Home_Fragment target, View source) {
    this.target = target;

    View view;
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", MainTextChangeTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_sk_ai, "field 'ivSkAi' and method 'onViewClicked'");
    target.ivSkAi = Utils.castView(view, R.id.iv_sk_ai, "field 'ivSkAi'", ImageView.class);
    view_iv_sk_ai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scanning, "method 'onViewClicked'");
    view_iv_scanning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "method 'onViewClicked'");
    view_iv_sign_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view_ll_search = view;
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

    view_iv_scanning.setOnClickListener(null);
    view_iv_scanning = null;
    view_iv_sign_in.setOnClickListener(null);
    view_iv_sign_in = null;
    view_ll_search.setOnClickListener(null);
    view_ll_search = null;
    view_iv_sk_ai.setOnClickListener(null);
    view_iv_sk_ai = null;
  }
}
