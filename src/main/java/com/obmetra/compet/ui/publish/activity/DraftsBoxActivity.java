/*
 * Shows the user's saved drafts in a two-column staggered list and keeps that list in step with
 * the server and the editors. Pages are fetched through the publish presenter, whose
 * getDraftsBoxList callback replaces the list on page 1 and appends later pages. Pull-to-refresh,
 * the error-view retry and resumes request pages again. Tapping a draft opens the editor for its
 * drafts type with request code 1, 2 or 3, and the result either reloads the list, removes the row
 * or copies edited fields back into the tapped bean. The field listBean carries the tapped or
 * deleted draft from the click and the dialog to the later callbacks.
 */
package com.obmetra.compet.ui.publish.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassBean;
import com.obmetra.compet.ui.mine.entity.CommunityOtherCenterBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.publish.adapter.DraftsBoxAdapter;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.SaveDraftsBean;
import com.obmetra.compet.ui.publish.mvp.contract.IContract;
import com.obmetra.compet.ui.publish.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

public class DraftsBoxActivity extends BaseActivity implements IContract.IView,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, DraftsBoxAdapter.onItem {

    /**
     * page is the last page requested and starts at 1; the limit of 100 is the page size sent with
     * every request.
     */
    private int page = 1, limit = 100;
    /**
     * Taken from the last successful reply and 0 until then, so a load-more before any reply stops
     * at once.
     */
    private int total_page;
    private List<DraftsBoxBean.DataBean.ListBean> list;
    private DraftsBoxAdapter draftsBoxAdapter;
    private IContract.IPresenter iPresenter;

    private View emptyLayout;
    private LinearLayout ll_empty;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * The draft last tapped or chosen for deletion; deleteDrafts and onActivityResult act on this
     * bean, so it must be set before those requests or editors start.
     */
    private DraftsBoxBean.DataBean.ListBean listBean;
    /**
     * Starts true so the first onResume does not fetch; each later resume reloads page 1, for
     * example on coming back from an editor.
     */
    private boolean skipNextResumeRefresh = true;

    @BindView(R.id.rv_moment_list)
    PullToRefreshRecyclerView rvList;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_error)
    TextView tvError;

    @Override
    public int getActivityLayout() {
        return R.layout.activity_drafts_box;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("本地草稿");

        // The empty layout is inflated with no parent and given a background color, its own icon
        // and its own text, then set as the list's empty view below.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        ll_empty = emptyLayout.findViewById(R.id.ll_empty);
        ll_empty.setBackgroundColor(Color.parseColor("#f7f7f7"));
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("草稿箱空空的");

        iPresenter = new PresenterImpl(this);

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager layoutManager = mLayoutManager;
                // On every scroll state change, gap handling is turned off and span assignments
                // are invalidated, so the staggered columns are recomputed on the next layout
                // instead of keeping stale positions.
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                layoutManager.invalidateSpanAssignments();
            }
        });

        rvList.setLayoutManager(mLayoutManager);

        // The activity itself receives item clicks and delete requests from the adapter through
        // the onItem interface.
        draftsBoxAdapter = new DraftsBoxAdapter(this);
        rvList.setAdapter(draftsBoxAdapter);
        draftsBoxAdapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);

        // Both pull refresh and load more call back into this activity through the listener set on
        // the next lines.
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load asks for page 1 with the current login token.
        iPresenter.getDraftsBoxList(page, limit, LoginUtil.getSaikrApiToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (skipNextResumeRefresh) {
            skipNextResumeRefresh = false;
            return;
        }
        reloadDrafts();
    }

    /**
     * 说明：从第一页重新拉取本地草稿列表
     */
    private void reloadDrafts() {
        // Resetting page first makes getDraftsBoxList replace the adapter data instead of
        // appending to it.
        page = 1;
        iPresenter.getDraftsBoxList(page, limit, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getDraftsBoxList(page, limit, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is advanced before the check. For example, with total_page 3 and page 3, page
        // becomes 4, no request is sent and the list shows no more data. page stays past
        // total_page until a refresh resets it.
        page++;
        if (page > total_page) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getDraftsBoxList(page, limit, LoginUtil.getSaikrApiToken());
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // A retry needs a login; without one the login screen opens and no request is
                // sent.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }

                isLoadingViewVisible(View.VISIBLE);
                // The retry asks again for the current page, so a failed load-more is repeated at
                // the same page.
                iPresenter.getDraftsBoxList(page, limit, LoginUtil.getSaikrApiToken());
                break;
        }
    }

    @Override
    public void getError(String error) {
        Log.d("请求失败", error);

        // A failure also ends any running refresh or load-more before the error view is shown.
        refreshUI();
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getDraftsBoxList(int code, String msg, List<DraftsBoxBean.DataBean.ListBean> list, int totalPage) {
        isLoadingViewVisible(View.GONE);

        // refreshUI runs for every reply, so the pull indicators stop whether the code is 200 or
        // not.
        refreshUI();
        if (code == 200) {
            isErrorViewVisible(View.GONE);

            this.total_page = totalPage;
            // this.list is the page-1 list, which the adapter shows and loadMore appends to.
            // deleteDrafts and onActivityResult remove rows from it.
            // Page 1 replaces the data. Later pages are appended after the items already shown.
            if (page == 1) {
                this.list = list;
                draftsBoxAdapter.setNewData(this.list);
            } else {
                draftsBoxAdapter.loadMore(draftsBoxAdapter.getDataSize(), list);
            }

            // A single page means load-more can never fetch more; for example, totalPage 1 with 40
            // drafts under a limit of 100 marks the list as complete at once.
            if (this.total_page == 1 && rvList != null) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // A non-200 code shows the error view and the server message as a toast, and the list
            // keeps what it already showed.
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * This and the following empty callbacks come from the shared publish view interface; this
     * screen reacts only to getDraftsBoxList, deleteDrafts and getError.
     */
    @Override
    public void getHotSearchVideoList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getSearchResultList(int code, String msg, List<TikTokBean> list) {

    }

    @Override
    public void getVideoInfo(String skipUrl, int rotate, String width, String height, int duration, int position) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String upToken, String fileDomain, String upKey, String url, int position) {

    }

    @Override
    public void getClassList(int code, String msg, List<ClassBean.DataBean> data, String draftsId) {

    }

    @Override
    public void publishTopic(int code, String msg, TopicBean topicBean) {

    }

    @Override
    public void getTopicList(int code, String msg, List<TopicClassBean.DataBean.TopicListBean> topicListBeans, String draftsId) {

    }

    @Override
    public void publishVideo(int code, String msg) {

    }

    @Override
    public void publishArticleAndQuestionGroupData(int code, String msg, List<String> list) {

    }

    @Override
    public void publishArticle(int code, String msg, String journalId) {

    }

    @Override
    public void publishQuestion(int code, String msg, String threadId) {

    }

    @Override
    public void deleteDrafts(int code, @NonNull String msg) {
        // The row is removed only on success, using the bean stored in onDeleteItem, and then the
        // whole adapter is redrawn.
        if (code == 200) {
            list.remove(listBean);
            draftsBoxAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveDrafts(int code, @NonNull String msg, String draftsId, String content, String updateTime) {

    }

    @Override
    public void goTopicLike(int code, @NonNull String msg) {

    }

    @Override
    public void getMyLikeCommunityData(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getCommunityOtherUserInfo(int code, String msg, CommunityOtherCenterBean.DataBean.UserInfoBean bean, List<InterestedUserBean> interestedUserBeans, List<TikTokBean> myWorksList, int total) {

    }

    @Override
    public void getShortVideoList(int code, String msg, int total, List<TikTokBean> data) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void getShortVideoToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void addShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void getDraftsDetail(int code, String msg, String draftsId, SaveDraftsBean saveDraftsBean) {

    }

    @Override
    public void getLikeWork(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void getMyWorksList(int code, String msg, int total, List<TikTokBean> list) {

    }

    @Override
    public void deleteWork(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getShortComment(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void postShortVideoError(int code, String msg) {

    }

    @Override
    public void playShortVideo(int code, String msg, TikTokBean bean) {

    }

//     *****************************************************************************************************************************
//     *                                                     草稿箱item监听
//     *****************************************************************************************************************************

    @Override
    public void setOnClickItem(int draftsType, DraftsBoxBean.DataBean.ListBean listBean) {
        // The bean is stored before the editor opens, so onActivityResult can update or remove
        // this same row.
        this.listBean = listBean;
        // The editor is chosen by the bean's own drafts type: 1 opens PublishTopicActivity, 2
        // opens PublishVideoActivity and 3 opens PublishArticleAndQuestionActivity. Each starts
        // with a request code equal to that type, and any other type opens nothing.
        if (listBean.getDraftsType() == 1) {
            //跳转路径
            Intent intent = new Intent(this, PublishTopicActivity.class);
            intent.putExtra("intent_jump_source", "draftsBox");
            intent.putExtra("intent_drafts_id", listBean.getId());
            intent.putExtra("intent_time", listBean.getUpdate_time_str());
            startActivityForResult(intent, 1);
        } else if (listBean.getDraftsType() == 2) {
            //跳转路径
            Intent intent = new Intent(this, PublishVideoActivity.class);
            intent.putExtra("intent_drafts_id", listBean.getId());
            intent.putExtra("intent_jump_source", "draftsBox");
            intent.putExtra("intent_time", listBean.getUpdate_time_str());
            startActivityForResult(intent, 2);
        } else if (listBean.getDraftsType() == 3) {
            //跳转路径
            Intent intent = new Intent(this, PublishArticleAndQuestionActivity.class);
            // The article editor is told to open in article mode and, like the other two editors,
            // receives the draft id, the draftsBox source and the update time.
            intent.putExtra("intent_source", "article");
            intent.putExtra("intent_drafts_id", listBean.getId());
            intent.putExtra("intent_jump_source", "draftsBox");
            intent.putExtra("intent_time", listBean.getUpdate_time_str());
            startActivityForResult(intent, 3);
        }

    }

    @Override
    public void onDeleteItem(DraftsBoxBean.DataBean.ListBean listBean) {
        // Stored now so deleteDrafts can remove this row once the server confirms the deletion.
        this.listBean = listBean;
        new CommonDialog(this).builder()
                .setTitle("删除草稿")
                .setMessage("删除后无法恢复，是否确认？")
                .setCancelable(true)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is requested only from the confirm button; cancelling does
                        // nothing.
                        iPresenter.deleteDrafts(listBean.getId(), LoginUtil.getSaikrApiToken());
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1 reloads page 1 for a topic and removes the row locally for a video or an
        // article. resultCode 1001 returns an edited SaveDraftsBean and a time, whose fields are
        // copied into the tapped bean; if either extra is missing, the row is left unchanged.
        // Because onActivityResult runs before onResume, a full page-1 reload follows in every
        // case.
        if (requestCode == 1 && resultCode == 1) {
            reloadDrafts();
        } else if (requestCode == 1 && resultCode == 1001) {
            //话题编辑回显
            SaveDraftsBean saveDraftsBean = (SaveDraftsBean) data.getSerializableExtra("intent_data_bean");
            String time = data.getStringExtra("intent_time");
            if (saveDraftsBean == null || time == null) return;
            // Only the topic fields are copied, and the time string comes from the editor, not
            // from the server.
            listBean.setTopicUpType(saveDraftsBean.getTopicUpType());
            listBean.setTopic_id(saveDraftsBean.getTopic_id());
            listBean.setContent(saveDraftsBean.getContent());
            listBean.setWorks_url(saveDraftsBean.getWorks_url());
            listBean.setUpdate_time_str(time);

            draftsBoxAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == 1) {
            list.remove(listBean);
            draftsBoxAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == 1001) {
            SaveDraftsBean saveDraftsBean = (SaveDraftsBean) data.getSerializableExtra("intent_data_bean");
            String time = data.getStringExtra("intent_time");
            if (saveDraftsBean == null || time == null) return;

            listBean.setWorks_url(saveDraftsBean.getWorks_url());
            listBean.setIntroduction(saveDraftsBean.getIntroduction());
            listBean.setType(saveDraftsBean.getType());
            listBean.setSkip_url(saveDraftsBean.getSkip_url());
            listBean.setUpdate_time_str(time);

            draftsBoxAdapter.notifyDataSetChanged();
        } else if (requestCode == 3 && resultCode == 1) {
            list.remove(listBean);
            draftsBoxAdapter.notifyDataSetChanged();
        } else if (requestCode == 3 && resultCode == 1001) {
            SaveDraftsBean saveDraftsBean = (SaveDraftsBean) data.getSerializableExtra("intent_data_bean");
            String time = data.getStringExtra("intent_time");
            if (saveDraftsBean == null || time == null) return;

            listBean.setContent(saveDraftsBean.getContent());
            listBean.setTitle(saveDraftsBean.getTitle());
            listBean.setTags(saveDraftsBean.getTags());
            listBean.setUpdate_time_str(time);
            draftsBoxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends whichever pull action is running. Load-more is checked first, so at most one completion
     * is signalled per call, and a destroyed list is skipped.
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
        // The list is released and set to null, so later replies skip the list work guarded in
        // refreshUI and getDraftsBoxList.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }

    }

    private void isLoadingViewVisible(int visible) {
        // The null check lets late replies call this without failing if the view is unset.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }
}
