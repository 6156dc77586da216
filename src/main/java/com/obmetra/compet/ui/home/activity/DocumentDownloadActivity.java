/*
 * Lists downloadable documents fetched through a presenter and opens each available one in a web
 * page screen. initView builds the empty view, the adapter and the pull-to-refresh list. Both
 * initData and every pull-to-refresh call iPresenter.documentDownload. Of the IContract.IView
 * callbacks, only getError and documentDownload act here, and both hide the loading view and end
 * any running refresh before they show a result. onDestroy releases the list.
 */
package com.obmetra.compet.ui.home.activity;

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
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.home.adapter.DocumentDownloadAdapter;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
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
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 资料下载
 *
 */
public class DocumentDownloadActivity extends BaseActivity implements IContract.IView, DocumentDownloadAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.ll_loading_view) LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view) LinearLayout llErrorView;
    @BindView(R.id.rv_list) PullToRefreshRecyclerView rvList;

    /**
     * It is created in initView with this activity as its view, so no request may be made before
     * initView has run.
     */
    private IContract.IPresenter iPresenter;
    private DocumentDownloadAdapter adapter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_document_downlaod;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("资料下载");
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager manager = new LinearLayoutManager(DocumentDownloadActivity.this);
        // It is inflated without a parent because it goes to rvList as its empty view rather than
        // being added as a child here; its image and text are set once, just below.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_grade);
        tv_emptyContent.setText("暂无相关内容~");
        rvList.setLayoutManager(manager);
        rvList.setEmptyView(emptyLayout);
        adapter = new DocumentDownloadAdapter(this);
        rvList.setAdapter(adapter);
        // The activity itself receives item taps through setOnHotItem.
        adapter.setOnItemClick(this);
        rvList.setPullRefreshEnabled(true);
        // Only pull-to-refresh is enabled, because the whole list comes back in one request, so
        // onRecyclerViewLoadMore stays empty.
        rvList.setLoadMoreEnabled(false);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // This is the first request, and its outcome arrives in getError or documentDownload, each
        // of which hides the loading view.
        iPresenter.documentDownload();
    }

    @OnClick({R.id.iv_top_turn})
    public void onViewClicked(View view) {
        // Only the back icon is bound to this method, so any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
        }
    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败",msg);
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * The shown code only makes the documentDownload request on iPresenter, so this and the other
     * result callbacks below have nothing to do on this screen.
     */
    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {
    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {
    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {
    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {
    }

    @Override
    public void deleteMessage() {
    }

    @Override
    public void readAllMessage() {
    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {
    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {
    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {
    }

    @Override
    public void readMessage() {
    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {
    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {
    }

    @Override
    public void cancelCareUser(int code, String msg) {
    }

    @Override
    public void goCareUser(int code, String msg) {
    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {
    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {
    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    /**
     * code 0 means success, and list goes to the adapter through setNewData. For example, a
     * pull-to-refresh that returns code 0 with three items ends the refresh and hands those three
     * items to the adapter. On any other code, msg is shown as a centered toast and the adapter is
     * not touched.
     */
    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            adapter.setNewData(list);
        }else{
            isErrorViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * The null check lets a late callback run without crashing after the view field has been
     * cleared.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) llLoadingView.setVisibility(visibility);
    }

    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) llErrorView.setVisibility(visibility);
    }

    /**
     * A status of "0" only shows a toast. Any other status opens H5Activity with the item's link
     * under intent_h5_url and the source tag documentDownload.
     */
    @Override
    public void setOnHotItem(DocumentDownloadBean.DataBean item) {
        if (item.getStatus().equals("0")){
            ToastsUtils.toastCenter(this,"敬请期待");
        }else {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("intent_h5_url", item.getLink());
            intent.putExtra("intent_source", "documentDownload");
            startActivity(intent);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRecyclerViewRefresh() {
        iPresenter.documentDownload();
    }

    @Override
    public void onRecyclerViewLoadMore() {
    }

    /**
     * Ends whichever state the list is in, checking load-more first; if neither is active, nothing
     * happens. Because load-more is disabled in initView, in practice only a refresh is ended
     * here.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) rvList.loadMoreComplete();
            else if (rvList.isRefreshing()) rvList.refreshComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, the field is set to null, so refreshUI and any callbacks that arrive
        // later skip the list.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }


}
