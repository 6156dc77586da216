package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  private View view7f090589;

  private View view7f09053c;

  private View view7f0908d9;

  private View view7f0908db;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivTopShare = Utils.findRequiredViewAsType(source, R.id.iv_top_share, "field 'ivTopShare'", ImageView.class);
    target.vTopView = Utils.findRequiredView(source, R.id.v_top_view, "field 'vTopView'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextChangeTabLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.ivTopicCover = Utils.findRequiredViewAsType(source, R.id.iv_topic_cover, "field 'ivTopicCover'", ImageView.class);
    target.llTopicTitleBlock = Utils.findRequiredViewAsType(source, R.id.ll_topic_title_block, "field 'llTopicTitleBlock'", LinearLayout.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvTopicReadJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_read_join_count, "field 'tvTopicReadJoinCount'", TextView.class);
    target.tvTopicDetail = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail, "field 'tvTopicDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic_care, "field 'tvTopicCare' and method 'onViewClicked'");
    target.tvTopicCare = Utils.castView(view, R.id.tv_topic_care, "field 'tvTopicCare'", TextView.class);
    view7f0908db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_topic, "method 'onViewClicked'");
    view7f0908d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopTurn = null;
    target.tvTopTitle = null;
    target.ivTopShare = null;
    target.vTopView = null;
    target.llTop = null;
    target.appBar = null;
    target.tlTabTitle = null;
    target.ivBackground = null;
    target.llLoadingView = null;
    target.ivTopicCover = null;
    target.llTopicTitleBlock = null;
    target.tvTopicTitle = null;
    target.tvTopicReadJoinCount = null;
    target.tvTopicDetail = null;
    target.tvTopicCare = null;
    target.vpPager = null;

    view7f090589.setOnClickListener(null);
    view7f090589 = null;
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
    view7f0908d9.setOnClickListener(null);
    view7f0908d9 = null;
    view7f0908db.setOnClickListener(null);
    view7f0908db = null;
  }
}
