/*
 * Keeps one lazily created shared instance, built under a class lock with a second null check, and
 * builds loading dialogs. Each dialog blocks the back key, shows success or failure results for
 * 2000 ms without animations, and appears only when the hosting activity is not finishing.
 */
package com.obmetra.compet.utils.commonutils;

import android.app.Activity;
import android.content.Context;

import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class LoadingDialogUtil {

    public static LoadingDialogUtil loadingDialogUtil;

    private LoadingDialogUtil(){}

    public static LoadingDialogUtil getInstance(){
        if(loadingDialogUtil == null){
            synchronized (RetrofitUtil.class){
                if(loadingDialogUtil == null){
                    loadingDialogUtil = new LoadingDialogUtil();
                }
            }
        }
        return loadingDialogUtil;
    }

    public LoadingDialog showLoadingDialog(Context context, String loadingText){
        LoadingDialog loadingDialog = new LoadingDialog(context)
                            .setLoadingText(loadingText)
                            .setInterceptBack(true)
                            .setShowTime(2000L)  //失败和成功显示出来的时间长度
                            .closeFailedAnim() //失败后没有动画效果
                            .closeSuccessAnim(); //成功后没有动画效果
        // The context must be an Activity or this cast throws; the dialog is returned even when it
        // is not shown.
        if(!((Activity)context).isFinishing()){
            loadingDialog.show();
        }
        return loadingDialog;
    }

}
