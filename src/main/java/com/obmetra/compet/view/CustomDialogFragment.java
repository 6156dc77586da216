/*
 * Shows a dialog with a text box for writing a comment. The send button first checks login and
 * starts login if needed, then rejects empty text with a toast, and otherwise passes the text to
 * the listener, clears the box and dismisses. Tapping the background view dismisses without
 * sending. If no listener has been set through setCommentListener, a non-empty comment does
 * nothing and the dialog stays open.
 */
package com.obmetra.compet.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

/**
 * 类描述：带输入框的评论对话框
 */
@SuppressLint("ValidFragment")
public class CustomDialogFragment extends DialogFragment {

    private EditText et_comment_popup;
    private Button iv_write_popup;
    private View ll_background_dialog;

    CommentListener mCommentListener;

    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies a full dialog theme without an action bar; together with the transparent window
        // background set in onCreateView, only the layout's own drawing is visible.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.add_comm_layout, null);
        // 0x00000000 is a fully transparent ARGB colour, which removes the dialog window's default
        // background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(view);
        initEvent();
        return view;
    }

    private void initView(View view) {
        iv_write_popup = (Button) view.findViewById(R.id.bt_com);
        et_comment_popup = (EditText) view.findViewById(R.id.content);
        // This view is the tap-outside area; initEvent makes a tap on it dismiss the dialog.
        ll_background_dialog = view.findViewById(R.id.caicai);
        view.setFocusable(true);
        et_comment_popup.requestFocus();
        et_comment_popup.setFocusable(true);

    }

    private void initEvent() {
        iv_write_popup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Login is checked before the text, so a logged-out user is sent to login even
                // with an empty box.
                if (LoginUtil.isLogin()) {
                    if (!TextUtils.isEmpty(et_comment_popup.getText().toString())) {
                        // With no listener the text is kept and the dialog stays open.
                        if (mCommentListener != null) {
                            mCommentListener.commenting(et_comment_popup.getText().toString());
                            et_comment_popup.setText("");
                            dismiss();
                        }
                    } else {
                        ToastsUtils.toast(getActivity(), "请说点什么吧");
                    }
                } else {
                    LoginUtil.login();
                }
            }
        });

        ll_background_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns sending off.
     */
    public void setCommentListener(CommentListener cListener) {
        this.mCommentListener = cListener;
    }

    /**
     * Receives the non-empty comment text once for each successful send.
     */
    public interface CommentListener {
        public void commenting(String comment);
    }
}
