/*
 * Shows one user's published videos in a three-column grid and pages them 12 at a time through the
 * presenter. initView reads source and other_id from the arguments, builds the empty view, and
 * wires the adapter and listeners. initData then picks show_all and asks for the first page. Every
 * list response comes back through getMyWorksList, which replaces the rows when start is 0 and
 * appends them otherwise. Swipe refresh resets start, load-more moves it forward, and the retry
 * button re-sends it. Tapping a ready video opens the player under request code 2, and a confirmed
 * long-press deletes through deleteWork using the id saved in currentWorkId.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.activity.TikTokActivity;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassBean;
import com.obmetra.compet.ui.mine.adapter.MyWorksAdapter;
import com.obmetra.compet.ui.mine.entity.CommunityOtherCenterBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.publish.activity.PublishVideoActivity;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.SaveDraftsBean;
import com.obmetra.compet.ui.publish.mvp.contract.IContract;
import com.obmetra.compet.ui.publish.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的 - 发布的视频Fragment
 */
public class MyPublishVideoFragment extends BaseFragment implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,
        MyWorksAdapter.onItem,OnRefreshListener {

    /**
     * These fields are filled and cleared by MyPublishVideoFragment_ViewBinding, which is why
     * several helpers below check them for null before use.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvMomentList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    private IContract.IPresenter iPresenter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private MyWorksAdapter myWorksAdapter;
    /**
     * Offset of the page being requested; getMyWorksList treats 0 as the first page and replaces
     * the rows instead of appending them.
     */
    private int start = 0;
    private int limit = 12;
    /**
     * Total count from the last successful response; load-more stops once the adapter holds this
     * many rows.
     */
    private int total;
    /**
     * Sent as the first argument of every list request; nothing in this class assigns it after
     * this line.
     */
    private String start_works_id = "";
    private List<TikTokBean> list;
    private RefreshLayout refreshlayout;

    /**
     * These defaults stay in place when the fragment is built with the no-argument constructor and
     * has no arguments.
     */
    private String other_id = "0", source = "", show_all = "";
    /**
     * Id of the work the user last confirmed for deletion; deleteWork(int, String) reads it back
     * because that callback carries no id.
     */
    private String currentWorkId;

    public MyPublishVideoFragment() { }

    /**
     * A source of "other" marks another user's page: it turns off swipe refresh and makes initData
     * request show_all "0".
     */
    public MyPublishVideoFragment(String source, String other_id) {
        // 数据来源
        this.source = source;
        // 用户id
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("other_id", other_id);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // Values from the arguments replace the fields, so they win over anything set before a
        // re-creation.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        //初始化空页面
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView) emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        // Picks the empty-page wording by comparing with the logged-in user's id; other_id must be
        // non-null here because equals is called on it.
        if (other_id.equals(LoginUtil.getUserId())) {
            tv_emptyContent.setText("你还没有发布视频");
        } else {
            tv_emptyContent.setText("Ta还没有发布视频");
        }

        // The presenter reports back through the IView methods of this fragment, such as
        // getMyWorksList, deleteWork and getError.
        iPresenter = new PresenterImpl(this);
        //创建布局管理
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvMomentList.setLayoutManager(manager);
        myWorksAdapter = new MyWorksAdapter(getActivity());
        rvMomentList.setAdapter(myWorksAdapter);
        myWorksAdapter.setOnItemClick(this);
        rvMomentList.setEmptyView(emptyLayout);
        srlRefresh.setOnRefreshListener(this);
        rvMomentList.setLoadMoreEnabled(true);
        //设置下拉刷新和分页loading监听
        rvMomentList.setRefreshAndLoadMoreListener(this);

        // Only the exact value "other" turns refresh off; any other source, including the default
        // empty string, keeps it on.
        if (source.equals("other")) {
            //是别人不让下拉刷新
            srlRefresh.setEnableRefresh(false);
        } else {
            srlRefresh.setEnableRefresh(true);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_publish_video;
    }

    @Override
    protected void initData() {
        // show_all is the last argument of every list request, including refresh, load-more and
        // retry, so those send "" until this method has run.
        if (source.equals("other")) {
            //显示other_id 用户作品列表
            show_all = "0";
        } else {
            //显示个人发布的所有作品列表
            show_all = "1";
        }
        start = 0;
        // Passes a literal 0 as the offset, matching the reset of start on the line above.
        iPresenter.getMyWorksList(start_works_id, other_id, 0, limit, show_all);
    }

    @Override
    public void getMyWorksList(int code, String msg, int total, List<TikTokBean> list) {
        // The loading view and refresh indicators are cleared whether the code means success or
        // failure.
        isLoadingViewVisible(View.GONE);         //隐藏加载中
        refreshUI();                        //刷新隐藏
        if (code == 0) {
            isErrorViewVisible(View.GONE);       //隐藏错误页面
            this.total = total;
            this.list = list;
            // start still holds this request's offset, so 0 means this is the first page; after
            // one load-more start is 12 and the rows are appended.
            if (start == 0) {               //第一页初始化列表数据
                myWorksAdapter.setNewData(list, other_id);
                // With a total of 5 and all 5 rows returned, load-more closes at once; with a
                // total of 30 only 12 arrive and it stays open.
                if (list.size() == total) {
                    //关闭加载更多
                    rvMomentList.setNoMoreDate(true, "- 没有更多了 -");
                }
            } else {
                myWorksAdapter.loadMore(list);
            }
        } else {
            // A non-zero code shows the error view with its retry button and toasts the server
            // message.
            isErrorViewVisible(View.VISIBLE);    //显示错误页面
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Kept so refreshUI can stop this spinner when the response arrives.
        this.refreshlayout = refreshlayout;
        // Resetting the offset makes getMyWorksList replace the rows instead of appending them.
        start = 0;
        iPresenter.getMyWorksList(start_works_id, other_id, start, limit, show_all);
    }

    /**
     * Left empty: the list's own pull refresh loads nothing, and reloading is handled by
     * srlRefresh through onRefresh.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Compares the rows already held against the last total; with 24 of 30 it asks for offset
        // 24, and with 30 of 30 it closes load-more.
        if (myWorksAdapter.getListSize() >= total) {
            //关闭加载更多
            rvMomentList.setNoMoreDate(true);
        } else {
            //加载下一页
            start = start + 12;
            // The offset moves by 12, the same as limit, so each request continues right after the
            // rows already fetched.
            iPresenter.getMyWorksList(start_works_id, other_id, start, limit, show_all);
        }
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:     //错误按钮
                // A logged-out user is sent to login instead of retrying.
                if (!LoginUtil.isLogin()) {
                    //去登录
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }

                // 显示加载页面
                isLoadingViewVisible(View.VISIBLE);
                // Retries with the current start, so a failed load-more page is requested again at
                // the same offset.
                iPresenter.getMyWorksList(start_works_id, other_id, start, limit, show_all);
                break;
        }
    }

    @Override
    public void getError(String error) {
        // Transport failures end here; unlike a non-zero code, no toast is shown.
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }


    @Override
    public void setOnItem(View view, int position, TikTokBean data) {        // 点击事件
        switch (view.getId()) {
            case R.id.rl_moment:
                // When isFastClick returns true, this tap is dropped.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }

                // is_valid decides the action: 1 opens the player, -1 opens the editor, and 0 or
                // any other value does nothing.
                if (data.getIs_valid() == 1) {
                    //把观看数手动加1
                    data.setLook_count(data.getLook_count() + 1);
                    myWorksAdapter.notifyData(position);

                    Intent intent = new Intent(getActivity(), TikTokActivity.class);
                    intent.putExtra("intent_video_id", data.getId());
                    intent.putExtra("intent_other_id", other_id);
                    // Request code 2 here matches the check in onActivityResult.
                    intent.putExtra("intent_source", 1);
                    startActivityForResult(intent, 2);
                } else {
                    if (data.getIs_valid() == 0) {
                        //转码中，不处理

                    } else if (data.getIs_valid() == -1) {
                        //失败，跳转到编辑页面
                        Intent intent = new Intent(getActivity(), PublishVideoActivity.class);
                        intent.putExtra("intent_jump_source", "myPublish");
                        // Sending the whole bean as an extra requires TikTokBean to be
                        // Serializable or Parcelable.
                        intent.putExtra("intent_data_bean", data);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void setOnLongItem(View view, int position, TikTokBean data) {   //长按删除作品
        // A new dialog is built for each long-press, and the negative button's listener is empty.
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.builder()
                .setTitle("确认删除该作品？")
                .setMessage(null)
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored only once the user confirms; deleteWork later
                        // removes the entry with that id.
                        currentWorkId = data.getId();
                        // The outcome comes back through deleteWork(int, String).
                        iPresenter.deleteWork(data.getId());
                    }
                }).show();
    }

    /**
     * On success, removes the entry with the id saved on confirm and redraws the whole
     * adapter.
     */
    @Override
    public void deleteWork(int code, String msg) {
        if (code == 0) {
            //已删除
            myWorksAdapter.deleteWork(currentWorkId);
            myWorksAdapter.notifyDataSetChanged();
            ToastsUtils.toastCenter(getActivity(), "已删除");
        } else {
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }



    /**
     * Called after every list response and every error. It ends whichever indicator is active: the
     * list's load-more footer, the list's own refresh, and the srlRefresh spinner started by
     * onRefresh.
     */
    public void refreshUI() {
        //刷新
        if (rvMomentList != null) {
            if (rvMomentList.isLoading()) {
                rvMomentList.loadMoreComplete();
            } else if (rvMomentList.isRefreshing()) {
                rvMomentList.refreshComplete();
            }
        }

        // refreshlayout is set only in onRefresh, so this branch runs only after a swipe on
        // srlRefresh.
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvMomentList != null) {
                rvMomentList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消订阅
        EventBus.getDefault().unregister(this);
        // rvMomentList is destroyed and set to null, so later calls to refreshUI skip it through
        // their null checks.
        if (rvMomentList != null) {
            rvMomentList.destroy();
            rvMomentList = null;
        }
    }

    /**
     * 网络请求错误页面可见性
     *
     * @param visiblily 可见性参数
     */
    private void isErrorViewVisible(int visiblily) {
        // The null check lets this run after the views have been unbound.
        if (llErrorView != null) {
            llErrorView.setVisibility(visiblily);
        }
    }

    /**
     * 数据加载页面可见性
     *
     * @param visiblily 可见性参数
     */
    private void isLoadingViewVisible(int visiblily) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visiblily);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从视频详情回来，移除已删除的作品
        if (requestCode == 2) {
            // Only result 1 for request 2 removes a row; data must then hold intent_video_id.
            if (resultCode == 1) {
                String video_id = data.getStringExtra("intent_video_id");
                myWorksAdapter.deleteWork(video_id);
            }
        }
    }



    /**
     * The remaining callbacks are left empty, since this page acts only on getMyWorksList,
     * deleteWork and getError.
     */
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getMyLikeCommunityData(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getClassList(int code, String msg, List<ClassBean.DataBean> data, String draftsId) {

    }

    @Override
    public void getTopicList(int code, String msg, List<TopicClassBean.DataBean.TopicListBean> topicListBeans, String draftsId) {

    }

    @Override
    public void getCommunityOtherUserInfo(int code, String msg, CommunityOtherCenterBean.DataBean.UserInfoBean bean, List<InterestedUserBean> interestedUserBeans, List<TikTokBean> myWorksList, int total) {

    }

    @Override
    public void getDraftsBoxList(int code, String msg, List<DraftsBoxBean.DataBean.ListBean> list, int totalPage) {

    }

    @Override
    public void deleteDrafts(int code, String msg) {

    }

    @Override
    public void getDraftsDetail(int code, String msg, String draftsId, SaveDraftsBean saveDraftsBean) {

    }

    @Override
    public void publishVideo(int code, String msg) {

    }

    @Override
    public void saveDrafts(int code, String msg, String draftsId, String content, String updateTime) {

    }

    @Override
    public void publishTopic(int code, String msg, TopicBean topicBean) {

    }

    @Override
    public void publishQuestion(int code, String msg, String threadId) {

    }

    @Override
    public void publishArticle(int code, String msg, String journalId) {

    }

    @Override
    public void getShortVideoToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void postShortVideoError(int code, String msg) {

    }

    @Override
    public void getShortVideoList(int code, String msg, int total, List<TikTokBean> data) {

    }

    @Override
    public void playShortVideo(int code, String msg, TikTokBean bean) {

    }

    @Override
    public void getLikeWork(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getShortComment(int code, String msg) {

    }

    @Override
    public void addShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getVideoInfo(String skipUrl, int rotate, String width, String height, int duration, int position) {

    }

    @Override
    public void getHotSearchVideoList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getSearchResultList(int code, String msg, List<TikTokBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String upToken, String fileDomain, String upKey, String url, int  position) {

    }

    @Override
    public void publishArticleAndQuestionGroupData(int code, String msg, List<String> list) {

    }
}
