package com.obmetra.compet.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;

/**
 * Builds the UI configuration for the one-click login page and adds a custom "other way" entry
 * below the login button.
 */
public class QuickLoginUiConfig {

    /**
     * 一键登录页面的UI配置
     */
    public static UnifyUiConfig getUiConfig(Context context, QuickLogin quickLogin) {

        // 底部自定义view：其他方式登录
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.include_other_way_login, null);
        // RelativeLayout.BELOW only takes effect if a sibling with id yd_btn_oauth exists in the
        // same parent. The block is also centred horizontally, with a 24.0 top margin passed
        // through DisplayUtils.dip2px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, R.id.yd_btn_oauth);
        params.topMargin = DisplayUtils.dip2px(context, 24.0F);
        relativeLayout.setLayoutParams(params);
        // Clickable and focusable so that the layout itself, not only its children, accepts taps.
        relativeLayout.setClickable(true);
        relativeLayout.setFocusable(true);

        return new UnifyUiConfig.Builder()
                //状态栏
                .setStatusBarColor(Color.parseColor("#FFFFFF"))
                .setStatusBarDarkColor(true)
                //导航栏
                .setHideNavigation(false)
                .setNavigationIcon("backIcon")
                .setNavigationIconDrawable(context.getResources().getDrawable(R.mipmap.icon_cancel))
                .setNavigationTitle(" ")
                .setNavigationBackIconWidth(14)
                .setNavigationBackIconHeight(14)
                // logo
                .setHideLogo(true)
                // 号码显示
                .setMaskNumberColor(Color.parseColor("#292E37"))
                .setMaskNumberSize(30)
                //一键登录
                .setLoginBtnText("\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55")
                .setLoginBtnTextSize(16)
                .setLoginBtnWidth(255)
                .setLoginBtnHeight(44)
                .setLoginBtnBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_shape_login_onepass))
                // slogan
                .setSloganColor(Color.parseColor("#969AA2"))
                .setSloganSize(14)
                // 隐私协议
                .setPrivacyTextStart("\u540c\u610f")
                .setProtocolText("\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b")
                .setProtocolLink("https://edu.example/page/10")
                .setProtocol2Text("\u300a\u9690\u79c1\u653f\u7b56\u300b")
                .setProtocol2Link("https://edu.example/page/13")
                .setPrivacyTextEnd(" ")
                .setPrivacyTextColor(Color.parseColor("#999999"))
                .setPrivacyProtocolColor(Color.parseColor("#333333"))
                .setPrivacyState(false)
                .setHidePrivacyCheckBox(false)
                .setCheckedImageDrawable(context.getResources().getDrawable(R.mipmap.icon_agree_circle))
                .setUnCheckedImageDrawable(context.getResources().getDrawable(R.mipmap.icon_no_agree))
                .setCheckBoxGravity(Gravity.TOP)
                .setPrivacyTextGravityCenter(true)
                // 隐私协议页
                .setProtocolPageNavTitle("\u6613\u76fe\u4e00\u952e\u767b\u5f55SDK\u670d\u52a1\u6761\u6b3e")
                .setProtocolPageNavBackIconDrawable(context.getResources().getDrawable(R.mipmap.icon_turn_two))
                .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
                .setProtocolPageNavBackIconWidth(14)
                .setProtocolPageNavBackIconHeight(14)
                .setPrivacyCheckBoxWidth(16)
                .setPrivacyCheckBoxHeight(16)

                .addCustomView(relativeLayout, "rl_way", 0, new LoginUiHelper.CustomViewListener() {
                    // The activity is preferred when it is non-null, so the new screen starts in
                    // the same task without extra flags.
                    @Override
                    public void onClick(Context context, Activity activity, View view) {
                        openOtherLogin(activity != null ? activity : context);
                        // quitActivity runs only after the verify-code screen has been started, so
                        // the user is never left without a login page.
                        quickLogin.quitActivity();
                    }
                })
                .build(context);
    }

    /**
     * A null context returns without starting anything.
     */
    private static void openOtherLogin(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, VerifyCodeLoginActivity.class);
        // If a VerifyCodeLoginActivity already exists in the task, CLEAR_TOP and SINGLE_TOP reuse
        // it and drop the screens above it instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}
