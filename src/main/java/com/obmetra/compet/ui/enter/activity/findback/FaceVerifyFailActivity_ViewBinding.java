/*
 * Connects FaceVerifyFailActivity to its layout: the constructor looks up five views by resource
 * id, stores them in the activity's fields, and wires the modify and back-to-login views to the
 * activity's click handlers. The one-argument constructor searches the window's decor view, and
 * the two-argument one accepts any root view. unbind() undoes all of this and may run only once.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class FaceVerifyFailActivity_ViewBinding implements Unbinder {
  private FaceVerifyFailActivity target;

  /**
   * Kept apart from the activity's typed fields so that unbind() can still detach the listener
   * after those fields are nulled.
   */
  private View tvModifyView;

  private View tvBackLoginView;

  public FaceVerifyFailActivity_ViewBinding(FaceVerifyFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceVerifyFailActivity_ViewBinding(final FaceVerifyFailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has the wrong type.
    target.ivFaceIcon = Utils.findRequiredViewAsType(source, R.id.iv_face_icon, "field 'ivFaceIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onModifyClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    // The debouncing listener ignores further clicks until the main thread has run its pending
    // re-enable, so a fast double tap calls onModifyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_login, "field 'tvBackLogin' and method 'onBackLoginClick'");
    target.tvBackLogin = Utils.castView(view, R.id.tv_back_login, "field 'tvBackLogin'", TextView.class);
    tvBackLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackLoginClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceVerifyFailActivity target = this.target;
    // Clearing target first means a second call throws instead of reaching the listener views,
    // which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFaceIcon = null;
    target.tvTitle = null;
    target.tvErrorMessage = null;
    target.tvModify = null;
    target.tvBackLogin = null;

    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvBackLoginView.setOnClickListener(null);
    tvBackLoginView = null;
  }
}
