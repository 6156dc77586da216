/*
 * Binds OldPhoneActivity's seven views to its fields and connects three of them, the back icon,
 * the area code and the next-step button, to onBackClick, onAreaClick and onNextStepClick through
 * debouncing listeners. Lookups run against the window's decor view unless a root view is passed
 * in, and a missing or wrongly typed view fails with an IllegalStateException that names the
 * field. unbind() nulls every field, removes the three listeners, and throws if it is called
 * twice.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.ClearEditView;

public class OldPhoneActivity_ViewBinding implements Unbinder {
  private OldPhoneActivity target;

  /**
   * These three View fields keep the clickable views after the activity's own fields are cleared,
   * so unbind() can still detach their listeners.
   */
  private View ivBackView;

  private View tvAreaCodeView;

  private View tvNextStepView;

  public OldPhoneActivity_ViewBinding(OldPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldPhoneActivity_ViewBinding(final OldPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing guard ignores further clicks until the main thread has run its pending
    // re-enable, so a double tap closes the screen or opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onAreaClick'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditView.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onNextStepClick'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw before any field is touched.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvAreaCode = null;
    target.etPhone = null;
    target.tvPhoneTip = null;
    target.tvNextStep = null;

    // The listeners are removed so that the views no longer hold references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
