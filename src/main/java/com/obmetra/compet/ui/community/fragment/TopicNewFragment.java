/*
 * Shows the paged post list of one topic, sorted by the fixed value "new", and handles what the
 * user does with each post. Pages are requested through the presenter and come back in
 * getTopicDetail, which fills or extends BackgroundAdapter, ends the pull indicators and switches
 * the loading, error and login panels. Adapter callbacks record the tapped post in topicBean, and
 * some change it at once (like, follow). The matching presenter callbacks read topicBean again and
 * undo the change on a non-zero status. initView must run before initData and every request,
 * because it builds the presenter, adapter and list wiring.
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

/**
 * Acts as the presenter's view, the list's refresh listener, the adapter's item listener and the
 * listener of both share dialogs; many contract callbacks have empty bodies because this screen
 * uses only some of them.
 */
public class TopicNewFragment extends BaseFragment
        implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
        BackgroundAdapter.OnItem, DKShareDialog.OnItem, BackgroundShareDialog.OnItem {

    @BindView(R.id.rv_post_list)
    PullToRefreshRecyclerView rvPostList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    private IContract.IPresenter iPresenter;
    private BackgroundAdapter mAdapter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Sent with every page request; nothing here changes it.
     */
    private String sort = "new";
    /**
     * One-based page number. It goes back to 1 on refresh, goes up before a load-more request, and
     * goes back down when that request fails.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Page count from the last successful response; load-more stops once page goes past it.
     */
    private int totalPager;
    private InsertCoinDialog insertCoinDialog;
    /**
     * The post last acted on. Like, follow, share-count and removal callbacks apply their results
     * to this object, so a reply is matched to whichever post was set most recently.
     */
    private TopicBean topicBean;
    private String topicId;
    private DKShareDialog shareDialog1;
    private BackgroundShareDialog shareDialog2;

    /**
     * When this constructor is used, topicId is filled from the arguments in initView.
     */
    public TopicNewFragment() {
    }

    public TopicNewFragment(String topicId) {
        this.topicId = topicId;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("topicId", topicId);
        setArguments(args);
    }

    /**
     * Reloads page 1 only when the event text matches this exact message; other RefreshEvent
     * messages are ignored. The handler runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("刷新话题详情-最新和最热")) {
            isLoginViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getTopicDetail(topicId, sort, page, limit);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_new_or_hot;
    }

    @Override
    protected void initView(View view) {
        // Reading the arguments again lets an instance rebuilt through the empty constructor still
        // know its topic.
        if (getArguments() != null) {
            topicId = getArguments().getString("topicId");
        }
        // The guard is needed because EventBus rejects a second registration of the same
        // subscriber, which would happen if initView ran again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        // Inflated without a parent; the list shows it in place of rows when it holds no items.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPostList.setLayoutManager(linearLayoutManager);
        mAdapter = new BackgroundAdapter(getActivity(), this, 0);
        rvPostList.setAdapter(mAdapter);
        rvPostList.setEmptyView(emptyLayout);
        mAdapter.setOnItemClick(this);
        rvPostList.setLoadMoreEnabled(true);
        rvPostList.setRefreshAndLoadMoreListener(this);
        // The host activity must implement OnItem, or this cast throws ClassCastException.
        onItem = (OnItem) getActivity();
    }

    @Override
    protected void initData() {
        // Requests the first page. It needs iPresenter, which initView creates.
        shareDialog1 = new DKShareDialog(getActivity(), getActivity()).setData(4);
        shareDialog1.setOnItemClick(this);
        iPresenter.getTopicDetail(topicId, sort, page, limit);
    }

    /**
     * Opens the report screen for the given post id, with fixed source and type extras.
     */
    @Override
    public void setOnReport(String id) {
        Intent intent = new Intent(getActivity(), ReportActivity.class);
        intent.putExtra("intent_source", "动态举报");
        intent.putExtra("intent_id", id);
        intent.putExtra("intent_type", "square");
        startActivity(intent);
    }

    @Override
    public void setUnInterest(String id) {
        // The server reply arrives in uninterestedTopic, which removes topicBean from the list.
        iPresenter.uninterestedTopic(id);
    }

    @Override
    public void setOnDeleteItem(int uid, TopicBean topicBean) {

    }

    /**
     * Both share routes report the share to the server. The new count is then shown in bgShare by
     * addBackgroundShareCount.
     */
    @Override
    public void setOnShareDialogItem(TextView bgShare) {
        iPresenter.addBackgroundShareCount(topicBean.getId(), bgShare);
    }

    @Override
    public void setCopyLink(TextView bgShare) {
        iPresenter.addBackgroundShareCount(topicBean.getId(), bgShare);
    }

    /**
     * If the permission helper returns 0, nothing is saved now. Otherwise the card is saved by
     * shareDialog2, which exists only after setOnShareItem has run.
     */
    @Override
    public void savePicture() {
        if (PermissionDialogUtil.requestStoragePermission(getActivity(), "\"星辰\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 0) {
            return;
        }
        shareDialog2.saveCardPicture();
    }

    /**
     * Swaps the share sheet for the card dialog that setOnShareItem prepared for the same post.
     */
    @Override
    public void generateCard() {
        shareDialog1.cancel();
        shareDialog2.show();
    }

    @OnClick({R.id.tv_error, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_login opens login. tv_error hides the error panel and loads page 1 again.
            case R.id.tv_login:
                LoginUtil.goFragmentLogin(this, getContext());
                break;
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getTopicDetail(topicId, sort, page, limit);
                break;
        }
    }

    /**
     * Opens the post detail with request code 1 and passes the row position, so onActivityResult
     * can update or remove that row.
     */
    @Override
    public void setOnCommentItem(int position, TopicBean bean) {
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", bean.getId());
        intent.putExtra("intent_position", position);
        startActivityForResult(intent, 1);
    }

    /**
     * Same as the comment route, with the added extra intent_source set to 1.
     */
    @Override
    public void setOnDiscussItem(int position, TopicBean bean) {
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", bean.getId());
        intent.putExtra("intent_position", position);
        intent.putExtra("intent_source", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Changes the like at once and sends the request. For example, has_vote 0 and vote_count "5"
     * sends action 1 and shows 1 and "6". If the server fails, goTopicLike applies the reverse.
     * vote_count must parse as an int.
     */
    @Override
    public void setOnLikeItem(TopicBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = bean;
        int voteCount = Integer.parseInt(topicBean.getVote_count());//点赞数量
        if (topicBean.getHas_vote() == 1) {
            iPresenter.goTopicLike(2, bean.getId());
            topicBean.setHas_vote(0);
            topicBean.setVote_count(voteCount - 1 + "");
        } else {
            iPresenter.goTopicLike(1, bean.getId());
            topicBean.setHas_vote(1);
            topicBean.setVote_count(voteCount + 1 + "");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The coin total changes only when the dialog reports success. For example, coin_count "3"
     * plus an inserted count of 2 stores "5", marks tv_coin selected and shows the formatted
     * number.
     */
    @Override
    public void setOnCoinItem(TextView tv_coin, TopicBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = bean;
        insertCoinDialog = new InsertCoinDialog(getActivity());
        insertCoinDialog.setData(bean.getId());
        insertCoinDialog.setOnItemClick(new InsertCoinDialog.OnInsertSuccess() {
            @Override
            public void setOnInsertSuccess(int count) {
                bean.setHas_coin(1);
                int coinCount = Integer.parseInt(bean.getCoin_count());//投币数量
                coinCount = coinCount + count;
                bean.setCoin_count(coinCount + "");
                tv_coin.setSelected(true);
                tv_coin.setText(TimeStampUtils.formatNum(bean.getCoin_count(), false));
            }
        });
        insertCoinDialog.show();
    }

    /**
     * Shows the author as followed before the reply arrives; goCareUser sets it back to 0 if the
     * request fails.
     */
    @Override
    public void setOnCareItem(TopicBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = bean;
        iPresenter.goCareUser(bean.getUid());
        topicBean.setIs_follow(1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uses request code 1 as well. A result code of 2 from this screen carries is_care, which
     * onActivityResult writes to topicBean.
     */
    @Override
    public void setOnOtherCenter(TopicBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = bean;
        Intent intent = new Intent(getActivity(), OtherUserCenterActivity.class);
        intent.putExtra("user_id", bean.getUid());
        startActivityForResult(intent, 1);
    }

    private OnItem onItem;

    /**
     * Uses the first image URL as the thumbnail, or the app logo when there is no image or the URL
     * is empty. The cast requires that the image list holds GroundChildBean items.
     */
    @Override
    public void setOnShareItem(TopicBean bean, TextView share) {
        this.topicBean = bean;
        String shareImage = "";
        if (bean.getImgUrlList().size() > 0) {
            shareImage = ((GroundChildBean) bean.getImgUrlList().get(0)).getUrl();
        }
        UMImage thumb = null;
        if (!TextUtils.isEmpty(shareImage)) {
            thumb = new UMImage(getActivity(), shareImage);
        } else {
            thumb = new UMImage(getActivity(), R.mipmap.icon_logo);
        }
        shareDialog1.setInformation(bean.getContent(), bean.getContent(), thumb, bean.getShare_url());
        shareDialog1.setShareText(share);
        shareDialog1.setTopicId(bean.getUid(), bean.getId());
        shareDialog1.show();

        // The card dialog is built again on each share, so it always shows the post just shared.
        shareDialog2 = new BackgroundShareDialog(getActivity(), getActivity()).setData();
        shareDialog2.setInformation(bean);
        shareDialog2.setShareText(share);
        shareDialog2.setOnItemClick(this);
    }

    /**
     * Request code 1 has three outcomes. Result 2 writes the follow state to topicBean. Result 1
     * copies like, coin, comment and follow data into the row at intent_position. Result 3 removes
     * that row. For these codes data must not be null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 1) {
            int is_care = data.getIntExtra("is_care", 0);
            topicBean.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && resultCode == 1) {
            int position = data.getIntExtra("intent_position", 0);
            int has_coin = data.getIntExtra("has_coin", 0);
            String coin_count = data.getStringExtra("coin_count");
            int has_vote = data.getIntExtra("has_vote", 0);
            String vote_count = data.getStringExtra("vote_count");
            String comment_count = data.getStringExtra("comment_count");
            int is_care = data.getIntExtra("is_follow", 0);
            List imageList = (List) data.getSerializableExtra("comment_list");
            mAdapter.notifyNewData(position, has_coin, coin_count, has_vote, vote_count, comment_count, is_care, imageList);
        } else if (requestCode == 1 && resultCode == 3) {
            int position = data.getIntExtra("intent_position", 0);
            mAdapter.removeData(position);
        }
    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void deleteDetail() {

    }

    /**
     * A failed load-more moves page back so the next attempt asks for the same page; for example,
     * a failed page 3 sets page to 2. Then the error panel is shown in place of the loading and
     * login panels.
     */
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
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {
        // Status 0 removes the post held in topicBean from the adapter; any other status only
        // shows the server message.
        if (statusCode == 0) {
            mAdapter.removeData(topicBean);
            ToastsUtils.toastCenter(getActivity(),"将减少该类型内容推荐");
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {
        // On code 0 the share count goes up by one locally, for example "9" becomes "10". The count
        // is read from topicBean, so a share must have been started first.
        if (statusCode != 0) {
            ToastsUtils.toastCenter(getActivity(), message);
            return;
        }
        int count = Integer.parseInt(topicBean.getShare_count()) + 1;
        topicBean.setShare_count(String.valueOf(count));
        textView.setText(TimeStampUtils.formatNum(count + "", false));
    }

    @Override
    public void goCareUser(int statusCode, String message) {
        // Both outcomes show the message. Only a failure undoes the follow set in setOnCareItem.
        if (statusCode == 0) {
            ToastsUtils.toastCenter(getActivity(), message);
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
            topicBean.setIs_follow(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    /**
     * On success, page 1 replaces the list and passes the topic header to the host. Later pages
     * are appended. A single-page result shows the end footer at once. On failure, page moves back
     * and the error panel is shown.
     */
    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {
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
            if (page == 1) {//刷新
                mAdapter.setNewData(list);
                if (onItem != null) {
                    onItem.setOnItem(topicListBean);
                }
            } else {//加载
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
    public void careTopic(int statusCode, String message) {

    }

    /**
     * On failure, reverses the toggle made in setOnLikeItem. For example, has_vote 1 with "6"
     * returns to 0 with "5".
     */
    @Override
    public void goTopicLike(int statusCode, String message) {
        if (statusCode != 0) {
            ToastsUtils.toastCenter(getActivity(), message);
            int voteCount = Integer.parseInt(topicBean.getVote_count());//点赞数量
            if (topicBean.getHas_vote() == 1) {
                topicBean.setHas_vote(0);
                topicBean.setVote_count(voteCount - 1 + "");
            } else {
                topicBean.setHas_vote(1);
                topicBean.setVote_count(voteCount + 1 + "");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Resets to page 1 so getTopicDetail replaces the list instead of appending.
        page = 1;
        iPresenter.getTopicDetail(topicId, sort, page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page goes up before the check. With totalPager 3, a load-more at page 3 gives 4 > 3, so
        // no request is sent, only the footer; page stays at 4 until the next refresh sets it to
        // 1.
        page++;
        if (page > totalPager) {
            rvPostList.setNoMoreDate(true);
            return;
        }
        iPresenter.getTopicDetail(topicId, sort, page, limit);
    }


    /**
     * Unregisters from EventBus, destroys the list and clears rvPostList, so later callbacks skip
     * it through their null checks.
     */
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
     * 刷新UI
     */
    public void refreshUI() {
        // Ends whichever pull indicator is active, checking load-more first, so neither keeps
        // spinning after a response or error.
        if (rvPostList != null) {
            if (rvPostList.isLoading()) {
                rvPostList.loadMoreComplete();
            } else if (rvPostList.isRefreshing()) {
                rvPostList.refreshComplete();
            }
        }
    }

    /**
     * These helpers check for null because the bound views are cleared on unbind and after
     * onDestroy.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    private void isLoginViewVisible(int visible) {
        if (llLogin != null) {
            llLogin.setVisibility(visible);
        }
    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    /**
     * Implemented by the host activity, which receives the topic header each time page 1 loads.
     */
    public interface OnItem {
        void setOnItem(TopicDetailBean.DataBean.TopicListBean topicListBean);
    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }
}
