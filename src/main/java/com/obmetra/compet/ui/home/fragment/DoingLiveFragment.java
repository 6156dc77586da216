/*
 * Shows the live sessions that are currently playing in a pull-to-refresh list, loading them
 * through PresenterImpl. initView builds the presenter, adapter, empty view and footer; initData
 * asks for the list, and the presenter answers through getLiveList or getError. Each answer hides
 * the loading view, stops a running pull-to-refresh, and then either fills the adapter or shows
 * the error view. Tapping the error text or pulling down requests the list again. Of the
 * IContract.IView callbacks, only getLiveList and getError do anything here.
 */
package com.obmetra.compet.ui.home.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kerchin.widget.huati.TopicListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.view.AppointmentLiveDialog;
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
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

public class DoingLiveFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, IContract.IView, OnRefreshListener {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Null until initView runs, so initData and the retry paths depend on initView having run
     * first.
     */
    private IContract.IPresenter iPresenter;
    private LiveTopAdapter liveAdapter;
    /**
     * Set only by a successful getLiveList and holds the same list given to the adapter, so a row
     * position can index it directly.
     */
    private List<LiveChildBean> doing_lists;
    /**
     * Set only after the user pulls down, so it stays null for the first load and for error-view
     * retries. refreshUI skips its work in that case.
     */
    private RefreshLayout refreshlayout;

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_doing_live;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);

        // Inflated without a parent because the adapter takes it over. The adapter shows it when
        // setNewData gets an empty list.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        LinearLayout ll_empty = emptyView.findViewById(R.id.ll_empty);
        ImageView iv_emptyImage = emptyView.findViewById(R.id.iv_emptyImage);
        TextView tv_emptyContent = emptyView.findViewById(R.id.tv_emptyContent);
        ll_empty.setBackgroundResource(R.color.colorBackground);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关内容");
        //没有更多
        View mNoMore = LayoutInflater.from(getActivity()).inflate(R.layout.sk_no_more_layout, null);
        TextView tv_no_more = mNoMore.findViewById(R.id.tv_no_more);
        tv_no_more.setText("- 没有更多了 -");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        liveAdapter = new LiveTopAdapter(R.layout.item_live_list);
        rvList.setAdapter(liveAdapter);

        // The empty view and footer must be attached after the adapter exists and before data
        // arrives, so the first response already shows them.
        liveAdapter.setEmptyView(emptyView);
        liveAdapter.addFooterView(mNoMore);

        liveAdapter.setOnItemChildClickListener(this);
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        iPresenter.getLiveList();
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Shows the loading view again before the new request. The error view stays
                // visible until a successful getLiveList hides it.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getLiveList();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.tv_appointment_or_look) {
            // A true result from NoFastClickUtils.isFastClick() drops the tap, so a quick double
            // tap does not open two dialogs.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (LoginUtil.isLogin()) {
                // Position i maps straight into doing_lists because the adapter has no header
                // rows.
                LiveChildBean liveChildBean = doing_lists.get(i);
                final AppointmentLiveDialog dialog = new AppointmentLiveDialog(getActivity());
                dialog.builder()
                        .setCancelable(false)
                        .setCover(liveChildBean.getCard_url(), liveChildBean.getId())
                        .setSavePicture(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A result of 0 from the permission request stops here without
                                // saving. Any other value lets saveCardPicture run.
                                if (PermissionDialogUtil.requestStoragePermission(getActivity(), "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 0) {
                                    return;
                                }
                                dialog.saveCardPicture();
                            }
                        }).show();
            } else {
                // A user who is not logged in is sent to login instead, and no dialog is built.
                LoginUtil.goFragmentLogin(this,getActivity());
            }
        }
    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getError(String error) {
        // A request failure swaps the loading view for the error view, which shows error.
        Log.d("请求失败", error);
        // The bound views are null after unbind, so these guards stop a late error response from
        // crashing once the view is gone.
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        isLoadingViewVisible(View.GONE);
        // Stops the spinner when the failed request came from a pull-to-refresh.
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {
        // Both steps run before statusCode is checked, so the loading view and the refresh spinner stop
        // whether the load succeeded or failed.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            this.doing_lists = playingList;
            // Replaces all rows. If playingList is empty, the adapter shows the empty view built
            // in initView.
            liveAdapter.setNewData(playingList);
        } else {
            // On failure the adapter keeps its previous rows; message appears in the error view and as
            // a toast.
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(message);
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stored so refreshUI can finish this refresh when the response arrives through
        // getLiveList or getError.
        refreshlayout = refreshLayout;
        iPresenter.getLiveList();
    }

    /**
     * finishRefresh runs only while a refresh is actually in progress. For example, after an
     * error-view retry, refreshlayout is either null or not refreshing, so nothing changes.
     */
    private void refreshUI() {
        if (refreshlayout != null) {
            if (refreshlayout.isRefreshing()) {
                refreshlayout.finishRefresh();
            }
        }
    }

    /**
     * Takes View.VISIBLE or View.GONE. The null check keeps a response that arrives after unbind
     * from touching a cleared field.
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
}
