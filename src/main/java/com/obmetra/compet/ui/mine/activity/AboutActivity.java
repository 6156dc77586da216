package com.obmetra.compet.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.util.Calendar;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_about)
    TextView tvAbout;

    @Override
    protected void initView() {
        tvTopTitle.setText("关于赛氪");
        // getAppVersionName returns an empty string on failure, so the label then shows only the
        // "Version " prefix.
        tvVersion.setText("Version " + getAppVersionName(this));
    }

    @Override
    protected void initData() {
        Calendar mCalendar = Calendar.getInstance();
        // Read each time the screen is set up, so the year shown is the device clock's year at
        // that moment.
        int year = mCalendar.get(Calendar.YEAR);
        tvAbout.setText("Copyright© " + year + " 示例公司版权所有");
    }


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_about;
    }

    @OnClick({R.id.iv_top_turn, R.id.rl_user_service, R.id.rl_privacy_policy, R.id.rl_sensitive_permission, R.id.tv_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.rl_user_service:
                Intent intent = new Intent(this, H5Activity.class);
                // All three protocol entries send the same intent_source and differ only in
                // intent_protocol_title, which is therefore the only extra telling H5Activity
                // which page was chosen.
                intent.putExtra("intent_protocol_title", "服务协议");
                intent.putExtra("intent_source", "protocol");
                startActivity(intent);
                break;
            case R.id.rl_privacy_policy:
                Intent intent1 = new Intent(this, H5Activity.class);
                intent1.putExtra("intent_protocol_title", "隐私政策");
                intent1.putExtra("intent_source", "protocol");
                startActivity(intent1);
                break;
            case R.id.rl_sensitive_permission:
                Intent intent2 = new Intent(this, H5Activity.class);
                intent2.putExtra("intent_protocol_title", "敏感权限说明");
                intent2.putExtra("intent_source", "protocol");
                startActivity(intent2);
                break;
            case R.id.tv_grade:
                try {
                    // A market: URI needs an installed app-store app; if none can handle it,
                    // startActivity throws ActivityNotFoundException, which the catch below prints
                    // instead of crashing.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(marketIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // If this lookup throws, versionName keeps its empty initial value and is returned
            // after the exception is logged.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // Both null and empty become an empty string, so callers never receive null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            LogcatUtil.e("VersionInfo", "Exception" + e);
        }
        return versionName;
    }
}
