/*
 * Binds RecordQuestionFragment's recording and playback controls: sixteen view fields and eight
 * click targets, all of which call onViewClicked through debouncing listeners. Five of the click
 * targets (start record, play, pause, continue, end play) are also fields. Cancel, end record and
 * reset are click targets only. unbind nulls all fields and detaches all eight listeners, and
 * calling it again throws IllegalStateException.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;

public class RecordQuestionFragment_ViewBinding implements Unbinder {
  private RecordQuestionFragment target;

  /**
   * Each click target's view is kept in its own field so that unbind can remove its listener.
   */
  private View tvStartRecordView;

  private View tvPlayRecordView;

  private View tvPausePlayView;

  private View tvContinuePlayView;

  private View tvEndPlayView;

  private View tvCancelRecordView;

  private View tvEndRecordView;

  private View tvResetRecordView;

  public RecordQuestionFragment_ViewBinding(RecordQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // contain every one of these ids.
    target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
    target.ll_record_time = Utils.findRequiredViewAsType(source, R.id.ll_record_time, "field 'll_record_time'", LinearLayout.class);
    target.tv_record_time = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
    target.tv_slash = Utils.findRequiredViewAsType(source, R.id.tv_slash, "field 'tv_slash'", TextView.class);
    target.tv_max_record_time = Utils.findRequiredViewAsType(source, R.id.tv_max_record_time, "field 'tv_max_record_time'", TextView.class);
    // The same view is both cast into the fragment field and given the click listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_start_record, "field 'tv_start_record' and method 'onViewClicked'");
    target.tv_start_record = Utils.castView(view, R.id.tv_start_record, "field 'tv_start_record'", TextView.class);
    tvStartRecordView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has just
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_doing = Utils.findRequiredViewAsType(source, R.id.ll_doing, "field 'll_doing'", LinearLayout.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_play_record, "field 'tv_play_record' and method 'onViewClicked'");
    target.tv_play_record = Utils.castView(view, R.id.tv_play_record, "field 'tv_play_record'", TextView.class);
    tvPlayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_play_voice = Utils.findRequiredViewAsType(source, R.id.rl_play_voice, "field 'rl_play_voice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pause_play, "field 'tv_pause_play' and method 'onViewClicked'");
    target.tv_pause_play = Utils.castView(view, R.id.tv_pause_play, "field 'tv_pause_play'", TextView.class);
    tvPausePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_play, "field 'tv_continue_play' and method 'onViewClicked'");
    target.tv_continue_play = Utils.castView(view, R.id.tv_continue_play, "field 'tv_continue_play'", TextView.class);
    tvContinuePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_play, "field 'tv_end_play' and method 'onViewClicked'");
    target.tv_end_play = Utils.castView(view, R.id.tv_end_play, "field 'tv_end_play'", TextView.class);
    tvEndPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sb_play_progress = Utils.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'sb_play_progress'", SeekBar.class);
    target.tv_record_length = Utils.findRequiredViewAsType(source, R.id.tv_record_length, "field 'tv_record_length'", TextView.class);
    target.tv_total_length = Utils.findRequiredViewAsType(source, R.id.tv_total_length, "field 'tv_total_length'", TextView.class);
    // Cancel, end record and reset are found only for their clicks; the fragment has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_cancel_record, "method 'onViewClicked'");
    tvCancelRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_record, "method 'onViewClicked'");
    tvEndRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_record, "method 'onViewClicked'");
    tvResetRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordQuestionFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listeners are detached below through the views saved by the
    // constructor.
    target.wfs_question = null;
    target.ll_record_time = null;
    target.tv_record_time = null;
    target.tv_slash = null;
    target.tv_max_record_time = null;
    target.tv_start_record = null;
    target.ll_doing = null;
    target.ll_end = null;
    target.tv_play_record = null;
    target.rl_play_voice = null;
    target.tv_pause_play = null;
    target.tv_continue_play = null;
    target.tv_end_play = null;
    target.sb_play_progress = null;
    target.tv_record_length = null;
    target.tv_total_length = null;

    // Each saved view loses its listener and is then dropped, so neither the view nor the listener
    // keeps a reference to the fragment through this binding.
    tvStartRecordView.setOnClickListener(null);
    tvStartRecordView = null;
    tvPlayRecordView.setOnClickListener(null);
    tvPlayRecordView = null;
    tvPausePlayView.setOnClickListener(null);
    tvPausePlayView = null;
    tvContinuePlayView.setOnClickListener(null);
    tvContinuePlayView = null;
    tvEndPlayView.setOnClickListener(null);
    tvEndPlayView = null;
    tvCancelRecordView.setOnClickListener(null);
    tvCancelRecordView = null;
    tvEndRecordView.setOnClickListener(null);
    tvEndRecordView = null;
    tvResetRecordView.setOnClickListener(null);
    tvResetRecordView = null;
  }
}
