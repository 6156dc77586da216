/*
 * Shows one seller's shop page: a header built from the seller id, avatar and name passed in the
 * launching intent, and a list of that seller's books fetched through the book presenter. initView
 * reads the extras, creates the presenter and wires up the header, list adapter and
 * pull-to-refresh. initData then sends the first request, and the retry button and pull-to-refresh
 * repeat the same request. The answer comes back through the getCollegeBook callbacks, which
 * switch between the loading, error, empty and list views and store the total goods count. When
 * the qualification link is tapped, that count and the three extras are forwarded to
 * ShopQualificationActivity.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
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
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ShopSelfOperatedUtil;
import com.obmetra.compet.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity implements IContract.IView, OnRefreshListener {
    /**
     * Intent key for the goods count; ShopQualificationActivity reads it back with a default of 0
     * when it is missing.
     */
    public static final String EXTRA_SHOP_GOODS_COUNT = "shop_goods_count";

    @BindView(R.id.iv_shop_back)
    ImageView ivShopBack;
    @BindView(R.id.iv_shop_avatar)
    RoundImageView ivShopAvatar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_self_operated)
    TextView tvShopSelfOperated;
    @BindView(R.id.tv_shop_goods_count)
    TextView tvShopGoodsCount;
    @BindView(R.id.tv_view_qualify)
    TextView tvViewQualify;
    @BindView(R.id.rl_shop_content)
    RelativeLayout rlShopContent;
    @BindView(R.id.rv_shop_list)
    PullToRefreshRecyclerView rvShopList;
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
     * Seller id, avatar and name from the launching intent; each is null if its extra is absent.
     * They are reused for every list request and copied into the qualification intent.
     */
    private String createUid;
    private String avatar;
    private String nickName;

    private IContract.IPresenter iPresenter;
    /**
     * Replaced as a whole by each successful response rather than appended to, and the adapter is
     * handed the new list through setNewData.
     */
    private List<ChildBookBean> childBooks = new ArrayList<>();
    private ChildBookGradeOneAdapter bookAdapter;

    /**
     * Total from the last successful response; it stays 0 until one arrives, so tapping the
     * qualification link early forwards 0.
     */
    private int goodsCount;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        createUid = intent.getStringExtra("intent_user_id");
        avatar = intent.getStringExtra("intent_avatar");
        nickName = intent.getStringExtra("intent_name");

        iPresenter = new PresenterImpl(this);

        tvShopName.setText(nickName == null ? "" : nickName);

        tvShopSelfOperated.setVisibility(ShopSelfOperatedUtil.isSelfOperated(createUid) ? View.VISIBLE : View.GONE);

        // Placeholder count until the first successful response overwrites it in getCollegeBook.
        tvShopGoodsCount.setText("在售商品: 0");

        GlideLoadUtils.getInstance().glideLoadImage(this, avatar, ivShopAvatar, R.mipmap.icon_place_head);

        ivEmptyImage.setImageResource(R.mipmap.icon_empty_book);
        tvEmptyContent.setText("暂时木有内容呀");

        // Worked example: with a radius of 48 px and a view 300 px tall, the rounded rect runs
        // from 0 to 348, so its bottom corners fall 48 px below the view and only the top two
        // show.
        float radius = getResources().getDimension(R.dimen.dp_16);
        rlShopContent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Extend below the view so only the top corners are rounded
                outline.setRoundRect(0, 0, view.getWidth(), (int) (view.getHeight() + radius), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow; with it, child views are cut
        // to the rounded top edge.
        rlShopContent.setClipToOutline(true);

        rvShopList.setLayoutManager(new LinearLayoutManager(this));
        bookAdapter = new ChildBookGradeOneAdapter(this.childBooks, this);
        rvShopList.setAdapter(bookAdapter);

        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        LogcatUtil.d("ShopActivity", "请求店铺商品列表 create_uid=" + createUid + ", avatar=" + avatar + ", nickName=" + nickName);
        // Nothing is returned here; the result is handled in the getCollegeBook and getError
        // overrides below.
        iPresenter.getCollegeBook(1, 100, "", createUid);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_shop;
    }

    @OnClick({R.id.iv_shop_back, R.id.tv_view_qualify, R.id.tv_error})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_shop_back) {
            this.finish();
        } else if (view.getId() == R.id.tv_view_qualify) {
            // The next screen opens only when isFastClick(800) returns false, so a second tap soon
            // after the first is ignored.
            if (!NoFastClickUtils.isFastClick(800)) {
                Intent intent = new Intent(this, ShopQualificationActivity.class);
                intent.putExtra("intent_user_id", createUid);
                intent.putExtra("intent_avatar", avatar);
                intent.putExtra("intent_name", nickName);
                intent.putExtra(EXTRA_SHOP_GOODS_COUNT, goodsCount);
                this.startActivity(intent);
            }
        } else if (view.getId() == R.id.tv_error) {
            // Resets to the loading state before retrying with the same arguments as initData;
            // getCollegeBook or getError hides the loading view again.
            llErrorView.setVisibility(View.GONE);
            llLoadingView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            iPresenter.getCollegeBook(1, 100, "", createUid);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header is told to close after 500 ms no matter when the request finishes.
        // Unlike the retry path, the error and empty views keep their state until the response
        // arrives.
        refreshLayout.finishRefresh(500);
        iPresenter.getCollegeBook(1, 100, "", createUid);
    }

    /**
     * Only the getCollegeBook overloads and getError do anything; this and every other IView
     * callback in this class are empty.
     */
    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

    }

    @Override
    public void getError(String error) {
        // Only the message is updated; the list and empty views keep whatever visibility they had.
        llLoadingView.setVisibility(View.GONE);
        llErrorView.setVisibility(View.VISIBLE);

        tvErrorMessage.setText(error);
    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {
        // Without a separate total, the number of items received becomes the count: 7 books show
        // 7, and a null list shows 0.
        getCollegeBook(code, bannerBeans, data, data == null ? 0 : data.size());
    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data, int totalNum) {
        // Hidden first so that every branch below leaves the loading view gone.
        llLoadingView.setVisibility(View.GONE);
        // 1002 / 1003: login is no longer valid
        if (code == 1002 || code == 1003) {
            // After logout the error view is shown without setting a message, so tvErrorMessage
            // keeps its previous text.
            LoginUtil.logout(this, this);
            llErrorView.setVisibility(View.VISIBLE);
        } else if (code == 0) {
            llErrorView.setVisibility(View.GONE);
            // A null list becomes an empty one so the size check and setNewData never see null.
            this.childBooks = data == null ? new ArrayList<>() : data;

            // The count comes from totalNum, which can differ from the list size when a caller
            // passes a server total.
            this.goodsCount = totalNum;
            tvShopGoodsCount.setText("在售商品: " + this.goodsCount);

            if (this.childBooks.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                rvShopList.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                rvShopList.setVisibility(View.VISIBLE);
            }
            bookAdapter.setNewData(this.childBooks);
        } else {
            // Any other code shows the error view and leaves the message, list and count
            // unchanged.
            llErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {

    }

    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {

    }

    @Override
    public void goodCountAdd(int code, String message, String total) {

    }

    @Override
    public void goodDelete(int code, String message) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    @Override
    public void cancelOrder(int code, String message) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }
}
