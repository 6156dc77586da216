/*
 * Shows one tab of books that it loads through the book presenter. initView builds the presenter,
 * the banner header and the list adapter, and initData sends the first request. The presenter
 * answers through getCollegeBook, which switches between the loading, empty, error and list views
 * and fills the banner. The retry button, activity results and, for every index except the empty
 * string, pull-to-refresh all send the same request again. The banner autoplays only between
 * onResume and onStop.
 */
package com.obmetra.compet.ui.college.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.adapter.ChildBookGradeOneAdapter;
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
import com.obmetra.compet.ui.home.activity.BookActivity;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Book list tab: a pull-to-refresh list of books, with a banner header used only when index is
 * empty. Of the presenter view callbacks, only getCollegeBook and getError do anything here.
 */
public class ChildBookActivityFragment extends BaseFragment implements IContract.IView, XBanner.OnItemClickListener, OnRefreshListener {

    //-------------------------------------------书--------------------------------------------------
    private IContract.IPresenter iPresenter;
    /**
     * Built once in initView around the starting empty list; every later response reaches it
     * through setNewData instead of a new adapter.
     */
    private ChildBookGradeOneAdapter bookAdapter;
    /**
     * Starts empty so the adapter has a list before the first response. getCollegeBook then
     * replaces this reference with whatever list arrives, whatever the response code.
     */
    private List<ChildBookBean> childBooks = new ArrayList<>();
    /**
     * Holds the banner list from the latest response. It is set for every response code, and
     * onItemClick reads it by page position, so it must stay in step with the list given to
     * setBannerData.
     */
    private List<BannerBean> mFlyBanner;
    /**
     * The banner view lives inside headerLayout, so it exists even when the header is never added
     * to the list.
     */
    private XBanner fb_banner;
    private View headerLayout;

    @BindView(R.id.rv_lesson_list)
    PullToRefreshRecyclerView rvLessonList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_emptyImage)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_emptyContent)
    TextView tvEmptyContent;
    /**
     * Stays null when the no-argument constructor is used. Only the exact empty string adds the
     * banner header, sends a logged-out user to login, and hands pull-to-refresh to BookActivity.
     */
    private String index;

    public ChildBookActivityFragment() {

    }

    public ChildBookActivityFragment(String index) {
        this.index = index;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_child_book;
    }

    @Override
    protected void initView(View view) {
        // The presenter gets this fragment as its view, so its results come back through
        // getCollegeBook and getError.
        iPresenter = new PresenterImpl(this);
        // The view is inflated with no parent, so the banner size is set by hand on the next
        // lines.
        headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_item_college_head, null);
        fb_banner = headerLayout.findViewById(R.id.fb_banner);
        // The height is 0.416 of the screen width, truncated to an int; on a 1080 px wide screen
        // it is (int) 449.28 = 449 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getWidth(getActivity()), (int) (ScreenUtils.getWidth(getActivity()) * 0.416));
        fb_banner.setLayoutParams(layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvLessonList.setLayoutManager(layoutManager);
        bookAdapter = new ChildBookGradeOneAdapter(this.childBooks, getActivity());
        rvLessonList.setAdapter(bookAdapter);
        ivEmptyImage.setImageResource(R.mipmap.icon_empty_book);
        tvEmptyContent.setText("暂时木有内容呀");
        // The null check comes first, so a null index takes the else branch and gets no header.
        if (index != null && index.equals("")) {
            rvLessonList.addHeaderView(headerLayout);
        } else {
            // In this branch the header is never added to the list, so making it visible later in
            // getCollegeBook does not show it.
            headerLayout.setVisibility(View.GONE);
        }

        srlRefresh.setOnRefreshListener(this);

        fb_banner.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Every reload in this class sends these same three arguments.
        iPresenter.getCollegeBook(1, 100, index);
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        Intent intent;
        intent = new Intent(getActivity(), CollegeBookDetailActivity.class);
        // The banner page position indexes mFlyBanner, and that entry's id goes to the detail
        // screen under intent_goodsId.
        intent.putExtra("intent_goodsId", mFlyBanner.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void getError(String error) {
        // The error text is not shown; the retry view simply takes the place of the loading view.
        llLoadingView.setVisibility(View.GONE);
        llErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {
        // The loading view is hidden for every response code before the code is checked.
        llLoadingView.setVisibility(View.GONE);
        this.childBooks = data;
        this.mFlyBanner = bannerBeans;
        if (code == 1002 || code == 1003) {
            //表示已经登出
            //清空保存的用户信息
            LoginUtil.logout(getContext(), getActivity());

            // On logout only the empty view is shown; the list and the error view keep their
            // current visibility.
            llEmpty.setVisibility(View.VISIBLE);
            // Only the empty-index tab moves on to the login screen after logout.
            if (index != null && index.equals("")) {
                LoginUtil.goFragmentLogin(this, getActivity());
            }
        } else if (code == 0) {
            // An empty list hides the whole list, and the banner header with it, because the
            // header is a row of that list.
            if (data.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                rvLessonList.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                rvLessonList.setVisibility(View.VISIBLE);
            }
            // This runs even for an empty list, so rows from an earlier response are cleared.
            bookAdapter.setNewData(data);
            // The header is shown only when at least one banner came back; otherwise it is hidden.
            if (bannerBeans.size() > 0) {
                headerLayout.setVisibility(View.VISIBLE);
                fb_banner.setBannerData(bannerBeans);
                // loadBanner reads the parameter bannerBeans rather than the field, so every page
                // image comes from the list passed to setBannerData.
                fb_banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), bannerBeans.get(position).getImage(), (ImageView) view, R.mipmap.place_book_image, 20);
                    }
                });
            } else {
                headerLayout.setVisibility(View.GONE);
            }
        } else {
            // Any other code shows the retry view and leaves the list and empty views as they
            // were.
            llErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void cancelOrder(int code, String message) {

    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    @Override
    public void goodCountAdd(int code, String message, String total) {

    }

    @Override
    public void goodDelete(int code, String message) {

    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    @OnClick({R.id.tv_error})
    public void onViewClicked() {
        // Clears the error and empty views and shows loading before requesting again, so
        // getCollegeBook starts from the loading state.
        llErrorView.setVisibility(View.GONE);
        llLoadingView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        iPresenter.getCollegeBook(1, 100, index);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The pull indicator closes after 500 ms, whether or not the response has arrived.
        refreshlayout.finishRefresh(500);
        if (index != null && index.equals("")) {
            // For the empty index the refresh is passed to BookActivity.refresh() and no request
            // is sent from here; every other index reloads itself.
            BookActivity.refresh();
        } else {
            iPresenter.getCollegeBook(1, 100, index);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result shows loading and reloads, whatever requestCode and resultCode
        // are.
        llLoadingView.setVisibility(View.VISIBLE);
        iPresenter.getCollegeBook(1, 100, index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay follows onResume and onStop, even when the header is not attached.
        fb_banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        fb_banner.stopAutoPlay();
    }
}
