/*
 * Bottom-anchored dialog holding one answer EditText, with a spacer view sized to the soft
 * keyboard's height below it. onCreate inflates the layout, binds views through ButterKnife, and
 * sizes the spacer from a stored keyboard height, or measures and stores that height when the
 * keyboard opens. It also sets up a full-width window with transparent system bars. On every
 * dismissal, whether by the expand icon, the outside view, a touch outside or back, onDismiss
 * passes the trimmed text to the registered onEventItem callback.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.moment.activity.SoftKeyboardStateWatcher;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

public class InputEssayDialog extends Dialog implements DialogInterface.OnDismissListener {

    private Context context;
    private Activity activity;
    private onEventItem onEventItem;

    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.v_keyboard)
    View v_keyboard;

    public InputEssayDialog(Context context) {
        super(context);
    }

    /**
     * onCreate uses context and activity, which only this constructor sets.
     */
    public InputEssayDialog(Context context, Activity activity, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.sk_view_input_essay_answer, null);
        setContentView(contentView);
        ButterKnife.bind(this);

        // A positive stored height is used directly; otherwise the height is measured once the
        // keyboard opens.
        int keyboardHeight = LoginUtil.getKeyboardHeight(context);
        if (keyboardHeight > 0) {
            //设置键盘的高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v_keyboard.getLayoutParams();
            params.height = LoginUtil.getKeyboardHeight(context);
            v_keyboard.setLayoutParams(params);
        } else {
            SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(rlDialog, context);

            // The listener stays registered, so each later opening measures, stores and applies
            // the height again.
            softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {

                    //检测是否存在底部导航栏
                    if (DisplayUtils.isNavigationBarExist(activity)) {
                        //获取底部导航栏高度
                        int navigationBarHeight = DisplayUtils.getNavigationBarHeight(activity);
                        // The navigation bar height is added when a bar exists; for example, a 700
                        // px keyboard and a 100 px bar give an 800 px spacer and stored value.
                        keyboardHeightInPx += navigationBarHeight;
                    }
                    LogcatUtil.d("InputCommentDialog", "=====:" + keyboardHeightInPx + DisplayUtils.isNavigationBarExist(activity));
                    //save the height
                    LoginUtil.setKeyboardHeight(context, keyboardHeightInPx);
                    //设置键盘的高度
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v_keyboard.getLayoutParams();
                    params.height = keyboardHeightInPx;
                    v_keyboard.setLayoutParams(params);
                }

                @Override
                public void onSoftKeyboardClosed() {
                }

            });
        }

        Window window = getWindow();
        WindowManager.LayoutParams wl;
        // The always-visible state opens the keyboard when the dialog appears, and pan mode moves
        // the window instead of resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);// 设置显示在底部
        // Clearing the decor padding lets the MATCH_PARENT width below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wl);
        //适配刘海屏，沉浸式
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            /*全屏不受刘海屏的影响*/
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(layoutParams);

        // These flags let the content extend under the status and navigation bars, which are then
        // made transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Registering itself means every dismissal path reaches onDismiss.
        setOnDismissListener(this);
    }

    @OnClick({R.id.iv_expand, R.id.v_outView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_expand:
            case R.id.v_outView:
                dismiss();
                break;
        }
    }

    /**
     * Reports the text even when it is empty after trimming.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onEventItem != null) {
            onEventItem.setOnDismissItem(etAnswer.getText().toString().trim());
        }
    }

    public void setOnItemClick(InputEssayDialog.onEventItem onItemClick) {
        this.onEventItem = onItemClick;
    }

    /**
     * Callback that receives the trimmed answer text when the dialog closes.
     */
    public interface onEventItem {
        void setOnDismissItem(String content);
    }
}
