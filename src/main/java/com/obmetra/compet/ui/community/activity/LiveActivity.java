/*
 * Shows the live-stream screen as three tab pages (all, upcoming, replay) under a tab strip bound
 * to a ViewPager. If the screen is started with an intent_url extra, it first shows an appointment
 * card dialog, but only to a logged-in user. Anyone else is sent to login, and the screen closes
 * before any tabs are built. Saving the card goes through the storage-permission helper. A denied
 * permission reaches onRequestPermissionsResult, which offers to open the app settings.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.BorderTabLayoutTwo;
import com.obmetra.compet.ui.college.view.AppointmentLiveDialog;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.home.fragment.AllLiveFragment;
import com.obmetra.compet.ui.home.fragment.DoingLiveFragment;
import com.obmetra.compet.ui.home.fragment.EndLiveFragment;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity {

    @BindView(R.id.tl_tabTitle)
    BorderTabLayoutTwo tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * tablayout标题
     */
    private List<String> mTitle;
    /**
     * 加载fragment
     */
    private List<Fragment> mFragment;
    /**
     * tablayou+viewpager适配器
     */
    BaseTabPagerAdapter baseTabPagerAdapter;


    @Override
    protected void initView() {
        //带有卡片地址时弹出预约直播卡片
        Intent intent = getIntent();
        // Only intent_url decides whether the card is shown; intent_id is handed to the card as it
        // is and may be null.
        String url = intent.getStringExtra("intent_url");
        String id = intent.getStringExtra("intent_id");
        if (url != null){
            if (LoginUtil.isLogin()){
                AppointmentLiveDialog dialog = new AppointmentLiveDialog(this);
                dialog.builder()
                        .setCancelable(false)
                        .setCover(url, id)
                        .setSavePicture(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The card is saved in this click only when the helper returns a
                                // nonzero result; when it returns zero, nothing is saved here.
                                int i = PermissionDialogUtil.requestStoragePermission(LiveActivity.this, "\"竞赛助手\"想访问您的相册，用于帮助您进行保存图片到本地服务");
                                if (i != 0) {
                                    dialog.saveCardPicture();
                                }
                            }
                        })
                        .show();
            } else {
                // Not logged in: open login and finish, then return early so the title, tab lists
                // and pager are never set up for this instance.
                LoginUtil.goActivityLogin(this,this);
                finish();
                return;
            }

        }
        tvTopTitle.setText("直播");

        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();

        // Titles and fragments are added in the same order, so index i of each list describes the
        // same tab.
        mTitle.add("全部");
        mTitle.add("直播预告");
        mTitle.add("直播回放");


        mFragment.add(new AllLiveFragment());
        mFragment.add(new DoingLiveFragment());
        mFragment.add(new EndLiveFragment());


        // Both lists go to the adapter together, so adding a tab means appending to both lists at
        // the same position.
        baseTabPagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        // With three pages, a limit of 3 keeps every tab's fragment alive while the user swipes,
        // instead of recreating it.
        vpViewPager.setOffscreenPageLimit(3);

    }

    @Override
    protected void initData() {

    }

    /**
     * 检测权限申请返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array comes from a cancelled request and is ignored.
        if (grantResults.length == 0) return;
        //权限未授予时弹窗引导用户去设置中开启
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Only the first grant result is checked. On denial, the dialog text is looked up by
            // request code, cancel just closes the dialog, and the positive button opens this
            // app's settings page.
            CommonDialog dialog = new CommonDialog(LiveActivity.this);
            dialog.builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogUtil.goToAppSetting(LiveActivity.this);
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.iv_top_turn)
    public void onClick() {
        // The back arrow in the top bar closes the screen.
        finish();
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_live;
    }
}
