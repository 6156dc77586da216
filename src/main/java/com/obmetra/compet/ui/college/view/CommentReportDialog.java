/*
 * Shows a bottom-sheet form for choosing why a comment is reported. builder() fills the reason
 * list, shows it in a three-column grid through CommentReportReasonAdapter and creates the dialog,
 * so it must run first. submitReport attaches the submit handler, which passes the adapter's
 * selected reason to the given callback and then dismisses. The close icon only dismisses.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.adapter.CommentReportReasonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 评论举报弹窗
 */
public class CommentReportDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;

    private LinearLayout ll_dialog;
    private ImageView iv_close;
    private TextView tv_report_reason;
    /**
     * Holds the user's choice; submit reads it back through getSelectPositionData.
     */
    private CommentReportReasonAdapter commentReportReasonAdapter;
    private RecyclerView rv_report_reason;
    private TextView tv_submit;
    private OnItem onItem;

    /**
     * Labels filled by setReasonData, in the order they appear in the grid.
     */
    private List<String> reason;


    public CommentReportDialog(Context context) {
        this.context = context;
    }

    public CommentReportDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_comment_report, null);
        ll_dialog = view.findViewById(R.id.ll_dialog);
        iv_close = view.findViewById(R.id.iv_close);
        tv_report_reason = view.findViewById(R.id.tv_report_reason);
        rv_report_reason = view.findViewById(R.id.rv_report_reason);
        tv_submit = view.findViewById(R.id.tv_submit);

        // Renders the heading with a coloured asterisk that marks the reason as required.
        tv_report_reason.setText(Html.fromHtml("举报原因<font color='#E83D2C'> *</font>"));
        iv_close.setOnClickListener(this);
        tv_submit.setSelected(false);

        // Must run before the adapter is created on the next lines, or the adapter would get a
        // null list.
        setReasonData();

        // Three columns turn the nine reasons into three rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rv_report_reason.setLayoutManager(gridLayoutManager);
        commentReportReasonAdapter = new CommentReportReasonAdapter(context, reason);
        rv_report_reason.setAdapter(commentReportReasonAdapter);

        dialog = new Dialog(context, R.style.AlertDialogStyleBottom);
        dialog.setContentView(view);

        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                cancel();
                break;
        }
    }

    public CommentReportDialog setCancelable(boolean status) {
        dialog.setCancelable(status);
        return this;
    }

    public void cancel() {
        dialog.dismiss();
    }

    /**
     * Builds a new list on each call rather than adding to the old one, so repeated calls never
     * duplicate entries.
     */
    public void setReasonData() {
        reason = new ArrayList<>();
        reason.add("攻击谩骂");
        reason.add("违法违规");
        reason.add("色情低俗");
        reason.add("广告营销");
        reason.add("网络暴力");
        reason.add("时政不实信息");
        reason.add("内容不符");
        reason.add("我不喜欢");
        reason.add("其他");
    }

    public void show() {
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public interface OnItem {
        void getReason(String reason);
    }

    /**
     * The handler captures this method's argument, not the onItem field, so setOnItemClick has no
     * effect on what submit calls.
     */
    public CommentReportDialog submitReport(OnItem onItem) {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItem != null) {
                    // Passes whatever the adapter reports as selected, with no check here that a
                    // reason was chosen.
                    onItem.getReason(commentReportReasonAdapter.getSelectPositionData());
                }
                // Dismisses whether or not a callback was given.
                dialog.dismiss();
            }
        });
        return this;
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

}
