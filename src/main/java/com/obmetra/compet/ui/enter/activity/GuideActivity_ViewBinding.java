package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.view.AutoScaleWidthImageView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view7f0906a9;

  private View view7f0905cb;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.aswi_image = Utils.findRequiredViewAsType(source, R.id.aswi_image, "field 'aswi_image'", AutoScaleWidthImageView.class);
    target.fl_ad_container = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'fl_ad_container'", FrameLayout.class);
    target.flWvAdWebContainer = Utils.findRequiredViewAsType(source, R.id.fl_wv_ad_web_container, "field 'flWvAdWebContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'onViewClicked'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    view7f0906a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view7f0905cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_welcome = Utils.findRequiredViewAsType(source, R.id.rl_welcome, "field 'rl_welcome'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aswi_image = null;
    target.fl_ad_container = null;
    target.flWvAdWebContainer = null;
    target.tv_jump = null;
    target.tv_detail = null;
    target.rl_welcome = null;

    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
    view7f0905cb.setOnClickListener(null);
    view7f0905cb = null;
  }
}
