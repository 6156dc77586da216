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

  private View view_iv_top_turn;

  private View view_rl_version_update;

  private View view_rl_privacy_set;

  private View view_rl_cuont_pwd;

  private View view_rl_about;

  private View view_tv_logout;

  private View view_rl_deviceToken;

  private View view_rl_share;

  private View view_rl_push_setting;

  private View view_rl_empty_memory;

  private View view_tv_user_agreement;

  private View view_rl_feed_back;

  private View view_tv_consumer_rights;

  private View view_rl_env_switch;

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
    view_rl_deviceToken = view;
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
    view_tv_logout = view;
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
    view_rl_feed_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view_iv_top_turn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version_update, "method 'onViewClicked'");
    view_rl_version_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_set, "method 'onViewClicked'");
    view_rl_privacy_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cuont_pwd, "method 'onViewClicked'");
    view_rl_cuont_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    view_rl_about = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    view_rl_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_push_setting, "method 'onViewClicked'");
    view_rl_push_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_empty_memory, "method 'onViewClicked'");
    view_rl_empty_memory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view_tv_user_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consumer_rights, "method 'onViewClicked'");
    view_tv_consumer_rights = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_env_switch, "method 'onViewClicked'");
    view_rl_env_switch = view;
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

    view_iv_top_turn.setOnClickListener(null);
    view_iv_top_turn = null;
    view_rl_version_update.setOnClickListener(null);
    view_rl_version_update = null;
    view_rl_privacy_set.setOnClickListener(null);
    view_rl_privacy_set = null;
    view_rl_cuont_pwd.setOnClickListener(null);
    view_rl_cuont_pwd = null;
    view_rl_about.setOnClickListener(null);
    view_rl_about = null;
    view_tv_logout.setOnClickListener(null);
    view_tv_logout = null;
    view_rl_deviceToken.setOnClickListener(null);
    view_rl_deviceToken = null;
    view_rl_share.setOnClickListener(null);
    view_rl_share = null;
    view_rl_push_setting.setOnClickListener(null);
    view_rl_push_setting = null;
    view_rl_empty_memory.setOnClickListener(null);
    view_rl_empty_memory = null;
    view_tv_user_agreement.setOnClickListener(null);
    view_tv_user_agreement = null;
    view_rl_feed_back.setOnClickListener(null);
    view_rl_feed_back = null;
    view_tv_consumer_rights.setOnClickListener(null);
    view_tv_consumer_rights = null;
    view_rl_env_switch.setOnClickListener(null);
    view_rl_env_switch = null;
  }
}
