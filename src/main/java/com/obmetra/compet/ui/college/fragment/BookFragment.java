/*
 * Shows book categories as tabs over a ViewPager, one ChildBookFragment page per category, plus a
 * shopping-cart card whose hint icon marks a non-empty cart. initView creates the presenter with
 * this fragment as its view. initData then asks it for the categories and the cart, and the
 * answers come back through getBookClass, getShoppingCart or getError, which also toggle the
 * loading and error overlays. The tab the user last chose is kept in selectPosition and reapplied
 * each time the tabs are rebuilt. Most other IContract.IView callbacks have empty bodies here.
 */
package com.obmetra.compet.ui.college.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
import com.obmetra.compet.recyclerview.customview.tablayout.OnTabSelectListener;
import com.obmetra.compet.ui.college.activity.ShoppingCarActivity;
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
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 教材
 */
public class BookFragment extends BaseFragment implements IContract.IView, OnTabSelectListener {
    /**
     * These fields are filled by BookFragment_ViewBinding and reset to null on unbind, which is
     * why the visibility helpers null-check the loading and error containers.
     */
    @BindView(R.id.tl_tabTitle)
    CommonTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.cv_shopping)
    CardView cvShopping;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    /**
     * mTabTitle and mFragment are replaced with new lists on every getBookClass callback, so
     * titles and pages always match the latest category list by index.
     */
    private List<String> mTabTitle;
    private List<Fragment> mFragment;
    /**
     * The last tab the user picked, 0 until one is chosen. It outlives category reloads, so retry
     * and refresh reopen the same tab.
     */
    private int selectPosition;
    /**
     * Created in initView. initData, the retry tap and refresh all call into it, so it must exist
     * before any of them runs.
     */
    private IContract.IPresenter iPresenter;
    private BaseTabPagerStateAdapter baseTabPagerAdapter;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_book;
    }

    @Override
    protected void initView(View view) {
        // Passes this fragment as the view, so the presenter's results return through the
        // IContract.IView callbacks below.
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Two separate requests, each answered through its own callback: categories build the tabs
        // and pager, and the cart contents decide the hint icon.
        iPresenter.getBookClass();
        iPresenter.getShoppingCart();
    }

    @OnClick({R.id.cv_shopping, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_shopping:
                // When isFastClick(800) returns true the tap is dropped. Otherwise a logged-in
                // user opens the cart, and anyone else is sent to login with this fragment as the
                // origin.
                if (!NoFastClickUtils.isFastClick(800)) {
                    if (LoginUtil.isLogin()) {
                        startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                    } else {
                        LoginUtil.goFragmentLogin(this,getActivity());
                    }
                }
                break;
            // Retry reissues both requests and shows the loading view. getBookClass or getError
            // later hides the loading view again.
            case R.id.tv_error:
                iPresenter.getBookClass();
                iPresenter.getShoppingCart();
                isLoadingViewVisible(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 请求失败、异常
     *
     * @param error
     */
    @Override
    public void getError(String error) {
        // Any failure hides the loading view and shows the error view, whose retry text reruns
        // both requests.
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * 书籍分类
     *
     * @param code
     * @param classList
     */
    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {
        // Both overlays are cleared before the code is examined, so a 1002 or 1003 result leaves
        // neither the loading nor the error view showing.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        // The lists are replaced even for non-zero codes, but only the success branch hands them
        // to an adapter.
        mTabTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        switch (code) {
            // Codes 1002 and 1003 log the user out locally and redirect to login, and no tabs are
            // built.
            case 1002:
            case 1003:
                LoginUtil.logout(getContext(), getActivity());
                LoginUtil.goFragmentLogin(this,getActivity());
                break;
            case 0:
                isErrorViewVisible(View.GONE);
                // 1: fixed tabs, 0: scrollable tabs
                if (classList.size() > 0 && classList.size() < 4) {
                    tlTabTitle.setTabMode(1);
                } else {
                    tlTabTitle.setTabMode(0);
                }
                // Tab i and page i come from the same category, so titles and pages stay aligned
                // by index, and each page receives its category id.
                for (int i = 0; i < classList.size(); i++) {
                    mTabTitle.add(classList.get(i).getClass_name());
                    mFragment.add(new ChildBookFragment(classList.get(i).getId()));
                }
                // Every successful load builds a new adapter on the child fragment manager,
                // replacing any earlier one.
                baseTabPagerAdapter = new BaseTabPagerStateAdapter(getChildFragmentManager(), mTabTitle, mFragment);
                vpViewPager.setAdapter(baseTabPagerAdapter);
                tlTabTitle.setupWithViewPager(vpViewPager);
                tlTabTitle.setOnTabSelectListener(this);
                // Re-applies the remembered tab to both the tab strip and the pager after the
                // rebuild, so a reload keeps the user's place.
                tlTabTitle.onPageSelected(selectPosition);
                vpViewPager.setCurrentItem(selectPosition);
                break;
            default:
                // Any other code shows the error view without building tabs.
                isErrorViewVisible(View.VISIBLE);
                break;
        }
    }

    /**
     * 购物车
     *
     * @param code
     * @param message
     * @param shoppingCarBeans
     */
    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {
        // Only code 0 changes the hint; other codes leave its visibility as it was. The message,
        // isAddress and defaultAddress arguments are not used here.
        switch (code) {
            case 0:
                // The hint shows only when the cart holds at least one item and the user is logged
                // in; an empty cart hides it whatever the login state.
                if (shoppingCarBeans.size() == 0) {
                    ivHint.setVisibility(View.GONE);
                } else {
                    if (LoginUtil.isLogin()) {
                        ivHint.setVisibility(View.VISIBLE);
                    } else {
                        ivHint.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 视图显示/隐藏
     *
     * @param visibility
     */
    private void isLoadingViewVisible(int visibility) {
        // The view is null once bindings are cleared, so calls made after unbind do nothing
        // instead of throwing.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * 视图显示/隐藏
     *
     * @param visibility
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * Only records the position, for reuse after the next category reload.
     */
    @Override
    public void onTabSelect(int position) {
        selectPosition = position;
    }

    /**
     * This and the following IView callbacks have empty bodies, so this fragment ignores those
     * results.
     */
    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    @Override
    public void goodCountAdd(int code, String message, String total) {

    }

    @Override
    public void goodDelete(int code, String message) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {

    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {

    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void cancelOrder(int code, String message) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    /**
     * Reloads categories only. Unlike initData and the retry tap, it neither refetches the cart
     * nor shows the loading view.
     */
    public void refresh() {
        iPresenter.getBookClass();
    }
}
