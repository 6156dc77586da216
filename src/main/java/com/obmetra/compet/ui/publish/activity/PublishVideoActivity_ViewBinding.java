/*
 * Binds a PublishVideoActivity's views to its fields and sends taps from seven views to its single
 * onViewClicked method, which tells them apart by the View it receives. Five clickable views
 * (publish, add, cover, class selector, save draft) are also stored in fields, while tv_cancel and
 * iv_close get listeners only. The constructor fails fast if any required id is absent or of the
 * wrong type. unbind clears ten fields and seven listeners once and throws on a repeat call.
 */
package com.obmetra.compet.ui.publish.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses the null value to reject a
   * second call.
   */
  private PublishVideoActivity target;

  /**
   * The seven ClickTarget fields mirror the seven listeners set below, one each, and are used only
   * to detach them in unbind.
   */
  private View tvPublishClickTarget;

  private View llAddClickTarget;

  private View rlCoverClickTarget;

  private View etSelectClassClickTarget;

  private View tvSaveDraftsClickTarget;

  private View tvCancelClickTarget;

  private View ivCloseClickTarget;

  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so both refer to the same View instance.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_cover is clickable; iv_video_cover, bound below, gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    rlCoverClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    target.etAddDescribe = Utils.findRequiredViewAsType(source, R.id.et_add_describe, "field 'etAddDescribe'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // et_select_class is an EditText that also gets a click listener; this binding does not change
    // its focus or input settings.
    view = Utils.findRequiredView(source, R.id.et_select_class, "field 'etSelectClass' and method 'onViewClicked'");
    target.etSelectClass = Utils.castView(view, R.id.et_select_class, "field 'etSelectClass'", EditText.class);
    etSelectClassClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_link is bound as a field only, so taps on it are not routed to onViewClicked.
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_drafts, "field 'tvSaveDrafts' and method 'onViewClicked'");
    target.tvSaveDrafts = Utils.castView(view, R.id.tv_save_drafts, "field 'tvSaveDrafts'", TextView.class);
    tvSaveDraftsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // tv_cancel and iv_close have no activity field; only the ClickTarget fields hold them here.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishVideoActivity target = this.target;
    // The local copy keeps the activity reachable for clearing after this.target is nulled, which
    // makes a later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublish = null;
    target.llAdd = null;
    target.rlCover = null;
    target.ivVideoCover = null;
    target.etAddDescribe = null;
    target.tvCount = null;
    target.etSelectClass = null;
    target.etLink = null;
    target.tvSaveDrafts = null;
    target.llLoadingView = null;

    // Each listener captured the activity through the final constructor parameter, so removing it
    // stops the views from holding the activity after unbind.
    tvPublishClickTarget.setOnClickListener(null);
    tvPublishClickTarget = null;
    llAddClickTarget.setOnClickListener(null);
    llAddClickTarget = null;
    rlCoverClickTarget.setOnClickListener(null);
    rlCoverClickTarget = null;
    etSelectClassClickTarget.setOnClickListener(null);
    etSelectClassClickTarget = null;
    tvSaveDraftsClickTarget.setOnClickListener(null);
    tvSaveDraftsClickTarget = null;
    tvCancelClickTarget.setOnClickListener(null);
    tvCancelClickTarget = null;
    ivCloseClickTarget.setOnClickListener(null);
    ivCloseClickTarget = null;
  }
}
