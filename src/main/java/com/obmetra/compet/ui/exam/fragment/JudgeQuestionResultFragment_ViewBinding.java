/*
 * Connects the result fragment's view fields to the views with matching ids under the given root,
 * and sends clicks on the video play area to onViewClicked through a listener that ignores rapid
 * repeat taps. unbind clears every bound field and removes that click listener. Calling unbind a
 * second time throws IllegalStateException.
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

public class JudgeQuestionResultFragment_ViewBinding implements Unbinder {
  private JudgeQuestionResultFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View rlVideoPlayView;

  public JudgeQuestionResultFragment_ViewBinding(JudgeQuestionResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // description string names the field in the error.
    target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
    target.rv_choice_list = Utils.findRequiredViewAsType(source, R.id.rv_choice_list, "field 'rv_choice_list'", RecyclerView.class);
    target.tv_true_answer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tv_true_answer'", TextView.class);
    target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
    target.wfs_answer_analysis = Utils.findRequiredViewAsType(source, R.id.wfs_answer_analysis, "field 'wfs_answer_analysis'", WebViewFontScaleText.class);
    target.ll_video_analysis = Utils.findRequiredViewAsType(source, R.id.ll_video_analysis, "field 'll_video_analysis'", LinearLayout.class);
    target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    // The play area is only a click target; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_video_play, "method 'onViewClicked'");
    rlVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JudgeQuestionResultFragment target = this.target;
    // target is nulled first, so any later call fails fast with this exception instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wfs_question = null;
    target.rv_choice_list = null;
    target.tv_true_answer = null;
    target.ll_answer_analysis = null;
    target.wfs_answer_analysis = null;
    target.ll_video_analysis = null;
    target.iv_video_cover = null;

    rlVideoPlayView.setOnClickListener(null);
    rlVideoPlayView = null;
  }
}
