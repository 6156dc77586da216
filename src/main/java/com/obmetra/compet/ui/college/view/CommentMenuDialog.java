/*
 * Shows a bottom-sheet menu of actions on one short-video comment: copy its text, pin, delete or
 * block. The constructor only stores the context. builder() inflates the layout, routes the four
 * entries to this object's onClick and creates the dialog, so it must run before any other method.
 * setType picks which of pin, delete and block are visible, and setShortComment supplies the
 * comment that copy reads. setOnItemClick supplies the OnItem whose callbacks the pin, delete and
 * block entries call before closing the menu.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.ShortVideoCommentBean;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

/**
 * @description 评论弹窗
 */
public class CommentMenuDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;

    private LinearLayout ll_dialog;
    private TextView tv_copy;
    private TextView tv_top;
    private TextView tv_delete;
    private TextView tv_block;
    private ClipboardManager mClipboardManager;
    private OnItem onItem;

    /**
     * Source of the text that the copy entry puts on the clipboard; onClick reads it without a
     * null check, so it must be set before copy can be tapped.
     */
    private ShortVideoCommentBean shortComment;

    public CommentMenuDialog(Context context) {
        this.context = context;
    }

    public CommentMenuDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_comment_menu, null);
        ll_dialog = view.findViewById(R.id.ll_dialog);
        tv_copy = view.findViewById(R.id.tv_copy);
        tv_top = view.findViewById(R.id.tv_top);
        tv_delete = view.findViewById(R.id.tv_delete);
        tv_block = view.findViewById(R.id.tv_block);

        tv_copy.setOnClickListener(this);
        tv_top.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_block.setOnClickListener(this);

        // Fetched once here and reused by every copy tap.
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The style and the window settings below pin the sheet to the bottom edge, at full screen
        // width and content height.
        dialog = new Dialog(context, R.style.AlertDialogStyleBottom);
        dialog.setContentView(view);

        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the edited width, height and gravity to the window so they take effect.
        dialog.onWindowAttributesChanged(lp);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Copy leaves the menu open, while pin, delete and block always dismiss it after their
        // callback, even when no OnItem was set.
        switch (v.getId()) {
            case R.id.tv_copy:
                // The clip label is fixed and only the comment's content is copied.
                ClipData mClipData = ClipData.newPlainText("copyComment", shortComment.getContent());
                mClipboardManager.setPrimaryClip(mClipData);
                ToastsUtils.toastCenter(context, "复制成功");
                break;
            case R.id.tv_top:
                if (onItem != null) {
                    onItem.topComment();
                }
                cancel();
                break;
            case R.id.tv_delete:
                if (onItem != null) {
                    onItem.deleteComment();
                }
                cancel();
                break;
            case R.id.tv_block:
                if (onItem != null) {
                    onItem.blockComment();
                }
                cancel();
                break;
        }
    }

    public CommentMenuDialog setCancelable(boolean status) {
        dialog.setCancelable(status);
        return this;
    }

    /**
     * Visibility table: 1 shows pin, delete and block; 2 shows pin and delete; 3 shows block only;
     * 4 shows delete only. Any other value leaves all three as the layout or the last call left
     * them. The copy entry is never touched.
     */
    public CommentMenuDialog setType(int type) {
        if (type == 1) {
            tv_top.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_block.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tv_top.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_block.setVisibility(View.GONE);
        } else if (type == 3) {
            tv_top.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            tv_block.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            tv_top.setVisibility(View.GONE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_block.setVisibility(View.GONE);
        }
        return this;
    }

    public void cancel() {
        dialog.dismiss();
    }

    public CommentMenuDialog setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
        return this;
    }

    public CommentMenuDialog setShortComment(ShortVideoCommentBean shortComment) {
        this.shortComment = shortComment;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    /**
     * The callbacks take no arguments, so the caller must keep track of which comment the menu was
     * opened for.
     */
    public interface OnItem {
        void topComment();//置顶评论

        void deleteComment();//删除评论

        void blockComment();//屏蔽评论
    }

}
