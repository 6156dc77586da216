/*
 * Shows a list of collected books in a pull-to-refresh list, loaded through the book presenter for
 * the user id held in other_id. initView must run before initData, because it restores source and
 * other_id from the arguments and creates the presenter that initData calls. initView also builds
 * the adapter with its empty and footer views and decides whether pull-to-refresh is on. initData,
 * a pull-to-refresh and a tap on the error view each ask the presenter for the list again. The
 * presenter answers through getCareBookList or getError, which switch between the loading, error
 * and list views, and tapping a row or its buy button opens the book detail screen for that row's
 * goods id.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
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
import com.obmetra.compet.ui.mine.adapter.CareBookAdapter;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

/**
 * Acts as the presenter's view and as the listener for refresh, load-more and row child clicks;
 * most IView callbacks are empty because getCareBookList is the only request this page sends.
 */
public class MyCareBookFragment extends BaseFragment implements  IContract.IView, OnLoadmoreListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_discount)
    RecyclerView rvDiscount;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    private CareBookAdapter careBookAdapter;
    /**
     * Null until the first successful load; after that it is the same list the adapter was given,
     * so adapter positions index straight into it.
     */
    private List<MyCareBookBean.DataBean.DataListBean> data;
    private IContract.IPresenter iPresenter;
    /**
     * 空布局控件
     */
    private TextView tv_emptyContent;
    private ImageView iv_emptyImage;
    /**
     * Decides pull-to-refresh in initView: null or "other" turns it off, while any other value,
     * including the empty string set by the no-argument constructor, turns it on.
     */
    private String source;
    /**
     * User id sent with every list request; comparing it with the logged-in user id also picks the
     * empty-list text.
     */
    private String other_id;
    /**
     * 没有更多数据了
     */
    private View bottomLayout;
    /**
     * 空布局控件
     */
    private View emptyLayout;

    /**
     * Sets no arguments and leaves other_id null, so initView keeps these values: the request goes
     * out with a null id and refresh stays on.
     */
    public MyCareBookFragment() {
        source = "";
    }

    public MyCareBookFragment(String other, String other_id) {

        this.source = other;
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("source", other);
        args.putString("other_id", other_id);
        setArguments(args);

    }

    @Override
    public int getFragmentLayout() {

        return R.layout.fragment_my_care_book;
    }

    @Override
    protected void initView(View view) {
        // Arguments override the constructor fields; a missing key reads back as null, which turns
        // refresh off below.
        if (getArguments() != null) {
            source = getArguments().getString("source");
            other_id = getArguments().getString("other_id");
        }
        // Must exist before initData sends the first request.
        iPresenter = new PresenterImpl(this);

        /**
         * 无更多数据布局
         */
        this.bottomLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_no_more_layout, null);
        /**
         * 空布局设置
         */
        this.emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        // The empty view is inflated without a parent, so setEmptyView below is what places it in
        // the list.
        this.iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        this.tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        // Three cases: no id, the logged-in user's own id, or another user's id; for example,
        // other_id equal to LoginUtil.getUserId() gives the second text.
        if (other_id == null)
            tv_emptyContent.setText("还没有收藏图书");
        else if (other_id.equals(LoginUtil.getUserId()))
            tv_emptyContent.setText("你还没有收藏图书");
        else
            tv_emptyContent.setText("Ta还没有收藏图书");
        LinearLayoutManager emptyLayoutManager = new LinearLayoutManager(getActivity());
        this.rvDiscount.setLayoutManager(emptyLayoutManager);
        // data is still null here, so the adapter starts with no rows until setNewData supplies
        // them.
        this.careBookAdapter = new CareBookAdapter(R.layout.sk_item_care_book_list, data);
        this.careBookAdapter.setEmptyView(emptyLayout);
        // The footer holds the no-more-data layout; onLoadmore never fetches more rows.
        this.careBookAdapter.addFooterView(bottomLayout);
        this.rvDiscount.setAdapter(careBookAdapter);
        careBookAdapter.setOnItemChildClickListener(this);
        srlRefresh.setOnLoadmoreListener(this);
        srlRefresh.setOnRefreshListener(this);
        // Worked cases: source null gives refresh off, "other" gives off, and "" or any other text
        // gives on. Load-more is not switched here.
        if (source == null)
            this.srlRefresh.setEnableRefresh(false);
        else {
            if (source.equals("other")) {
                this.srlRefresh.setEnableRefresh(false);
            } else {
                this.srlRefresh.setEnableRefresh(true);
            }
        }
    }

    @Override
    protected void initData() {

        // First request; the answer arrives through getCareBookList or getError.
        iPresenter.getCareBookList(other_id);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both child ids lead to the same detail screen; position comes from the adapter and
        // indexes data, which holds the list the adapter shows.
        int i = view.getId();

        if (i == R.id.btn_buy) {
            Intent intent = new Intent(getActivity(), CollegeBookDetailActivity.class);
            intent.putExtra("intent_goodsId", data.get(position).getGoods_id());
            startActivity(intent);
        } else if (i == R.id.rl_item) {
            Intent intent = new Intent(getActivity(), CollegeBookDetailActivity.class);
            intent.putExtra("intent_goodsId", data.get(position).getGoods_id());
            startActivity(intent);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No further page is requested; this only closes the load-more indicator after 500 ms.
        refreshLayout.finishLoadmore(500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator closes on a 500 ms timer, not when the reload returns, so the list may
        // update after it disappears.
        refreshLayout.finishRefresh(500);
        iPresenter.getCareBookList(other_id);
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked() {
        // The error view stays visible until a successful reply hides it in getCareBookList;
        // getError hides the loading view again.
        isLoadingViewVisible(View.VISIBLE);
        iPresenter.getCareBookList(other_id);
    }

    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        // Loading is hidden before the error is shown so only one state view is visible; the list
        // keeps whatever rows it had.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {
        // Loading is hidden for every code; only code 0 counts as success.
        isLoadingViewVisible(View.GONE);
        // data is replaced only with the rows the adapter is given, so a non-zero code keeps the
        // rows still shown.
        if (code == 0) {
            data = list;
            isErrorViewVisible(View.GONE);
            careBookAdapter.setNewData(list);
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
    }

    /*************************************UI设置操作*****************************************/

    /**
     * 设置LoadingView显示或隐藏
     * @param visible VISIBLE,GONE
     */
    private void isLoadingViewVisible(int visible) {
        // The null check covers calls that arrive after unbind has cleared the bound views, such
        // as a late presenter reply.
        if (llLoadingView != null)
            llLoadingView.setVisibility(visible);
    }

    /**
     * 设置ErrorView显示或隐藏
     * @param visible VISIBLE,GONE
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null)
            llErrorView.setVisibility(visible);
    }

    /*************************************UI设置操作结束*****************************************/
    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {

    }

    /**
     * Like getCollegeBook above, this and the callbacks below are left empty, since this page only
     * sends getCareBookList requests.
     */
    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {

    }

    @Override
    public void goodCountAdd(int code, String message, String total) {

    }

    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {

    }

    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void cancelOrder(int code, String message) {

    }

    @Override
    public void goodDelete(int code, String message) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }
}
