/*
 * Binds FaceVerifySuccessActivity's icon, title and next button to their layout views, and routes
 * clicks on the next button through a debouncing listener to onNextClick. unbind() clears those
 * fields and the listener, and throws if it is called a second time.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class FaceVerifySuccessActivity_ViewBinding implements Unbinder {
  private FaceVerifySuccessActivity target;

  /**
   * Holds the next view separately so that unbind() can remove its listener after the activity's
   * field is nulled.
   */
  private View tvNextView;

  public FaceVerifySuccessActivity_ViewBinding(FaceVerifySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceVerifySuccessActivity_ViewBinding(final FaceVerifySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivFaceIcon = Utils.findRequiredViewAsType(source, R.id.iv_face_icon, "field 'ivFaceIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up untyped first because the same view serves both the tvNext field and the click
    // handler; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceVerifySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFaceIcon = null;
    target.tvTitle = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
