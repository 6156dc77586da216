/*
 * Connects ChangeNewPhoneActivity to its layout: each field is looked up by id under a source
 * view, and the back, area-code, get-code and confirm views get DebouncingOnClickListener
 * instances that forward clicks to the matching handler. The clicked views are kept in the
 * view7f090426 and similar fields so unbind can remove their listeners. unbind nulls the
 * activity's fields and those listeners, and a second call throws IllegalStateException.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class ChangeNewPhoneActivity_ViewBinding implements Unbinder {
  private ChangeNewPhoneActivity target;

  private View view7f090426;

  private View view7f090cad;

  private View view7f090dc0;

  private View view7f090d31;

  public ChangeNewPhoneActivity_ViewBinding(ChangeNewPhoneActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNewPhoneActivity_ViewBinding(final ChangeNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, cast into the field and kept for unbinding; the description string
    // names the field and method in the error Utils reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090426 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onAreaCodeClick'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view7f090cad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaCodeClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onGetCodeClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f090dc0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f090d31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNewPhoneActivity target = this.target;
    // A null target means bindings were already cleared; the target is detached before its fields
    // are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvAreaCode = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvGetCode = null;
    target.tvConfirm = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // listeners.
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090cad.setOnClickListener(null);
    view7f090cad = null;
    view7f090dc0.setOnClickListener(null);
    view7f090dc0 = null;
    view7f090d31.setOnClickListener(null);
    view7f090d31 = null;
  }
}
