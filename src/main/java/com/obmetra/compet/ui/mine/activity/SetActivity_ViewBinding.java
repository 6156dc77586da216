package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.suke.widget.SwitchButton;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view7f090589;

  private View view7f09089f;

  private View view7f09089d;

  private View view7f09079c;

  private View view7f09079a;

  private View view7f0907a0;

  private View view7f09089b;

  private View view7f09079e;

  private View view7f09089e;

  private View view7f09079d;

  private View view7f0908a2;

  private View view7f090898;

  private View view7f0908a0;

  private View view7f09089c;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_deviceToken, "field 'rlDeviceToken' and method 'onViewClicked'");
    target.rlDeviceToken = Utils.castView(view, R.id.rl_deviceToken, "field 'rlDeviceToken'", RelativeLayout.class);
    view7f09089b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sBtnSeeSwitch = Utils.findRequiredViewAsType(source, R.id.sBtn_see_switch, "field 'sBtnSeeSwitch'", SwitchButton.class);
    target.tvMemorySize = Utils.findRequiredViewAsType(source, R.id.tv_memory_size, "field 'tvMemorySize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view7f0907a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.llEnvSwitch = Utils.findRequiredViewAsType(source, R.id.ll_env_switch, "field 'llEnvSwitch'", LinearLayout.class);
    target.tvEnvValue = Utils.findRequiredViewAsType(source, R.id.tv_env_value, "field 'tvEnvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "field 'rl_feed_back' and method 'onViewClicked'");
    target.rl_feed_back = Utils.castView(view, R.id.rl_feed_back, "field 'rl_feed_back'", RelativeLayout.class);
    view7f090898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version_update, "method 'onViewClicked'");
    view7f09089f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_set, "method 'onViewClicked'");
    view7f09089d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cuont_pwd, "method 'onViewClicked'");
    view7f09079c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    view7f09079a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    view7f09079e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_push_setting, "method 'onViewClicked'");
    view7f09089e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_empty_memory, "method 'onViewClicked'");
    view7f09079d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view7f0908a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consumer_rights, "method 'onViewClicked'");
    view7f0908a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_env_switch, "method 'onViewClicked'");
    view7f09089c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvVersion = null;
    target.rlDeviceToken = null;
    target.sBtnSeeSwitch = null;
    target.tvMemorySize = null;
    target.tvLogout = null;
    target.ivStatus = null;
    target.llEnvSwitch = null;
    target.tvEnvValue = null;
    target.rl_feed_back = null;

    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f09089f.setOnClickListener(null);
    view7f09089f = null;
    view7f09089d.setOnClickListener(null);
    view7f09089d = null;
    view7f09079c.setOnClickListener(null);
    view7f09079c = null;
    view7f09079a.setOnClickListener(null);
    view7f09079a = null;
    view7f0907a0.setOnClickListener(null);
    view7f0907a0 = null;
    view7f09089b.setOnClickListener(null);
    view7f09089b = null;
    view7f09079e.setOnClickListener(null);
    view7f09079e = null;
    view7f09089e.setOnClickListener(null);
    view7f09089e = null;
    view7f09079d.setOnClickListener(null);
    view7f09079d = null;
    view7f0908a2.setOnClickListener(null);
    view7f0908a2 = null;
    view7f090898.setOnClickListener(null);
    view7f090898 = null;
    view7f0908a0.setOnClickListener(null);
    view7f0908a0 = null;
    view7f09089c.setOnClickListener(null);
    view7f09089c = null;
  }
}
