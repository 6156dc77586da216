/*
 * Opens an in-app chat with one fixed customer-service account, sending a logged-out user to login
 * first. Both onClick overloads drop null or repeated taps, then call openOrGoLogin, which opens
 * the chat at once if logged in. Otherwise it sets pendingOpenAfterLogin and starts login from the
 * fragment or the activity. The host must call onHostResume from its onResume so the chat opens
 * once the user comes back logged in.
 */
package com.obmetra.compet.ui.college;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obmetra.compet.im.IMManager;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

/**
 * 自在客服会话；未登录先登录，返回 onResume 后若已登录再自动打开会话
 */
public final class BookCustomerServiceHelper {

    /**
     * 客服用户 UID
     */
    public static final String CUSTOMER_SERVICE_UID = "16983783";
    private static final String CUSTOMER_SERVICE_NICKNAME = "客服";
    /**
     * Set only when a login screen was launched, and cleared on the next qualifying onHostResume
     * whether or not login succeeded.
     */
    private boolean pendingOpenAfterLogin;

    public void onClick(Activity activity) {
        // A tap that isFastClick(800) reports as too soon after the previous one is ignored, so a
        // double tap cannot launch two chats or two login screens.
        if (activity == null || NoFastClickUtils.isFastClick(800)) {
            return;
        }
        openOrGoLogin(activity, null);
    }

    public void onClick(Fragment fragment) {
        if (fragment == null || NoFastClickUtils.isFastClick(800)) {
            return;
        }
        // A fragment that is not attached has no activity to start the chat or login from, so the
        // click does nothing.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        openOrGoLogin(activity, fragment);
    }

    /** 宿主 Activity 的 onResume 中调用，完成登录回跳后打开会话 */
    public void onHostResume(Activity activity) {
        // Resumes that did not follow a login request, or that happen while the activity is
        // finishing, must not open the chat.
        if (!pendingOpenAfterLogin || activity == null || activity.isFinishing()) {
            return;
        }
        if (LoginUtil.isLogin()) {
            pendingOpenAfterLogin = false;
            openChat(activity);
        } else {
            // Clearing the flag even when login was abandoned stops a later, unrelated resume from
            // opening the chat.
            pendingOpenAfterLogin = false;
        }
    }

    private void openOrGoLogin(Activity activity, Fragment fragmentOrNull) {
        if (LoginUtil.isLogin()) {
            openChat(activity);
            return;
        }
        pendingOpenAfterLogin = true;
        // A fragment-started login is launched through the fragment; otherwise the activity serves
        // as both arguments.
        if (fragmentOrNull != null) {
            LoginUtil.goFragmentLogin(fragmentOrNull, activity);
        } else {
            LoginUtil.goActivityLogin(activity, activity);
        }
    }

    private void openChat(Activity activity) {
        IMManager.getInstance().openChat(activity, CUSTOMER_SERVICE_UID,
                CUSTOMER_SERVICE_NICKNAME, null);
    }
}
