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

  private View view7f090b66;

  private View view7f090b67;

  private View view7f090b68;

  private View view7f090b7a;

  private View view7f090b70;

  private View view7f090b6d;

  private View view7f090b6e;

  private View view7f0907f8;

  private View view7f090b6f;

  private View view7f090b72;

  private View view7f090b7c;

  private View view7f090b71;

  private View view7f090613;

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
    view7f090b72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_AI_equity, "field 'rlAIEquity' and method 'onViewClicked'");
    target.rlAIEquity = Utils.castView(view, R.id.rl_AI_equity, "field 'rlAIEquity'", RelativeLayout.class);
    view7f090b71 = view;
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
    view7f090b7a = view;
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
    view7f090b7c = view;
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
    view7f090b67 = view;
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
    view7f090613 = view;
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
    view7f090b68 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOpenVip = Utils.findRequiredViewAsType(source, R.id.rl_open_vip, "field 'rlOpenVip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onViewClicked'");
    view7f090b66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_works, "method 'onViewClicked'");
    view7f090b70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certificate, "method 'onViewClicked'");
    view7f090b6d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view7f090b6e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_care, "method 'onViewClicked'");
    view7f0907f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_likes, "method 'onViewClicked'");
    view7f090b6f = view;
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

    view7f090b66.setOnClickListener(null);
    view7f090b66 = null;
    view7f090b67.setOnClickListener(null);
    view7f090b67 = null;
    view7f090b68.setOnClickListener(null);
    view7f090b68 = null;
    view7f090b7a.setOnClickListener(null);
    view7f090b7a = null;
    view7f090b70.setOnClickListener(null);
    view7f090b70 = null;
    view7f090b6d.setOnClickListener(null);
    view7f090b6d = null;
    view7f090b6e.setOnClickListener(null);
    view7f090b6e = null;
    view7f0907f8.setOnClickListener(null);
    view7f0907f8 = null;
    view7f090b6f.setOnClickListener(null);
    view7f090b6f = null;
    view7f090b72.setOnClickListener(null);
    view7f090b72 = null;
    view7f090b7c.setOnClickListener(null);
    view7f090b7c = null;
    view7f090b71.setOnClickListener(null);
    view7f090b71 = null;
    view7f090613.setOnClickListener(null);
    view7f090613 = null;
  }
}
