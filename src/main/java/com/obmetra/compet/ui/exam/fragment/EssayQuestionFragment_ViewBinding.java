/*
 * Binds the essay fragment's four view fields by id from the source view, and unbind clears them
 * again; no click handlers are bound.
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

public class EssayQuestionFragment_ViewBinding implements Unbinder {
  private EssayQuestionFragment target;

  public EssayQuestionFragment_ViewBinding(EssayQuestionFragment target, View source) {
    this.target = target;

    // Each view must exist with the named type, or the lookup throws with the field named in its
    // message.
    target.rl_main_view = Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rl_main_view'", RelativeLayout.class);
    target.vp_main_question = Utils.findRequiredViewAsType(source, R.id.vp_main_question, "field 'vp_main_question'", ViewPager.class);
    target.iv_seek_bar = Utils.findRequiredViewAsType(source, R.id.iv_seek_bar, "field 'iv_seek_bar'", ImageView.class);
    target.vp_child_question = Utils.findRequiredViewAsType(source, R.id.vp_child_question, "field 'vp_child_question'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EssayQuestionFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main_view = null;
    target.vp_main_question = null;
    target.iv_seek_bar = null;
    target.vp_child_question = null;
  }
}
