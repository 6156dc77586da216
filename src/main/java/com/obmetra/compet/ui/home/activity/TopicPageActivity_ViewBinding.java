/*
 * Connects TopicPageActivity to its layout: it looks up the three view fields, routes clicks on
 * the back, join and share buttons to onViewClicked, and undoes all of it in unbind.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class TopicPageActivity_ViewBinding implements Unbinder {
  private TopicPageActivity target;

  private View ivShareView;

  private View ivBackView;

  private View ivJoinView;

  public TopicPageActivity_ViewBinding(TopicPageActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public TopicPageActivity_ViewBinding(final TopicPageActivity target, View source) {
    this.target = target;

    View view;
    target.rl_share_card = Utils.findRequiredViewAsType(source, R.id.rl_share_card, "field 'rl_share_card'", RelativeLayout.class);
    target.iv_traffic_url = Utils.findRequiredViewAsType(source, R.id.iv_traffic_url, "field 'iv_traffic_url'", ImageView.class);
    // The share button is both a field and a click target, so one lookup serves both; the
    // description string appears only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    // DebouncingOnClickListener drops a second click arriving right after the first, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_join, "method 'onViewClicked'");
    ivJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicPageActivity target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_share_card = null;
    target.iv_traffic_url = null;
    target.iv_share = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivJoinView.setOnClickListener(null);
    ivJoinView = null;
  }
}
