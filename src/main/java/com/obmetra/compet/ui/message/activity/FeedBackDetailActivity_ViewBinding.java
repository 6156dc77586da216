/*
 * Connects FeedBackDetailActivity's view fields to ids in its layout. Clicks on the type label,
 * the add image, the submit button and the back arrow all go to one onViewClicked method, which
 * must tell them apart by view id. Each id has to exist and match the expected view class, or the
 * lookup throws. unbind sets every field to null and removes the four click listeners.
 */
package com.obmetra.compet.ui.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  private FeedBackDetailActivity target;

  private View tvTypeView;

  private View ivAddView;

  private View tvSubmitFeedbackView;

  private View ivTopTurnView;

  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackDetailActivity_ViewBinding(final FeedBackDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTypeText = Utils.findRequiredViewAsType(source, R.id.tv_type_text, "field 'tvTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddDescribe = Utils.findRequiredViewAsType(source, R.id.et_add_describe, "field 'etAddDescribe'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLinkType = Utils.findRequiredViewAsType(source, R.id.tv_link_type, "field 'tvLinkType'", TextView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_feedback, "field 'tvSubmitFeedback' and method 'onViewClicked'");
    target.tvSubmitFeedback = Utils.castView(view, R.id.tv_submit_feedback, "field 'tvSubmitFeedback'", TextView.class);
    tvSubmitFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPopup = Utils.findRequiredViewAsType(source, R.id.tv_popup, "field 'tvPopup'", TextView.class);
    target.rlReportName = Utils.findRequiredViewAsType(source, R.id.rl_report_name, "field 'rlReportName'", RelativeLayout.class);
    target.etReportName = Utils.findRequiredViewAsType(source, R.id.et_report_name, "field 'etReportName'", EditText.class);
    target.rlReportEmail = Utils.findRequiredViewAsType(source, R.id.rl_report_email, "field 'rlReportEmail'", RelativeLayout.class);
    target.etReportEmail = Utils.findRequiredViewAsType(source, R.id.et_report_email, "field 'etReportEmail'", EditText.class);
    // The back arrow has no field on the activity; only its listener is bound. The view is kept in
    // ivTopTurnView so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackDetailActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvList = null;
    target.tvTypeText = null;
    target.tvType = null;
    target.etAddDescribe = null;
    target.tvCount = null;
    target.tvLinkType = null;
    target.etLink = null;
    target.ivAdd = null;
    target.tvSubmitFeedback = null;
    target.tvPopup = null;
    target.rlReportName = null;
    target.etReportName = null;
    target.rlReportEmail = null;
    target.etReportEmail = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // calling into the activity after unbind.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSubmitFeedbackView.setOnClickListener(null);
    tvSubmitFeedbackView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
