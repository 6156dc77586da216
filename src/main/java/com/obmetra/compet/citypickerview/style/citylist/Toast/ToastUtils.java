/*
 * Shows short text messages through one static AlarmDailog reference. The short and long variants
 * build a new dialog on every call. The moment variant reuses the held dialog on the activity's UI
 * thread and cancels it two seconds later.
 */
package com.obmetra.compet.citypickerview.style.citylist.Toast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/**
 * Toast统一管理类
 *
 */

public class ToastUtils
{
    /**
     * Shared by all three methods, so showMomentToast reuses and later cancels whatever instance
     * the most recent call stored here.
     */
    private static AlarmDailog alarmDialog;

    public ToastUtils()
    {
    }

    public static void showShortToast(Context context, String back){
        if(alarmDialog!=null){
            alarmDialog = null;
        }
        alarmDialog = new AlarmDailog(context);
        alarmDialog.setShowText(back);
        // This is the only difference from showLongToast: duration is set to 0 here, while the
        // long variant leaves the dialog's own setting alone.
        alarmDialog.setDuration(0);
        alarmDialog.show();
    }

    public static void showLongToast(Context context, String backStr){
        if(alarmDialog!=null){
            alarmDialog = null;
        }
        alarmDialog = new AlarmDailog(context);
        alarmDialog.setShowText(backStr);
        alarmDialog.show();
    }

    /**
     * 显示即时toast  不想排队显示时,可以使用
     * @param activity
     * @param context
     */
    public static void showMomentToast(Activity activity, final Context context, final String showMsg) {
        // Posted through runOnUiThread so the dialog is created and shown on the main thread even
        // when the caller is on a worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (alarmDialog == null) {
                    alarmDialog = new AlarmDailog(context);
                    alarmDialog.setShowText(showMsg);
                    alarmDialog.setDuration(0);
                    alarmDialog.show();
                } else {
                    // A reused dialog keeps its earlier duration setting; only its text is
                    // replaced.
                    alarmDialog.setShowText(showMsg);
                    alarmDialog.show();
                }
                // The Handler is created inside the UI-thread runnable, so it binds to the main
                // looper. After 2000 ms it cancels whatever dialog is stored at that moment, which
                // may be one that a later call put there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(alarmDialog !=null){
                            alarmDialog.cancel();
                        }
                    }
                },2000);
            }
        });
    }
}
