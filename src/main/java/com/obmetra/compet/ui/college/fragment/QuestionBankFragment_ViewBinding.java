/*
 * Wires a QuestionBankFragment to the views inside a given layout root, and later releases them.
 * The constructor looks up each view by resource id and stores the typed view in the matching
 * fragment field. For six clickable views it also installs a listener that calls the fragment's
 * single onViewClicked method. Those clickable views are kept in this object's own fields so that
 * unbind can later detach each listener. unbind may run once per instance: it clears the
 * fragment's view fields and the listeners, and a second call throws.
 */
package com.obmetra.compet.ui.college.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;

public class QuestionBankFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this to reject a repeated unbind.
   */
  private QuestionBankFragment target;

  /**
   * view1122 to view1132 keep the views that got listeners, so unbind can reach them to remove
   * each listener. Three of these views have no field on the fragment.
   */
  private View view1122;

  private View view1125;

  private View view1130;

  private View view1128;

  private View view1131;

  private View view1132;

  public QuestionBankFragment_ViewBinding(final QuestionBankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type. The quoted text is used only in that error message.
    target.ll_question_top = Utils.findRequiredViewAsType(source, R.id.ll_question_top, "field 'll_question_top'", LinearLayout.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", CommonTabLayout.class);
    target.appBarTop = Utils.findRequiredViewAsType(source, R.id.app_bar_topic, "field 'appBarTop'", AppBarLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // Lookup and cast are split here so that the same untyped view can be stored on the fragment,
    // kept in view1122 and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view1122 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so onViewClicked must tell the views apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view1125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvDoneCount = Utils.findRequiredViewAsType(source, R.id.tv_done_count, "field 'tvDoneCount'", TextView.class);
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitleOrDescribe = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_or_describe, "field 'tvSubtitleOrDescribe'", TextView.class);
    target.hsvTag = Utils.findRequiredViewAsType(source, R.id.hsv_tag, "field 'hsvTag'", HorizontalScrollView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_doing_data, "field 'rlDoingData' and method 'onViewClicked'");
    target.rlDoingData = Utils.castView(view, R.id.rl_doing_data, "field 'rlDoingData'", RelativeLayout.class);
    view1128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCalendarList = Utils.findRequiredViewAsType(source, R.id.rv_calendar_list, "field 'rvCalendarList'", RecyclerView.class);
    // Bound only for its click: the fragment has no field for this view, so view1130 is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.ll_question_collect, "method 'onViewClicked'");
    view1130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_finish_more, "method 'onViewClicked'");
    view1131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_done, "method 'onViewClicked'");
    view1132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before the views are cleared, so a second unbind fails the
    // null check with IllegalStateException instead of running again.
    QuestionBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view hierarchy be released while the fragment
    // object itself lives on.
    target.ll_question_top = null;
    target.tlTabTitle = null;
    target.appBarTop = null;
    target.vpPager = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.ivMore = null;
    target.srlRefresh = null;
    target.llLoadingView = null;
    target.tvDoneCount = null;
    target.tvCollectCount = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSubtitleOrDescribe = null;
    target.hsvTag = null;
    target.llTag = null;
    target.rlDoingData = null;
    target.rvCalendarList = null;

    // Each anonymous listener captures target, so removing it from the view drops that hold on the
    // fragment. The view fields are then nulled as well.
    view1122.setOnClickListener(null);
    view1122 = null;
    view1125.setOnClickListener(null);
    view1125 = null;
    view1128.setOnClickListener(null);
    view1128 = null;
    view1130.setOnClickListener(null);
    view1130 = null;
    view1131.setOnClickListener(null);
    view1131 = null;
    view1132.setOnClickListener(null);
    view1132 = null;
  }
}
