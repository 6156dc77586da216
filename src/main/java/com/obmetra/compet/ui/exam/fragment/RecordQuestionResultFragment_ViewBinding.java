/*
 * Connects the fragment's annotated fields and click handler to views in its layout, and undoes
 * the connection in unbind. The constructor finds each required view by id, casts it to the
 * field's type and stores it in the fragment. The three clickable views get listeners that pass
 * taps to onViewClicked. They are also kept here so unbind can remove those listeners. unbind may
 * run once per binding, and a second call throws.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;

public class RecordQuestionResultFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private RecordQuestionResultFragment target;

    /**
     * These keep the clickable views so unbind can remove their listeners.
     */
    private View view2131297494;
    private View view2131297364;
    private View view2131299010;

    public RecordQuestionResultFragment_ViewBinding(final RecordQuestionResultFragment target, View source) {
        this.target = target;

        // A missing view or one of the wrong type throws, with a message naming the field.
        target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
        target.ll_answer_upload = Utils.findRequiredViewAsType(source, R.id.ll_answer_upload, "field 'll_answer_upload'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_pause_play, "field 'iv_pause_play' and method 'onViewClicked'");
        target.iv_pause_play = Utils.castView(view, R.id.iv_pause_play, "field 'iv_pause_play'", ImageView.class);
        view2131297494 = view;
        // The debouncing listener ignores a click arriving before the previous one has been
        // handled, so a quick double tap doesn't toggle playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_continue_play, "field 'iv_continue_play' and method 'onViewClicked'");
        target.iv_continue_play = Utils.castView(view, R.id.iv_continue_play, "field 'iv_continue_play'", ImageView.class);
        view2131297364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sb_play_progress = Utils.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'sb_play_progress'", SeekBar.class);
        target.tv_record_length = Utils.findRequiredViewAsType(source, R.id.tv_record_length, "field 'tv_record_length'", TextView.class);
        target.tv_total_length = Utils.findRequiredViewAsType(source, R.id.tv_total_length, "field 'tv_total_length'", TextView.class);
        target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
        target.wfs_answer_analysis = Utils.findRequiredViewAsType(source, R.id.wfs_answer_analysis, "field 'wfs_answer_analysis'", WebViewFontScaleText.class);
        target.ll_video_analysis = Utils.findRequiredViewAsType(source, R.id.ll_video_analysis, "field 'll_video_analysis'", LinearLayout.class);
        target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
        // This view has no field, only a click handler, so it is kept just in view2131299010.
        view = Utils.findRequiredView(source, R.id.rl_video_play, "method 'onViewClicked'");
        view2131299010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecordQuestionResultFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's null checks in setOnStopPlay and getVideoInfo skip their
        // work.
        target.wfs_question = null;
        target.ll_answer_upload = null;
        target.iv_pause_play = null;
        target.iv_continue_play = null;
        target.sb_play_progress = null;
        target.tv_record_length = null;
        target.tv_total_length = null;
        target.ll_answer_analysis = null;
        target.wfs_answer_analysis = null;
        target.ll_video_analysis = null;
        target.iv_video_cover = null;

        // Removing the listeners stops these views from holding on to the fragment through the
        // anonymous listeners.
        view2131297494.setOnClickListener(null);
        view2131297494 = null;
        view2131297364.setOnClickListener(null);
        view2131297364 = null;
        view2131299010.setOnClickListener(null);
        view2131299010 = null;
    }
}
