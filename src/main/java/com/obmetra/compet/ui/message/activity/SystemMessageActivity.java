/*
 * Shows the user's notifications as a paged pull-to-refresh list and routes each tapped notice to
 * a matching detail screen. All network work goes through the presenter built in initView, and
 * results come back in getLikeMessageList or getError. The fields page and totalPager are shared
 * by refresh, load-more and the response callback: refresh resets page to 1, load-more raises it,
 * and the callback replaces the list on page 1 or appends on later pages. The count passed in as
 * notice_num is handed back through setResult when the screen closes, and it is zeroed once
 * read-all succeeds.
 */
package com.obmetra.compet.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.adapter.MessageAdapter;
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
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.activity.MyPublishActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 消息通知界面
 */
public class SystemMessageActivity extends BaseActivity implements IContract.IView, MessageAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_read_all)
    LinearLayout llReadAll;
    /**
     * Created in initView, so initData and every click handler depend on initView having run
     * first; list, read, read-all and delete requests all go through it.
     */
    private IContract.IPresenter iPresenter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private MessageAdapter messageAdapter;

    /**
     * The 1-based page most recently requested. A response that arrives while this is 1 replaces
     * the adapter's data, and any higher value appends to it.
     */
    private int page = 1;
    /**
     * The page count from the last successful response, starting at 0. Load-more stops making
     * requests once page goes past it.
     */
    private int totalPager;
    /**
     * This and vip_custom_img_url are overwritten by each successful load and forwarded to
     * SystemNoticeActivity when a 605 or 606 notice is tapped.
     */
    private MessageBean.DataBean.CustomInfoBean custom_info;
    private String vip_custom_img_url;
    /**
     * The page size sent with every list request.
     */
    private int limit = 10;

    // 返回上一界面时回传的通知数
    private int notice_num;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_system_message;
    }

    /**
     * The back arrow goes through finishActivity so the count is returned. Read-all marks rows
     * read in the adapter and clears the stored count before the server call, so the list updates
     * without waiting for the reply. Retry reloads from page 1.
     */
    @OnClick({R.id.iv_top_turn, R.id.ll_read_all,R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity();
                break;
            case R.id.ll_read_all:
                // 全部标为已读
                messageAdapter.setReadAll();
                LoginUtil.setMsgCount(0);
                iPresenter.readAllMessage();
                break;
            case R.id.tv_error:
                // Shows the loading view again before the retry request; the response callback
                // hides it.
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getLikeMessageList(getAppVersionName(this), page,limit);
                break;
            default:
        }
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("消息通知");
        Intent intent = getIntent();
        // Defaults to 0 when the caller did not pass a count.
        notice_num = intent.getIntExtra("notice_num", 0);

        iPresenter = new PresenterImpl(this);

        //空页面布局
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("还没有消息通知哦~");

        LinearLayoutManager layoutManage = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManage);

        messageAdapter = new MessageAdapter(this);
        rvList.setAdapter(messageAdapter);
        messageAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);

        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // First load, with page still at its initial value of 1.
        iPresenter.getLikeMessageList(getAppVersionName(this), page,limit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LoginUtil.getMsgCount() > 0) {
            llReadAll.setVisibility(View.VISIBLE);
        } else {
            llReadAll.setVisibility(View.GONE);
        }
    }

    /**
     * This screen acts only on the list, error and read-all callbacks; this and the other empty
     * IView callbacks do nothing here.
     */
    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    /**
     * The loading view is swapped for the error view, whose retry button reloads from page 1. The
     * pull or load-more spinner is ended, and a failed load-more gives back its page.
     */
    @Override
    public void getError(String msg) {
        Log.d("请求失败", msg);
        // isLoading separates a failed load-more from a failed refresh or first load. For example,
        // if the request for page 3 fails, page goes back to 2, and the next load-more asks for
        // page 3 again.
        if (rvList != null && rvList.isLoading() && page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }


    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {
        // The loading view and any spinner are cleared on every response, whether it succeeded or
        // not.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        switch (code) {
            case 0:
                isErrorViewVisible(View.GONE);
                // Only a success (code 0) updates the page count and the service info handed to
                // SystemNoticeActivity.
                SystemMessageActivity.this.totalPager = totalPage;
                this.custom_info = customInfoBean;
                this.vip_custom_img_url = customImg;
                if (page == 1) {
                    //  没有数据的显示空页面
                    messageAdapter.setNewData(lists);
                }else {
                    messageAdapter.loadMore(lists);
                }
                // Only a one-page result is marked as having no more data here. Longer lists reach
                // their end through the check in onRecyclerViewLoadMore.
                if(totalPage == 1){
                    rvList.setNoMoreDate(true);
                }

                break;
            default:
                // A non-zero code rolls back a load-more page the same way getError does, then
                // shows the server's message.
                if (page > 1) {
                    page--;
                }
                ToastsUtils.toastCenter(this,msg);
                break;
        }
    }

    @Override
    public void deleteMessage() {

    }

    /**
     * Called after read-all completes, so the caller receives 0 when this screen closes.
     */
    @Override
    public void readAllMessage() {
        notice_num = 0;
    }


    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    /**
     * 获取当前版本名
     *
     * @param context 上下文
     * @return 版本名
     */
    private String getAppVersionName(Context context) {
        // Sent with every list request. Returns the installed version name, or an empty string
        // when the name is null or empty or the package lookup throws.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            LogcatUtil.e("VersionInfo", "Exception" + e);
        }
        return versionName;
    }

    /**
     * Marks the notice viewed and redraws the whole list, then asks the server to mark it read.
     * Navigation happens only when source_type is present. The exact codes are checked first, and
     * any other value is sorted by its last two digits.
     */
    @Override
    public void setOnItem(View view, MessageBean.DataBean.NoticeBean bean) {
        // 设置点击状态
        bean.setIs_view("1");
        messageAdapter.notifyDataSetChanged();
        // 设置消息已读接口
        iPresenter.readMessage(bean.getId());

        if (TextUtils.isEmpty(bean.getSource_type())) {
            return;
        }

        // Trimmed before parsing, so surrounding spaces in the server value do not matter.
        int sourceType = Integer.parseInt(bean.getSource_type().trim());

        // 跳转相关数据详情
        if (sourceType == 20021) {
            // 跳转到我的发布-话题
            Intent intent = new Intent(this, MyPublishActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source", "topic");
            startActivity(intent);
        } else if (sourceType == 20031) {
            // 跳转到我的发布-视频
            Intent intent = new Intent(this, MyPublishActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source", "video");
            startActivity(intent);
        } else if (sourceType == 30002) {
            // 竞赛详情
            if (bean.getSource_data_id().equals("0")) {
                return;
            }

            Intent intent = new Intent(this, CompeteDetailActivity.class);
            intent.putExtra("c_id", bean.getSource_data_id());
            intent.putExtra("other_id", bean.getOther_id());
            startActivity(intent);
        }else if (sourceType == 605 || sourceType == 606){
            // 系统通知详情
            Intent intent = new Intent(this, SystemNoticeActivity.class);
            // The keys must match those that SystemNoticeActivity reads. The service info comes
            // from the most recent successful load.
            intent.putExtra("intent_message_bean", bean);
            intent.putExtra("intent_service_bean", custom_info);
            intent.putExtra("intent_vip_service", vip_custom_img_url);
            startActivity(intent);
        }else if (sourceType == 607){
            // 等级规则
            Intent intent = new Intent(this, GradeRuleActivity.class);
            intent.putExtra("intent_user_id", bean.getUid());
            startActivity(intent);
        }else {
            // The last two digits pick the target. For example, 1203 % 100 = 3 opens an article,
            // and 1230 % 100 = 30 opens the order list. Remainders with no case do nothing.
            switch (sourceType % 100) {
                case 30: //订单类型
                    startActivity(new Intent(this, MyOrderActivity.class));
                    break;

                // Each pair of remainders shares one destination. Unlike the exact code 30002
                // above, this path does not pass other_id.
                case 2: // 竞赛详情
                case 7:
                    if (bean.getSource_data_id().equals("0")) {
                        return;
                    }
                    Intent intent2 = new Intent(this, CompeteDetailActivity.class);
                    intent2.putExtra("c_id", bean.getSource_data_id());
                    startActivity(intent2);
                    break;
                case 3: // 专业文章 - 文章详情
                case 8:
                    if (bean.getSource_data_id().equals("0")) {
                        return;
                    }
                    Intent intent3 = new Intent();
                    intent3.setClass(this, ArticleDetailActivity.class);
                    intent3.putExtra("journal_id", bean.getSource_data_id());
                    startActivity(intent3);
                    break;
                case 4: // 问答 - 问答详情
                case 9:
                    if (bean.getSource_data_id().equals("0")) {
                        return;
                    }
                    Intent intent4 = new Intent();
                    intent4.setClass(this, QuestionDetailActivity.class);
                    intent4.putExtra("thread_id", bean.getSource_data_id());
                    startActivity(intent4);
                    break;
                case 5: // 活动 - 活动详情
                case 10:
                    if (bean.getSource_data_id().equals("0")) {
                        return;
                    }
                    Intent intent5 = new Intent();
                    intent5.setClass(this, ActiveDetailActivity.class);
                    intent5.putExtra("a_id", bean.getSource_data_id());
                    startActivity(intent5);
                    break;
                case 6: // 用户- 用户中心
                    // The user center needs a login. Without one, the login screen opens instead
                    // and the notice target is dropped.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(this, this);
                        return;
                    }
                    if (bean.getSource_data_id().equals("0")) {
                        return;
                    }
                    Intent intent6 = new Intent();
                    intent6.setClass(this, OtherUserCenterActivity.class);
                    intent6.putExtra("user_id", bean.getSource_data_id());
                    startActivity(intent6);
                    break;
                case 11: // 背景详情
                    if (bean.getSource_data_id().equals("0")) {
                        return;
                    }
                    Intent intent7 = new Intent(this, BackgroundDetailActivity.class);
                    intent7.putExtra("intent_square_id", bean.getSource_data_id());
                    startActivity(intent7);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Nothing is deleted unless the user confirms. On confirm, the delete request is sent and the
     * row at position is removed at once, without waiting for the server.
     */
    @Override
    public void setOnDeleteItem(View view, int position, String messageId) {
        new CommonDialog(this).builder().setTitle("温馨提示").setMessage("确定删除？").setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iPresenter.deleteMessage(messageId);
                messageAdapter.deleteMessage(position);
            }
        }).show();
    }

    @Override
    public void onRecyclerViewRefresh() {
        // A pull-to-refresh always starts over from page 1, so the response replaces the list.
        page = 1;
        iPresenter.getLikeMessageList(getAppVersionName(this), page,limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is raised before the check. For example, with totalPager 3 and page 3, page
        // becomes 4, which is greater than 3, so the list is marked finished and no request is
        // sent.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
            return;
        }
        iPresenter.getLikeMessageList(getAppVersionName(this), page,limit);

    }

    /**
     * 设置加载视图的可见性
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * 设置错误视图的可见性
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * Ends whichever spinner is running, checking load-more before refresh; the null check covers
     * responses that arrive after onDestroy.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the null checks in refreshUI, getError and the visibility helpers skip the
        // list once the screen is gone.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Routed through finishActivity so the back key returns notice_num the same way the top
        // arrow does.
        finishActivity();
    }

    private void finishActivity() {
        Intent intent = getIntent();
        intent.putExtra("notice_num", notice_num);
        // Result code 1 is sent with the launching intent, which now carries the current
        // notice_num.
        setResult(1, intent);
        finish();
    }

}
