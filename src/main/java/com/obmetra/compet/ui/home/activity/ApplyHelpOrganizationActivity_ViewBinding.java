package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;

public class ApplyHelpOrganizationActivity_ViewBinding implements Unbinder {
  private ApplyHelpOrganizationActivity target;

  private View view_iv_top_turn;

  private View view_iv_logo;

  private View view_tv_get_code;

  private View view_tv_submit;

  private View view_et_school;

  private View view_et_province;

  @UiThread
  public ApplyHelpOrganizationActivity_ViewBinding(ApplyHelpOrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyHelpOrganizationActivity_ViewBinding(final ApplyHelpOrganizationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvOrganizerName = Utils.findRequiredViewAsType(source, R.id.tv_organizer_name, "field 'tvOrganizerName'", TextView.class);
    target.etOrganizerName = Utils.findRequiredViewAsType(source, R.id.et_organizer_name, "field 'etOrganizerName'", EditText.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.etManagerName = Utils.findRequiredViewAsType(source, R.id.et_manager_name, "field 'etManagerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view_iv_logo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLinkTel = Utils.findRequiredViewAsType(source, R.id.tv_link_tel, "field 'tvLinkTel'", TextView.class);
    target.etLinkTel = Utils.findRequiredViewAsType(source, R.id.et_link_tel, "field 'etLinkTel'", EditText.class);
    target.tvLinkEmail = Utils.findRequiredViewAsType(source, R.id.tv_link_email, "field 'tvLinkEmail'", TextView.class);
    target.etLinkEmail = Utils.findRequiredViewAsType(source, R.id.et_link_email, "field 'etLinkEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_school, "field 'etSchool' and method 'onClick'");
    target.etSchool = Utils.castView(view, R.id.et_school, "field 'etSchool'", EditText.class);
    view_et_school = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view_tv_get_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view_tv_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSupportTitle = Utils.findRequiredViewAsType(source, R.id.tv_support_title, "field 'tvSupportTitle'", TextView.class);
    target.tvSupportDetail = Utils.findRequiredViewAsType(source, R.id.tv_support_detail, "field 'tvSupportDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_province, "field 'et_province' and method 'onClick'");
    target.et_province = Utils.castView(view, R.id.et_province, "field 'et_province'", EditText.class);
    view_et_province = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_province = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'll_province'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    view_iv_top_turn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyHelpOrganizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvOrganizerName = null;
    target.etOrganizerName = null;
    target.tvManagerName = null;
    target.etManagerName = null;
    target.ivLogo = null;
    target.tvLinkTel = null;
    target.etLinkTel = null;
    target.tvLinkEmail = null;
    target.etLinkEmail = null;
    target.etSchool = null;
    target.tvVerifyCode = null;
    target.etVerifyCode = null;
    target.tvGetCode = null;
    target.tvSubmit = null;
    target.tvSupportTitle = null;
    target.tvSupportDetail = null;
    target.et_province = null;
    target.ll_province = null;

    view_iv_top_turn.setOnClickListener(null);
    view_iv_top_turn = null;
    view_iv_logo.setOnClickListener(null);
    view_iv_logo = null;
    view_tv_get_code.setOnClickListener(null);
    view_tv_get_code = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
    view_et_school.setOnClickListener(null);
    view_et_school = null;
    view_et_province.setOnClickListener(null);
    view_et_province = null;
  }
}
