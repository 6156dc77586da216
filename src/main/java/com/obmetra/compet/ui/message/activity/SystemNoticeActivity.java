/*
 * Shows one system notice opened from SystemMessageActivity. It reads the notice, the service info
 * and the VIP image URL from the intent extras set there, and shows a fixed heading, the notice's
 * creation time and its title as the body. The contact button picks its dialog by the stored VIP
 * level: levels 2 and 3 get the exclusive dialog with the VIP image, and any other level gets the
 * general dialog with the service info's image and remark.
 */
package com.obmetra.compet.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.LinkUsDialog;
import com.obmetra.compet.ui.college.view.LinkUsExclusiveDialog;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;

public class SystemNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String vip_custom_img_url;
    private MessageBean.DataBean.CustomInfoBean customInfoBean;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("系统通知");
        Intent intent = getIntent();
        // The extra keys must match those put by SystemMessageActivity.setOnItem, which sends this
        // notice along with the service info from its most recent successful list load.
        MessageBean.DataBean.NoticeBean bean = (MessageBean.DataBean.NoticeBean) intent.getSerializableExtra("intent_message_bean");
        customInfoBean = (MessageBean.DataBean.CustomInfoBean) intent.getSerializableExtra("intent_service_bean");
        vip_custom_img_url = intent.getStringExtra("intent_vip_service");

        tvTitle.setText("禁言警告");
        tvTime.setText(bean.getCreate_time());
        tvContent.setText(bean.getTitle());

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_top_turn, R.id.tv_link_us})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_link_us:
                // Only VIP levels "2" and "3" take the exclusive dialog, which receives the level
                // and the VIP image URL. Every other level falls through to the general dialog.
                if (LoginUtil.getMyVipLevel().equals("2") || LoginUtil.getMyVipLevel().equals("3")) {
                    new LinkUsExclusiveDialog(this).builder().setCancelable(true).setErCode(LoginUtil.getMyVipLevel(), vip_custom_img_url).show();
                } else {
                    new LinkUsDialog(this).builder().setCancelable(true).setErCode(customInfoBean.getImg(), customInfoBean.getRemark()).show();
                }
                break;
            default:
                break;
        }
    }
}
