/*
 * Shows book categories as tabs, each backed by a ChildBookActivityFragment, with a cart button
 * and loading and error views. initView creates the presenter and stores it both in the static
 * field and in ownPresenter. initData asks the presenter for categories, and it answers through
 * getBookClass, which builds the tab titles and fragments and attaches them to the ViewPager.
 * getShoppingCart shows the hint image only when the cart has items and the user is logged in. The
 * static refresh reloads categories in the latest instance. Only getBookClass, getError and
 * getShoppingCart act among the IContract.IView callbacks.
 */
package com.obmetra.compet.ui.home.activity;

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

import com.google.android.material.tabs.TabLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.CommonTabLayout;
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
import com.obmetra.compet.ui.college.fragment.ChildBookActivityFragment;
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
 * <pre>
 *     desc   : 图书类页面
 * </pre>
 */
public class BookActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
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
     * This field is static so refresh() can reach it without an instance. It holds the presenter
     * of the most recently initialized BookActivity. It is cleared when that activity is destroyed,
     * and refresh does nothing while it is null.
     */
    private static IContract.IPresenter iPresenter;
    /**
     * Remembers which presenter this instance put into the static field, so onDestroy can tell
     * whether a newer BookActivity has since replaced it.
     */
    private IContract.IPresenter ownPresenter;
    private List<String> mTabTitle;
    private List<Fragment> mFragment;
    private BaseTabPagerAdapter baseTabPagerAdapter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_book;
    }

    @Override
    protected void initView() {
        tv_top_title.setText("图书");
        // initData and the retry handler use iPresenter without a null check, so it must be set
        // before they run.
        iPresenter = new PresenterImpl(this);
        ownPresenter = iPresenter;
    }

    @Override
    protected void initData() {
        iPresenter.getBookClass();
    }

    @OnClick({R.id.cv_shopping, R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.cv_shopping:
                // Acts only when isFastClick(800) returns false. Logged-out users are sent to the
                // login flow instead of the cart.
                if (!NoFastClickUtils.isFastClick(800)) {
                    if (LoginUtil.isLogin()) {
                        startActivity(new Intent(BookActivity.this, ShoppingCarActivity.class));
                    } else {
                        LoginUtil.goActivityLogin(BookActivity.this, BookActivity.this);
                    }
                }
                break;
            case R.id.tv_error:
                // The retry path requests both categories and cart contents again and shows the
                // loading view. A later getBookClass or getError call hides it.
                iPresenter.getBookClass();
                iPresenter.getShoppingCart();
                isLoadingViewVisible(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        // The lists are rebuilt on every response. A refresh therefore replaces all tabs and pages
        // with a new adapter instead of appending to them.
        mTabTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        switch (code) {
            case 0:
                isErrorViewVisible(View.GONE);
                // One to three categories use fixed tabs; zero, or four or more, scroll. For
                // example, 3 gives fixed and 5 gives scrollable. An empty list gives scrollable
                // mode and an adapter with no pages.
                if (classList.size() > 0 && classList.size() < 4)
                    tlTabTitle.setTabMode(TabLayout.MODE_FIXED);
                else
                    tlTabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
                for (int i = 0; i < classList.size(); i++) {
                    mTabTitle.add(classList.get(i).getClass_name());
                    // Titles and fragments are added at the same index, so tab i always matches
                    // page i. Each fragment receives its category's id.
                    mFragment.add(new ChildBookActivityFragment(classList.get(i).getId()));
                }
                baseTabPagerAdapter = new BaseTabPagerAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
                vpViewPager.setAdapter(baseTabPagerAdapter);
                tlTabTitle.setupWithViewPager(vpViewPager);
                break;
            // Codes 1002 and 1003 log the user out and open login. Any other non-zero code shows
            // the error view with its retry button.
            case 1002:
            case 1003:
                LoginUtil.logout(BookActivity.this, BookActivity.this);
                LoginUtil.goActivityLogin(BookActivity.this, BookActivity.this);
                break;
            default:
                isErrorViewVisible(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getError(String error) {
        // A request failure lands here. It hides the loading view and shows the error view so the
        // user can tap retry.
        Log.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {
        // Only code 0 changes ivHint. Any other code leaves it as it was.
        switch (code) {
            case 0:
                if (shoppingCarBeans.size() == 0)
                    ivHint.setVisibility(View.GONE);
                else
                    if (LoginUtil.isLogin()) ivHint.setVisibility(View.VISIBLE);
                    else ivHint.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Does nothing when no BookActivity has initialized or the last one has been destroyed.
     */
    public static void refresh() {
        if (iPresenter != null)
            iPresenter.getBookClass();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance that is destroyed after a newer one was
        // created from clearing the newer one's presenter.
        if (iPresenter == ownPresenter)
            iPresenter = null;
        super.onDestroy();
    }

    /**
     * The null checks matter because unbind sets the bound views to null, and presenter callbacks
     * can still arrive after that.
     */
    private void isLoadingViewVisible(int type) {
        if (llLoadingView != null)
            llLoadingView.setVisibility(type);
    }

    private void isErrorViewVisible(int type) {
        if (llErrorView != null)
            llErrorView.setVisibility(type);
    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {

    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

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
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {

    }

    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    @Override
    public void cancelOrder(int code, String message) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

}
