package com.obmetra.compet.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

/**
 * 取消关注话题的确认弹窗：确定时回调OnCareItem
 */
public class CareTopicDialog {

    public interface OnCareItem {
        void setOnCareItem();
    }

    private final Dialog dialog;
    private OnCareItem onCareItem;

    public CareTopicDialog(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_common_order, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_title.setText(title);
        tv_message.setVisibility(View.GONE);
        tv_cancel.setText("取消");
        tv_sure.setText("确定");
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        view.findViewById(R.id.ll_dialog).setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        tv_sure.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCareItem != null) {
                onCareItem.setOnCareItem();
            }
        });
    }

    public void setOnItemClick(OnCareItem onCareItem) {
        this.onCareItem = onCareItem;
    }

    public void show() {
        dialog.show();
    }
}
