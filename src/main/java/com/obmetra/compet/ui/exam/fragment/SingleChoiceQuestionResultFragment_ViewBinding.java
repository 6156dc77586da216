/*
 * Links the fragment's annotated view fields to views found in the given source view and routes
 * clicks on the video play area to onViewClicked. unbind undoes this and can run only once.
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

public class SingleChoiceQuestionResultFragment_ViewBinding implements Unbinder {
  private SingleChoiceQuestionResultFragment target;

  private View rlVideoPlayView;

  public SingleChoiceQuestionResultFragment_ViewBinding(
      final SingleChoiceQuestionResultFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
    target.rv_choice_list = Utils.findRequiredViewAsType(source, R.id.rv_choice_list, "field 'rv_choice_list'", RecyclerView.class);
    target.tv_true_answer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tv_true_answer'", TextView.class);
    target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
    target.wfs_answer_analysis = Utils.findRequiredViewAsType(source, R.id.wfs_answer_analysis, "field 'wfs_answer_analysis'", WebViewFontScaleText.class);
    target.ll_video_analysis = Utils.findRequiredViewAsType(source, R.id.ll_video_analysis, "field 'll_video_analysis'", LinearLayout.class);
    target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_play, "method 'onViewClicked'");
    rlVideoPlayView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleChoiceQuestionResultFragment target = this.target;
    // A second unbind call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wfs_question = null;
    target.rv_choice_list = null;
    target.tv_true_answer = null;
    target.ll_answer_analysis = null;
    target.wfs_answer_analysis = null;
    target.ll_video_analysis = null;
    target.iv_video_cover = null;

    // Clearing the listener removes the view's last reference back to the fragment through this
    // binding.
    rlVideoPlayView.setOnClickListener(null);
    rlVideoPlayView = null;
  }
}
