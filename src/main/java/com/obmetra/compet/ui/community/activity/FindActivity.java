/*
 * Shows a two-column staggered feed of mixed items (square posts, short videos, courses and video
 * courses) that is paged from the presenter and drawn by FindAdapter. Refresh, load-more, retry
 * and result handling all send the same getCommunityFindList request with the shared page counter.
 * The getCommunityFindList callback then replaces the list when page is 1 and appends otherwise.
 * getError and that callback both close whichever pull indicator is running and toggle the loading
 * and error views. Item taps open a detail screen chosen by item type, and like taps change the
 * bean in place before sending the request. onActivityResult writes like state or removals from
 * detail screens back into the adapter.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.huati.TopicListBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.adapter.FindAdapter;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.FindBean;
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
import com.obmetra.compet.ui.moment.activity.MomentDetailActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 *  发现
 */

public class FindActivity extends BaseActivity implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, FindAdapter.onItem {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvList;

    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * One-based page shared by refresh, load-more, retry and result reloads. The success callback
     * reads it to choose between replacing and appending, so it must already hold the requested
     * page when the response arrives.
     */
    private int page = 1;
    private int limit = 10;
    private FindAdapter findAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Page count from the last successful response. It stays 0 until one succeeds, so before that
     * any load-more finds page > total_page and only marks the end.
     */
    private int total_page;
    /**
     * Set when a request fails while load-more is running, so the next load-more asks for the same
     * page again instead of skipping it.
     */
    private boolean loadMoreFailed;

    private LinearLayout ll_empty;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    @Override
    public int getActivityLayout() {
        return R.layout.activity_find;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("发现");

        // Inflated without a parent because the list takes it as its empty view below and shows it
        // when the adapter has no rows.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        ll_empty = emptyLayout.findViewById(R.id.ll_empty);
        ll_empty.setBackgroundColor(Color.parseColor("#f7f7f7"));
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");

        iPresenter = new PresenterImpl(this);


        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // columns on its own.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Each scroll-state change forces spans to be reassigned, so the columns are laid out
            // again once gaps can appear after items change height.
            staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvList.setLayoutManager(staggeredGridLayoutManager);
        // The activity passes itself as the adapter's item listener, and the like callbacks below
        // mutate the adapter's beans directly.
        findAdapter = new FindAdapter(this);
        rvList.setAdapter(findAdapter);
        findAdapter.setOnItemClick(this);

        // The empty view is attached before pull-refresh and load-more are enabled, so the first
        // empty response already shows the placeholder.
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // First load uses page 1 from the field default. Later pages are only requested through
        // onRecyclerViewLoadMore.
        iPresenter.getCommunityFindList(page, limit, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh drops any pending retry and returns to page 1, so the response replaces the
        // whole list instead of appending.
        page = 1;
        loadMoreFailed = false;
        iPresenter.getCommunityFindList(page, limit, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page is advanced before the check. With total_page 3, a fourth load-more leaves page
        // at 4 and sends nothing, and only a refresh brings it back. A page whose load-more failed
        // is asked for again instead.
        if (loadMoreFailed) {
            loadMoreFailed = false;
        } else {
            page = page + 1;
        }
        if (page > total_page) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getCommunityFindList(page, limit, LoginUtil.getSaikrApiToken());
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // Retry re-requests the current page, which after a failed load-more is still the
                // page that failed. Without a login it opens the login flow instead.
                if (LoginUtil.isLogin()) {
                    isLoadingViewVisible(View.VISIBLE);
                    iPresenter.getCommunityFindList(page, limit, LoginUtil.getSaikrApiToken());
                } else {
                    LoginUtil.goActivityLogin(this, this);
                }
                break;
        }
    }

    @Override
    public void getError(String error) {
        Log.d("请求失败", error);
        // isLoading is read before refreshUI, which ends the load-more state. Read afterwards, a
        // failed load-more would look like a failed refresh and the page would be skipped.
        if (rvList != null && rvList.isLoading()) {
            loadMoreFailed = true;
        }
        isLoadingViewVisible(View.GONE);
        // The error view is shown even when only a later page failed, over a list that already has
        // rows.
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {
        isLoadingViewVisible(View.GONE);
        // Same ordering as in getError: a non-200 status during load-more is recorded before
        // refreshUI clears the loading flag.
        if (statusCode != 200 && rvList != null && rvList.isLoading()) {
            loadMoreFailed = true;
        }
        refreshUI();
        if (statusCode == 200) {
            isErrorViewVisible(View.GONE);
            loadMoreFailed = false;
            this.total_page = totalPage;
            // page decides the merge. For example, refresh sets page 1, so the rows replace the
            // list, and load-more at page 3 appends them.
            if (page == 1) {
                findAdapter.setNewData(list);
            } else {
                findAdapter.loadMore(list);
            }
            // A single-page result ends load-more right away. With more pages, the end is found in
            // onRecyclerViewLoadMore once page passes total_page.
            if (this.total_page == 1 && rvList != null) {
                rvList.setNoMoreDate(true);
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void setOnItem(View root_view, int position, FindBean.DataBean.TrendasListBean.ListBean resource) {
        // Taps that follow too soon after the previous one are dropped, so one touch cannot open
        // two detail screens.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // The item type string chooses the target screen. Types not listed here do nothing.
        if (resource.getType().equals("square")) {
            Intent intent = new Intent(this, BackgroundDetailActivity.class);
            intent.putExtra("intent_square_id", resource.getId());
            intent.putExtra("intent_position", position);
            // Request code 1 is matched in onActivityResult, where the square screen returns vote
            // state (result 1) or asks for removal (result 3) for intent_position.
            startActivityForResult(intent, 1);
        } else if (resource.getType().equals("video")) {
            Intent intent = new Intent(this, TikTokActivity.class);
            intent.putExtra("intent_video_id", resource.getId());
            intent.putExtra("intent_type", 0);
            intent.putExtra("intent_source", 0);
            startActivity(intent);
        } else if (resource.getType().equals("course")) {
            // Only the course branch checks login before opening. The others open their screens
            // without it.
            if (LoginUtil.isLogin()) {
                Intent intent = new Intent(this, PolyvPlayActivity.class);
                intent.putExtra("intent_id", resource.getId());
                intent.putExtra("intent_url", resource.getMedia_id());
                intent.putExtra("intent_title", resource.getTitle());
                intent.putExtra("intent_cover", resource.getCover());
                intent.putExtra("intent_avatar", resource.getAvatar());
                intent.putExtra("intent_name", resource.getReal_name());
                intent.putExtra("intent_time", resource.getTime_str());
                startActivity(intent);
            } else {
                LoginUtil.goActivityLogin(this, this);
            }
        } else if (resource.getType().equals("videoCourse")) {
            Intent intent = new Intent(this, MomentDetailActivity.class);
            // The video course id goes through LoginUtil instead of an extra, so
            // MomentDetailActivity reads it from there.
            LoginUtil.setCourseId(resource.getId());
            intent.putExtra("position", position);
            // has_vote 1 means liked. Any other value is sent as not liked.
            if (resource.getHas_vote() == 1) {
                intent.putExtra("intent_isLike", true);
            } else {
                intent.putExtra("intent_isLike", false);
            }
            intent.putExtra("intent_like_count", resource.getVote_count());
            // Request code 2 is matched in onActivityResult, which reads back position,
            // intent_isLike and intent_like_count.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onMomentLikeItem(FindBean.DataBean.TrendasListBean.ListBean resource) {
        if (LoginUtil.isLogin()) {
            // The bean is changed before any reply arrives. For example, has_vote 1 with 5 votes
            // sends unfavorite and leaves has_vote 0 and 5 - 1 = 4. This path sends the course set
            // id with the edu token, while the other like paths send getId.
            int count = resource.getVote_count();
            if (resource.getHas_vote() == 1) {
                iPresenter.goLike("unfavorite", resource.getCourseSetId(), LoginUtil.getEduToken());
                resource.setHas_vote(0);
                resource.setVote_count(count - 1);
            } else {
                iPresenter.goLike("favorite", resource.getCourseSetId(), LoginUtil.getEduToken());
                resource.setHas_vote(1);
                resource.setVote_count(count + 1);
            }
            findAdapter.notifyDataSetChanged();
        } else {
            LoginUtil.goActivityLogin(this, this);
        }
    }

    @Override
    public void setLikeItem(int position, FindBean.DataBean.TrendasListBean.ListBean resource) {
        if (LoginUtil.isLogin()) {
            // Unconditionally marks the item liked and adds one vote, then sends action code 1.
            // setUnLikeItem is its mirror with code 2.
            resource.setHas_vote(1);
            resource.setVote_count(resource.getVote_count() + 1);
            findAdapter.notifyDataSetChanged();
            iPresenter.goShortVideoLike(1, resource.getId());
        } else {
            LoginUtil.goActivityLogin(this, this);
        }
    }

    @Override
    public void setUnLikeItem(int position, FindBean.DataBean.TrendasListBean.ListBean resource) {
        if (LoginUtil.isLogin()) {
            resource.setHas_vote(0);
            resource.setVote_count(resource.getVote_count() - 1);
            findAdapter.notifyDataSetChanged();
            iPresenter.goShortVideoLike(2, resource.getId());
        } else {
            LoginUtil.goActivityLogin(this, this);
        }
    }

    @Override
    public void setOnLikeItem(FindBean.DataBean.TrendasListBean.ListBean resource) {
        if (LoginUtil.isLogin()) {
            int count = resource.getVote_count();
            // Topic likes use the same toggle with codes 2 to remove and 1 to add.
            // notifyDataSetChanged redraws every row, not just the changed one.
            if (resource.getHas_vote() == 1) {
                iPresenter.goTopicLike(2, resource.getId());
                resource.setHas_vote(0);
                resource.setVote_count(count - 1);
            } else {
                iPresenter.goTopicLike(1, resource.getId());
                resource.setHas_vote(1);
                resource.setVote_count(count + 1);
            }
            findAdapter.notifyDataSetChanged();
        } else {
            LoginUtil.goActivityLogin(this, this);
        }
    }

    /**
     * This and the following empty callbacks are presenter results for requests this screen never
     * makes, or, like goLike and goTopicLike, results it does not read because the bean was
     * already updated.
     */
    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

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
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    /**
     * 设置加载视图的显示状态
     *
     * @param visibility visibility
     */
    private void isLoadingViewVisible(int visibility) {
        // Views can be null once bindings are cleared, and presenter callbacks may still arrive
        // then. The null check turns those calls into no-ops.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * 设置错误页面的显示状态
     *
     * @param visibility visibility
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * Ends at most one indicator per call, and load-more takes priority. Callers that need the
     * loading state must read it before calling this.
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
        // The list is nulled after destroy, so late presenter callbacks fall through the rvList
        // null checks instead of touching a destroyed view.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 for request 1001 reloads page 1, which replaces the adapter contents with the
        // new response.
        if (resultCode == 1 && requestCode == 1001) {
            page = 1;
            iPresenter.getCommunityFindList(page, limit, LoginUtil.getSaikrApiToken());
        } else if (requestCode == 1 && resultCode == 1) {
            // Position defaults to 0 when the extra is absent. vote_count comes back as a string,
            // and parseInt requires a decimal number in it.
            int position = data.getIntExtra("intent_position", 0);
            int has_vote = data.getIntExtra("has_vote", 0);
            String vote_count = data.getStringExtra("vote_count");
            findAdapter.notifyNewData(position, has_vote, Integer.parseInt(vote_count));
        } else if (requestCode == 1 && resultCode == 3) {
            int position = data.getIntExtra("intent_position", 0);
            // Result 3 from the square screen removes that row from the adapter.
            findAdapter.removeData(position);
        } else if (requestCode == 2 && resultCode == 2) {
            // The video course screen returns the row under "position", not "intent_position".
            int position = data.getIntExtra("position", 0);
            boolean isLike = data.getBooleanExtra("intent_isLike", false);
            int vote_count = data.getIntExtra("intent_like_count", 0);
            // The boolean is mapped back to the 1/0 has_vote form that notifyNewData takes, with
            // the returned count used as is.
            if (isLike) {
                findAdapter.notifyNewData(position, 1, vote_count);
            } else {
                findAdapter.notifyNewData(position, 0, vote_count);
            }
        }
    }
}
