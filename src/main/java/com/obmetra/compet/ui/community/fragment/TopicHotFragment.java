/*
 * Shows a paged list of posts for one topic, always requested with sort "hot", inside a
 * pull-to-refresh list. initView sets up the presenter, adapter and empty view, and initData asks
 * for page 1. The presenter answers through the IContract.IView callbacks, and getTopicDetail
 * either replaces or extends the list and switches the loading, error and login overlays. Item
 * callbacks from the adapter store the post that was tapped in topicBean. Later presenter results
 * and onActivityResult act on that field. Likes and follows change the post at once and are
 * reverted by the result callbacks when the server reports a non-zero status.
 */
package com.obmetra.compet.ui.community.fragment;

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

import com.kerchin.widget.huati.TopicListBean;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.activity.ReportActivity;
import com.obmetra.compet.ui.community.adapter.BackgroundAdapter;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.FindBean;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.LessonExcelBean;
import com.obmetra.compet.ui.community.entity.LiveChildBean;
import com.obmetra.compet.ui.community.entity.ReportBean;
import com.obmetra.compet.ui.community.entity.ShortCommentBean;
import com.obmetra.compet.ui.community.entity.ShortVideoCommentBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;
import com.obmetra.compet.ui.community.entity.TopicDetailBean;
import com.obmetra.compet.ui.community.mvp.contract.IContract;
import com.obmetra.compet.ui.community.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.BackgroundShareDialog;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.InsertCoinDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicHotFragment extends BaseFragment implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
        BackgroundAdapter.OnItem, DKShareDialog.OnItem,
        BackgroundShareDialog.OnItem {

    /**
     * Sent with every getTopicDetail request and never reassigned.
     */
    private String sort = "hot";
    private String topicId;
    /**
     * Page counter starting at 1. Refresh, retry and the refresh event reset it to 1, and
     * load-more raises it. It is lowered again when a later page fails, so the next load-more asks
     * for the same page.
     */
    private int page = 1;
    private int limit = 10;
    private BackgroundAdapter mAdapter;
    private IContract.IPresenter iPresenter;
    private DKShareDialog shareDialog1;
    private BackgroundShareDialog shareDialog2;
    /**
     * The post the user last acted on, or null until an item callback sets it. The share, like,
     * follow and uninterest results and onActivityResult all read this field, so they act on
     * whichever post was tapped most recently.
     */
    private TopicBean topicBean;
    private InsertCoinDialog insertCoinDialog;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Total page count from the last successful getTopicDetail. onRecyclerViewLoadMore stops once
     * page goes past it.
     */
    private int totalPager;

    @BindView(R.id.rv_post_list)
    PullToRefreshRecyclerView rvPostList;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    /**
     * Used when the system recreates the fragment. topicId then comes only from the arguments read
     * in initView.
     */
    public TopicHotFragment() {
    }

    /**
     * The field is set here, but initView reads topicId from the arguments again and overwrites
     * it.
     */
    public TopicHotFragment(String id) {
        this.topicId = id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("topicId", id);
        setArguments(args);
    }

    /**
     * Reloads page 1 when a RefreshEvent with exactly this message text arrives. It is delivered
     * on the main thread, so it may change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent messageEvent) {
        if (messageEvent.getMessage().equals("刷新话题详情-最新和最热")) {
            isLoginViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getTopicDetail(topicId, sort, page, limit);
        }
    }

    @Override
    protected void initView(View view) {
        // Reading the arguments here, before initData runs, makes sure the first request carries
        // the topic id.
        if (getArguments() != null) {
            topicId = getArguments().getString("topicId");
        }
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when the view is built again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        // Inflated without a parent and handed to the list as its empty view, shown when the
        // adapter has no rows.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(
                R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvPostList.setLayoutManager(manager);
        mAdapter = new BackgroundAdapter(getActivity(), this, 0);
        rvPostList.setAdapter(mAdapter);
        rvPostList.setEmptyView(emptyLayout);
        // Item actions such as like, share and report come back to this fragment through
        // BackgroundAdapter.OnItem.
        mAdapter.setOnItemClick(this);
        rvPostList.setLoadMoreEnabled(true);
        rvPostList.setRefreshAndLoadMoreListener(this);
    }

    /**
     * The first share dialog is built once and reused for every post, and setOnShareItem refills
     * it each time. The first load uses the initial page value of 1.
     */
    @Override
    protected void initData() {
        shareDialog1 = new DKShareDialog(getActivity(), getActivity())
                .setData(4);
        shareDialog1.setOnItemClick(this);
        iPresenter.getTopicDetail(topicId, sort, page, limit);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_new_or_hot;
    }

    @Override
    public void setOnDeleteItem(int position, TopicBean topicBean) {

    }

    @Override
    public void setOnReport(String topicId) {
        Intent intent = new Intent(getActivity(), ReportActivity.class);
        intent.putExtra("intent_source", "动态举报");
        intent.putExtra("intent_id", topicId);
        intent.putExtra("intent_type", "square");
        startActivity(intent);
    }

    @Override
    public void setUnInterest(String topicId) {
        iPresenter.uninterestedTopic(topicId);
    }

    @Override
    public void setOnShareDialogItem(TextView textView) {
        iPresenter.addBackgroundShareCount(topicBean.getId(), textView);
    }

    @Override
    public void setCopyLink(TextView textView) {
        iPresenter.addBackgroundShareCount(topicBean.getId(), textView);
    }

    @Override
    public void savePicture() {
        boolean flag = PermissionDialogUtil.requestStoragePermission(getActivity(), "\"乐享\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1;
        if (flag == false) {
            return;
        }
        shareDialog2.saveCardPicture();
    }

    @Override
    public void generateCard() {
        shareDialog1.cancel();
        shareDialog2.show();
    }

    @OnClick({R.id.tv_error, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry hides the error overlay and reloads from page 1.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getTopicDetail(topicId, sort, page, limit);
                break;
            case R.id.tv_login:
                LoginUtil.goFragmentLogin(this, getContext());
                break;
        }
    }

    @Override
    public void setOnCommentItem(int position, TopicBean topicBean) {
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", topicBean.getId());
        intent.putExtra("intent_position", position);
        startActivityForResult(intent, 1);
    }

    @Override
    public void setOnDiscussItem(int position, TopicBean topicBean) {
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
        int voteCount = Integer.parseInt(topicBean.getVote_count());
        if (topicBean.getHas_vote() == 1) {
            iPresenter.goTopicLike(2, topicBean.getId());
            topicBean.setHas_vote(0);
            topicBean.setVote_count("" + (voteCount - 1));
        } else {
            iPresenter.goTopicLike(1, topicBean.getId());
            topicBean.setHas_vote(1);
            topicBean.setVote_count("" + (voteCount + 1));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOnCoinItem(TextView textView, TopicBean topicBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = topicBean;
        insertCoinDialog = new InsertCoinDialog(getActivity());
        insertCoinDialog.setData(topicBean.getId());
        insertCoinDialog.setOnItemClick(new InsertCoinDialog.OnInsertSuccess() {
            @Override
            public void setOnInsertSuccess(int count) {
                topicBean.setHas_coin(1);
                int coinCount = Integer.parseInt(topicBean.getCoin_count()) + count;
                topicBean.setCoin_count("" + coinCount);
                textView.setSelected(true);
                textView.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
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
    public void setOnShareItem(TopicBean topicBean, TextView textView) {
        this.topicBean = topicBean;
        List<GroundChildBean> imagesList = topicBean.getImgUrlList();
        String images = "";
        if (imagesList.size() > 0) {
            images = imagesList.get(0).getUrl();
        }
        UMImage umImage;
        if (!TextUtils.isEmpty(images)) {
            umImage = new UMImage(getActivity(), images);
        } else {
            umImage = new UMImage(getActivity(), R.mipmap.icon_logo);
        }
        shareDialog1.setInformation(topicBean.getContent(), topicBean.getContent(),
                umImage, topicBean.getShare_url());
        shareDialog1.setShareText(textView);
        shareDialog1.setTopicId(topicBean.getUid(), topicBean.getId());
        shareDialog1.show();


        shareDialog2 = new BackgroundShareDialog(getActivity(), getActivity()).setData();
        shareDialog2.setInformation(topicBean);
        shareDialog2.setShareText(textView);
        shareDialog2.setOnItemClick(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && (requestCode == 1)) {
            int is_care = data.getIntExtra("is_care", 0);
            topicBean.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && resultCode == 1) {
            int index = data.getIntExtra("intent_position", 0);
            int has_coin = data.getIntExtra("has_coin", 0);
            String coin_count = data.getStringExtra("coin_count");
            int has_vote = data.getIntExtra("has_vote", 0);
            String vote_count = data.getStringExtra("vote_count");
            String comment_count = data.getStringExtra("comment_count");
            int is_follow = data.getIntExtra("is_follow", 0);
            List commentList = (List) data.getSerializableExtra("comment_list");
            mAdapter.notifyNewData(index,
                    has_coin, coin_count, has_vote, vote_count, comment_count, is_follow, commentList);
        } else if (requestCode == 1 && resultCode == 3) {
            int index = data.getIntExtra("intent_position", 0);
            mAdapter.removeData(index);
        }
    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void deleteDetail() {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage,
                                  List<BackgroundBean.DataBean.SquareCommListBean> commList,
                                  List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {
        if (statusCode == 0) {
            mAdapter.removeData(topicBean);
            ToastsUtils.toastCenter(getActivity(), "将减少该类型内容推荐");
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {
        // On code 0 the count is raised locally by one, e.g. "7" becomes "8". The same value is
        // formatted into the view that the dialog passed along.
        if (statusCode != 0) {
            ToastsUtils.toastCenter(getActivity(), message);
            return;
        }
        // topicBean is the post for which the share dialog was opened in setOnShareItem.
        int shareCount = Integer.parseInt(topicBean.getShare_count());
        topicBean.setShare_count(String.valueOf(shareCount + 1));
        textView.setText(TimeStampUtils.formatNum(shareCount + 1 + "", false));
    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {
        if (statusCode == 0) {
            ToastsUtils.toastCenter(getActivity(), message);
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
            topicBean.setIs_follow(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean,
                               List<TopicBean> list, int totalPage, boolean isLogin,
                               int totalNum) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPage;
            if (isLogin) {
                isLoginViewVisible(View.GONE);
            } else {
                isLoginViewVisible(View.VISIBLE);
            }
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.loadMore(list);
            }
            if (totalPage == 1 && rvPostList != null) {
                rvPostList.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            if (page > 1) {
                page--;
            }
            isErrorViewVisible(View.VISIBLE);
            isLoginViewVisible(View.GONE);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {
        if (statusCode != 0) {
            ToastsUtils.toastCenter(getActivity(), message);
            int voteCount = Integer.parseInt(topicBean.getVote_count());
            if (topicBean.getHas_vote() == 1) {
                topicBean.setHas_vote(0);
                topicBean.setVote_count("" + (voteCount - 1));
            } else {
                topicBean.setHas_vote(1);
                topicBean.setVote_count("" + (voteCount + 1));
            }
            mAdapter.notifyDataSetChanged();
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
        isLoginViewVisible(View.GONE);
        LogcatUtil.d("请求失败", error);
    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getTopicDetail(topicId, sort, page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvPostList.setNoMoreDate(true);
            return;
        }
        iPresenter.getTopicDetail(topicId, sort, page, limit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvPostList != null) {
            rvPostList.destroy();
            rvPostList = null;
        }
    }

    /**
     * 刷新界面
     */
    public void refreshUI() {
        if (rvPostList != null) {
            if (rvPostList.isLoading()) {
                rvPostList.loadMoreComplete();
            } else if (rvPostList.isRefreshing()) {
                rvPostList.refreshComplete();
            }
        }
    }

    /**
     * The bound views become null once the binding's unbind clears them, and presenter callbacks
     * can still arrive after that, so each visibility helper checks for null.
     */
    private void isLoadingViewVisible(int view) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(view);
        }
    }

    private void isErrorViewVisible(int view) {
        if (llErrorView != null) {
            llErrorView.setVisibility(view);
        }
    }

    private void isLoginViewVisible(int view) {
        if (llLogin != null) {
            llLogin.setVisibility(view);
        }
    }
}
