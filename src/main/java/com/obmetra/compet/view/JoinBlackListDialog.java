/*
 * Bottom sheet that lets the user add another user to the blacklist or remove them from it.
 * setData must supply the user info before the dialog is first shown, because onCreate reads its
 * black status to pick the button label. The action button closes the dialog and calls the
 * OnJoinOrRemoveBlackList callback, and the dialog itself sends no request. Cancel only closes.
 */
package com.obmetra.compet.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;

public class JoinBlackListDialog extends AppCompatDialog implements View.OnClickListener {
    private FragmentActivity context;
    private TextView tv_join_remove_list, tv_cancel;
    private OnJoinOrRemoveBlackList onItem;
    /**
     * Must be set through setData before onCreate runs, since onCreate reads it without a null
     * check.
     */
    private OtherCenterBean.UserInfoBean user_info;

    public JoinBlackListDialog(FragmentActivity context) {
        super(context, R.style.CareDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.sk_view_join_blacklist, null);
        Window window = this.getWindow();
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
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//透明
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        this.setContentView(contentView);


        tv_join_remove_list = (TextView) contentView.findViewById(R.id.tv_join_remove_list);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        tv_join_remove_list.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // Status 0 gets the add-to-blacklist label, and any other value gets the remove label.
        if (user_info.getBlack_status() == 0) {
            tv_join_remove_list.setText("拉入黑名单");
        } else {
            tv_join_remove_list.setText("移出黑名单");
        }

        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Only stores the reference. The label is chosen once in onCreate, so a later call does not
     * relabel a dialog that was already created.
     */
    public void setData(OtherCenterBean.UserInfoBean userInfo) {
        this.user_info = userInfo;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.tv_join_remove_list:
                // Cancelled before the callback fires; when no callback is registered, the tap
                // only closes the dialog.
                cancel();
                if (onItem != null)
                    onItem.setOnJoinOrRemoveBlackList();
                break;
            case R.id.tv_cancel:
                cancel();
                break;
        }
    }


    /**
     * Cancels only while showing, so it has no effect on a dialog already closed.
     */
    public void closeDialog() {
        if (this.isShowing()) {
            this.cancel();
        }
    }

    public void setOnItemClick(OnJoinOrRemoveBlackList item) {
        this.onItem = item;
    }

    /**
     * Takes no arguments, so its implementer must already know which user and which action apply.
     */
    public interface OnJoinOrRemoveBlackList {
        void setOnJoinOrRemoveBlackList();
    }
}
