/*
 * Shows a paged list of topic posts for either the signed-in user or another user, with like,
 * coin, follow, delete, share, report and not-interested actions on each item. Pages are requested
 * through the presenter, which calls back into getMyPublishTopic; page 1 replaces the adapter data
 * and later pages are appended. Item taps arrive through the BackgroundAdapter.OnItem callbacks,
 * and each stores the tapped item in topicBean so that the matching presenter callback can update
 * or roll it back. The fields page and totalPager are shared between load-more, the response
 * handler and the error handler, and refreshUI ends whichever refresh or load-more animation is
 * running. EventBus messages, returning from other screens and onActivityResult results all lead
 * to either a page-1 reload or a change to a single item.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.activity.ReportActivity;
import com.obmetra.compet.ui.community.adapter.BackgroundAdapter;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.ui.publish.activity.PublishTopicActivity;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.BackgroundShareDialog;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.InsertCoinDialog;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the pull-down listener for SmartRefreshLayout, as the load-more
 * listener for the recycler view, and as the click receiver for list items and both share dialogs.
 */
public class MyPublishTopicFragment extends BaseFragment implements IContract.IView, OnRefreshListener,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BackgroundAdapter.OnItem, DKShareDialog.OnItem, BackgroundShareDialog.OnItem {

    @BindView(R.id.rv_post_list)
    PullToRefreshRecyclerView rvPostList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * One-based number of the last page requested; it is raised before a load-more request and
     * lowered again when that request fails.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Page count from the last successful response; onRecyclerViewLoadMore compares page against
     * it to decide whether to send another request.
     */
    private int totalPager;
    /**
     * Stays null until the user first pulls down to refresh; refreshUI only finishes that
     * animation once this has been set.
     */
    private RefreshLayout refreshlayout;
    private IContract.IPresenter iPresenter;
    private String source = "";
    private BackgroundAdapter mAdapter;
    /**
     * The item from the most recent user action. Asynchronous callbacks such as the share count,
     * like rollback, not-interested removal and the follow result apply to whichever item is held
     * here when they arrive.
     */
    private TopicBean topicBean;
    private TextView tv_emptyContent;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * User id passed with every page request, together with show_all.
     */
    private String other_id = "";
    private InsertCoinDialog insertCoinDialog;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    /**
     * Set to "0" when source is "other" and to "1" otherwise in initData, before the first page
     * request.
     */
    private String show_all = "";
    private CommonLoadingDialog loadingDialog;

    public MyPublishTopicFragment() {
    }

    /**
     * Stores source and other_id in fields and also in the arguments bundle. The no-argument
     * constructor can then read them back in initView.
     */
    public MyPublishTopicFragment(String source, String other_id) {
        this.source = source;
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("other_id", other_id);
        setArguments(args);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_publish_topic;
    }

    /**
     * Adapter position captured when the delete prompt opens; the deleteTopic callback removes
     * this row once the server confirms.
     */
    private int deletePosition;
    private DKShareDialog shareDialog1;
    private BackgroundShareDialog shareDialog2;
    /**
     * Wires up the list, its empty view and both refresh mechanisms. The argument values replace
     * the field values, so a page built with the no-argument constructor still gets its source and
     * other_id.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        // Loading dialog that cannot be cancelled, shown while a delete request runs and closed by
        // closeDialog when the result arrives.
        loadingDialog = new CommonLoadingDialog(getActivity()).builderString().setCancelable(false);
        //注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        // The empty view is inflated without a parent and handed to rvPostList, which shows it in
        // place of an empty list.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");
        //点赞、评论（跳转帖子详情）
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvPostList.setLayoutManager(mLayoutManager);
        mAdapter = new BackgroundAdapter(getActivity(), this,2,source );
        rvPostList.setAdapter(mAdapter);
        rvPostList.setEmptyView(emptyLayout);
        // Pull-down refresh is turned off when viewing another user's posts; load-more still works
        // in both cases.
        if (source.equals("other")){
            srlRefresh.setEnableRefresh(false);
        }else {
            srlRefresh.setEnableRefresh(true);
        }
        mAdapter.setOnItemClick(this);
        // The recycler view's own pull-down is turned off so that only srlRefresh handles it. The
        // recycler view keeps load-more only.
        rvPostList.setPullRefreshEnabled(false);//下拉刷新
        rvPostList.setLoadMoreEnabled(true);//加载更多
        rvPostList.setRefreshAndLoadMoreListener(this);
        srlRefresh.setOnRefreshListener(this);
    }

    /**
     * Runs on the main thread; either of the two event messages triggers a page-1 reload, and any
     * other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event == null) {
            return;
        }
        String message = event.getMessage();
        if ("编辑动态成功".equals(message)) {
            reloadMyPublishTopic();
        }else if ("发布话题成功".equals(message)){
            reloadMyPublishTopic();
        }
    }

    /**
     * 标识是否跳过下一次在onResume()方法中执行刷新，默认true
     */
    private boolean skipNextResumeRefresh = true;

    @Override
    public void onResume() {
        super.onResume();

        if (skipNextResumeRefresh) {
            skipNextResumeRefresh = false;
            return;
        }
        reloadMyPublishTopic();
    }

    /**
     * Resetting page to 1 makes the response handler replace the adapter data instead of appending
     * to it.
     */
    private void reloadMyPublishTopic() {
        page = 1;
        iPresenter.getMyPublishTopic(1, limit, other_id,show_all);
    }

    @Override
    protected void initData() {
        // The first share dialog is built once and reused for every item; setOnShareItem fills in
        // its content before each show.
        shareDialog1 = new DKShareDialog(getActivity(),getActivity()).setData(4);
        shareDialog1.setOnItemClick(this);
        // Decides whether the request asks for all posts or not, based on whether another user's
        // list is being shown, then loads the first page.
        if (source.equals("other")){
            show_all = "0";
        }else {
            show_all = "1";
        }
        iPresenter.getMyPublishTopic(page, limit, other_id,show_all);

    }

    @Override
    public void setOnReport(String topicId) {
        //举报跳转
        Intent intent = new Intent(getActivity(), ReportActivity.class);
        intent.putExtra("intent_source","动态举报");
        intent.putExtra("intent_id",topicId);
        intent.putExtra("intent_type","square");
        startActivity(intent);
    }

    @Override
    public void setUnInterest(String topicId) {
        iPresenter.uninterestedTopic(topicId);
    }
    @Override
    public void setOnShareDialogItem(TextView tv_shareCount) {
        iPresenter.addBackgroundShareCount(topicBean.getId(),tv_shareCount);
    }

    @Override
    public void setCopyLink(TextView tv_shareCount) {
        iPresenter.addBackgroundShareCount(topicBean.getId(),tv_shareCount);
    }

    @Override
    public void savePicture() {
        int grant = PermissionDialogUtil.requestStoragePermission(getActivity(),"\"赛氪\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (grant == 0){
            return;
        }
        shareDialog2.saveCardPicture();
    }

    @Override
    public void generateCard() {
        shareDialog1.cancel();
        shareDialog2.show();
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getMyPublishTopic(1, limit, other_id,show_all);
                break;
        }
    }

    @Override
    public void setOnCommentItem(int position, TopicBean topicBean) {
        if (topicBean.getIs_valid() == 1 || topicBean.getIs_valid()==0) {
            //跳转至动态正文
            Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
            intent.putExtra("intent_square_id", topicBean.getId());
            intent.putExtra("intent_position", position);
            intent.putExtra("intent_data_bean", topicBean);
            startActivityForResult(intent, 1);
        } else if (topicBean.getIs_valid() == -1){
            Intent intent = new Intent(getActivity(), PublishTopicActivity.class);
            intent.putExtra("intent_jump_source", "myPublish");
            intent.putExtra("intent_data_bean", topicBean);
            startActivity(intent);
        }
    }

    @Override
    public void setOnDiscussItem(int position, TopicBean topicBean) {
        //跳转至动态正文
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", topicBean.getId());
        intent.putExtra("intent_position", position);
        intent.putExtra("intent_source", 1);
        startActivityForResult(intent, 1);
    }

    @Override
    public void setOnLikeItem(TopicBean topicBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = topicBean;
        int likeCount = Integer.parseInt(topicBean.getVote_count());
        if (topicBean.getHas_vote() == 1) {//已点赞
            iPresenter.goTopicLike(2, topicBean.getId());
            topicBean.setHas_vote(0);
            topicBean.setVote_count(likeCount - 1 + "");
        } else {
            iPresenter.goTopicLike(1, topicBean.getId());
            topicBean.setHas_vote(1);
            topicBean.setVote_count(likeCount + 1 + "");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOnCoinItem(TextView tv_coin, TopicBean topicBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = topicBean;
        insertCoinDialog = new InsertCoinDialog(getActivity());
        insertCoinDialog.setData(topicBean.getId());
        insertCoinDialog.setOnItemClick(new InsertCoinDialog.OnInsertSuccess() {
            @Override
            public void setOnInsertSuccess(int coin) {
                topicBean.setHas_coin(1);
                int currentCount = Integer.parseInt(topicBean.getCoin_count()) + coin;
                topicBean.setCoin_count("" + currentCount);
                tv_coin.setSelected(true);
                tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(),false));
            }
        });
        insertCoinDialog.show();
    }

    @Override
    public void setOnCareItem(TopicBean topicBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = topicBean;
        iPresenter.goCareUser(topicBean.getUid());
        topicBean.setIs_follow(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOnOtherCenter(TopicBean topicBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = topicBean;
        Intent intent = new Intent(getActivity(), OtherUserCenterActivity.class);
        intent.putExtra("user_id", topicBean.getUid());
        startActivityForResult(intent, 1);
    }

    @Override
    public void setOnDeleteItem(int position,TopicBean topicBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = topicBean;
        this.deletePosition = position;
        new CommonDialog(getActivity()).builder()
                .setTitle("确认删除该动态？")
                .setMessage(null)
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iPresenter.deleteTopic(topicBean.getId());
                        loadingDialog.setProgress("删除中").show();
                    }
                }).show();
    }

    @Override
    public void setOnShareItem(TopicBean topicBean, TextView tv_shareCount) {
        this.topicBean = topicBean;
        String url = "";
        if (topicBean.getImgUrlList().size() > 0) {
            url = topicBean.getImgUrlList().get(0).getUrl();
        }
        UMImage thumb;
        if (!TextUtils.isEmpty(url)) {
            thumb = new UMImage(getActivity(), url);
        } else {
            thumb = new UMImage(getActivity(), R.mipmap.icon_logo);
        }
        //分享
        shareDialog1.setInformation(topicBean.getContent(), topicBean.getContent(), thumb, topicBean.getShare_url());
        shareDialog1.setShareText(tv_shareCount);
        // Only another user's list passes the author and topic ids to the share dialog.
        if (source.equals("other")){
            shareDialog1.setTopicId(topicBean.getUid(),topicBean.getId());
        }
        shareDialog1.show();
        shareDialog2 = new BackgroundShareDialog(getActivity(),getActivity()).setData();
        shareDialog2.setInformation(topicBean);
        shareDialog2.setShareText(tv_shareCount);
        shareDialog2.setOnItemClick(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 1) {
            int isCare = data.getIntExtra("is_care", 0);
            topicBean.setIs_follow(isCare);
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 1 && requestCode == 1001) {
            page = 1;
            iPresenter.getMyPublishTopic(1, limit, other_id,show_all);
        }else if (requestCode == 1 && resultCode == 1) {
            int position = data.getIntExtra("intent_position", 0);
            int has_coin = data.getIntExtra("has_coin", 0);
            String coin_count = data.getStringExtra("coin_count");
            int has_vote = data.getIntExtra("has_vote", 0);
            String vote_count = data.getStringExtra("vote_count");
            String comment_count = data.getStringExtra("comment_count");
            int is_follow = data.getIntExtra("is_follow", 0);
            List mResultArr = (List) data.getSerializableExtra("comment_list");
            mAdapter.notifyNewData(position, has_coin, coin_count, has_vote, vote_count, comment_count, is_follow, mResultArr);
        }else if (requestCode == 1 && resultCode == 3){
            if (data == null){
                return;
            }
            int intExtra = data.getIntExtra("intent_position", 0);
            mAdapter.removeData(intExtra);
        }
    }

    @Override
    public void getError(String error) {
        if (rvPostList != null && rvPostList.isLoading() && page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
        LogcatUtil.d("请求失败",error);
    }

    @Override
    public void uninterestedTopic(int code, String message) {
        if (code == 0){
            mAdapter.removeData(topicBean);
            ToastsUtils.toastCenter(getActivity(),"将减少该类型内容推荐");
        }else {
            ToastsUtils.toastCenter(getActivity(),message);
        }
    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {
        //分享数增加
        if (code == 0) {
            int share_count = Integer.parseInt(topicBean.getShare_count()) + 1;
            topicBean.setShare_count(String.valueOf(share_count));
            tv.setText(TimeStampUtils.formatNum("" + share_count,false));
        }
    }

    @Override
    public void deleteTopic(int code, String message) {
        closeDialog();
        if (code == 0){
            mAdapter.deleteData(deletePosition);
            ToastsUtils.toastCenter(getActivity(),"已删除");
        }else {
            ToastsUtils.toastCenter(getActivity(),message);
        }
    }

    @Override
    public void goTopicLike(int code, String message) {
        if (code != 0) {
            ToastsUtils.toastCenter(getActivity(), message);
            int likeCount = Integer.parseInt(topicBean.getVote_count());
            if (topicBean.getHas_vote() == 1) {//已点赞
                topicBean.setHas_vote(0);
                topicBean.setVote_count(likeCount - 1 + "");
            } else {
                topicBean.setHas_vote(1);
                topicBean.setVote_count(likeCount + 1 + "");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.loadMore(list);
            }
            if (totalPage == 1 && rvPostList != null){
                rvPostList.setNoMoreDate(true,"- 没有更多了 -");
            }
        } else {
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), message);
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getMyPublishTopic(1, limit, other_id,show_all);
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvPostList.setNoMoreDate(true);
        } else {
            iPresenter.getMyPublishTopic(page, limit, other_id,show_all);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (rvPostList != null) {
            rvPostList.destroy();
            rvPostList = null;
        }
    }
    /**
     * Ends whichever recycler view state is active, load-more or refresh, then finishes the
     * SmartRefreshLayout animation if a pull-down started one.
     */
    public void refreshUI() {
        if (rvPostList != null) {
            if (rvPostList.isLoading()) {
                rvPostList.loadMoreComplete();
            } else if (rvPostList.isRefreshing()) {
                rvPostList.refreshComplete();
            }
        }
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvPostList != null) {
                rvPostList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }
    /**
     * The null check lets callbacks that arrive after the views are unbound return without effect.
     */
    private void isLoadingViewVisible(int show) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(show);
        }
    }

    /**
     * Shown on any failed page load and hidden again on success or when Retry is tapped.
     */
    private void isErrorViewVisible(int show) {
        if (llErrorView != null) {
            llErrorView.setVisibility(show);
        }
    }
    private void closeDialog() {
        if (loadingDialog != null){
            loadingDialog.cancel();
        }
    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteDetail() {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage,int total) {

    }
    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage,int total) {

    }
    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {
    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }
}
