/*
 * Binds AttachQuestionFragment's view fields to views found in a source view and routes clicks on
 * two of them to target.onViewClicked. The constructor looks up every view at once, so the layout
 * must contain all the listed ids with matching types. unbind then clears the fields and detaches
 * both listeners. The calls must come in that order, and unbind may run only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;

public class AttachQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private AttachQuestionFragment target;

    /**
     * Held only so unbind can detach the click listener set on it.
     */
    private View uploadDocumentView;

    /**
     * tv_download_app is bound for its click only, so this field is the sole reference used to
     * detach its listener.
     */
    private View downloadAppView;

    public AttachQuestionFragment_ViewBinding(final AttachQuestionFragment target, View source) {
        this.target = target;

        View view;
        target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
        target.ll_download_document = Utils.findRequiredViewAsType(source, R.id.ll_download_document, "field 'll_download_document'", LinearLayout.class);
        target.tv_download_title = Utils.findRequiredViewAsType(source, R.id.tv_download_title, "field 'tv_download_title'", TextView.class);
        target.tv_document_size = Utils.findRequiredViewAsType(source, R.id.tv_document_size, "field 'tv_document_size'", TextView.class);
        target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
        target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
        target.ll_upload_document = Utils.findRequiredViewAsType(source, R.id.ll_upload_document, "field 'll_upload_document'", LinearLayout.class);
        // One lookup serves both a field and a click handler, hence the description names both;
        // castView then checks that the same view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_upload_document, "field 'tv_upload_document' and method 'onViewClicked'");
        target.tv_upload_document = Utils.castView(view, R.id.tv_upload_document, "field 'tv_upload_document'", TextView.class);
        uploadDocumentView = view;
        // The debouncing listener filters rapid repeat clicks. The anonymous class captures
        // target, which is why unbind must clear the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_upload_list = Utils.findRequiredViewAsType(source, R.id.rv_upload_list, "field 'rv_upload_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_download_app, "method 'onViewClicked'");
        downloadAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AttachQuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wfs_question = null;
        target.ll_download_document = null;
        target.tv_download_title = null;
        target.tv_document_size = null;
        target.ll_answer = null;
        target.et_answer = null;
        target.ll_upload_document = null;
        target.tv_upload_document = null;
        target.rv_upload_list = null;

        uploadDocumentView.setOnClickListener(null);
        uploadDocumentView = null;
        downloadAppView.setOnClickListener(null);
        downloadAppView = null;
    }
}
