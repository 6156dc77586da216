/*
 * Shows the list of ended live sessions. initView sets up the RecyclerView with LiveAdapter, an
 * empty view, a "no more" footer and the pull-to-refresh listener. initData, pull-to-refresh and
 * the retry button each call iPresenter.getLiveList, and the presenter answers through getLiveList
 * or getError. On success only the endList part is kept: it is stored in end_lists and handed to
 * the adapter, and the item-click handler reads end_lists by adapter position. Loading and error
 * overlays are toggled through null-checked helpers, and refreshUI stops the refresh animation
 * only when a pull gesture started one.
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

public class EndLiveFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, IContract.IView, OnRefreshListener {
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
     * Set only in onRefresh, so it stays null for the initial load and for retries; refreshUI then
     * has nothing to finish.
     */
    private RefreshLayout refreshlayout;
    private LiveAdapter liveAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Same list that was last passed to setNewData, so item positions from the adapter index
     * straight into it; initView adds only a footer and no header that would shift them.
     */
    private List<LiveChildBean> end_lists;

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_doing_live;
    }

    @Override
    protected void initView(View view) {
        //初始化Presenter
        iPresenter = new PresenterImpl(this);
        // Inflated without a parent because the adapter attaches it itself when the list is empty.
        View superEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        LinearLayout ll_empty = (LinearLayout) superEmptyView.findViewById(R.id.ll_empty);
        ImageView ivEmptyImage = (ImageView) superEmptyView.findViewById(R.id.iv_emptyImage);
        TextView tvEmptyContent = (TextView) superEmptyView.findViewById(R.id.tv_emptyContent);
        ll_empty.setBackgroundResource(R.color.colorBackground);
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_star);
        tvEmptyContent.setText("暂无相关内容");

        // The footer is added once and stays after the rows whatever the data, so it shows even
        // under a short list.
        View noMoreLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_no_more_layout, null);
        TextView tv_no_more = (TextView) noMoreLayout.findViewById(R.id.tv_no_more);
        tv_no_more.setText("- 没有更多了 -");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);

        // Each row uses item_live_list; taps on child views registered by the adapter arrive in
        // onItemChildClick.
        liveAdapter = new LiveAdapter(R.layout.item_live_list);
        rvList.setAdapter(liveAdapter);
        liveAdapter.setEmptyView(superEmptyView);
        liveAdapter.addFooterView(noMoreLayout);
        liveAdapter.setOnItemChildClickListener(this);
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        iPresenter.getLiveList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_appointment_or_look:
                // Returns early when NoFastClickUtils reports a rapid repeat tap, so one burst of
                // taps opens at most one dialog.
                if (NoFastClickUtils.isFastClick()) return;
                // A logged-out user is sent to the login flow and gets no dialog.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(this, getActivity());
                    return;
                }
                // Example: a tap on the third row gives position 2 and picks end_lists.get(2), the
                // bean shown in that row.
                LiveChildBean bean = end_lists.get(position);
                AppointmentLiveDialog dialog = new AppointmentLiveDialog(getActivity());
                // The dialog can't be dismissed by back or outside touch; its cover is built from
                // the card URL and the session id.
                dialog.builder().setCancelable(false).setCover(bean.getCard_url(), bean.getId()).
                        setSavePicture(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A result of 0 aborts the save; any other value lets
                                // saveCardPicture run.
                                int i = PermissionDialogUtil.requestStoragePermission(getActivity(),
                                        "\"示例应用\"想访问您的相册，用于帮助您进行保存图片到本地服务");
                                if (i == 0) return;
                                dialog.saveCardPicture();
                            }
                        }).show();

                break;
        }
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Shows the loading view again before re-requesting; the error view stays up until
                // a successful response hides it.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getLiveList();
                break;
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void getError(String error) {
        Log.d("请求失败", error);
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        // Hides loading and ends any pull refresh before showing the error view, so no spinner is
        // left over the error message.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {
        // Loading and refresh state are cleared first, whatever the status code.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Status 0 is success; playingList is not used here, only the ended sessions.
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            this.end_lists = endList;
            liveAdapter.setNewData(endList);
        } else {
            // On failure the adapter keeps its previous data; the message goes to both the error
            // view and a centered toast.
            isErrorViewVisible(View.VISIBLE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(message);
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Keeps the layout that started the refresh so refreshUI can end its animation once the
        // response arrives.
        this.refreshlayout = refreshlayout;
        iPresenter.getLiveList();
    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }


    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    /**
     * 结束下拉刷新状态
     */
    private void refreshUI() {
        // The isRefreshing check avoids finishing a refresh that already ended or was never
        // started.
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    /**
     * 设置加载中页面是否显示
     *
     * @param isVisible 是否显示
     */
    private void isLoadingViewVisible(int isVisible) {
        // The view fields are null once the bindings are cleared, so a late presenter callback
        // doesn't crash here.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /**
     * 设置错误页面是否显示
     *
     * @param isVisible 是否显示
     */
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }
}
