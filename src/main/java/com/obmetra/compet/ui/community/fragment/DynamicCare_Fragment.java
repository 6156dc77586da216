/*
 * Shows the signed-in user's followed-feed list with pull-to-refresh and paged load-more, and
 * handles like, follow, coin, share, report and "not interested" actions on its items. Requests go
 * out through `iPresenter`, and results come back through the `IContract.IView` callbacks such as
 * `getDynamicCareList`, `goTopicLike` and `goCareUser`. `page`, `totalPager` and the last acted-on
 * `topicBean` are shared between the click handlers and those callbacks. Likes and follows change
 * the item at once, and the callback rolls them back on a non-zero status. EventBus messages and
 * activity results from detail screens also reload the list or patch items in it.
 */
package com.obmetra.compet.ui.community.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.activity.ReportActivity;
import com.obmetra.compet.ui.community.adapter.BackgroundCareAdapter;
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
 * 描述：动态的关注fragment
 */
public class DynamicCare_Fragment extends BaseFragment implements IContract.IView,
        OnRefreshListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
        View.OnClickListener, BackgroundCareAdapter.OnItem, DKShareDialog.OnItem, BackgroundShareDialog.OnItem {


    @BindView(R.id.rv_post_list)
    PullToRefreshRecyclerView rvPostList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * Inflated once in initView with no parent and handed to the list as its empty view, so it
     * appears only when the adapter has no items.
     */
    private View emptyLayout;
    private LinearLayout ll_empty;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * `page` is the 1-based page last requested. Refresh and the error retry reset it to 1,
     * load-more raises it, and a failed page-2-or-later request lowers it again. `limit` is the
     * page size sent on every request.
     */
    private int page = 1, limit = 10;
    private RefreshLayout refreshlayout;
    /**
     * Copy of the last `totalPage` from a successful list response. It is the upper bound that
     * `onRecyclerViewLoadMore` checks before asking for another page.
     */
    private int totalPager;
    private BackgroundCareAdapter mAdapter;
    /**
     * The item from the most recent like, coin, follow, share or user-centre action. Later
     * presenter callbacks and activity results change this object, not an item looked up by id.
     */
    private TopicBean topicBean;
    private DKShareDialog shareDialog1;
    /**
     * Created anew in each setOnShareItem, so savePicture and generateCard need a share to have
     * been opened first.
     */
    private BackgroundShareDialog shareDialog2;
    private InsertCoinDialog insertCoinDialog;
    private IContract.IPresenter iPresenter;

    /**
     * Called on the main thread for every posted RefreshEvent. Only four exact message strings
     * act; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        String message = refreshEvent.getMessage();
        if (message.equals("刷新社区-关注")) {
            // Hides the login prompt and shows the loading view, then reloads page 1 in place of
            // the whole list.
            isLoginViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            iPresenter.getDynamicCareList(page, limit);
        } else if (message.equals("社区关注列表置顶")) {
            rvPostList.scrollToPosition(0);
        } else if (message.equals("刷新社区关注列表")) {
            // autoRefresh makes the refresh layout call onRefresh, which resets the page to 1 and
            // reloads.
            srlRefresh.autoRefresh();
            rvPostList.scrollToPosition(0);
        } else if (message.equals("编辑动态成功")) {
            // Reloads page 1 without showing the loading view.
            page = 1;
            iPresenter.getDynamicCareList(page, limit);
        }
    }



    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_dynamic_care;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initView calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        ll_empty = emptyLayout.findViewById(R.id.ll_empty);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        ll_empty.setBackgroundColor(Color.parseColor("#f7f7f7"));
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容~");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvPostList.setLayoutManager(layoutManager);
        mAdapter = new BackgroundCareAdapter(getActivity(), this, 1);
        rvPostList.setAdapter(mAdapter);
        // The fragment is also the item listener, so every row action comes back to the setOn...
        // methods below.
        mAdapter.setOnItemClick(this);
        rvPostList.setLoadMoreEnabled(true);
        rvPostList.setRefreshAndLoadMoreListener(this);
        // With the empty view set here, an empty result shows the empty layout instead of a blank
        // list.
        rvPostList.setEmptyView(emptyLayout);
        // Pull-to-refresh on the outer SmartRefreshLayout goes to onRefresh; the list's own
        // refresh callback does nothing.
        srlRefresh.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {
        // One share dialog is built here and reused; setOnShareItem fills in each item's text,
        // image and link before showing it.
        shareDialog1 = new DKShareDialog(getActivity(), getActivity()).setData(4);
        shareDialog1.setOnItemClick(this);
        // First load uses the initial page of 1.
        iPresenter.getDynamicCareList(page, limit);
    }


    @Override
    public void setOnReport(String id) {
        Intent intent = new Intent(getActivity(), ReportActivity.class);
        intent.putExtra("intent_source", "动态举报");
        intent.putExtra("intent_id", id);
        intent.putExtra("intent_type", "square");
        startActivity(intent);
    }

    @Override
    public void setUnInterest(String topicId) {
        iPresenter.uninterestedTopic(topicId);
    }

    @Override
    public void setOnShareDialogItem(TextView tv_transmit) {
        // Counts a share for the stored topicBean. The result arrives in addBackgroundShareCount,
        // which updates the given label.
        iPresenter.addBackgroundShareCount(topicBean.getId(), tv_transmit);
    }


    @Override
    public void setCopyLink(TextView tv_transmit) {
        iPresenter.addBackgroundShareCount(topicBean.getId(), tv_transmit);
    }

    @Override
    public void savePicture() {
        // A result of 0 returns early, so no card picture is saved.
        int i = PermissionDialogUtil.requestStoragePermission(getActivity(), "\"赛氪\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (i == 0) {
            return;
        }
        shareDialog2.saveCardPicture();
    }

    @Override
    public void generateCard() {

        // Closes the share sheet before showing the card dialog that setOnShareItem prepared for
        // the same item.
        shareDialog1.cancel();
        shareDialog2.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change://换一换
                ToastsUtils.toastCenter(getActivity(), "换一换");
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.tv_error, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // The retry always restarts from page 1, whichever page failed.
                page = 1;
                iPresenter.getDynamicCareList(page, limit);
                break;
            case R.id.tv_login:
                // Login is started from the fragment so the result can come back to it.
                LoginUtil.goFragmentLogin(this, getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so no more RefreshEvents reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (rvPostList != null) {
            // The list field is then nulled; later callbacks check for null before using it.
            rvPostList.destroy();
            rvPostList = null;
        }
    }

    @Override
    public void getError(String error) {
        // Undoes the page step of a failed load-more, so the next load-more asks for the same page
        // again. Example: page 3 fails, page goes back to 2, and the next load-more requests 3
        // again.
        if (rvPostList != null && rvPostList.isLoading() && page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        // Stops any running refresh or load-more indicator before the error view is shown.
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
        isLoginViewVisible(View.GONE);
        LogcatUtil.d("请求失败", error);
    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {
        if (statusCode == 0) {
            // Removes the stored topicBean from the adapter. setUnInterest does not set that
            // field, so the removed item is the last one stored by another action.
            mAdapter.removeData(topicBean);
            ToastsUtils.toastCenter(getActivity(), "将减少该类型内容推荐");
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {
        // Only a status of 0 raises the count. share_count must be a numeric string or parseInt
        // throws. Example: "12" becomes "13".
        if (statusCode != 0) {
            ToastsUtils.toastCenter(getActivity(), message);
            return;
        }
        int share_count = Integer.parseInt(topicBean.getShare_count());
        topicBean.setShare_count(share_count + 1 + "");
        textView.setText(TimeStampUtils.formatNum(share_count + 1 + "", false));
    }

    @Override
    public void goCareUser(int statusCode, String message) {
        // Both branches show the server message. Only a failure rolls back the optimistic follow
        // set in setOnCareItem.
        if (statusCode == 0) {
            ToastsUtils.toastCenter(getActivity(), message);
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
            topicBean.setIs_follow(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            // Stored so that load-more can tell when the last page has been reached.
            totalPager = totalPage;
            // The response says whether the user is signed in, and the login prompt is shown or
            // hidden to match.
            if (isLogin) {
                isLoginViewVisible(View.GONE);
            } else {
                isLoginViewVisible(View.VISIBLE);
            }
            // Page 1 replaces the adapter contents; any later page is appended to them.
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.loadMore(list);
            }
            //没有更多数据了
            if (totalPage == 1 && rvPostList != null) {
                // A single-page result turns off load-more at once, because there is no second
                // page.
                rvPostList.setNoMoreDate(true);
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
            isLoginViewVisible(View.GONE);
            ToastsUtils.toastCenter(getActivity(), message);
            // Same page rollback as in getError, so a failed load-more can be retried.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void goTopicLike(int statusCode, String message) {
        // On failure this reverses the local toggle made in setOnLikeItem. Example: the user liked
        // an item, which went from has_vote 0 with count "4" to has_vote 1 with "5"; the failure
        // sets it back to 0 and "4".
        if (statusCode != 0) {
            ToastsUtils.toastCenter(getActivity(), message);
            int vote_count = Integer.parseInt(topicBean.getVote_count());
            if (topicBean.getHas_vote() == 1) {
                topicBean.setHas_vote(0);
                topicBean.setVote_count(vote_count - 1 + "");
            } else {
                topicBean.setHas_vote(1);
                topicBean.setVote_count(vote_count + 1 + "");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Kept so refreshUI can finish this refresh once the response or error arrives.
        refreshlayout = refreshLayout;
        page = 1;
        iPresenter.getDynamicCareList(page, limit);
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is raised before the check. Example: with totalPager 3 and page 2, page becomes
        // 3 and is requested. From page 3 it becomes 4, which is more than 3, so no request is
        // made and the list is marked as having no more data.
        page++;
        if (page > totalPager) {
            rvPostList.setNoMoreDate(true);
        } else {
            iPresenter.getDynamicCareList(page, limit);
        }
    }

    /**
     * 刷新完成
     */
    public void refreshUI() {
        // Ends whichever of the list's own indicators is active. Load-more is checked first, so
        // only one of the two completes per call.
        if (rvPostList != null) {
            if (rvPostList.isLoading()) {
                rvPostList.loadMoreComplete();
            } else if (rvPostList.isRefreshing()) {
                rvPostList.refreshComplete();
            }
        }
        // `refreshlayout` is null until the first pull-to-refresh, so before that only the list
        // indicators are handled.
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvPostList != null) {
                rvPostList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    /**
     * The three visibility helpers check for null because the bound views are cleared on unbind
     * while network callbacks may still arrive.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isLoginViewVisible(int visible) {
        if (llLogin != null) {
            llLogin.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }


    @Override
    public void setOnCommentItem(int position, TopicBean topicBean) {
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", topicBean.getId());
        intent.putExtra("intent_position", position);
        // Request code 1 brings the detail screen's result back to onActivityResult, which patches
        // or removes the item at the given position.
        startActivityForResult(intent, 1);

    }

    @Override
    public void setOnDiscussItem(int position, TopicBean topicBean) {
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", topicBean.getId());
        intent.putExtra("intent_position", position);
        // Same detail screen as the comment tap, plus an extra `intent_source` of 1 that the
        // detail screen receives.
        intent.putExtra("intent_source", 1);
        startActivityForResult(intent, 1);
    }

    @Override
    public void setOnLikeItem(TopicBean topicBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        // The like is shown before the server answers. A current vote sends 2 to the presenter and
        // lowers the count by one; otherwise it sends 1 and raises the count by one. `vote_count`
        // must be a numeric string for parseInt.
        this.topicBean = topicBean;
        int vote_count = Integer.parseInt(topicBean.getVote_count());
        if (topicBean.getHas_vote() == 1) {
            iPresenter.goTopicLike(2, topicBean.getId());
            topicBean.setHas_vote(0);
            topicBean.setVote_count(vote_count - 1 + "");
        } else {
            iPresenter.goTopicLike(1, topicBean.getId());
            topicBean.setHas_vote(1);
            topicBean.setVote_count(vote_count + 1 + "");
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
        // A new coin dialog is made for each tap. Its success callback uses the tapped item, not
        // the field, so a later action cannot redirect it.
        insertCoinDialog = new InsertCoinDialog(getActivity());
        insertCoinDialog.setData(topicBean.getId());
        insertCoinDialog.setOnItemClick(new InsertCoinDialog.OnInsertSuccess() {
            @Override
            public void setOnInsertSuccess(int inserNum) {
                topicBean.setHas_coin(1);
                // The new total is the old count plus the amount given. Example: a count of "5"
                // and inserNum 3 give "8", which is then formatted into the label.
                int coin_count = Integer.parseInt(topicBean.getCoin_count()) + inserNum;
                topicBean.setCoin_count(coin_count + "");
                tv_coin.setSelected(true);
                tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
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
        // The follow flag is set before the reply, and goCareUser resets it to 0 if the request
        // fails.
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
        // Uses the same request code 1 as the detail screen, so its result goes through the same
        // branches in onActivityResult.
        startActivityForResult(intent, 1);

    }

    @Override
    public void setOnDeleteItem(int position, TopicBean topicBean) {

    }

    @Override
    public void setOnShareItem(TopicBean topicBean, TextView tv_transmit) {
        this.topicBean = topicBean;
        String imgUrl = "";
        // Only the first image is used; the list items are cast to GroundChildBean to read the
        // URL.
        if (topicBean.getImgUrlList().size() > 0) {
            imgUrl = ((GroundChildBean) topicBean.getImgUrlList().get(0)).getUrl();
        }
        //图片取第一张
        UMImage image = TextUtils.isEmpty(imgUrl) ? new UMImage(getActivity(), R.mipmap.icon_logo) :
                new UMImage(getActivity(), imgUrl);
        // The item content is passed twice, once as title and once as description, along with the
        // share URL.
        shareDialog1.setInformation(topicBean.getContent(), topicBean.getContent(), image,
                topicBean.getShare_url());
        shareDialog1.setShareText(tv_transmit);
        // The share sheet receives the author id and item id for its share actions.
        shareDialog1.setTopicId(topicBean.getUid(), topicBean.getId());
        shareDialog1.show();
        // The card dialog is rebuilt for every share so it always shows the current item; its
        // callbacks come back to this fragment.
        shareDialog2 = new BackgroundShareDialog(getActivity(), getActivity()).setData();
        shareDialog2.setInformation(topicBean);
        shareDialog2.setShareText(tv_transmit);
        shareDialog2.setOnItemClick(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 only copies the `is_care` extra, defaulting to 0, into the stored
        // topicBean's follow flag.
        if (resultCode == 2 && requestCode == 1) {
            //详情弹窗关闭，关注刷新
            int is_care = data.getIntExtra("is_care", 0);
            topicBean.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && resultCode == 1) {//刷新适配器
            // A missing `intent_position` extra defaults to 0, so the first row would be patched.
            int position = data.getIntExtra("intent_position", 0);
            int has_coin = data.getIntExtra("has_coin", 0);
            String coin_count = data.getStringExtra("coin_count");
            int has_vote = data.getIntExtra("has_vote", 0);
            String vote_count = data.getStringExtra("vote_count");
            String comment_count = data.getStringExtra("comment_count");
            int is_follow = data.getIntExtra("is_follow", 0);
            // The updated comment list comes back as a Serializable extra and is passed to the
            // adapter untyped, together with the counters.
            List commentList = (List) data.getSerializableExtra("comment_list");
            mAdapter.notifyNewData(position, has_coin, coin_count, has_vote, vote_count, comment_count, is_follow, commentList);
        } else if (requestCode == 1 && resultCode == 3) {//删除适配器
            int position = data.getIntExtra("intent_position", 0);
            // Result code 3 means the detail screen deleted the item, so the row at that position
            // is removed.
            mAdapter.removeData(position);
        }
    }


    @Override
    public void postReportInfo(int statusCode, String message) {
    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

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
    public void deleteDetail() {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {


    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }


}
