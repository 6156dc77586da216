/*
 * Shows a bottom-anchored, full-width input sheet for typing a fill-in-the-blank answer, and hands
 * the trimmed text to a registered callback when the dialog is dismissed. onCreate styles the
 * window, inflates the layout and binds the views through ButterKnife. It then sizes a spacer view
 * to the soft keyboard height, measuring and storing that height through LoginUtil the first time
 * it is unknown. Outside touch, back and the two bound click targets all end in onDismiss, so the
 * callback set with setOnItemClick sees the answer once per dismissal.
 */
package com.obmetra.compet.ui.exam.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.moment.activity.SoftKeyboardStateWatcher;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

/**
 * 输入空答案弹框
 */

public class InputGapDialog extends Dialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.tv_question_title)
    TextView tv_question_title;
    @BindView(R.id.v_bottom)
    View v_bottom;

    /**
     * Set only by the two-argument constructor, and read by onCreate and the keyboard listener;
     * because of the cast there, the context passed in must be an Activity.
     */
    private Context context;
    private Activity activity;
    private onEventItem onEventItem;

    public InputGapDialog(Context context) {
        super(context);
    }

    public InputGapDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_input_gap_answer, null);

        //Window设置样式
        Window window = getWindow();
        // The keyboard is forced open and the window pans instead of resizing, so the spacer view
        // below, not a relayout, keeps the input above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);

        View decorView = window.getDecorView();
        // Lets the dialog content draw under the status and navigation bars, which are made
        // transparent just below.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        setContentView(view);

        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);

        // A stored height above zero is reused at once; otherwise the watcher measures the height
        // the first time the keyboard opens.
        if (LoginUtil.getKeyboardHeight(context) > 0) {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) v_bottom.getLayoutParams();
            layoutParams2.height = LoginUtil.getKeyboardHeight(context);
            v_bottom.setLayoutParams(layoutParams2);
        } else {
            SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(rlDialog, context);
            softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    v_bottom.setVisibility(View.VISIBLE);
                    if (DisplayUtils.isNavigationBarExist(activity)) {
                        // Adds the navigation bar height when a bar exists, e.g. an 800 px
                        // keyboard with a 126 px bar gives a 926 px spacer and stored value.
                        keyboardHeightInPx = keyboardHeightInPx + DisplayUtils.getNavigationBarHeight(activity);
                    }
                    LogcatUtil.d("InputCommentDialog", "=====:" + keyboardHeightInPx + DisplayUtils.isNavigationBarExist(activity));
                    // Stored so that later dialogs take the first branch and size the spacer
                    // before the keyboard appears.
                    LoginUtil.setKeyboardHeight(context, keyboardHeightInPx);
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) v_bottom.getLayoutParams();
                    layoutParams2.height = keyboardHeightInPx;
                    v_bottom.setLayoutParams(layoutParams2);
                }

                @Override
                public void onSoftKeyboardClosed() {
                }
            });
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Routes every dismissal, including a cancel by back or outside touch, through onDismiss
        // below.
        setOnDismissListener(this);
    }

    @OnClick({R.id.iv_expand, R.id.v_outView})
    public void onViewClicked(View view) {
        // Both the expand icon and the outside area only close the dialog; the answer is delivered
        // by onDismiss.
        switch (view.getId()) {
            case R.id.iv_expand:
                dismiss();
                break;
            case R.id.v_outView:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The answer is trimmed, so whitespace-only input arrives as an empty string; with no
        // callback set, the text is discarded.
        if (onEventItem != null)
            onEventItem.setOnDismissItem(etAnswer.getText().toString().trim());
    }

    /**
     * May be called before or after show; only the callback present when the dialog is dismissed
     * is notified, and passing null turns delivery off.
     */
    public void setOnItemClick(InputGapDialog.onEventItem onItemClick) {
        onEventItem = onItemClick;
    }

    public interface onEventItem {
        void setOnDismissItem(String answer);
    }
}
