/*
 * Finds the comment dialog's views in a view hierarchy, stores them in the dialog's fields, and
 * sends clicks on the publish, reply and outside-area views to the dialog's onViewClicked. The
 * one-argument constructor searches the dialog window's decor view, so the layout must already be
 * set; the dialog calls setContentView before binding. Any required view that is missing makes the
 * lookup throw. unbind later clears every field and click listener.
 */
package com.obmetra.compet.ui.moment.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.richeditor.EmojiView;
import com.obmetra.compet.view.richeditor.RichEditor;

public class InputCommentDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private InputCommentDialog target;

  /**
   * Click views are kept here so unbind can detach their listeners.
   */
  private View viewCommentPublish;

  private View viewCommentReplay;

  private View viewOutView;

  @UiThread
  public InputCommentDialog_ViewBinding(InputCommentDialog target) {
    // Uses the window's decor view as the search root, so the bound views must already be in the
    // dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCommentDialog_ViewBinding(final InputCommentDialog target, View source) {
    this.target = target;

    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.rvRecommendEmoji = Utils.findRequiredViewAsType(source, R.id.rv_recommend_emoji, "field 'rvRecommendEmoji'", RecyclerView.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", RichEditor.class);
    View view;
    // Found as a plain View first because it serves as both a field and a click target, and is
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_comment_publish, "field 'tvCommentPublish' and method 'onViewClicked'");
    target.tvCommentPublish = Utils.castView(view, R.id.tv_comment_publish, "field 'tvCommentPublish'", TextView.class);
    viewCommentPublish = view;
    // The debouncing listener ignores rapid repeated taps, so one tap sends at most one publish
    // callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_replay, "field 'tvCommentReplay' and method 'onViewClicked'");
    target.tvCommentReplay = Utils.castView(view, R.id.tv_comment_replay, "field 'tvCommentReplay'", TextView.class);
    viewCommentReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'tvEditCount'", TextView.class);
    target.flEmoji = Utils.findRequiredViewAsType(source, R.id.fl_emoji, "field 'flEmoji'", FrameLayout.class);
    target.evEmoji = Utils.findRequiredViewAsType(source, R.id.ev_emoji, "field 'evEmoji'", EmojiView.class);
    target.ivSmile = Utils.findRequiredViewAsType(source, R.id.iv_smile, "field 'ivSmile'", ImageView.class);
    target.flSend = Utils.findRequiredViewAsType(source, R.id.fl_send, "field 'flSend'", FrameLayout.class);
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    // Only the click is bound here because the dialog has no field for this view; onViewClicked
    // dismisses the dialog for it.
    view = Utils.findRequiredView(source, R.id.v_outView, "method 'onViewClicked'");
    viewOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCommentDialog target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDialog = null;
    target.rvRecommendEmoji = null;
    target.etCommentContent = null;
    target.tvCommentPublish = null;
    target.tvCommentReplay = null;
    target.tvEditCount = null;
    target.flEmoji = null;
    target.evEmoji = null;
    target.ivSmile = null;
    target.flSend = null;
    target.vBottom = null;

    // Removing the listeners stops these views from keeping a reference to the dialog.
    viewCommentPublish.setOnClickListener(null);
    viewCommentPublish = null;
    viewCommentReplay.setOnClickListener(null);
    viewCommentReplay = null;
    viewOutView.setOnClickListener(null);
    viewOutView = null;
  }
}
