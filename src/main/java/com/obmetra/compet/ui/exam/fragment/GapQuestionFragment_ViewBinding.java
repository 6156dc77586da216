/*
 * Butter Knife binding for GapQuestionFragment that assigns its four bound views from the inflated
 * root and clears them on unbind.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class GapQuestionFragment_ViewBinding implements Unbinder {
  private GapQuestionFragment target;

  /**
   * Each lookup throws if the view is missing or has a different type, so the layout must contain
   * all four ids.
   */
  public GapQuestionFragment_ViewBinding(GapQuestionFragment target, View source) {
    this.target = target;

    target.rl_main_view =
        Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rl_main_view'",
                                     RelativeLayout.class);
    target.vp_main_question =
        Utils.findRequiredViewAsType(source, R.id.vp_main_question, "field 'vp_main_question'",
                                     ViewPager.class);
    target.iv_seek_bar =
        Utils.findRequiredViewAsType(source, R.id.iv_seek_bar, "field 'iv_seek_bar'",
                                     ImageView.class);
    target.vp_child_question =
        Utils.findRequiredViewAsType(source, R.id.vp_child_question, "field 'vp_child_question'",
                                     FrameLayout.class);
  }

  @Override
  public void unbind() {
    GapQuestionFragment target = this.target;
    // Unbinding is allowed once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main_view = null;
    target.vp_main_question = null;
    target.iv_seek_bar = null;
    target.vp_child_question = null;
  }
}
