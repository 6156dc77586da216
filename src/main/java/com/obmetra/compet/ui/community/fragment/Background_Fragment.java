/*
 * Shows the community square feed: a header with banners, a paged topic grid and an auto-scrolling
 * marquee, above a paged list of posts that supports pull-to-refresh and load-more. Requests go
 * out through PresenterImpl, and the results come back into the IContract.IView callbacks here,
 * which fill the adapters and toggle the loading and error views. page, totalPage and the shared
 * topicBean field link the request handlers to their callbacks. Post actions like, follow and
 * un-like update the UI at once and are undone if the server reports failure. EventBus messages
 * and activity results from detail screens trigger reloads or patch rows in place.
 */
package com.obmetra.compet.ui.community.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kerchin.widget.huati.GridItemClickListenerTwo;
import com.kerchin.widget.huati.GridViewPagerTwo;
import com.kerchin.widget.huati.TopicListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.activity.ReportActivity;
import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
import com.obmetra.compet.ui.community.adapter.BackgroundDynamicAdapter;
import com.obmetra.compet.ui.community.adapter.BackgroundTopAdapter;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.CommentListBean;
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
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.AllTopicActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.activity.H5TourActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.activity.TourActivity;
import com.obmetra.compet.ui.home.adapter.BackgroundMarqueAdapter;
import com.obmetra.compet.ui.message.activity.FeedBackActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.BackgroundShareDialog;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.InsertCoinDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for the feed adapter, the marquee adapter, the
 * banner adapter, both share dialogs and both refresh widgets, so all of their callbacks arrive on
 * this one object.
 */
public class Background_Fragment extends BaseFragment implements IContract.IView, OnRefreshListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener, BackgroundDynamicAdapter.OnItem, BackgroundMarqueAdapter.onTopMarqueItem, DKShareDialog.OnItem, BackgroundShareDialog.OnItem, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.rv_post_list)
    PullToRefreshRecyclerView rvPostList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Set only by onRefresh; refreshUI uses it to finish the SmartRefreshLayout animation, and
     * stays null until the first pull.
     */
    private RefreshLayout refreshlayout;
    private IContract.IPresenter iPresenter;
    private BackgroundDynamicAdapter mAdapter;
    /**
     * Assigned twice in initView; the second assignment leaves it pointing at the marquee's
     * vertical manager, which is the one the runnable reads.
     */
    private LinearLayoutManager linearLayoutManager2;
    private LinearSmoothScroller mScroller;
    private RecyclerView rv_marque;
    private BackgroundMarqueAdapter backgroundMarqueAdapter;
    private RecyclerView rv_top_list;
    private BackgroundTopAdapter backgroundTopAdapter;
    /**
     * The post most recently touched by a like, coin, follow, profile or share action; server
     * callbacks that carry no post use it to know which row to change or roll back.
     */
    private TopicBean topicBean;
    private DKShareDialog shareDialog1;
    private BackgroundShareDialog shareDialog2;
    private InsertCoinDialog insertCoinDialog;
    /**
     * Set from each successful list response, so after the first load it is the page most recently
     * received rather than the whole feed.
     */
    private List<TopicBean> groundChildList;
    private View headView;
    private TextView tv_all_topic;
    private GridViewPagerTwo gvp_viewpager;
    private LinearLayout ll_viewpager, ll_banner;
    /**
     * Banners from the latest successful response; onItemClick indexes into it by adapter
     * position, so it must stay in step with the banner adapter's data.
     */
    private List<BackgroundBean.DataBean.SquareBannerListBean> square_banner_list;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * Created on the thread that constructs the fragment, so the marquee runnable runs on the main
     * thread where view scrolling is allowed.
     */
    private Handler handler = new Handler();

    /**
     * Advances the marquee one row from the first visible item and reposts itself every 2500 ms.
     * It keeps running until removeCallbacks is called in onDestroy or before a page-1 reload.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: if row 3 is the first visible row, the target becomes row 4, and the smooth
            // scroller snaps that row to the top.
            int firstVisiblePos = linearLayoutManager2.findFirstVisibleItemPosition();
            firstVisiblePos++;
            //设置即将滚动的position
            mScroller.setTargetPosition(firstVisiblePos);
            //通过LayoutManager滚动到指定位置
            rv_marque.getLayoutManager().startSmoothScroll(mScroller);
            handler.postDelayed(this, 2500);
        }
    };

    /**
     * Reacts to app-wide RefreshEvent messages, compared as exact strings on the main thread. A
     * reload message resets to page 1, a publish message appends the new post, and a scroll
     * message jumps to the top. The last message also starts the SmartRefreshLayout refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        String message = refreshEvent.getMessage();
        if (message.equals("刷新社区广场数据")) {
            page = 1;
            iPresenter.getBackgroundList(page, limit, topic_more);
        } else if (message.equals("发布话题成功")) {
            // An appended post is added only after a list has been received, so the adapter
            // already holds data.
            if (groundChildList != null) {
                TopicBean topicBean = refreshEvent.getTopicBean();
                mAdapter.addData(topicBean);
            }
        } else if (message.equals("编辑动态成功")) {
            page = 1;
            iPresenter.getBackgroundList(page, limit, topic_more);
        } else if (message.equals("社区广场列表置顶")) {
            rvPostList.scrollToPosition(0);
        } else if (message.equals("刷新社区广场列表")) {
            srlRefresh.autoRefresh();
            rvPostList.scrollToPosition(0);
        }
    }

    /**
     * Paging state: page is 1-based and is the page last requested; totalPage comes from the last
     * successful response and is 0 before any response; limit is the page size sent with every
     * request.
     */
    private int page = 1;
    private int totalPage;
    private int limit = 10;
    private int topic_more = 1;

    /**
     * Builds the header, the two nested lists and the main list. The header is inflated and added
     * before the adapter is set, so the header sits above the posts. The marquee must be
     * configured before any data arrives, because the runnable reads linearLayoutManager2 and
     * mScroller.
     */
    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_ground_top_list, null);
        tv_all_topic = headView.findViewById(R.id.tv_all_topic);
        ll_viewpager = headView.findViewById(R.id.ll_viewpager);
        gvp_viewpager = headView.findViewById(R.id.gvp_viewpager);
        rv_marque = headView.findViewById(R.id.rv_marque);
        rv_top_list = headView.findViewById(R.id.rv_top_list);
        ll_banner = headView.findViewById(R.id.ll_banner);
        tv_all_topic.setOnClickListener(this);
        rvPostList.addHeaderView(headView);
        //    广场置顶导航
        linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_top_list.setLayoutManager(linearLayoutManager2);
        // square_banner_list is still null at this point; the real banners are passed in later
        // through setNewData in getBackgroundList.
        backgroundTopAdapter = new BackgroundTopAdapter(R.layout.item_background_top_list, square_banner_list);
        rv_top_list.setAdapter(backgroundTopAdapter);
        backgroundTopAdapter.setOnItemClickListener(this);
        //    广场头条
        linearLayoutManager2 = new LinearLayoutManager(getActivity());
        rv_marque.setLayoutManager(linearLayoutManager2);
        backgroundMarqueAdapter = new BackgroundMarqueAdapter(getActivity());
        rv_marque.setAdapter(backgroundMarqueAdapter);
        backgroundMarqueAdapter.setOnMarqueItemClick(this);
        // Custom scroller for the marquee: it moves slowly and aligns the target row with the top,
        // so one headline fills the view after each step.
        mScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at density 2.0 each pixel takes 2.5 ms, so a 100 px row
                // scrolls in 250 ms.
                return 5f / displayMetrics.density;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // Empty-state view; getBackgroundList later rewrites its text for an empty list or a 404
        // response.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);

        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvPostList.setLayoutManager(manager);
        // The third constructor argument selects how BackgroundDynamicAdapter renders for this
        // screen; the same adapter also receives this fragment as its OnItem listener.
        mAdapter = new BackgroundDynamicAdapter(getActivity(), this, 1);
        rvPostList.setAdapter(mAdapter);
        mAdapter.setOnItemClick(this);
        rvPostList.setLoadMoreEnabled(true);
        rvPostList.setRefreshAndLoadMoreListener(this);
        srlRefresh.setOnRefreshListener(this);

    }

    /**
     * Creates the shared share dialog once so later share taps reuse it, then requests the first
     * page.
     */
    @Override
    protected void initData() {
        shareDialog1 = new DKShareDialog(getActivity(), getActivity()).setData(4);
        shareDialog1.setOnItemClick(this);
        iPresenter.getBackgroundList(page, limit, topic_more);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_background;
    }

    @Override
    public void setOnReport(String id) {
        Intent intent = new Intent(getActivity(), ReportActivity.class);
        intent.putExtra("intent_source", "动态举报");
        intent.putExtra("intent_id", id);
        intent.putExtra("intent_type", "square");
        startActivity(intent);
    }

    /**
     * Only the id is sent; when the reply arrives, uninterestedTopic removes whatever topicBean
     * holds at that time.
     */
    @Override
    public void setUnInterest(String id) {
        iPresenter.uninterestedTopic(id);
    }

    /**
     * Both share-count callbacks rely on topicBean having been set by setOnShareItem when the
     * share dialog was opened.
     */
    @Override
    public void setOnShareDialogItem(TextView tv) {
        iPresenter.addBackgroundShareCount(topicBean.getId(), tv);
    }

    @Override
    public void setCopyLink(TextView tv) {
        iPresenter.addBackgroundShareCount(topicBean.getId(), tv);
    }

    /**
     * Saves the card image built by shareDialog2, which exists only after setOnShareItem has run
     * once; a permission result of 0 stops here without saving.
     */
    @Override
    public void savePicture() {
        /**
         * 动态权限申请（SD卡的读写权限）
         */
        int checkPermission = PermissionDialogUtil.requestStoragePermission(getActivity(), "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (checkPermission == 0) {
            return;
        }
        shareDialog2.saveCardPicture();
    }

    /**
     * Swaps the plain share dialog for the card dialog built in setOnShareItem for the same post.
     */
    @Override
    public void generateCard() {
        shareDialog1.cancel();
        shareDialog2.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_topic:
                // Taps that come too soon after the last one are ignored, so a double tap does not
                // open two screens.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), AllTopicActivity.class));
                break;
        }
    }

    /**
     * Retry button on the error view: it switches back to the loading view and reloads from page
     * 1.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View master) {
        switch (master.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getBackgroundList(page, limit, topic_more);
                break;
        }
    }

    /**
     * Stops the marquee reposting and leaves EventBus so no callbacks reach a destroyed fragment.
     * rvPostList is then set to null, which is why the methods below check it for null before use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
        if (rvPostList != null) {
            rvPostList.destroy();
            rvPostList = null;
        }
    }

    /**
     * A failed load-more gives back its page: with page 3 in flight, page returns to 2 so the next
     * load-more asks for 3 again. Any running refresh or load-more animation is stopped before the
     * error view appears.
     */
    @Override
    public void getError(String error) {
        if (rvPostList != null && rvPostList.isLoading() && page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
        LogcatUtil.d("请求失败", error);
    }

    /**
     * Status 0 means the server accepted the request; the post held in topicBean is removed from
     * the list and a toast confirms it.
     */
    @Override
    public void uninterestedTopic(int statusCode, String message) {
        if (statusCode == 0) {
            mAdapter.removeData(topicBean);
            ToastsUtils.toastCenter(getActivity(), "将减少该类型内容推荐");
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * Increments the share count stored as a string in topicBean and shows the formatted value,
     * for example "9" becomes "10". A count that is not a number makes parseInt throw
     * NumberFormatException.
     */
    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {
        if (statusCode != 0) {
            ToastsUtils.toastCenter(getActivity(), message);
            return;
        }
        int shareCount = Integer.parseInt(topicBean.getShare_count());
        shareCount++;
        topicBean.setShare_count(String.valueOf(shareCount));
        textView.setText(TimeStampUtils.formatNum(shareCount + "", false));
    }

    /**
     * setOnCareItem has already shown the follow; on a non-zero status the follow flag goes back
     * to 0 and the list redraws.
     */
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

    /**
     * Handles every list response. On success, page 1 replaces the banners, topic grid, marquee
     * and posts, and a later page appends to the posts. A 404 response only changes the
     * empty-state text; any other failure shows the error view and a toast. Animations are stopped
     * before any branch, so the spinner never stays on.
     */
    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (statusCode != 0 && page > 1) {
            page--;
        }
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            // Kept for onRecyclerViewLoadMore, which compares the next page number against it.
            this.totalPage = totalPage;
            groundChildList = list;
            this.square_banner_list = bannerList;
            if (page == 1) {
                if (bannerList.size() == 0) {
                    ll_banner.setVisibility(View.GONE);
                } else {
                    ll_banner.setVisibility(View.VISIBLE);
                    backgroundTopAdapter.setNewData(bannerList);
                }
                if (topicList.size() == 0) {
                    ll_viewpager.setVisibility(View.GONE);
                } else {
                    ll_viewpager.setVisibility(View.VISIBLE);
                    // The grid is set to six topics per page; a tap on a topic opens its detail
                    // screen by topic id.
                    gvp_viewpager.setPageSize(6);
                    gvp_viewpager.setGridItemClickListener(new GridItemClickListenerTwo() {
                        @Override
                        public void click(int secondPosition, int position, TopicListBean object) {
                            if (NoFastClickUtils.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                            intent.putExtra("intent_topic_id", object.getTopic_id());
                            getActivity().startActivity(intent);
                        }
                    });
                    gvp_viewpager.init(topicList);
                }

                backgroundMarqueAdapter.setNewData(commList);
                // 避免多次刷新后滚动任务叠加
                handler.removeCallbacks(runnable);
                // Scrolling starts only when there are headlines, so an empty marquee posts no
                // task.
                if (commList.size() > 0) {
                    handler.postDelayed(runnable, 2500);
                }
                mAdapter.setNewData(list);
            } else {
                mAdapter.loadMore(list);
            }
            // A single-page feed is marked complete at once, so load-more never fires for it.
            if (totalPage == 1 && rvPostList != null) {
                rvPostList.setNoMoreDate(true);
            }
            if (list.size() == 0) {
                tv_emptyContent.setText("暂无相关内容~");
            }
        } else if (statusCode == 404) {
            tv_emptyContent.setText("服务器出错了~");
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * Rolls back the optimistic toggle from setOnLikeItem when the server rejects it. Example: a
     * like shown as has_vote 1 with count 5 returns to has_vote 0 with count 4; an unlike shown as
     * 0 and 4 goes back to 1 and 5.
     */
    @Override
    public void goTopicLike(int statusCode, String message) {
        if (statusCode != 0) {
            ToastsUtils.toastCenter(getActivity(), message);
            int voteCount = Integer.parseInt(topicBean.getVote_count());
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

    /**
     * Pull-to-refresh from the SmartRefreshLayout: it keeps the layout so refreshUI can finish it,
     * then reloads page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.refreshlayout = refreshlayout;
        page = 1;
        iPresenter.getBackgroundList(page, limit, topic_more);
    }

    /**
     * Example: with totalPage 3 and page 3 loaded, page becomes 4, the list is marked as having no
     * more items, and no request is made. Before any response totalPage is 0, so the first
     * load-more stops the same way.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPage) {
            rvPostList.setNoMoreDate(true);
            return;
        }
        iPresenter.getBackgroundList(page, limit, topic_more);
    }

    /**
     * Refresh is driven by the SmartRefreshLayout through onRefresh, so the list's own refresh
     * callback does nothing here.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * 刷新UI
     */
    public void refreshUI() {
        // Ends whichever list animation is running, load-more first, so only one complete call is
        // made for the list itself.
        if (rvPostList != null) {
            if (rvPostList.isLoading()) {
                rvPostList.loadMoreComplete();
            } else if (rvPostList.isRefreshing()) {
                rvPostList.refreshComplete();
            }
        }
        // Also closes the outer pull-to-refresh header when it started the load.
        if (refreshlayout != null) {
            if (refreshlayout.isRefreshing()) {
                if (rvPostList != null) {
                    rvPostList.refreshComplete();
                }
                refreshlayout.finishRefresh();
            }
        }
    }

    /**
     * 隐藏或显示加载中的布局
     */
    private void isLoadingViewVisible(int isVisibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisibility);
        }
    }

    /**
     * 隐藏或显示错误的布局
     */
    private void isErrorViewVisible(int isVisibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisibility);
        }
    }

    /**
     * This fragment sends no delete request, and the adapter's delete callback is not used here,
     * so both methods are empty.
     */
    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void setOnDeleteItem(int position, TopicBean bean) {

    }

    /**
     * Opens the post detail with request code 1. On return, onActivityResult patches the row at
     * intent_position (result 1) or removes it (result 3).
     */
    @Override
    public void setOnCommentItem(int position, TopicBean bean) {
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", bean.getId());
        intent.putExtra("intent_position", position);
        startActivityForResult(intent, 1);
    }

    /**
     * Same as the comment tap, but intent_source 1 tells the detail screen that it was opened from
     * the discussion entry.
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
     * Requires login. The new state is shown before the server replies: action 2 cancels a like
     * and action 1 adds one. goTopicLike reverses the change only if the request fails. Example:
     * count "4" without a vote becomes "5" with has_vote 1.
     */
    @Override
    public void setOnLikeItem(TopicBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = bean;
        int voteCount = Integer.parseInt(bean.getVote_count());
        if (bean.getHas_vote() == 1) {
            iPresenter.goTopicLike(2, bean.getId());
            bean.setHas_vote(0);
            bean.setVote_count(voteCount - 1 + "");
        } else {
            iPresenter.goTopicLike(1, bean.getId());
            bean.setHas_vote(1);
            bean.setVote_count(voteCount + 1 + "");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Requires login. A new coin dialog is built each time for this post, and on success the
     * chosen amount is added to the stored count, for example "12" plus 5 becomes "17". The coin
     * view is then marked as selected.
     */
    @Override
    public void setOnCoinItem(final TextView tv_coin, final TopicBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = bean;
        insertCoinDialog = new InsertCoinDialog(getActivity());
        insertCoinDialog.setData(bean.getId());
        insertCoinDialog.setOnItemClick(new InsertCoinDialog.OnInsertSuccess() {
            @Override
            public void setOnInsertSuccess(int coin) {
                bean.setHas_coin(1);
                int coinCount = Integer.parseInt(bean.getCoin_count());
                coinCount += coin;
                bean.setCoin_count(coinCount + "");
                tv_coin.setSelected(true);
                tv_coin.setText(TimeStampUtils.formatNum(bean.getCoin_count(), false));
            }
        });
        insertCoinDialog.show();
    }

    /**
     * Requires login. Shows the post author as followed before the reply; goCareUser resets the
     * flag if the request fails.
     */
    @Override
    public void setOnCareItem(final TopicBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        this.topicBean = bean;
        iPresenter.goCareUser(bean.getUid());
        bean.setIs_follow(1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Requires login. Stores the post so that a returned follow state (result 2 from request 1)
     * can be applied to it.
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

    /**
     * Fills the shared share dialog with this post, using the first image as the cover, or the app
     * logo when there is no image or its URL is empty. It also builds a fresh card dialog for the
     * same post, which generateCard and savePicture use later.
     */
    @Override
    public void setOnShareItem(TopicBean bean, TextView tv) {
        this.topicBean = bean;
        String coverUrl = "";
        if (bean.getImgUrlList().size() > 0) {
            // The elements of the image list are cast to GroundChildBean to read their URL.
            GroundChildBean groundChildBean = (GroundChildBean) bean.getImgUrlList().get(0);
            coverUrl = groundChildBean.getUrl();
        }
        UMImage image = TextUtils.isEmpty(coverUrl) ? new UMImage(getActivity(), R.mipmap.icon_logo) : new UMImage(getActivity(), coverUrl);
        shareDialog1.setInformation(bean.getContent(), bean.getContent(), image, bean.getShare_url());
        shareDialog1.setShareText(tv);
        shareDialog1.setTopicId(bean.getUid(), bean.getId());
        shareDialog1.show();

        shareDialog2 = new BackgroundShareDialog(getActivity(), getActivity()).setData();
        shareDialog2.setInformation(bean);
        shareDialog2.setShareText(tv);
        shareDialog2.setOnItemClick(this);
    }

    /**
     * Opens the square post behind a marquee headline; for entries of type "comment" it also
     * passes the comment id to the detail screen.
     */
    @Override
    public void setOnMarqueItem(View v, BackgroundBean.DataBean.SquareCommListBean commListBean) {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", commListBean.getSquare_id());
        if (commListBean.getType().equals("comment")) {
            intent.putExtra("intent_comment_id", commListBean.getComment_id());
        }
        startActivity(intent);
    }

    /**
     * Request 1 covers detail and profile screens. Result 2 sets the follow state on topicBean,
     * result 1 patches a row's counts, flags and comments by position, and result 3 removes that
     * row. Request 1001 with result 1 reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 1) {
            int isLike = data.getIntExtra("is_care", 0);
            topicBean.setIs_follow(isLike);
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 1 && requestCode == 1001) {
            page = 1;
            iPresenter.getBackgroundList(page, limit, topic_more);
        } else if (requestCode == 1 && resultCode == 1) {
            // The position defaults to 0 when the extra is missing, so a result without it updates
            // the first row.
            int position = data.getIntExtra("intent_position", 0);
            int hasCoin = data.getIntExtra("has_coin", 0);
            String coin = data.getStringExtra("coin_count");
            int hasVote = data.getIntExtra("has_vote", 0);
            String votes = data.getStringExtra("vote_count");
            String comment = data.getStringExtra("comment_count");
            int isFollow = data.getIntExtra("is_follow", 0);
            List<CommentListBean> commentBeanList = (List<CommentListBean>) data.getSerializableExtra("comment_list");

            mAdapter.notifyNewData(position, hasCoin, coin, hasVote, votes, comment, isFollow, commentBeanList);
        } else if (requestCode == 1 && resultCode == 3) {
            int position = data.getIntExtra("intent_position", 0);
            mAdapter.removeData(position);
        }
    }

    /**
     * The remaining IView callbacks answer requests this fragment never makes to the presenter, so
     * they are left empty.
     */
    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void deleteDetail() {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    /**
     * Opens the target of a tapped banner based on its source_type string, sending the source id
     * or URL under the key each screen reads. Types not listed here show a "coming soon" toast.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BackgroundBean.DataBean.SquareBannerListBean bannerListBean = square_banner_list.get(position);
        if ("2".equals(bannerListBean.getSource_type())) {
            //问答详情
            Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
            intent.putExtra("thread_id", bannerListBean.getSource_id());
            startActivity(intent);
        } else if ("3".equals(bannerListBean.getSource_type())) {
            //文章
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.putExtra("journal_id", bannerListBean.getSource_id());
            startActivity(intent);
        } else if ("4".equals(bannerListBean.getSource_type())) {
            //活动
            Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
            intent.putExtra("a_id", bannerListBean.getSource_id());
            startActivity(intent);
        } else if ("10".equals(bannerListBean.getSource_type())) {
            //赛事
            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
            intent.putExtra("c_id", bannerListBean.getSource_id());
            startActivity(intent);
        } else if ("101".equals(bannerListBean.getSource_type())) {
            //H5页跳转
            if (bannerListBean.getUrl().contains("redirect_app_page/index")) {
                WebRedirectAppPageUtils.jumpToAPPActivity(getActivity(), getActivity(), bannerListBean.getUrl());
            } else {
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", bannerListBean.getUrl());
                intent.putExtra("intent_source", "banner");
                startActivity(intent);
            }
        } else if ("12".equals(bannerListBean.getSource_type())) {
            //图书
            Intent intent = new Intent(getActivity(), CollegeBookDetailActivity.class);
            intent.putExtra("intent_goodsId", bannerListBean.getSource_id());
            startActivity(intent);
        } else if ("13".equals(bannerListBean.getSource_type())) {
            //课程
            Intent intent = new Intent(getActivity(), CollegeLessonDetailActivity.class);
            // The course screen gets its id through LoginUtil instead of an intent extra.
            LoginUtil.setCourseId(bannerListBean.getSource_id());
            startActivity(intent);
        } else if ("16".equals(bannerListBean.getSource_type())) {
            //意见反馈
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
                return;
            }
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        } else if ("17".equals(bannerListBean.getSource_type())) {
            //新手引导
            startActivity(new Intent(getActivity(), TourActivity.class));
        } else if ("18".equals(bannerListBean.getSource_type())) {
            //网页引导
            Intent intent = new Intent(getActivity(), H5TourActivity.class);
            // The guide URL goes through HttpUtil.getRequestURL with no extra parameters before
            // the web guide screen loads it.
            String url = HttpUtil.getRequestURL(bannerListBean.getUrl(), null);
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            ToastsUtils.toastCenter(getActivity(), "敬请期待，努力研发ing");
        }
    }
}
