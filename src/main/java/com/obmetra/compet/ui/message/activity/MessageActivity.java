package com.obmetra.compet.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.ui.message.fragment.MessageCareFragment;
import com.obmetra.compet.ui.message.fragment.MessageCommentFragment;
import com.obmetra.compet.ui.message.fragment.MessageLikeFragment;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息：系统通知入口与赞、评论、关注三页。返回时以结果码 2 交回未读总数（intent_source），
 * 个人中心据此显示或隐藏消息红点。
 */
public class MessageActivity extends BaseActivity implements IContract.IView {

    private static final int REQUEST_SYSTEM_MESSAGE = 1;

    private TextView tvNotice;
    private TextView tvNoticeNum;
    private CommonTabLayout tlTabLayout;
    private ViewPager vpViewPager;
    private IContract.IPresenter iPresenter;
    private int noticeNum;
    private int unreadTotal;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("消息");
        tvNotice = findViewById(R.id.tv_title);
        tvNoticeNum = findViewById(R.id.tv_num);
        tlTabLayout = findViewById(R.id.tl_tabLayout);
        vpViewPager = findViewById(R.id.vp_viewPager);
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> onBackPressed());
        tvNotice.setText("系统通知");
        tvNoticeNum.setVisibility(View.GONE);
        tvNotice.setOnClickListener(v -> {
            Intent intent = new Intent(this, SystemMessageActivity.class);
            intent.putExtra("notice_num", noticeNum);
            startActivityForResult(intent, REQUEST_SYSTEM_MESSAGE);
        });
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        List<String> title = Arrays.asList("赞", "评论", "关注");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageLikeFragment());
        fragments.add(new MessageCommentFragment());
        fragments.add(new MessageCareFragment());
        vpViewPager.setAdapter(new BaseTabPagerAdapter(getSupportFragmentManager(), title, fragments));
        tlTabLayout.setupWithViewPager(vpViewPager);
        vpViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        iPresenter.getMessageCount();
    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum,
                                int noticeNum, String noticeTime, String commentMsg, int commentNum,
                                String careMsg, int careNum) {
        if (code != 0) {
            ToastsUtils.toastCenter(this, msg);
            return;
        }
        this.noticeNum = noticeNum;
        this.unreadTotal = num;
        tvNotice.setText(noticeMsg == null || noticeMsg.isEmpty() ? "系统通知" : noticeMsg);
        if (noticeNum > 0) {
            tvNoticeNum.setVisibility(View.VISIBLE);
            tvNoticeNum.setText(noticeNum > 99 ? "99+" : String.valueOf(noticeNum));
        } else {
            tvNoticeNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SystemMessageActivity hands back the notices still unread under result code 1.
        if (requestCode == REQUEST_SYSTEM_MESSAGE && resultCode == 1 && data != null) {
            int left = data.getIntExtra("notice_num", noticeNum);
            unreadTotal = Math.max(0, unreadTotal - (noticeNum - left));
            noticeNum = left;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("intent_source", unreadTotal);
        setResult(2, intent);
        super.onBackPressed();
    }

    @Override
    public void deleteMessage() {
    }

    @Override
    public void readMessage() {
    }

    @Override
    public void readAllMessage() {
    }

    @Override
    public void getError(String msg) {
        ToastsUtils.toastCenter(this, msg);
    }
}
