/*
 * Binds the question bank screen's views into the fields of a QuestionBankActivity and sends
 * clicks on seven views to its single onViewClicked handler. The constructor looks up each view by
 * id under a root view and casts it to the field's declared type. For each clickable view it also
 * keeps its own reference, so the listener can be removed later. unbind may run only once, after
 * binding. It nulls the activity's view fields and detaches every listener it attached, so the
 * views stop pointing back at the activity.
 */
package com.obmetra.compet.ui.college.activity;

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

public class QuestionBankActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets it to null, which also marks this binding
   * as used.
   */
  private QuestionBankActivity target;

  /**
   * Each ...ClickView field keeps the exact view that was given a listener. Four of them have no
   * matching activity field, so unbind can only reach those views through these fields.
   */
  private View tvErrorClickView;

  private View ivMoreClickView;

  /**
   * Holds the rl_doing_data view despite the ll prefix in its name.
   */
  private View llDoingDataClickView;

  private View ivTopTurnClickView;

  private View llQuestionCollectClickView;

  private View tvNoFinishMoreClickView;

  private View llQuestionDoneClickView;

  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    // The window's decor view is used as the lookup root, so any id in the activity's whole
    // content tree can be found. If the layout is not set yet, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found first as a plain View, then cast into the
    // activity field when one exists.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ll_question_top = Utils.findRequiredViewAsType(source, R.id.ll_question_top, "field 'll_question_top'", LinearLayout.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", CommonTabLayout.class);
    target.appBarTop = Utils.findRequiredViewAsType(source, R.id.app_bar_topic, "field 'appBarTop'", AppBarLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorClickView = view;
    // The debouncing listener drops further clicks until its posted reset runs, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    llDoingDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCalendarList = Utils.findRequiredViewAsType(source, R.id.rv_calendar_list, "field 'rvCalendarList'", RecyclerView.class);
    // This id and the three after it have no activity field; only the listener and the saved click
    // view are set.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_collect, "method 'onViewClicked'");
    llQuestionCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_finish_more, "method 'onViewClicked'");
    tvNoFinishMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_done, "method 'onViewClicked'");
    llQuestionDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionBankActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding holds no reference to the activity afterwards.
    this.target = null;

    target.tvTopTitle = null;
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

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point.
    tvErrorClickView.setOnClickListener(null);
    tvErrorClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    llDoingDataClickView.setOnClickListener(null);
    llDoingDataClickView = null;
    ivTopTurnClickView.setOnClickListener(null);
    ivTopTurnClickView = null;
    llQuestionCollectClickView.setOnClickListener(null);
    llQuestionCollectClickView = null;
    tvNoFinishMoreClickView.setOnClickListener(null);
    tvNoFinishMoreClickView = null;
    llQuestionDoneClickView.setOnClickListener(null);
    llQuestionDoneClickView = null;
  }
}
