package com.obmetra.compet.ui.exam.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.ExamExplainWebView;
import com.obmetra.compet.ui.exam.view.ExamGuideView;
import com.obmetra.compet.ui.exam.view.ExamIdentityView;
import com.obmetra.compet.ui.exam.view.ExamOperationView;
import com.obmetra.compet.ui.exam.view.ExamTimeDownView16;
import com.obmetra.compet.view.NoScrollViewPager;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  private View view7f09067a;

  private View view7f0906d4;

  private View view7f0906e9;

  private View view7f0906e6;

  private View view7f0906d1;

  private View view7f0906df;

  private View view7f090590;

  private View view7f0906d0;

  private View view7f0906db;

  private View view7f0906dc;

  private View view7f0906da;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    target.egvExamGuide = Utils.findRequiredViewAsType(source, R.id.egv_exam_guide, "field 'egvExamGuide'", ExamGuideView.class);
    target.eivExamIdentity = Utils.findRequiredViewAsType(source, R.id.eiv_exam_identity, "field 'eivExamIdentity'", ExamIdentityView.class);
    target.eov_operation_bar = Utils.findRequiredViewAsType(source, R.id.eov_operation_bar, "field 'eov_operation_bar'", ExamOperationView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_right, "field 'ivLeftRight' and method 'onViewClicked'");
    target.ivLeftRight = Utils.castView(view, R.id.iv_left_right, "field 'ivLeftRight'", ImageView.class);
    view7f09067a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_expand_fold, "field 'iv_bottom_expand_fold' and method 'onViewClicked'");
    target.iv_bottom_expand_fold = Utils.castView(view, R.id.iv_bottom_expand_fold, "field 'iv_bottom_expand_fold'", ImageView.class);
    view7f0906da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exam_result_back, "field 'iv_exam_result_back' and method 'onViewClicked'");
    target.iv_exam_result_back = Utils.castView(view, R.id.iv_exam_result_back, "field 'iv_exam_result_back'", ImageView.class);
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llExamExplainCoreDetail = Utils.findRequiredViewAsType(source, R.id.ll_exam_explain_core_detail, "field 'llExamExplainCoreDetail'", LinearLayout.class);
    target.llExamExplainPaperDescribe = Utils.findRequiredViewAsType(source, R.id.ll_exam_explain_paper_describe, "field 'llExamExplainPaperDescribe'", LinearLayout.class);
    target.llExamExplainTitle = Utils.findRequiredViewAsType(source, R.id.ll_exam_explain_title, "field 'llExamExplainTitle'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llSurfaceView = Utils.findRequiredViewAsType(source, R.id.ll_surfaceView, "field 'llSurfaceView'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_answer_sheet, "field 'll_bottom_answer_sheet' and method 'onViewClicked'");
    target.ll_bottom_answer_sheet = Utils.castView(view, R.id.ll_bottom_answer_sheet, "field 'll_bottom_answer_sheet'", LinearLayout.class);
    view7f0906db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_time_down, "field 'll_bottom_time_down' and method 'onViewClicked'");
    target.ll_bottom_time_down = Utils.castView(view, R.id.ll_bottom_time_down, "field 'll_bottom_time_down'", LinearLayout.class);
    view7f0906dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom_view = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'll_bottom_view'", LinearLayout.class);
    target.pb_bottom_progress = Utils.findRequiredViewAsType(source, R.id.pb_bottom_progress, "field 'pb_bottom_progress'", ProgressBar.class);
    target.rlExamFirstView = Utils.findRequiredViewAsType(source, R.id.rl_exam_explain_view, "field 'rlExamFirstView'", RelativeLayout.class);
    target.rl_exam_result_view = Utils.findRequiredViewAsType(source, R.id.rl_exam_result_view, "field 'rl_exam_result_view'", RelativeLayout.class);
    target.svVideo = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'svVideo'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.tvExamFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_explain_title, "field 'tvExamFirstTitle'", TextView.class);
    target.tv_bottom_answer_count = Utils.findRequiredViewAsType(source, R.id.tv_bottom_answer_count, "field 'tv_bottom_answer_count'", TextView.class);
    target.tv_bottom_time_down = Utils.findRequiredViewAsType(source, R.id.tv_bottom_time_down, "field 'tv_bottom_time_down'", ExamTimeDownView16.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_result_again, "field 'tv_exam_result_again' and method 'onViewClicked'");
    target.tv_exam_result_again = Utils.castView(view, R.id.tv_exam_result_again, "field 'tv_exam_result_again'", TextView.class);
    view7f0906e6 = view;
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
    target.tv_exam_result_describe = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_describe, "field 'tv_exam_result_describe'", TextView.class);
    target.tv_exam_result_status = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_status, "field 'tv_exam_result_status'", TextView.class);
    target.tv_exam_result_title = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_title, "field 'tv_exam_result_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_result_watch, "field 'tv_exam_result_watch' and method 'onViewClicked'");
    target.tv_exam_result_watch = Utils.castView(view, R.id.tv_exam_result_watch, "field 'tv_exam_result_watch'", TextView.class);
    view7f0906e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_no_back_next = Utils.findRequiredViewAsType(source, R.id.tv_no_back_next, "field 'tv_no_back_next'", TextView.class);
    target.v_bottom_view = Utils.findRequiredView(source, R.id.v_bottom_view, "field 'v_bottom_view'");
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_Pager, "field 'vpViewPager'", NoScrollViewPager.class);
    target.wfsExamFirstCoreDescribe = Utils.findRequiredViewAsType(source, R.id.wfs_exam_explain_paper_describe, "field 'wfsExamFirstCoreDescribe'", ExamExplainWebView.class);
    target.wfsExamFirstCoreDetail = Utils.findRequiredViewAsType(source, R.id.wfs_exam_explain_core_detail, "field 'wfsExamFirstCoreDetail'", ExamExplainWebView.class);
    view = Utils.findRequiredView(source, R.id.ll_exam_explain_enter_paper, "method 'onViewClicked'");
    view7f0906df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exam_explain_back, "method 'onViewClicked'");
    view7f0906d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.egvExamGuide = null;
    target.eivExamIdentity = null;
    target.eov_operation_bar = null;
    target.ivLeftRight = null;
    target.iv_bottom_expand_fold = null;
    target.iv_exam_result_back = null;
    target.llErrorView = null;
    target.llExamExplainCoreDetail = null;
    target.llExamExplainPaperDescribe = null;
    target.llExamExplainTitle = null;
    target.llLoadingView = null;
    target.llSurfaceView = null;
    target.llVideo = null;
    target.ll_bottom_answer_sheet = null;
    target.ll_bottom_time_down = null;
    target.ll_bottom_view = null;
    target.pb_bottom_progress = null;
    target.rlExamFirstView = null;
    target.rl_exam_result_view = null;
    target.svVideo = null;
    target.tvError = null;
    target.tvErrorMessage = null;
    target.tvExamFirstTitle = null;
    target.tv_bottom_answer_count = null;
    target.tv_bottom_time_down = null;
    target.tv_exam_result_again = null;
    target.tv_exam_result_back_question = null;
    target.tv_exam_result_describe = null;
    target.tv_exam_result_status = null;
    target.tv_exam_result_title = null;
    target.tv_exam_result_watch = null;
    target.tv_no_back_next = null;
    target.v_bottom_view = null;
    target.vpViewPager = null;
    target.wfsExamFirstCoreDescribe = null;
    target.wfsExamFirstCoreDetail = null;

    view7f09067a.setOnClickListener(null);
    view7f09067a = null;
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
    view7f0906e9.setOnClickListener(null);
    view7f0906e9 = null;
    view7f0906e6.setOnClickListener(null);
    view7f0906e6 = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f0906df.setOnClickListener(null);
    view7f0906df = null;
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
    view7f0906db.setOnClickListener(null);
    view7f0906db = null;
    view7f0906dc.setOnClickListener(null);
    view7f0906dc = null;
    view7f0906da.setOnClickListener(null);
    view7f0906da = null;
  }
}
