package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.view.CommonTabBottomLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
    target.mContainCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mContain_CommonTabLayout, "field 'mContainCommonTabLayout'", CommonTabBottomLayout.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_redDot, "field 'ivRedDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContain = null;
    target.mContainCommonTabLayout = null;
    target.ivRedDot = null;
  }
}
