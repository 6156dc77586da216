/*
 * Shows a live-broadcast hall as two lists: ongoing broadcasts sit in a non-scrolling list inside
 * the header of the main list, and ended broadcasts are the main list's rows. initView builds both
 * adapters and wires the header, footer and refresh listeners. initData, the error view's retry
 * tap and either pull-to-refresh layout all call the presenter's getLiveList, whose result arrives
 * in getLiveList or getError. Those callbacks switch the loading, error and empty views, stop any
 * refresh animation and store both lists in doing_lists and end_lists, which the click handlers
 * later index by position to open a dialog for the tapped broadcast.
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

/*
 * 直播大厅
 * */
public class AllLiveFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, IContract.IView {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.srl_refresh_empty)
    SmartRefreshLayout srlRefreshEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Main list adapter. Its rows come from end_lists, and it also carries the header that holds
     * the ongoing list and the "no more" footer.
     */
    private LiveAdapter liveAdapter;
    /**
     * Adapter of the ongoing list placed in the header; its rows come from doing_lists.
     */
    private LiveTopAdapter liveTopAdapter;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * The refresh layout that last fired onRefresh. It stays null until the user pulls to refresh,
     * so refreshUI does nothing after the first load or after a retry from the error view.
     */
    private RefreshLayout refreshlayout;
    private IContract.IPresenter iPresenter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmptyView;
    @BindView(R.id.iv_emptyImage)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_emptyContent)
    TextView tvEmptyContent;
    /**
     * Ongoing and ended broadcasts from the latest successful response. They are null until that
     * response arrives, and the two click handlers read them by position.
     */
    private List<LiveChildBean> doing_lists;
    private List<LiveChildBean> end_lists;
    /**
     * Divider text in the header, shown only when both lists have items or both are empty.
     */
    private TextView tv_bottom;

    @Override
    public int getFragmentLayout() {
        return R.layout.layout_fragment_live;
    }

    @Override
    protected void initView(View rootView) {
        // The presenter receives this view, so its results come back through the IView callbacks
        // below.
        iPresenter = new PresenterImpl(this);
        // The header is inflated with no parent; the main adapter adds it further down, after its
        // adapter is set.
        View topHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_top_live_layout, null);
        RecyclerView topRecyclerView = topHeaderView.findViewById(R.id.rv_top_list);
        tv_bottom = topHeaderView.findViewById(R.id.tv_bottom);
        llEmptyView.setBackgroundResource(R.color.colorBackground);
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_star);
        tvEmptyContent.setText("暂无相关内容");
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.sk_no_more_layout, null);
        TextView tv_no_more = footerView.findViewById(R.id.tv_no_more);
        tv_no_more.setText("- 没有更多了 -");
        // The header list is nested inside rvList, so its own vertical scrolling is turned off and
        // the outer list scrolls all rows together.
        topRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        liveTopAdapter = new LiveTopAdapter(R.layout.item_live_list);
        topRecyclerView.setAdapter(liveTopAdapter);
        // Handles the button tap on an ongoing broadcast. position indexes doing_lists directly
        // because this adapter has no header.
        liveTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_appointment_or_look) {
                    // Taps that the utility reports as too close to the previous one are ignored.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    //判断登录
                    if (!LoginUtil.isLogin()) {
                        // When not logged in, the tap opens the login flow instead of the dialog.
                        LoginUtil.goFragmentLogin(AllLiveFragment.this, getActivity());
                    } else {
                        LiveChildBean liveChildBean = doing_lists.get(position);
                        AppointmentLiveDialog dialog = new AppointmentLiveDialog(getActivity());
                        // Builds a dialog from the broadcast's card image and id; its save button
                        // asks for storage permission before saving.
                        dialog.builder().setCancelable(false)
                                .setCover(liveChildBean.getCard_url(), liveChildBean.getId())
                                .setSavePicture(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        int p = PermissionDialogUtil.requestStoragePermission(getActivity(), "\"星途\"想访问您的相册，用于帮助您进行保存图片到本地服务");
                                        // A result of 0 from the permission request means the
                                        // picture is not saved on this tap.
                                        if (p == 0) return;
                                        dialog.saveCardPicture();
                                    }
                                }).show();
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        liveAdapter = new LiveAdapter(R.layout.item_live_list);
        rvList.setAdapter(liveAdapter);
        // Header and footer are added after setAdapter, and the ended-broadcast rows sit between
        // them.
        liveAdapter.addHeaderView(topHeaderView);
        liveAdapter.addFooterView(footerView);
        liveAdapter.setOnItemChildClickListener(this);
        // Both refresh layouts share onRefresh, so pulling either one reloads both lists.
        srlRefresh.setOnRefreshListener(this);
        srlRefreshEmpty.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        iPresenter.getLiveList();
    }

    /**
     * Retry from the error view: show the spinner again and repeat the same request.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_error) {
            isLoadingViewVisible(View.VISIBLE);
            iPresenter.getLiveList();
        }
    }

    /**
     * Row clicks of the main (ended) list follow the same flow as the header list, but read
     * end_lists.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_appointment_or_look) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            //判断登录
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(AllLiveFragment.this, getActivity());
            } else {
                // position is used directly as an index into end_lists, the same list object
                // handed to liveAdapter.
                LiveChildBean liveChildBean = end_lists.get(position);
                AppointmentLiveDialog dialog = new AppointmentLiveDialog(getActivity());
                dialog.builder().setCancelable(false)
                        .setCover(liveChildBean.getCard_url(), liveChildBean.getId())
                        .setSavePicture(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int p = PermissionDialogUtil.requestStoragePermission(getActivity(), "\"星途\"想访问您的相册，用于帮助您进行保存图片到本地服务");
                                if (p == 0) return;
                                dialog.saveCardPicture();
                            }
                        }).show();
            }
        }
    }

    /**
     * @param error 异常提示
     */
    @Override
    public void getError(String error) {
        // Failure path: hide the spinner, stop the refresh animation, then show the error view
        // with the message. The null check skips the text once unbind has cleared the bound view.
        Log.d("请求失败", error);
        if (tvErrorMessage != null) {
            tvErrorMessage.setText(error);
        }
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // Status 0 is the success case. Any other status shows the message in the error view and
        // as a toast, and leaves the stored lists and adapters as they were.
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            this.doing_lists = playingList;
            this.end_lists = endList;
            // The divider is hidden when exactly one list is empty. For example, 3 ongoing and 0
            // ended hides it; 3 and 2 shows it; 0 and 0 also shows it, though the empty view
            // appears then too.
            if (playingList.size() == 0 && endList.size() > 0 ||
                    playingList.size() > 0 && endList.size() == 0) {
                tv_bottom.setVisibility(View.GONE);
            } else {
                tv_bottom.setVisibility(View.VISIBLE);
            }
            // The empty view appears only when both lists are empty.
            if (playingList.size() == 0 && endList.size() == 0) {
                isEmptyViewVisible(View.VISIBLE);
            } else {
                isEmptyViewVisible(View.GONE);
            }
            // Each adapter receives the same list object stored in the fields, so click positions
            // line up with the rows shown.
            liveTopAdapter.setNewData(playingList);
            liveAdapter.setNewData(endList);
        } else {
            // On a non-zero status the empty view is hidden while the error view and toast show
            // the server message.
            isErrorViewVisible(View.VISIBLE);
            isEmptyViewVisible(View.GONE);
            if (tvErrorMessage != null) {
                tvErrorMessage.setText(message);
            }
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * Called by either refresh layout. Remembering that layout lets refreshUI stop its animation
     * when the result or error arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.refreshlayout = refreshlayout;
        iPresenter.getLiveList();
    }

    /**
     * 停止刷新结束刷新动画
     * */
    private void refreshUI() {
        // finishRefresh is called only while that layout is still refreshing.
        if (null != refreshlayout && refreshlayout.isRefreshing()) {
            refreshlayout.finishRefresh();
        }
    }

    /**
     * @param visibility 是否显示空数据视图
     */
    private void isEmptyViewVisible(int visibility) {
        // The null check here, and in the next two helpers, skips views already cleared by unbind.
        if (null != llEmptyView)
            llEmptyView.setVisibility(visibility);
    }

    /**
     * @param visibility 是否显示加载旋转框
     */
    private void isLoadingViewVisible(int visibility) {
        if (null != llLoadingView)
            llLoadingView.setVisibility(visibility);
    }


    /**
     * @param visibility 是否显示请求失败的重新加载框
     */
    private void isErrorViewVisible(int visibility) {
        if (null != llErrorView)
            llErrorView.setVisibility(visibility);
    }

    /**
     * This fragment calls only getLiveList on the presenter, so the remaining IView callbacks from
     * here on have empty bodies.
     */
    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list,int totalPage, boolean isLogin,int totalNum) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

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
    public void getQiNiuToken(int statusCode, String message, String token,
                              String fileDomain,
                              String upKey,
                              String path, int position) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId,
                                ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {


    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }
}
