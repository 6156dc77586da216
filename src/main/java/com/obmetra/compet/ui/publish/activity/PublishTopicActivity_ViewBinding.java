/*
 * Binds a PublishTopicActivity's views to its fields and forwards taps on publish, topic
 * selection, save draft and cancel to its onViewClicked. Field binding and listener setup are
 * interleaved, and tv_cancel is the only click view with no field. unbind reverses this once: it
 * nulls ten fields, detaches four listeners and rejects a second call.
 */
package com.obmetra.compet.ui.publish.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class PublishTopicActivity_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private PublishTopicActivity target;

  /**
   * Click targets are kept apart from the activity fields, so the listeners can still be cleared
   * after those fields are nulled.
   */
  private View tvPublishClickTarget;

  private View rlSelectTopicClickTarget;

  private View tvSaveDraftsClickTarget;

  private View tvCancelClickTarget;

  public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
    // Looks views up under the decor view, which needs the activity's layout in place first.
    this(target, target.getWindow().getDecorView());
  }

  public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
    this.target = target;

    View view;
    // tv_publish is both a field and a click source; the shared View local avoids a second lookup.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etAddDescribe = Utils.findRequiredViewAsType(source, R.id.et_add_describe, "field 'etAddDescribe'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The field tvJoinPosition is bound to the id tv_join_describe; the names differ, so look it
    // up in the layout by that id.
    target.tvJoinPosition = Utils.findRequiredViewAsType(source, R.id.tv_join_describe, "field 'tvJoinPosition'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // castView to RelativeLayout throws at bind time if the layout changes rl_select_topic to
    // another view type.
    view = Utils.findRequiredView(source, R.id.rl_select_topic, "field 'rlSelectTopic' and method 'onViewClicked'");
    target.rlSelectTopic = Utils.castView(view, R.id.rl_select_topic, "field 'rlSelectTopic'", RelativeLayout.class);
    rlSelectTopicClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // tv_cancel has no field; the activity sees it only as the View argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishTopicActivity target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on click targets that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublish = null;
    target.rvList = null;
    target.etAddDescribe = null;
    target.tvCount = null;
    target.tvJoinPosition = null;
    target.tvTopic = null;
    target.tvDelete = null;
    target.rlSelectTopic = null;
    target.tvSaveDrafts = null;
    target.llLoadingView = null;

    // Clearing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable.
    tvPublishClickTarget.setOnClickListener(null);
    tvPublishClickTarget = null;
    rlSelectTopicClickTarget.setOnClickListener(null);
    rlSelectTopicClickTarget = null;
    tvSaveDraftsClickTarget.setOnClickListener(null);
    tvSaveDraftsClickTarget = null;
    tvCancelClickTarget.setOnClickListener(null);
    tvCancelClickTarget = null;
  }
}
