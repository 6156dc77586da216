package com.obmetra.compet.ui.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.CircleProgressBar;
import com.obmetra.compet.ui.exam.view.ExamGuideView;
import com.obmetra.compet.ui.exam.view.ExamResultOperationView;
import com.obmetra.compet.ui.exam.view.ExamResultTimeView;
import com.obmetra.compet.view.NoScrollViewPager;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  private View view7f0906da;

  private View view7f0906db;

  private View view7f0906e9;

  private View view7f0906d4;

  private View view7f0906f4;

  private View view7f090590;

  private View view7f0906ef;

  private View view7f0906f0;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    target.egvExamGuide = Utils.findRequiredViewAsType(source, R.id.egv_exam_guide, "field 'egvExamGuide'", ExamGuideView.class);
    target.rl_exam_result_view = Utils.findRequiredViewAsType(source, R.id.rl_exam_result_view, "field 'rl_exam_result_view'", RelativeLayout.class);
    target.cpb_exam_result_progress = Utils.findRequiredViewAsType(source, R.id.cpb_exam_result_progress, "field 'cpb_exam_result_progress'", CircleProgressBar.class);
    target.tv_exam_result_title = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_title, "field 'tv_exam_result_title'", TextView.class);
    target.tv_exam_result_get_score = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_get_score, "field 'tv_exam_result_get_score'", TextView.class);
    target.tv_exam_result_get_score_unit = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_get_score_unit, "field 'tv_exam_result_get_score_unit'", TextView.class);
    target.tv_exam_result_total_score = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_total_score, "field 'tv_exam_result_total_score'", TextView.class);
    target.tv_exam_result_describe = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_describe, "field 'tv_exam_result_describe'", TextView.class);
    target.rv_exam_result_score = Utils.findRequiredViewAsType(source, R.id.rv_exam_result_score, "field 'rv_exam_result_score'", RecyclerView.class);
    target.ll_paper_limit_time = Utils.findRequiredViewAsType(source, R.id.ll_paper_limit_time, "field 'll_paper_limit_time'", LinearLayout.class);
    target.tv_exam_result_limit_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_limit_time, "field 'tv_exam_result_limit_time'", ExamResultTimeView.class);
    target.tv_exam_result_use_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_use_time, "field 'tv_exam_result_use_time'", ExamResultTimeView.class);
    target.tv_exam_result_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_submit_time, "field 'tv_exam_result_submit_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_result_again_do, "field 'tv_exam_result_again_do' and method 'onViewClicked'");
    target.tv_exam_result_again_do = Utils.castView(view, R.id.tv_exam_result_again_do, "field 'tv_exam_result_again_do'", TextView.class);
    view7f0906f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_result_back_question, "field 'tv_exam_result_back_question' and method 'onViewClicked'");
    target.tv_exam_result_back_question = Utils.castView(view, R.id.tv_exam_result_back_question, "field 'tv_exam_result_back_question'", TextView.class);
    view7f0906d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.ll_bottom_view = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'll_bottom_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_expand_fold, "field 'iv_bottom_expand_fold' and method 'onViewClicked'");
    target.iv_bottom_expand_fold = Utils.castView(view, R.id.iv_bottom_expand_fold, "field 'iv_bottom_expand_fold'", ImageView.class);
    view7f0906da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_answer_sheet, "field 'll_bottom_answer_sheet' and method 'onViewClicked'");
    target.ll_bottom_answer_sheet = Utils.castView(view, R.id.ll_bottom_answer_sheet, "field 'll_bottom_answer_sheet'", LinearLayout.class);
    view7f0906db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_Pager, "field 'vpViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_exam_result_times_view, "field 'll_exam_result_times_view' and method 'onViewClicked'");
    target.ll_exam_result_times_view = Utils.castView(view, R.id.ll_exam_result_times_view, "field 'll_exam_result_times_view'", LinearLayout.class);
    view7f0906f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_exam_result_do_time, "field 'fl_exam_result_do_time' and method 'onViewClicked'");
    target.fl_exam_result_do_time = Utils.castView(view, R.id.fl_exam_result_do_time, "field 'fl_exam_result_do_time'", FrameLayout.class);
    view7f0906ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_exam_result_times = Utils.findRequiredViewAsType(source, R.id.rv_exam_result_times, "field 'rv_exam_result_times'", RecyclerView.class);
    target.tv_exam_result_do_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_do_time, "field 'tv_exam_result_do_time'", TextView.class);
    target.eov_operation_bar = Utils.findRequiredViewAsType(source, R.id.eov_operation_bar, "field 'eov_operation_bar'", ExamResultOperationView.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_result_watch, "method 'onViewClicked'");
    view7f0906e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.egvExamGuide = null;
    target.rl_exam_result_view = null;
    target.cpb_exam_result_progress = null;
    target.tv_exam_result_title = null;
    target.tv_exam_result_get_score = null;
    target.tv_exam_result_get_score_unit = null;
    target.tv_exam_result_total_score = null;
    target.tv_exam_result_describe = null;
    target.rv_exam_result_score = null;
    target.ll_paper_limit_time = null;
    target.tv_exam_result_limit_time = null;
    target.tv_exam_result_use_time = null;
    target.tv_exam_result_submit_time = null;
    target.tv_exam_result_again_do = null;
    target.tv_exam_result_back_question = null;
    target.llErrorView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llLoadingView = null;
    target.ll_bottom_view = null;
    target.iv_bottom_expand_fold = null;
    target.ll_bottom_answer_sheet = null;
    target.vpViewPager = null;
    target.ll_exam_result_times_view = null;
    target.fl_exam_result_do_time = null;
    target.rv_exam_result_times = null;
    target.tv_exam_result_do_time = null;
    target.eov_operation_bar = null;

    view7f0906da.setOnClickListener(null);
    view7f0906da = null;
    view7f0906db.setOnClickListener(null);
    view7f0906db = null;
    view7f0906e9.setOnClickListener(null);
    view7f0906e9 = null;
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
    view7f0906f4.setOnClickListener(null);
    view7f0906f4 = null;
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;
    view7f0906f0.setOnClickListener(null);
    view7f0906f0 = null;
  }
}
