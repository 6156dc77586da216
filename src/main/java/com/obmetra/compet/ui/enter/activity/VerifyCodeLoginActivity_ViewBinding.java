/*
 * Wires the verify-code login screen's views to its activity. The constructor finds each view by
 * id under the given root, stores the typed views in the activity's fields and attaches click
 * listeners; unbind reverses both. Twelve views get a debouncing listener, and each listener calls
 * the activity's single onViewClicked with the clicked view. The two input fields are only
 * assigned, and the last three icons only get listeners. The listener views are kept in this
 * object's own fields so unbind can detach them after clearing the activity's references. The
 * constructor must run once the layout is in place, and unbind may run only once after it.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class VerifyCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released,
   * and unbind checks for that to reject a second call.
   */
  private VerifyCodeLoginActivity target;

  /**
   * Each View field like this one holds a clicked view only so unbind can remove its listener; the
   * three icon views at the end have no matching field in the activity.
   */
  private View cbAgreeView;

  private View ivCancelView;

  private View tvGetCodeView;

  private View tvPasswordLoginView;

  private View tvFindBackView;

  private View tvLoginView;

  private View tvServiceView;

  private View tvSecreteProtocolView;

  private View tvAreaCodeView;

  private View ivQqView;

  private View ivWeixinView;

  private View ivWeiboView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public VerifyCodeLoginActivity_ViewBinding(VerifyCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeLoginActivity_ViewBinding(final VerifyCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout, and the
    // description string names the field and method in that message; castView then throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
    target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", ImageView.class);
    cbAgreeView = view;
    // The debouncing listener collapses rapid repeat clicks before forwarding; every clickable
    // view in this constructor forwards itself to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code inputs are typed lookups with no listener, so unbind only has to clear
    // their activity fields.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_back, "field 'tvFindBack' and method 'onViewClicked'");
    target.tvFindBack = Utils.castView(view, R.id.tv_find_back, "field 'tvFindBack'", TextView.class);
    tvFindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secrete_protocol, "field 'tvSecreteProtocol' and method 'onViewClicked'");
    target.tvSecreteProtocol = Utils.castView(view, R.id.tv_secrete_protocol, "field 'tvSecreteProtocol'", TextView.class);
    tvSecreteProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the icons are looked up only for their listeners; the activity has no fields
    // for them, so nothing is cast and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
    ivWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeLoginActivity target = this.target;
    // Clearing this.target right after the check makes any later unbind throw rather than act on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they are not used after
    // unbinding.
    target.cbAgree = null;
    target.ivCancel = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvGetCode = null;
    target.tvPasswordLogin = null;
    target.tvFindBack = null;
    target.tvLogin = null;
    target.tvService = null;
    target.tvSecreteProtocol = null;
    target.tvAreaCode = null;

    // Each anonymous listener captured target, so removing the listeners breaks the link from
    // every view back to the activity; the held views are then nulled so this object keeps none of
    // them.
    cbAgreeView.setOnClickListener(null);
    cbAgreeView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    tvFindBackView.setOnClickListener(null);
    tvFindBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvSecreteProtocolView.setOnClickListener(null);
    tvSecreteProtocolView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    ivWeiboView.setOnClickListener(null);
    ivWeiboView = null;
  }
}
