package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.stx.xhb.xbanner.XBanner;

public class MyCenter_Fragment_ViewBinding implements Unbinder {
  private MyCenter_Fragment target;

  private View view_fl_message;

  private View view7f0801a9;

  private View view_iv_complete;

  private View view_tv_open_or_renew_vip;

  private View view_ll_my_works;

  private View view_ll_certificate;

  private View view_ll_fans;

  private View view_ll_care;

  private View view_ll_likes;

  private View view_rl_AI_helper;

  private View view_tv_undo;

  private View view_rl_AI_equity;

  private View view_iv_energy;

  @UiThread
  public MyCenter_Fragment_ViewBinding(final MyCenter_Fragment target, View source) {
    this.target = target;

    View view;
    target.iv_message_status = Utils.findRequiredViewAsType(source, R.id.iv_message_status, "field 'iv_message_status'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvSchoolAndEnergy = Utils.findRequiredViewAsType(source, R.id.tv_school_and_energy, "field 'tvSchoolAndEnergy'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_AI_helper, "field 'rlAIHelper' and method 'onViewClicked'");
    target.rlAIHelper = Utils.castView(view, R.id.rl_AI_helper, "field 'rlAIHelper'", RelativeLayout.class);
    view_rl_AI_helper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_AI_equity, "field 'rlAIEquity' and method 'onViewClicked'");
    target.rlAIEquity = Utils.castView(view, R.id.rl_AI_equity, "field 'rlAIEquity'", RelativeLayout.class);
    view_rl_AI_equity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_head_icon, "field 'ivUserHeadIcon'", ImageView.class);
    target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'ivVipIcon'", ImageView.class);
    target.tvVipDeadlineTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_deadline_time, "field 'tvVipDeadlineTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_or_renew_vip, "field 'tvOpenOrRenewVip' and method 'onViewClicked'");
    target.tvOpenOrRenewVip = Utils.castView(view, R.id.tv_open_or_renew_vip, "field 'tvOpenOrRenewVip'", TextView.class);
    view_tv_open_or_renew_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyWorksNum = Utils.findRequiredViewAsType(source, R.id.tv_my_works_num, "field 'tvMyWorksNum'", TextView.class);
    target.tvCertificateNum = Utils.findRequiredViewAsType(source, R.id.tv_certificate_num, "field 'tvCertificateNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvCareCount = Utils.findRequiredViewAsType(source, R.id.tv_care_count, "field 'tvCareCount'", TextView.class);
    target.tvGetLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_get_like_count, "field 'tvGetLikeCount'", TextView.class);
    target.fbBanner = Utils.findRequiredViewAsType(source, R.id.fb_banner, "field 'fbBanner'", XBanner.class);
    target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvSetting'", PullToRefreshRecyclerView.class);
    target.rlUndo = Utils.findRequiredViewAsType(source, R.id.rl_undo, "field 'rlUndo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_undo, "field 'tvUndo' and method 'onViewClicked'");
    target.tvUndo = Utils.castView(view, R.id.tv_undo, "field 'tvUndo'", TextView.class);
    view_tv_undo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onViewClicked'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", RelativeLayout.class);
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivVipPrice = Utils.findRequiredViewAsType(source, R.id.iv_vip_price, "field 'ivVipPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_energy, "field 'ivEnergy' and method 'onViewClicked'");
    target.ivEnergy = Utils.castView(view, R.id.iv_energy, "field 'ivEnergy'", ImageView.class);
    view_iv_energy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_complete, "field 'iv_complete' and method 'onViewClicked'");
    target.iv_complete = Utils.castView(view, R.id.iv_complete, "field 'iv_complete'", ImageView.class);
    view_iv_complete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOpenVip = Utils.findRequiredViewAsType(source, R.id.rl_open_vip, "field 'rlOpenVip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onViewClicked'");
    view_fl_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_works, "method 'onViewClicked'");
    view_ll_my_works = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certificate, "method 'onViewClicked'");
    view_ll_certificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view_ll_fans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_care, "method 'onViewClicked'");
    view_ll_care = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_likes, "method 'onViewClicked'");
    view_ll_likes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCenter_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_message_status = null;
    target.tvNickName = null;
    target.tvSchoolAndEnergy = null;
    target.tvTel = null;
    target.ivSex = null;
    target.rlAIHelper = null;
    target.rlAIEquity = null;
    target.ivUserHeadIcon = null;
    target.ivVipIcon = null;
    target.tvVipDeadlineTime = null;
    target.tvOpenOrRenewVip = null;
    target.tvMyWorksNum = null;
    target.tvCertificateNum = null;
    target.tvFansNum = null;
    target.tvCareCount = null;
    target.tvGetLikeCount = null;
    target.fbBanner = null;
    target.rvSetting = null;
    target.rlUndo = null;
    target.tvUndo = null;
    target.tvDays = null;
    target.llInfo = null;
    target.info = null;
    target.llBanner = null;
    target.srlRefresh = null;
    target.ivVipPrice = null;
    target.ivEnergy = null;
    target.ivBackground = null;
    target.rlBackground = null;
    target.iv_complete = null;
    target.rlOpenVip = null;

    view_fl_message.setOnClickListener(null);
    view_fl_message = null;
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
    view_iv_complete.setOnClickListener(null);
    view_iv_complete = null;
    view_tv_open_or_renew_vip.setOnClickListener(null);
    view_tv_open_or_renew_vip = null;
    view_ll_my_works.setOnClickListener(null);
    view_ll_my_works = null;
    view_ll_certificate.setOnClickListener(null);
    view_ll_certificate = null;
    view_ll_fans.setOnClickListener(null);
    view_ll_fans = null;
    view_ll_care.setOnClickListener(null);
    view_ll_care = null;
    view_ll_likes.setOnClickListener(null);
    view_ll_likes = null;
    view_rl_AI_helper.setOnClickListener(null);
    view_rl_AI_helper = null;
    view_tv_undo.setOnClickListener(null);
    view_tv_undo = null;
    view_rl_AI_equity.setOnClickListener(null);
    view_rl_AI_equity = null;
    view_iv_energy.setOnClickListener(null);
    view_iv_energy = null;
  }
}
