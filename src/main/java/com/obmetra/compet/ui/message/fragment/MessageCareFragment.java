/*
 * Shows follow messages in a pull-to-refresh list, loaded page by page through the presenter, and
 * lets the user open a sender's profile or follow and unfollow them. The page counter drives each
 * request: refresh and the error view's retry reset it to 1, load more increments it, and a failed
 * later page steps it back. Presenter results arrive as view callbacks. Page 1 replaces the
 * adapter's list and later pages are appended. mVisitor keeps the bean last tapped so the follow,
 * unfollow and profile-return callbacks can update its follow flag and redraw the list.
 */
package com.obmetra.compet.ui.message.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.adapter.MessageCareAdapter;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.message.entity.GradeHotSearchBean;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.ui.message.entity.MessageCareBean;
import com.obmetra.compet.ui.message.entity.MessageCommentBean;
import com.obmetra.compet.ui.message.entity.MyGradeBean;
import com.obmetra.compet.ui.message.entity.SearchChildBean;
import com.obmetra.compet.ui.message.entity.ShareMyGradeBean;
import com.obmetra.compet.ui.message.entity.VerifyHotSearchBean;
import com.obmetra.compet.ui.message.entity.VerifyResultBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

public class MessageCareFragment extends BaseFragment implements MessageCareAdapter.onItem, IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    private IContract.IPresenter iPresenter;
    /**
     * Page number of the latest list request, starting at 1; limit is the page size sent with
     * every request.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Total page count from the last successful response; it is compared against page when loading
     * more.
     */
    private int totalPager;
    /**
     * The item the user last acted on. The click handlers set it, and the result callbacks that
     * change its follow state read it.
     */
    private MessageCareBean.DataBean.ListBean mVisitor;

    private MessageCareAdapter mAdapter;


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_all_message;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
        // The empty-state view is inflated without a parent and then handed to the list as its
        // empty view.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);

        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂时还没有“关注”的消息");
        rvList.setEmptyView(emptyLayout);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        mAdapter = new MessageCareAdapter(getActivity());
        rvList.setAdapter(mAdapter);
        // The fragment itself handles row and follow-button clicks, and it also receives
        // pull-to-refresh and load-more events.
        mAdapter.setOnItemClick(this);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first request uses page 1.
        iPresenter.getMessageCareList(page, limit);
    }

    @Override
    public void getError(String msg) {
        // Only a failed load-more rolls page back, so the next load-more asks for the same page
        // again. A failed refresh or first load leaves page at 1.
        if (rvList != null && rvList.isLoading() && page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        // Ends any running refresh or load-more before showing the error view.
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:// 网络加载失败重新加载
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                // A retry always restarts from the first page.
                page = 1;
                iPresenter.getMessageCareList(page, limit);
                break;
        }
    }

    @Override
    public void setOnItem(View view, MessageCareBean.DataBean.ListBean like) {
        // A logged-out user is sent to login instead of the profile.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
        }else {
            // 点击进入用户主页
            mVisitor = like;
            Intent intent = new Intent(getActivity(), OtherUserCenterActivity.class);
            intent.putExtra("user_id", like.getCreate_uid());
            // onActivityResult matches request code 1 together with result code 2 to read back the
            // follow state.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void setAddCare(View view, int position, MessageCareBean.DataBean.ListBean bean) {
        // Stored before the request so goCareUser or cancelCareUser can update this bean when the
        // presenter answers.
        mVisitor = bean;
        // 是否关注了访客
        if (bean.getHas_follow() == 0) {
            // 关注
            if (bean.getCreate_uid().equals(LoginUtil.getUserId())) {
                ToastsUtils.toastCenter(getActivity(), "不能关注自己哦");
            }else {
                // Following is requested only when the flag is 0 and the target's id differs from
                // the logged-in user's id. Any other flag value takes the unfollow path.
                iPresenter.goCareUser(bean.getCreate_uid());
            }
        }else {
            // 取消关注
            iPresenter.cancelCareUser(bean.getCreate_uid());
        }
    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // On success the page number decides the action: page 1 replaces the adapter's list with
        // the response list, and any later page is appended.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.totalPager = totalPage;
            if (page == 1) {
                mAdapter.setNewData(lists);
            }else {
                mAdapter.loadMore(lists);
            }

            // When the response reports a single page, load more is shut off right away. Otherwise
            // onRecyclerViewLoadMore stops it once page passes totalPager.
            if (totalPage == 1 && rvList != null) {// 只有一页时没有更多数据
                rvList.setNoMoreDate(true);
            }
        } else {
            // A failed later page is stepped back so it can be requested again, and the response
            // message is shown.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void goCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(getActivity(), "关注成功");
            // Sets the stored bean's flag to 1, and the notify below redraws rows from it; the
            // notify runs on failure as well.
            mVisitor.setHas_follow(1);
        } else {
            ToastsUtils.toastCenter(getActivity(), msg);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(getActivity(), "已取消关注");
            // Clears the stored bean's follow flag so the redraw below shows it as not followed.
            mVisitor.setHas_follow(0);
        } else {
            ToastsUtils.toastCenter(getActivity(), msg);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getMessageCareList(page, limit);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Page is incremented before the check. With totalPager 3 and page 3, page becomes 4, no
        // request is sent and the list is marked as having no more data.
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getMessageCareList(page, limit);
        }
    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg){

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from request 1 is handled. The returned is_care extra, 0 when absent,
        // becomes the visitor's follow flag.
        if (resultCode == 2) {
            if (requestCode == 1) {
                // 跳转到用户主页返回
                int is_care = data.getIntExtra("is_care", 0);
                mVisitor.setHas_follow(is_care);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ends whichever of load-more or refresh is in progress, checking load-more first, so it can
     * be called after any response.
     */
    public void refreshUI() {
        if (rvList != null){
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
        if (rvList != null){
            // The list is released and its field cleared, which is why the other methods check
            // rvList for null before using it.
            rvList.destroy();
            rvList = null;
        }
    }

    private void isLoadingViewVisible(int state) {
        // The null check skips the change when the bound view is absent.
        if (llLoadingView != null) {//并且显示隐藏
            llLoadingView.setVisibility(state);
        }
    }

    private void isErrorViewVisible(int state) {
        if (llErrorView != null) {//并且显示隐藏
            llErrorView.setVisibility(state);
        }
    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num,
                                int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public void deleteMessage() {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean,
                                 List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int pager) {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    public void deleteTopic(int code, String msg) {

    }
}
