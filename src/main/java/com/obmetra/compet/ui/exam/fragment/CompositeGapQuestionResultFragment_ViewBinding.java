/*
 * Connects the seven view fields of CompositeGapQuestionResultFragment to views found by id in the
 * source view, and routes clicks on rl_video_play to its onViewClicked. The listener is a
 * DebouncingOnClickListener, which filters out rapid repeated clicks. view7f090ac2 keeps the
 * clicked view so unbind can remove the listener again. unbind also nulls every view field and its
 * own target, so a second call throws.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;

public class CompositeGapQuestionResultFragment_ViewBinding implements Unbinder {
  private CompositeGapQuestionResultFragment target;

  /**
   * Kept only so unbind can reach the view that has the click listener.
   */
  private View view7f090ac2;

  public CompositeGapQuestionResultFragment_ViewBinding(CompositeGapQuestionResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
    target.rv_choice_list = Utils.findRequiredViewAsType(source, R.id.rv_choice_list, "field 'rv_choice_list'", RecyclerView.class);
    target.tv_true_answer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tv_true_answer'", TextView.class);
    target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
    target.wfs_answer_analysis = Utils.findRequiredViewAsType(source, R.id.wfs_answer_analysis, "field 'wfs_answer_analysis'", WebViewFontScaleText.class);
    target.ll_video_analysis = Utils.findRequiredViewAsType(source, R.id.ll_video_analysis, "field 'll_video_analysis'", LinearLayout.class);
    target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    // The quoted method name is only used in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_video_play, "method 'onViewClicked'");
    view7f090ac2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompositeGapQuestionResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wfs_question = null;
    target.rv_choice_list = null;
    target.tv_true_answer = null;
    target.ll_answer_analysis = null;
    target.wfs_answer_analysis = null;
    target.ll_video_analysis = null;
    target.iv_video_cover = null;

    // Removing the listener drops the click listener's reference to the fragment, which it
    // captured as target.
    view7f090ac2.setOnClickListener(null);
    view7f090ac2 = null;
  }
}
