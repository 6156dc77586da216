/*
 * Binds an AttachQuestionResultFragment to its inflated layout using ButterKnife. The constructor
 * finds each required child view under the given root, stores it in the fragment's matching field,
 * and sends clicks on the download-app and video-play views to the fragment's onViewClicked.
 * unbind reverses this by nulling those fields and detaching both listeners, and it may succeed
 * only once per binding. The fragment's fields are assigned directly from this class, so they
 * cannot be private.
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

public class AttachQuestionResultFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment; null after unbind marks the binding as cleared.
     */
    private AttachQuestionResultFragment target;

    /**
     * Holds the tv_download_app view only so unbind can remove its click listener later.
     */
    private View view7f090d6f;
    /**
     * Holds the rl_video_play view for the same reason.
     */
    private View view7f090ac2;

    public AttachQuestionResultFragment_ViewBinding(final AttachQuestionResultFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not the given type; the
        // quoted text names the field in that error.
        target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
        target.ll_download_document = Utils.findRequiredViewAsType(source, R.id.ll_download_document, "field 'll_download_document'", LinearLayout.class);
        target.tv_download_title = Utils.findRequiredViewAsType(source, R.id.tv_download_title, "field 'tv_download_title'", TextView.class);
        target.tv_document_size = Utils.findRequiredViewAsType(source, R.id.tv_document_size, "field 'tv_document_size'", TextView.class);
        target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
        target.tv_answer= Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
        target.ll_answer_upload = Utils.findRequiredViewAsType(source, R.id.ll_answer_upload, "field 'll_answer_upload'", LinearLayout.class);
        target.rv_answer_upload_list = Utils.findRequiredViewAsType(source, R.id.rv_answer_upload_list, "field 'rv_answer_upload_list'", RecyclerView.class);
        target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
        target.wfs_answer_analysis = Utils.findRequiredViewAsType(source, R.id.wfs_answer_analysis, "field 'wfs_answer_analysis'", WebViewFontScaleText.class);
        target.ll_video_analysis = Utils.findRequiredViewAsType(source, R.id.ll_video_analysis, "field 'll_video_analysis'", LinearLayout.class);
        target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_download_app, "method 'onViewClicked'");
        view7f090d6f = view;
        // The debouncing listener drops rapid repeat clicks, and passing the clicked view lets one
        // fragment handler serve both views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_video_play, "method 'onViewClicked'");
        view7f090ac2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AttachQuestionResultFragment target = this.target;
        // A second unbind fails here instead of clearing an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the check above.
        this.target = null;

        target.wfs_question = null;
        target.ll_download_document = null;
        target.tv_download_title = null;
        target.tv_document_size = null;
        target.ll_answer = null;
        target.tv_answer = null;
        target.ll_answer_upload = null;
        target.rv_answer_upload_list = null;
        target.ll_answer_analysis = null;
        target.wfs_answer_analysis = null;
        target.ll_video_analysis = null;
        target.iv_video_cover = null;

        // Removing the listener drops its captured reference to the fragment, so the view no
        // longer keeps it reachable.
        view7f090d6f.setOnClickListener(null);
        view7f090d6f = null;
        view7f090ac2.setOnClickListener(null);
        view7f090ac2 = null;
    }
}
