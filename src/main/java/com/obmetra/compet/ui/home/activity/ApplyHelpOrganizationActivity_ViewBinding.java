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

  private View view7f090589;

  private View view7f0905fb;

  private View view7f0905fd;

  private View view7f090602;

  private View view7f0905f9;

  private View view7f0905f8;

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
    view7f0905fb = view;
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
    view7f0905f9 = view;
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
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090602 = view;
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
    view7f0905f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_province = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'll_province'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    view7f090589 = view;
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

    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f0905f8.setOnClickListener(null);
    view7f0905f8 = null;
  }
}
