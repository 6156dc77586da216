/*
 * Shows the user's textbook orders in a pull-to-refresh list, and sends taps on each order to the
 * detail, logistics or re-purchase screens. initView builds the presenter, the empty-state view
 * and the adapter. onResume, a pull-down and the retry link each ask the presenter for orders, and
 * the presenter answers through getOrderList or getError. Both of those callbacks hide the loading
 * panel and stop any refresh or load-more animation. They then show either the list or the error
 * panel. The list field is replaced on each getOrderList callback, and setOnItem reads item
 * positions from it.
 */
package com.obmetra.compet.ui.mine.fragment;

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
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.LogisticsInformationActivity;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.college.entity.BookClassBean;
import com.obmetra.compet.ui.college.entity.BookDetailInfoBean;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;
import com.obmetra.compet.ui.college.entity.ChildBookBean;
import com.obmetra.compet.ui.college.entity.LogisticsInfoBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.book.contract.IContract;
import com.obmetra.compet.ui.college.mvp.book.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.activity.OrderBookDetailActivity;
import com.obmetra.compet.ui.mine.adapter.OrderBookAdapter;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

/**
 * 我的订单--教材订单
 */
public class OrderBookFragment extends BaseFragment implements IContract.IView, OrderBookAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    /**
     * Bound by OrderBookFragment_ViewBinding and set back to null on unbind, which is why the
     * helpers below check these views before using them.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvBook;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;


    //数据
    private IContract.IPresenter iPresenter;
    private OrderBookAdapter orderBookAdapter;
    /**
     * Holds the orders from the latest getOrderList callback. It stays null until the first
     * response arrives, because only getOrderList assigns it.
     */
    private List<MyOrderBookBean> list;
    /**
     * page and limit are sent unchanged on every request. With page fixed at 1 and limit at 1000,
     * one request returns up to 1000 orders, and page is never advanced.
     */
    private int page = 1;
    private int limit = 1000;

    //空布局
    private View emptyLayout;
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;

    @Override
    protected void initData() {

    }

    /**
     * Creates the presenter with this fragment as its view, so results come back through the
     * IContract.IView callbacks below.
     */
    @Override
    protected void initView(View view) {

        //P层
        iPresenter = new PresenterImpl(this);

        //空布局
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        // The empty layout is inflated without a parent and is then handed to the list through
        // setEmptyView below.
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关订单信息~");

        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvBook.setLayoutManager(layoutManager);
        // The adapter is built from list while it is still null. getOrderList later supplies data
        // through setNewData.
        orderBookAdapter = new OrderBookAdapter(list, getActivity());
        rvBook.setEmptyView(emptyLayout);
        rvBook.setAdapter(orderBookAdapter);
        // Taps on views inside an item come back through setOnItem.
        orderBookAdapter.setOnItemClick(this);
        // Both gestures are enabled, but load-more only marks the end of data, because the whole
        // list arrives in one request.
        rvBook.setPullRefreshEnabled(true);
        rvBook.setLoadMoreEnabled(true);
        rvBook.setRefreshAndLoadMoreListener(this);

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_order_book_;
    }

    /**
     * Chooses a screen by the id of the tapped view. position indexes into list, the same data
     * last passed to the adapter on success.
     */
    @Override
    public void setOnItem(View view, int position) {

        MyOrderBookBean orderBookBean = list.get(position);
        switch (view.getId()) {

            //继续付款、查看详情
            case R.id.btn_continuePay:
            // The pay and see-order buttons, and taps on the item body or its inner book list, all
            // open the order detail screen keyed by order id.
            case R.id.btn_see_order:
            case R.id.ll_item:
            case R.id.rl_single:
            case R.id.rv_booksList: {
                Intent intent = new Intent(getActivity(), OrderBookDetailActivity.class);
                intent.putExtra("intent_orderId", orderBookBean.getOrderId());
                startActivity(intent);
                break;
            }

            //查看物流
            case R.id.btn_see_logistics: {
                LogisticsInformationActivity.startLogisticsInfoActivity(getActivity(), orderBookBean.getOrderId(), 1);
                break;
            }

            //再次购买（跳转教材详情）
            case R.id.btn_againBuy: {
                Intent intent = new Intent(getActivity(), CollegeBookDetailActivity.class);
                // Only the first book's goods id is passed, so an order with several books opens
                // the detail of just that one book.
                List<ShoppingCarBean> booksList = orderBookBean.getBooksList();
                intent.putExtra("intent_goodsId", booksList.get(0).getGoodsId());
                startActivity(intent);
                break;
            }

        }

    }

    @Override
    public void onRecyclerViewRefresh() {
        // A pull-down repeats the same request. The reply arrives in getOrderList, whose refreshUI
        // call ends the refresh animation.
        iPresenter.getOrderList(page, limit, LoginUtil.getSaikrApiToken());
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Every order is already loaded by one request, so load-more only tells the list that
        // there is no more data.
        rvBook.setNoMoreDate(true);
    }


    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error: {
                // Shows the loading panel again before retrying. getOrderList or getError hides it
                // when the reply comes.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getOrderList(page, limit, LoginUtil.getSaikrApiToken());
                break;
            }
        }
    }

    @Override
    public void cancelOrder(int code, String message) {

    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void goodCountAdd(int code, String message, String total) {

    }

    @Override
    public void goodDelete(int code, String message) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }


    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        // On failure the loading panel is hidden, any pull animation is stopped, and the error
        // panel is shown; its retry link leads to onViewClicked.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {

    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // list takes the new value whatever the code, while the adapter is updated only when the
        // code is 200.
        this.list = list;
        // 200 means success. Any other code shows the error panel and leaves the adapter's data as
        // it was.
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            //适配器赋值
            orderBookAdapter.setNewData(list);
            if (rvBook != null) {
                // The no-more-data footer is set after each successful load, since nothing beyond
                // the first page is ever requested.
                rvBook.setNoMoreDate(true, "- 没有更多了 -");
            }
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
    }

    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {

    }

    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Orders are fetched again each time the fragment resumes, so returning from the screens
        // opened in setOnItem shows the current state.
        iPresenter.getOrderList(page, limit, LoginUtil.getSaikrApiToken());
    }

    /**
     * 加载控件的显示与隐藏
     */
    private void isLoadingViewVisible(int isVisible) {
        // The bound views are null after unbinding, so a callback that arrives late does nothing
        // here.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(isVisible);
        }
    }

    /**
     * 错误控件的显示与隐藏
     */
    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(isVisible);
        }
    }

    /**
     * 刷新动画隐藏
     */
    public void refreshUI() {
        // Ends at most one animation. A running load-more is checked before a refresh, and if
        // neither is running nothing changes.
        if (rvBook != null) {
            if (rvBook.isLoading()) {
                rvBook.loadMoreComplete();
            } else if (rvBook.isRefreshing()) {
                rvBook.refreshComplete();
            }
        }
    }


}
