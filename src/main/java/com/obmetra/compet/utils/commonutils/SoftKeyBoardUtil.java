package com.obmetra.compet.utils.commonutils;

import android.app.Activity;

import com.obmetra.compet.ui.moment.activity.SoftKeyboardStateWatcher;

/**
 * Tells a screen when its soft keyboard shows and hides.
 */
public class SoftKeyBoardUtil {

    public interface OnSoftKeyBoardListener {
        void keyBoardShow();

        void keyBoardHide();
    }

    public static void addOnSoftKeyBoardListener(Activity activity, final OnSoftKeyBoardListener listener) {
        new SoftKeyboardStateWatcher(activity.getWindow().getDecorView(), activity)
                .addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        listener.keyBoardShow();
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        listener.keyBoardHide();
                    }
                });
    }
}
