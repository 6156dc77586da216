/*
 * Shows the grade-rule screen. On start it asks the presenter for the rule list with the user id
 * from the intent. The answer comes back through getGradeRuleList or getError, which switch the
 * loading and error views and fill the VIP card, the rights grid, the energy icon and the rule
 * list. The levels and position from the last successful load are kept as shared state, and
 * onPageSelected reads them. The VIP card's open and renew clicks start OpenVIPActivity for
 * request 1, and a result of 1 triggers a reload. The remaining IView callbacks have empty bodies.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.community.adapter.GradeRuleChildAdapter;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.message.entity.GradeHotSearchBean;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.ui.message.entity.MessageCareBean;
import com.obmetra.compet.ui.message.entity.MessageCommentBean;
import com.obmetra.compet.ui.message.entity.MyGradeBean;
import com.obmetra.compet.ui.message.entity.SearchChildBean;
import com.obmetra.compet.ui.message.entity.ShareMyGradeBean;
import com.obmetra.compet.ui.message.entity.VerifyHotSearchBean;
import com.obmetra.compet.ui.message.entity.VerifyResultBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.vip.activity.OpenVIPActivity;
import com.obmetra.compet.ui.vip.adapter.VIPEquityAdapter;
import com.obmetra.compet.ui.vip.view.VipCardView;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 等级规则
 */
public class GradeRuleActivity extends BaseActivity implements IContract.IView, ViewPager.OnPageChangeListener, VipCardView.OnVipItem {

    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.vdv_vip_card)
    VipCardView vdv_vip_card;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.iv_energy)
    ImageView ivEnergy;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_pick_up)
    TextView tvPickUp;
    @BindView(R.id.rv_equity_list)
    RecyclerView rvEquityList;
    @BindView(R.id.ll_vip_top)
    LinearLayout llVipTop;
    @BindView(R.id.ll_vip_middle)
    LinearLayout llVipMiddle;

    /**
     * Created in initView. initData, the retry click and onActivityResult all call it, so they
     * depend on initView having run first.
     */
    private IContract.IPresenter iPresenter;
    private GradeRuleChildAdapter adapter;
    private VIPEquityAdapter vipEquityAdapter;
    /**
     * Levels list from the last response with code 0. onPageSelected also indexes into it, so it
     * stays unset until a load succeeds.
     */
    private List<GradeRuleBean.DataBean.LevelsBean> levels;
    /**
     * Passed unchanged to every getGradeRuleList request. getStringExtra returns null when
     * "intent_user_id" is absent, so after initView this can be null rather than "".
     */
    private String userId = "";
    /**
     * Index into levels of the level whose id matches the response's level. It starts at 0 and is
     * only overwritten on a match.
     */
    private int position;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_grade_rule;
    }

    @Override
    protected void initView() {
        // The title is set in code rather than taken from the layout.
        tvTopTitle.setText("达人等级规则");
        userId = getIntent().getStringExtra("intent_user_id");
        iPresenter = new PresenterImpl(this);

        // Vertical scrolling is turned off, so this list does not scroll on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(manager);
        adapter = new GradeRuleChildAdapter(this);
        rvList.setAdapter(adapter);

        // The rights are shown four per row, also with vertical scrolling turned off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvEquityList.setLayoutManager(gridLayoutManager);
        vipEquityAdapter = new VIPEquityAdapter(this);
        rvEquityList.setAdapter(vipEquityAdapter);
        // The rights start expanded. The unselected state, a visible grid and the text "收起" are
        // the same trio as the unselected branch in onViewClicked, so selected means collapsed.
        tvPickUp.setSelected(false);
        rvEquityList.setVisibility(View.VISIBLE);
        tvPickUp.setText("收起");
        // The card reports its button clicks to openVip and renewVip below.
        vdv_vip_card.setOnVipItem(this);
    }

    @Override
    protected void initData() {
        // This is the first request. Its answer arrives in getGradeRuleList or, on failure,
        // getError, which both hide the loading view.
        iPresenter.getGradeRuleList(userId);
    }

    /**
     * Handles the back arrow, error-view retry and expand/collapse clicks that the view binding
     * attaches.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error,R.id.tv_pick_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity();
                break;
            case R.id.tv_error:
                // Retry needs a logged-in user. Otherwise it opens login and returns, leaving the
                // error view shown and no request sent.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(GradeRuleActivity.this, this);
                    return;
                }
                // Loading is shown again before the request. Every response path hides it.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getGradeRuleList(userId);
                break;
            case R.id.tv_pick_up:
                // The selected state records that the grid is collapsed. Each click flips it,
                // along with the visibility and the label.
                if (tvPickUp.isSelected()) {
                    tvPickUp.setSelected(false);
                    rvEquityList.setVisibility(View.VISIBLE);
                    tvPickUp.setText("收起");
                } else {
                    tvPickUp.setSelected(true);
                    rvEquityList.setVisibility(View.GONE);
                    tvPickUp.setText("展开");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(String msg) {
        // On a failed request it logs the message and shows the error view without a toast, unlike
        // a non-zero code in getGradeRuleList.
        LogcatUtil.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {
        // Loading is hidden for every outcome. 502 also logs the user out and opens login, 0 fills
        // the screen, and any other code toasts msg over the error view.
        isLoadingViewVisible(View.GONE);
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(GradeRuleActivity.this, this);
            LoginUtil.goActivityLogin(GradeRuleActivity.this, this);
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.levels = levels;
            // A VIP level of "0" hides both VIP sections. Any other value shows them.
            if (myVipLevel.equals("0")) {
                llVipTop.setVisibility(View.GONE);
                llVipMiddle.setVisibility(View.GONE);
            } else {
                llVipTop.setVisibility(View.VISIBLE);
                llVipMiddle.setVisibility(View.VISIBLE);
            }
            // Finds the level whose id equals level, e.g. ids "1","2","3" with level "2"
            // give position 1. Without a match position is not reset, so the card and rights show
            // the previous load's level, or the first level on the first load.
            for (int i = 0; i < levels.size(); i++) {
                if (level.equals(levels.get(i).getId())) {
                    position = i;
                    break;
                }
            }
            // The card and the rights grid both use levels.get(position), so they always show the
            // same level.
            vdv_vip_card.setLevel(levels.get(position), myVipEndTimeStr, myVipLevel, endTime, expired);
            vipEquityAdapter.setNewData(position, levels.get(position).getRights());
            // The text is built as "（能量值：" plus show_energy plus "）", e.g. "（能量值：120）" for 120.
            tvGrade.setText("（能量值：" + userEnergyBean.getShow_energy() + "）");
            // Levels "0" to "9" each pick a matching icon. Any other value leaves the image as it
            // was.
            if (userEnergyBean.getLevel().equals("0")) {
                ivEnergy.setImageResource(R.mipmap.grade_zero);
            } else if (userEnergyBean.getLevel().equals("1")) {
                ivEnergy.setImageResource(R.mipmap.grade_one);
            } else if (userEnergyBean.getLevel().equals("2")) {
                ivEnergy.setImageResource(R.mipmap.grade_two);
            } else if (userEnergyBean.getLevel().equals("3")) {
                ivEnergy.setImageResource(R.mipmap.grade_three);
            } else if (userEnergyBean.getLevel().equals("4")) {
                ivEnergy.setImageResource(R.mipmap.grade_four);
            } else if (userEnergyBean.getLevel().equals("5")) {
                ivEnergy.setImageResource(R.mipmap.grade_five);
            } else if (userEnergyBean.getLevel().equals("6")) {
                ivEnergy.setImageResource(R.mipmap.grade_six);
            } else if (userEnergyBean.getLevel().equals("7")) {
                ivEnergy.setImageResource(R.mipmap.grade_seven);
            } else if (userEnergyBean.getLevel().equals("8")) {
                ivEnergy.setImageResource(R.mipmap.grade_eight);
            } else if (userEnergyBean.getLevel().equals("9")) {
                ivEnergy.setImageResource(R.mipmap.grade_nine);
            }
            // Rule rows replace the list's whole data set.
            adapter.setNewData(lists);
        } else {
            isErrorViewVisible(View.VISIBLE);
            // Codes other than 0 and 502 show the server message as a centred toast above the
            // error view.
            ToastsUtils.toastCenter(GradeRuleActivity.this, msg);
        }
    }

    @Override
    public void onDestroy() {
        // Pending posts of the card's runnable are removed so it does not run after the activity
        // is destroyed.
        if (vdv_vip_card != null) {
            if (vdv_vip_card.handler != null && vdv_vip_card.runnable != null) {
                vdv_vip_card.handler.removeCallbacks(vdv_vip_card.runnable);
            }
        }
        super.onDestroy();
    }

    private void isLoadingViewVisible(int visibility) {
        // The null check lets this be called even when the bound view is not set.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishActivity, so it returns the same result 1 as the top arrow.
        finishActivity();
    }

    private void finishActivity() {
        // Result code 1 and the launching intent are handed back to the caller.
        setResult(1, this.getIntent());
        this.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shows the rights of the level at the page index. It reads levels from the last
        // successful load.
        vipEquityAdapter.setNewData(position, levels.get(position).getRights());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void openVip(String vipLevel) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(GradeRuleActivity.this, this);
            return;
        }
        Intent intent = new Intent(GradeRuleActivity.this, OpenVIPActivity.class);
        intent.putExtra("intent_vipLevel", vipLevel);
        intent.putExtra("intent_source", 1);
        startActivityForResult(intent, 1);
    }

    @Override
    public void renewVip(String vipLevel) {
        // Same as openVip but with source 2, for renewal, under the same request code 1.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(GradeRuleActivity.this, this);
            return;
        }
        Intent intent = new Intent(GradeRuleActivity.this, OpenVIPActivity.class);
        intent.putExtra("intent_vipLevel", vipLevel);
        intent.putExtra("intent_source", 2);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning result 1 reloads the rules, so the card and rights reflect any
        // change made there.
        if (requestCode == 1 && resultCode == 1) {
            iPresenter.getGradeRuleList(userId);
        }
    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {

    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public void deleteMessage() {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }
}
