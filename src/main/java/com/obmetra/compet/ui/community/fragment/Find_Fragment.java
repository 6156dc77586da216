/*
 * Shows the community feed as a two-column staggered grid, pages through it with the presenter,
 * and turns taps and likes on items into detail screens or like requests. Every list request goes
 * through iPresenter.getCommunityFindList, and its reply arrives in getCommunityFindList or
 * getError; both end the pull state through refreshUI, then replace or append adapter data
 * depending on page. page, total_page and loadMoreFailed are shared by the refresh, load-more,
 * event-bus and activity-result paths, and any path that resets page to 1 makes the next reply
 * replace the list. Detail screens report changes back through onActivityResult by row position.
 */
package com.obmetra.compet.ui.community.fragment;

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
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.activity.PolyvPlayActivity;
import com.obmetra.compet.ui.community.activity.TikTokActivity;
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
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.moment.activity.MomentDetailActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as presenter view, list listener and adapter item callback at once, so the presenter, the
 * PullToRefreshRecyclerView and FindAdapter all call back into this one object.
 */
public class Find_Fragment extends BaseFragment implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, FindAdapter.onItem{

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

    private IContract.IPresenter iPresenter;
    private FindAdapter findAdapter;
    /**
     * page is the page last requested or about to be requested. total_page comes from the last
     * successful reply and stays 0 until then. limit is the page size, 10, sent with every
     * request.
     */
    private int page = 1, limit = 10, total_page;
    /**
     * Set when a reply fails while the list is in load-more state, so the next load-more asks for
     * the same page again instead of advancing.
     */
    private boolean loadMoreFailed;
    /**
     * The empty view handed to the list in initView, with its parts kept so their colour, image
     * and text can be set in code.
     */
    private View emptyLayout;
    private LinearLayout ll_empty;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View view) {
        // Guarded because EventBus throws when the same subscriber is registered twice; onDestroy
        // undoes the registration.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Inflated with no parent view; its background colour, image and text are set in code
        // below rather than taken from the layout.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        ll_empty = emptyLayout.findViewById(R.id.ll_empty);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        ll_empty.setBackgroundColor(Color.parseColor("#f7f7f7"));
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容~");

        iPresenter = new PresenterImpl(this);
        // Two spans laid out vertically, so items of differing heights fill two columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll state change the gap strategy is set to none and span
                // assignments are invalidated, so the staggered layout recomputes each item's
                // column rather than shifting items on its own to close gaps.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                manager.invalidateSpanAssignments();
            }
        });
        rvList.setLayoutManager(manager);
        findAdapter = new FindAdapter(getActivity());
        rvList.setAdapter(findAdapter);
        findAdapter.setOnItemClick(this);
        // Shown by the list when the adapter has no items.
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event){
        String message = event.getMessage();
        if(message.equals("社区发现列表置顶")){
            rvList.scrollToPosition(0);
        }else if(message.equals("刷新社区发现列表")){
            //回到顶部且触发刷新
            rvList.scrollToPosition(0);
            rvList.setAutoRefresh();
        }else if(message.equals("刷新社区-发现")){
            page = 1;
            isLoadingViewVisible(View.VISIBLE);
            iPresenter.getCommunityFindList(page,limit,LoginUtil.getSaikrApiToken());
        }else if(message.equals("编辑动态成功")){
            page = 1;
            iPresenter.getCommunityFindList(page,limit,LoginUtil.getSaikrApiToken());
        }
    }

    @Override
    protected void initData() {
        // Issues the first request while page is still 1, so its reply goes to setNewData.
        iPresenter.getCommunityFindList(page,limit,LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Records an analytics event with MobclickAgent on each pull-to-refresh. page is reset so
        // that the reply replaces the data instead of being appended.
        MobclickAgent.onEvent(getActivity(), "community_find_enter");
        page = 1;
        iPresenter.getCommunityFindList(1,limit,LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the bound check. With total_page 3, a fourth load-more makes page
        // 4 and only marks no more data. Before any response total_page is 0, so load-more never
        // requests. A page whose load-more failed is asked for again instead.
        if (loadMoreFailed) {
            loadMoreFailed = false;
        } else {
            page++;
        }
        if (page > total_page) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getCommunityFindList(page,limit,LoginUtil.getSaikrApiToken());
        }
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_error){
            if(LoginUtil.isLogin()){
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getCommunityFindList(page,limit,LoginUtil.getSaikrApiToken());
            }else {
                LoginUtil.goFragmentLogin(this,getActivity());
            }
        }
    }

    @Override
    public void getError(String error) {
        Log.d("请求失败",error);
        isLoadingViewVisible(View.GONE);
        if (rvList != null && rvList.isLoading()) {
            loadMoreFailed = true;
        }
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {
        isLoadingViewVisible(View.GONE);
        // Same order reason as in getError: the loading state is read before refreshUI completes
        // it.
        if (statusCode != 200 && rvList != null && rvList.isLoading()) {
            loadMoreFailed = true;
        }
        refreshUI();
        if(statusCode == 200){
            isErrorViewVisible(View.GONE);
            loadMoreFailed = false;
            this.total_page = totalPage;
            if(page == 1){
                findAdapter.setNewData(list);
            }else{
                findAdapter.loadMore(list);
            }
            // A single-page result marks no more data at once instead of waiting for the next
            // load-more to fail the page check.
            if (this.total_page == 1 && rvList != null) {
                rvList.setNoMoreDate(true);
            }
        }else{
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(getActivity(),message);
        }
    }

    /**
     * This callback and the ones after it through getBackgroundList are required by
     * IContract.IView but have empty bodies, so those replies are dropped here, including the
     * replies to the like calls this fragment makes.
     */
    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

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
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void goTopicLike(int statusCode,String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void goCareUser(int statusCode,String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList,     List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void setOnItem(View itemView, int pos, FindBean.DataBean.TrendasListBean.ListBean bean) {
        if(NoFastClickUtils.isFastClick()){
            return;
        }
        if(bean.getType().equals("square")){
            Intent intent = new Intent(getActivity(), BackgroundDetailActivity.class);
            intent.putExtra("intent_square_id",bean.getId());
            intent.putExtra("intent_position",pos);
            startActivityForResult(intent,1);
        }else if(bean.getType().equals("video")){
            Intent intent = new Intent(getActivity(), TikTokActivity.class);
            intent.putExtra("intent_video_id",bean.getId());
            intent.putExtra("intent_type",0);
            intent.putExtra("intent_source",0);
            startActivity(intent);
        }else if(bean.getType().equals("course")){
            if(!LoginUtil.isLogin()){
                LoginUtil.goFragmentLogin(this,getActivity());
                return;
            }
            Intent intent = new Intent(getActivity(), PolyvPlayActivity.class);
            intent.putExtra("intent_id",bean.getId());
            intent.putExtra("intent_url",bean.getMedia_id());
            intent.putExtra("intent_title",bean.getTitle());
            intent.putExtra("intent_cover",bean.getCover());
            intent.putExtra("intent_avatar",bean.getAvatar());
            intent.putExtra("intent_name",bean.getReal_name());
            intent.putExtra("intent_time",bean.getTime_str());
            startActivity(intent);
        }else if(bean.getType().equals("videoCourse")){
            Intent intent = new Intent(getActivity(), MomentDetailActivity.class);
            // The course id is passed through LoginUtil.setCourseId, not as an extra. The intent
            // carries only the position and the like state.
            LoginUtil.setCourseId(bean.getId());
            intent.putExtra("position",pos);
            if(bean.getHas_vote() == 1){
                //已点赞
                intent.putExtra("intent_isLike",true);
            }else {
                intent.putExtra("intent_isLike",false);
            }
            intent.putExtra("intent_like_count",bean.getVote_count());
            startActivityForResult(intent,2);
        }
    }

    @Override
    public void onMomentLikeItem(FindBean.DataBean.TrendasListBean.ListBean bean) {
        if(!LoginUtil.isLogin()){
            LoginUtil.goActivityLogin(getActivity(),getContext());
            return;
        }
        int voteCount= bean.getVote_count();
        if(bean.getHas_vote() == 1){
            iPresenter.goLike("unfavorite",bean.getCourseSetId(),LoginUtil.getEduToken());
            bean.setHas_vote(0);
            bean.setVote_count(voteCount-1);
        }else {
            iPresenter.goLike("favorite",bean.getCourseSetId(),LoginUtil.getEduToken());
            bean.setHas_vote(1);
            bean.setVote_count(voteCount+1);
        }
        // The whole adapter is redrawn because only the bean was changed and no item position is
        // passed in.
        findAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLikeItem(int position, FindBean.DataBean.TrendasListBean.ListBean bean) {
        if(!LoginUtil.isLogin()){
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        bean.setHas_vote(1);
        bean.setVote_count(bean.getVote_count()+1);
        findAdapter.notifyDataSetChanged();
        iPresenter.goShortVideoLike(1,bean.getId());
    }

    @Override
    public void setUnLikeItem(int position, FindBean.DataBean.TrendasListBean.ListBean bean) {
        if(!LoginUtil.isLogin()){
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        bean.setHas_vote(0);
        bean.setVote_count(bean.getVote_count()-1);
        findAdapter.notifyDataSetChanged();
        iPresenter.goShortVideoLike(2,bean.getId());
    }

    @Override
    public void setOnLikeItem(FindBean.DataBean.TrendasListBean.ListBean bean) {
        if(!LoginUtil.isLogin()){
            LoginUtil.goFragmentLogin(this,getActivity());
            return;
        }
        int voteCount= bean.getVote_count();
        if(bean.getHas_vote() == 1){
            iPresenter.goTopicLike(2,bean.getId());
            bean.setHas_vote(0);
            bean.setVote_count(voteCount-1);
        }else {
            iPresenter.goTopicLike(1,bean.getId());
            bean.setHas_vote(1);
            bean.setVote_count(voteCount+1);
        }
        findAdapter.notifyDataSetChanged();
    }

    /**
     * Ends whichever pull state is active, checking load-more first. Both reply handlers call it,
     * so the spinner stops on success and failure alike. The null guard matters because onDestroy
     * clears rvList.
     */
    public void refreshUI(){
        if(rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        // rvList is set to null after destroy so that replies arriving later skip the list through
        // the null checks in refreshUI and the reply handlers.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Null-guarded because the bound views are cleared on unbind.
     */
    private void isLoadingViewVisible(int visibility) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && requestCode == 1001){
             page = 1;
             iPresenter.getCommunityFindList(1,limit,LoginUtil.getSaikrApiToken());
        }else if(requestCode == 1 && resultCode == 1){
            int position =  data.getIntExtra("intent_position",0);
            int has_vote =  data.getIntExtra("has_vote",0);
            // vote_count arrives as a string. Integer.parseInt throws NumberFormatException if it
            // is null or not numeric.
            String vote_count = data.getStringExtra("vote_count");
            findAdapter.notifyNewData(position,has_vote,Integer.parseInt(vote_count));
        }else if(requestCode == 1 && resultCode == 3){
            int position =  data.getIntExtra("intent_position",0);
            findAdapter.removeData(position);
        }else if(requestCode == 2 && resultCode == 2){
            int position =  data.getIntExtra("position",0);
            boolean isLike = data.getBooleanExtra("intent_isLike",false);
            int courseLikeCount = data.getIntExtra("intent_like_count",0);
            // The boolean extra is turned into the 1 or 0 has_vote value that notifyNewData takes.
            if(isLike){
                //已点赞
                findAdapter.notifyNewData(position,1,courseLikeCount);
            }else{
                findAdapter.notifyNewData(position,0,courseLikeCount);
            }
        }
    }
}
