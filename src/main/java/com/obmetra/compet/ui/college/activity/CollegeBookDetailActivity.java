/*
 * Shows one book's detail page and lets the user follow it, add it to the cart, buy it or share
 * it. initView reads the goods id from the launching intent, and initData asks the presenter for
 * the details. The presenter answers through the IContract.IView callbacks, and
 * getCollegeBookDetail caches the returned bean that every later action reads. Buying either
 * submits an order straight away (goods_type 2) or first opens a bottom quantity dialog; that
 * dialog's view is inflated once and shares the count field with its text watcher and with
 * submitOrder. As the page scrolls, a top bar fades in over a distance measured after the first
 * layout pass, and isOpeningSubmitOrder blocks a second order screen until onResume clears it.
 */
package com.obmetra.compet.ui.college.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.BookCustomerServiceHelper;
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
import com.obmetra.compet.ui.college.view.BezierAnim;
import com.obmetra.compet.ui.college.view.BookDetailScrollView;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.InputDialog;
import com.obmetra.compet.ui.college.view.InputDialogButtonClickListener;
import com.obmetra.compet.ui.college.view.LinkServiceAndSavePictureDialog;
import com.obmetra.compet.ui.enter.evententity.RefreshBookDetailEvent;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.ShopSelfOperatedUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DKShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 竞赛书籍详情页
 */
public class CollegeBookDetailActivity extends BaseActivity implements IContract.IView,
        View.OnClickListener, BookDetailScrollView.OnObservableScrollViewListener, TextWatcher,
        LinkServiceAndSavePictureDialog.OnItem {

    /**
     * Views in activity_college_book_detail bound by ButterKnife; they can only be used once the
     * base class has bound the layout, which happens before initView touches them.
     */
    @BindView(R.id.iv_bookCover)
    ImageView ivBookCover;
    @BindView(R.id.tv_bookTitle)
    TextView tvBookTitle;
    @BindView(R.id.tv_salesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_bookBuy)
    TextView tvBookBuy;
    @BindView(R.id.tv_addShopping)
    TextView tvAddShopping;
    @BindView(R.id.tv_bookDetail)
    TextView tvBookDetail;
    @BindView(R.id.tv_bookCare)
    TextView tvBookCare;
    @BindView(R.id.htv_bookIntroduce)
    HtmlTextView htvBookIntroduce;
    @BindView(R.id.fab_shopping)
    RelativeLayout fabShopping;
    @BindView(R.id.tv_replenishment)
    TextView tvReplenishment;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Draws the flying-item animation from the add-to-cart button to the cart button after a
     * successful add.
     */
    @BindView(R.id.ba_bezier)
    BezierAnim baBezier;
    @BindView(R.id.v_topView)
    View vTopView;
    @BindView(R.id.tv_topTitle)
    TextView tvTopTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_bookBack)
    ImageView ivBookBack;
    @BindView(R.id.iv_bookShare)
    ImageView ivBookShare;
    /**
     * Its scroll callback drives the fading top bar, but the listener is attached only after the
     * first layout pass, when mHeight is known.
     */
    @BindView(R.id.sv_scrollView)
    BookDetailScrollView svScrollView;
    /**
     * Cart badge, kept in step with the cart contents by getShoppingCart and goodCountAdd.
     */
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_realPrice)
    TextView tvRealPrice;
    @BindView(R.id.tv_originalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.ll_no_have_book)
    LinearLayout llNoHaveBook;
    @BindView(R.id.ll_have_book)
    LinearLayout llHaveBook;
    @BindView(R.id.iv_topTurn)
    ImageView ivTopTurn;
    @BindView(R.id.iv_topShare)
    ImageView ivTopShare;

    /**
     * Views inside the buy dialog, found by hand in initDialog because that layout is inflated
     * separately from the activity layout.
     */
    private ImageView iv_dialog_cover;
    private TextView tv_dialog_price;
    private ImageView iv_dialog_reduce;
    private TextView tv_dialog_count;
    private ImageView iv_dialog_increase;
    private TextView tv_dialog_sure;
    private ImageView iv_dialog_cancel;
    private LinkServiceAndSavePictureDialog linkServiceAndSavePictureDialog;

    /**
     * A new Dialog is created on each showBuyPopupWindow call, so this is null until the first
     * purchase dialog opens; submitOrder checks for null before dismissing.
     */
    private Dialog dialog;
    /**
     * Rebuilt on every submitOrder call with exactly one item, the current book at the current
     * count.
     */
    private List<ShoppingCarBean> intentList;
    private String totalPrice;
    private IContract.IPresenter iPresenter;
    private String goodsId;
    /**
     * Scroll distance over which the top bar goes from transparent to opaque: cover height minus
     * top bar height minus 400 px. For example, a 1080 px cover with a 150 px bar gives 530.
     */
    private int mHeight;
    /**
     * Read from the launching intent and passed on unchanged to SubmitBookOrderActivity.
     */
    private String ces;

    /**
     * Root of the buy dialog, inflated once and moved into each new Dialog.
     */
    private View mDialogView;

    /**
     * Chosen purchase quantity. It starts at 1 and is not reset between dialog openings, so a
     * reopened dialog shows the last value. The +/- buttons keep it between 1 and the smaller of
     * stock and 199.
     */
    private int count = 1;

    private DKShareDialog shareDialog;
    private String share_url;
    private UMImage image;
    private BookDetailInfoBean bookDetailInfoBean;
    private final BookCustomerServiceHelper bookCustomerServiceHelper = new BookCustomerServiceHelper();

    /**
     * Set just before SubmitBookOrderActivity is started and cleared in onResume, so repeated taps
     * while the order screen is opening start it only once.
     */
    private boolean isOpeningSubmitOrder;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_college_book_detail;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so it checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must exist before initData and the click handlers send requests through
        // it.
        iPresenter = new PresenterImpl(this);
        // OR-ing keeps the paint's existing flags and adds strike-through, so the original price
        // appears crossed out.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 删除线
        Intent intent = getIntent();
        // Every presenter request on this page (details, cart add, follow) uses this id.
        goodsId = intent.getStringExtra("intent_goodsId"); //解析拿来的数据
        ces = intent.getStringExtra("intent_ces");

        // Makes the cover square, one screen width on each side; this height is what mHeight is
        // later derived from.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getWidth(this),
                ScreenUtils.getWidth(this));
        ivBookCover.setLayoutParams(params);

        // The dialog views must exist before showBuyPopupWindow or the text watcher uses them.
        initDialog();
    }

    /**
     * Receives address changes posted by other screens. On "更新地址" it swaps the new address into
     * the cached bean, so the next order submission carries it; nothing is stored if the details
     * have not loaded yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBookDetailEvent event) {
        if (event.getString().equals("更新地址")) {
            // 刷新地址信息
            if (bookDetailInfoBean != null) {
                bookDetailInfoBean.setAddressBean(event.getAddressBean());
                bookDetailInfoBean.setHaveAddress(true);
            }
        }
    }

    @Override
    protected void initData() {
        // The request is asynchronous and its result arrives in getCollegeBookDetail.
        iPresenter.getCollegeBookDetail(goodsId);
        // Heights are zero until layout, so mHeight is computed in the first global-layout
        // callback. The listener then removes itself so this runs once, and only then is the
        // scroll listener attached.
        rlTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = ivBookCover.getHeight() - rlTop.getHeight() - 400;
                svScrollView.setOnObservableScrollViewListener(CollegeBookDetailActivity.this);
            }
        });
        // The share dialog is built once here and filled with the book's data each time
        // showShareDialog runs.
        shareDialog = new DKShareDialog(this, this).setData(0);
    }

    @OnClick({R.id.tv_qqService, R.id.iv_bookBack, R.id.iv_bookShare, R.id.fab_shopping,
            R.id.tv_bookCare, R.id.tv_addShopping, R.id.tv_bookBuy, R.id.tv_error, R.id.iv_topTurn,
            R.id.iv_topShare, R.id.tv_shop})
    public void onViewClicked(View view) {
        // ButterKnife routes clicks on the activity layout here; clicks inside the buy dialog go
        // to onClick instead.
        switch (view.getId()) {
            case R.id.tv_qqService:
                bookCustomerServiceHelper.onClick(this);
                break;
            case R.id.iv_bookBack:
                finish();
                break;
            case R.id.iv_bookShare:
                if (bookDetailInfoBean != null) {
                    // Sharing needs the loaded details for id, cover and title, so it does nothing
                    // before they arrive.
                    showShareDialog(bookDetailInfoBean.getGoodsId(), bookDetailInfoBean.getCover(), bookDetailInfoBean.getTitle(), "我在#大学生竞赛社区平台#发现了一本非常适合我们的书籍，快来看看");
                }
                break;
            case R.id.iv_topShare:
                if (bookDetailInfoBean != null) {
                    showShareDialog(bookDetailInfoBean.getGoodsId(), bookDetailInfoBean.getCover(), bookDetailInfoBean.getTitle(), "我在#大学生竞赛社区平台#发现了一本非常适合我们的书籍，快来看看");
                }
                break;
            case R.id.fab_shopping:
                // Clicks within 800 ms of the previous one are ignored, so the cart screen is not
                // opened twice.
                if (!NoFastClickUtils.isFastClick(800)) {
                    if (LoginUtil.isLogin()) {
                        startActivity(new Intent(this, ShoppingCarActivity.class));
                    } else {
                        LoginUtil.goActivityLogin(this, this);
                    }
                }
                break;
            case R.id.tv_addShopping:
                if (LoginUtil.isLogin()) {
                    // Adds one unit to the server cart; the result comes back in goodCountAdd,
                    // which plays the animation.
                    iPresenter.goodCountAdd(goodsId, 1, 1);
                } else {
                    LoginUtil.goActivityLogin(this, this);
                }
                break;
            case R.id.tv_bookBuy:
                if (LoginUtil.isLogin()) {
                    // For goods_type 2 the quantity dialog is skipped and submitOrder uses count
                    // as it stands, which stays 1 for such goods because only showBuyPopupWindow
                    // opens the dialog.
                    if (bookDetailInfoBean != null && bookDetailInfoBean.getGoods_type() == 2) {
                        submitOrder();
                    } else {
                        showBuyPopupWindow();
                    }
                } else {
                    LoginUtil.goActivityLogin(this, this);
                }
                break;
            case R.id.tv_bookCare:
                if (LoginUtil.isLogin()) {
                    // The follow state flips on screen before the server replies; careBook and
                    // cancelCareBook only toast on success and never revert it.
                    if (tvBookCare.isSelected()) {
                        tvBookCare.setSelected(false);
                        tvBookCare.setText("关注");
                        iPresenter.cancelCareBook(goodsId);
                    } else {
                        tvBookCare.setSelected(true);
                        tvBookCare.setText("已关注");
                        iPresenter.careBook(goodsId);
                    }
                } else {
                    LoginUtil.goActivityLogin(this, this);
                }
                break;
            case R.id.tv_error:
                // Retry swaps the error view for the loading view and repeats the detail request.
                llErrorView.setVisibility(View.GONE);
                llLoadingView.setVisibility(View.VISIBLE);
                iPresenter.getCollegeBookDetail(goodsId);
                break;
            case R.id.iv_topTurn:
                finish();
                break;
            case R.id.tv_shop:
                // Opens the seller's shop, passing the creator id, avatar and nickname from the
                // loaded details.
                if (bookDetailInfoBean != null && !NoFastClickUtils.isFastClick(800)) {
                    Intent i = new Intent(this, ShopActivity.class);
                    i.putExtra("intent_user_id", bookDetailInfoBean.getCreate_uid());
                    i.putExtra("intent_avatar", bookDetailInfoBean.getAvatar());
                    i.putExtra("intent_name", bookDetailInfoBean.getNick_name());
                    startActivity(i);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the dialog's views and routes all of their clicks to onClick. It also attaches this
     * activity as a text watcher, so every change to the count text re-evaluates the +/- button
     * states in afterTextChanged.
     */
    private void initDialog() {
        mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_buy_layout, null);

        iv_dialog_cover = mDialogView.findViewById(R.id.iv_dialog_cover);
        tv_dialog_price = mDialogView.findViewById(R.id.tv_dialog_price);
        iv_dialog_reduce = mDialogView.findViewById(R.id.iv_dialog_reduce);
        tv_dialog_count = mDialogView.findViewById(R.id.tv_dialog_count);
        iv_dialog_increase = mDialogView.findViewById(R.id.iv_dialog_increase);
        tv_dialog_sure = mDialogView.findViewById(R.id.tv_dialog_sure);
        iv_dialog_cancel = mDialogView.findViewById(R.id.iv_dialog_cancel);

        // Initial text comes from count, which is 1 when the activity starts.
        tv_dialog_count.setText("" + count);

        //点击事件
        iv_dialog_cancel.setOnClickListener(this);
        iv_dialog_reduce.setOnClickListener(this);
        iv_dialog_increase.setOnClickListener(this);
        tv_dialog_sure.setOnClickListener(this);
        tv_dialog_count.setOnClickListener(this);

        // Every later setText on the count view triggers afterTextChanged.
        tv_dialog_count.addTextChangedListener(this);
    }

    //从底部弹出一个弹框
    private void showBuyPopupWindow() {
        // Does nothing until the details have loaded, because the dialog's cover, price and stock
        // limits come from the bean.
        if (bookDetailInfoBean != null) {
            GlideLoadUtils.getInstance().glideLoadImage(this, bookDetailInfoBean.getCover(), iv_dialog_cover, 0);
            tv_dialog_price.setText(StringUtils.changTVsize(bookDetailInfoBean.getNewPrice()));
            // The button states are set here only for count 1; any other count keeps the states
            // last set by afterTextChanged. Stock "1" dims both buttons, while larger stock dims
            // only minus.
            if (count == 1) {
                iv_dialog_reduce.setSelected(false);
                // An alpha of 127 of 255 renders the button about half transparent, marking it as
                // unavailable; 255 restores it.
                iv_dialog_reduce.setImageAlpha(127);
                if (count == Integer.parseInt(bookDetailInfoBean.getStock())) {
                    // 库存只有1件
                    iv_dialog_increase.setSelected(false);
                    iv_dialog_increase.setImageAlpha(127);
                } else {
                    iv_dialog_increase.setSelected(true);
                    iv_dialog_increase.setImageAlpha(255);
                }
            }

            dialog = new Dialog(this, R.style.download_dialog);
            // A view can have only one parent, and adding it to a second one throws, so the view
            // is detached from the previous dialog before reuse.
            if (mDialogView.getParent() != null) {
                ((ViewGroup) mDialogView.getParent()).removeView(mDialogView);
            }
            dialog.setContentView(mDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.dialogAnim);//添加动画
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = getResources().getDisplayMetrics().heightPixels;   //设置Dialog距离底部的距离
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Pushes the modified attributes to the dialog window so the full-width, bottom-placed
            // layout takes effect.
            dialog.onWindowAttributesChanged(lp);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles clicks inside the buy dialog: close, minus, plus, confirm and tapping the count
        // to type a number.
        switch (v.getId()) {
            case R.id.iv_dialog_cancel:
                dialog.dismiss();
                break;
            case R.id.iv_dialog_reduce:
                // Minus never takes the count below 1.
                if (count > 1) {
                    count--;
                    tv_dialog_count.setText("" + count);
                }
                break;
            case R.id.iv_dialog_increase:
                // Plus is capped at the smaller of stock and 199. For example, stock 5 stops at 5
                // and stock 500 stops at 199.
                if (Integer.parseInt(bookDetailInfoBean.getStock()) < 199) {
                    if (count < Integer.parseInt(bookDetailInfoBean.getStock())) {
                        count++;
                        tv_dialog_count.setText("" + count);
                    }
                } else {
                    if (count < 199) {
                        count++;
                        tv_dialog_count.setText("" + count);
                    }
                }
                break;
            case R.id.tv_dialog_sure:
                submitOrder();
                break;
            case R.id.tv_dialog_count:
                // Opens a numeric input dialog preset with the currently displayed count.
                new InputDialog(this).builder()
                        .setTitle("修改购买数量")
                        .setCount(Integer.parseInt(tv_dialog_count.getText().toString()))
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定", new InputDialogButtonClickListener() {
                    @Override
                    public void setOnItem(int code) {
                        // A typed value above stock is clamped to stock with a toast; otherwise it
                        // is used as is. For example, stock 3 and input 10 give count 3.
                        if (code > Integer.parseInt(bookDetailInfoBean.getStock())) {
                            tv_dialog_count.setText(bookDetailInfoBean.getStock());
                            count = Integer.parseInt(bookDetailInfoBean.getStock());
                            ToastsUtils.toastCenter(CollegeBookDetailActivity.this, "该商品最多只能购买" + bookDetailInfoBean.getStock() + "件哦~");
                        } else {
                            tv_dialog_count.setText(code + "");
                            count = code;
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Packs the current book and count into a one-item list and opens the order submission screen.
     * It returns early while a launch is pending or on a fast repeat click.
     */
    private void submitOrder() {
        if (isOpeningSubmitOrder) {
            return;
        }
        // 防快速点击
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // Total is unit price times count, formatted by StringUtils.stringToDouble. For example,
        // "25.5" with count 2 gives 51.0 before formatting.
        Double multiplyPrice = Double.parseDouble(bookDetailInfoBean.getNewPrice()) * count;
        totalPrice = StringUtils.stringToDouble(String.valueOf(multiplyPrice));
        // Closes the buy dialog if this came from its confirm button; on the direct goods_type 2
        // path the dialog may be null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        intentList = new ArrayList<>();
        // Builds the item as a cart entry would look, with express fee, express address and
        // shipment flags copied from the details.
        ShoppingCarBean shoppingCarBean = new ShoppingCarBean(bookDetailInfoBean.getGoodsId(), bookDetailInfoBean.getCover(), bookDetailInfoBean.getTitle(), bookDetailInfoBean.getNewPrice(), count);
        shoppingCarBean.setIs_need_express_fee(bookDetailInfoBean.getIs_need_express_fee());
        shoppingCarBean.setExpress_fee(bookDetailInfoBean.getExpress_fee());
        shoppingCarBean.setExpress_address(bookDetailInfoBean.getExpress_address());
        shoppingCarBean.setIs_shipments(bookDetailInfoBean.getIs_shipments());
        intentList.add(shoppingCarBean);
        bookDetailInfoBean.setIntentList(intentList);

        bookDetailInfoBean.setTotalPrice(totalPrice);
        // Set before startActivity so a click arriving before this screen pauses is rejected;
        // onResume clears it.
        isOpeningSubmitOrder = true;
        Intent intent = new Intent(CollegeBookDetailActivity.this, SubmitBookOrderActivity.class);
        intent.putExtra("intent_book_detail_bean", bookDetailInfoBean);
        intent.putExtra("intent_ces", ces);
        intent.putExtra("intent_source", "1");
        startActivity(intent);
    }

    /**
     * Maps the scroll offset t to the header's look in three ranges: at the top, in the fade range
     * below mHeight, and past it.
     */
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // At the very top the header is hidden and transparent, and the floating back and share
        // buttons are fully opaque.
        if (t <= 0) {
            rlTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
            vTopView.setBackgroundColor(Color.argb(0, 228, 228, 228));
            tvTopTitle.setTextColor(Color.argb(0, 51, 51, 51));
            rlTop.setVisibility(View.GONE);
            ivBookShare.setVisibility(View.VISIBLE);
            ivBookBack.setVisibility(View.VISIBLE);
            ivBookBack.setImageAlpha(255);
            ivBookShare.setImageAlpha(255);
        } else if (t > 0 && t < mHeight) {
            rlTop.setVisibility(View.VISIBLE);
            // Alpha grows linearly with scroll. For example, with mHeight 530 and t 265, the scale
            // is 0.5 and alpha is 127.
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            rlTop.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            vTopView.setBackgroundColor(Color.argb((int) alpha, 228, 228, 228));
            tvTopTitle.setTextColor(Color.argb((int) alpha, 51, 51, 51));
            ivTopTurn.setImageAlpha((int) alpha);
            ivTopShare.setImageAlpha((int) alpha);
            // The floating buttons fade the opposite way. Once reverseAlpha drops to 70 or below
            // (alpha at least 185, about 73% of mHeight), they are hidden so they do not overlap
            // the header's own buttons.
            int reverseAlpha = 255 - (int) alpha;
            LogcatUtil.d("高度", "t:" + t + "=======" + reverseAlpha);
            if ((reverseAlpha <= 70) && (reverseAlpha >= 0)) {
                ivBookShare.setVisibility(View.GONE);
                ivBookBack.setVisibility(View.GONE);
            } else {
                ivBookShare.setVisibility(View.VISIBLE);
                ivBookBack.setVisibility(View.VISIBLE);
                ivBookBack.setImageAlpha(reverseAlpha);
                ivBookShare.setImageAlpha(reverseAlpha);
            }
        } else if (t >= mHeight) {
            rlTop.setVisibility(View.VISIBLE);
            rlTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
            vTopView.setBackgroundColor(Color.argb(255, 228, 228, 228));
            tvTopTitle.setTextColor(Color.argb(255, 51, 51, 51));
            ivTopTurn.setImageAlpha(255);
            ivTopShare.setImageAlpha(255);
            ivBookShare.setVisibility(View.GONE);
            ivBookBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {
    }

    /**
     * Caches the bean before anything else, since every later action reads it. Codes 1002 and 1003
     * log the user out, open login and close the page. Code 0 fills the views, and any other code
     * shows the error view. The stock and listing checks after that run for every non-login code.
     */
    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {
        this.bookDetailInfoBean = bookDetailInfoBean;
        llLoadingView.setVisibility(View.GONE);
        if (code == 1002 || code == 1003) {
            // 清除用户信息
            ToastsUtils.toastCenter(this, message);
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
            finish();
        } else {
            if (code == 0) {
                // goods_type 2 removes every cart entry point and restyles the buy button,
                // matching the direct-submit path in onViewClicked.
                if (bookDetailInfoBean.getGoods_type() == 2) {
                    // 隐藏购物车
                    tvAddShopping.setVisibility(View.INVISIBLE);
                    fabShopping.setVisibility(View.GONE);
                    tvBookBuy.setBackgroundResource(R.drawable.sk_border12_ff460c_solid);
                } else {
                    tvAddShopping.setVisibility(View.VISIBLE);
                    fabShopping.setVisibility(View.VISIBLE);
                }
                GlideLoadUtils.getInstance().glideLoadImage(this, bookDetailInfoBean.getCover(), ivBookCover, R.mipmap.place_book_image);
                tvRealPrice.setText(StringUtils.changTVsize(bookDetailInfoBean.getNewPrice()));
                tvOriginalPrice.setText("¥" + bookDetailInfoBean.getOldPrice());
                tvSalesVolume.setText("已售：" + bookDetailInfoBean.getSaleCount());
                ShopSelfOperatedUtil.bindTitleWithTag(tvBookTitle, bookDetailInfoBean.getTitle(), bookDetailInfoBean.getCreate_uid());
                tvBookDetail.setText(bookDetailInfoBean.getDetail());
                // The follow button's selected state comes from the server, and onViewClicked
                // toggles from it.
                tvBookCare.setSelected(bookDetailInfoBean.isIfFocus());
                htvBookIntroduce.setHtml(bookDetailInfoBean.getSummary(), new HtmlHttpImageGetter(htvBookIntroduce, null, true));
                tvBookBuy.setText(bookDetailInfoBean.getBtn_name());
                // is_show_sale 0 hides the sales count; any other value shows it.
                if (bookDetailInfoBean.getIs_show_sale() == 0) {
                    tvSalesVolume.setVisibility(View.GONE);
                } else {
                    tvSalesVolume.setVisibility(View.VISIBLE);
                }
            } else {
                ToastsUtils.toastCenter(this, message);
                tvErrorMessage.setText(message);
                llErrorView.setVisibility(View.VISIBLE);
            }

            // Stock arrives as a string and is parsed as an int; below 1 the out-of-stock panel
            // replaces the purchase panel.
            if (Integer.parseInt(bookDetailInfoBean.getStock()) < 1) {
                llHaveBook.setVisibility(View.GONE);
                llNoHaveBook.setVisibility(View.VISIBLE);
            } else {
                llNoHaveBook.setVisibility(View.GONE);
                llHaveBook.setVisibility(View.VISIBLE);
            }

            // Any isSoldOut value other than 1 labels the replenishment text as "已下架" (off the
            // shelf).
            if (Integer.parseInt(bookDetailInfoBean.getIsSoldOut()) != 1) {
                tvReplenishment.setText("已下架");
            }
        }
    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    @Override
    public void cancelOrder(int code, String message) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {
    }

    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {
    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {
    }

    /**
     * On success, animates an item from the add button to the cart button and shows the badge;
     * otherwise shows the server message.
     */
    @Override
    public void goodCountAdd(int code, String message, String total) {
        if (code == 0) {
            baBezier.startCartAnim(tvAddShopping, fabShopping, R.layout.sk_shopping_move_view);
            ivHint.setVisibility(View.VISIBLE);
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void goodDelete(int code, String message) {

    }

    /**
     * Runs after each onResume request. The badge shows only when the cart has items and the user
     * is logged in; a non-zero code leaves the badge as it was.
     */
    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {
        if (code == 0) {
            if (shoppingCarBeans.size() == 0) {
                ivHint.setVisibility(View.GONE);
            } else {
                if (LoginUtil.isLogin()) {
                    ivHint.setVisibility(View.VISIBLE);
                } else {
                    ivHint.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only reports success, because the button state already changed in onViewClicked.
     */
    @Override
    public void careBook(int code, String message) {
        if (code == 0) {
            ToastsUtils.toastCenter(CollegeBookDetailActivity.this, "已关注");
        }
    }

    @Override
    public void cancelCareBook(int code, String message) {
        if (code == 0) {
            ToastsUtils.toastCenter(CollegeBookDetailActivity.this, "取消关注");
        }
    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sets the +/- button states from the count text, compared as strings against "1", the stock
     * string and "199". For example, with stock "5": "1" dims minus and enables plus, "5" enables
     * minus and dims plus, and "3" enables both.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().equals("1") && !bookDetailInfoBean.getStock().equals("1")) {
            iv_dialog_reduce.setImageAlpha(127);
            iv_dialog_increase.setImageAlpha(255);
            iv_dialog_reduce.setSelected(false);
            iv_dialog_increase.setSelected(true);
        } else if (s.toString().equals(bookDetailInfoBean.getStock()) || s.toString().equals("199")) {
            iv_dialog_reduce.setImageAlpha(255);
            iv_dialog_increase.setImageAlpha(127);
            iv_dialog_reduce.setSelected(true);
            iv_dialog_increase.setSelected(false);
        } else {
            // A stock of "1" reaching this branch dims both buttons, since no quantity change is
            // possible.
            if (bookDetailInfoBean.getStock().equals("1")) {
                iv_dialog_reduce.setImageAlpha(127);
                iv_dialog_increase.setImageAlpha(127);
                iv_dialog_reduce.setSelected(false);
                iv_dialog_increase.setSelected(false);

            } else {
                iv_dialog_reduce.setImageAlpha(255);
                iv_dialog_increase.setImageAlpha(255);
                iv_dialog_reduce.setSelected(true);
                iv_dialog_increase.setSelected(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the launch guard on return from the order screen, so buying works again.
        isOpeningSubmitOrder = false;
        // Refreshes the cart badge each time the page comes to the front, since the cart may have
        // changed elsewhere.
        iPresenter.getShoppingCart();
        bookCustomerServiceHelper.onHostResume(this);
    }

    // 分享
    private void showShareDialog(String goodsId, String cover, String title, String content) {
        //分享地址
        if (bookDetailInfoBean != null) {
            // Share link is the share base URL followed by the goods id, and the book cover is the
            // share image. Both callers check for loaded details first, so the logo fallback below
            // applies only when details are missing.
            share_url = ApiConstants.BASE_API_SHARE_URL + goodsId;
            LogcatUtil.d("微博分享地址", share_url);
            image = new UMImage(this, cover);//图片
        } else {
            image = new UMImage(this, R.mipmap.icon_logo);//图片
        }
        shareDialog.setInformation(title, content, image, share_url);
        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share SDK gets the results of the third-party apps it opened through this
        // forwarding; without it, share callbacks are not delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void savePicture() {
        // Asks for storage permission through the helper. A return of 0 stops here, and the user's
        // answer then arrives in onRequestPermissionsResult.
        int permission = PermissionDialogUtil.requestStoragePermission(CollegeBookDetailActivity.this, "\"赛氪\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (permission == 0) {
            return;
        }
        linkServiceAndSavePictureDialog.saveCardPicture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing is shown.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked. On denial, a non-cancelable dialog shows the message
        // mapped to this request code and offers to open the app's settings page.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //显示提示框
            new CommonDialog(this).builder().setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogUtil.goToAppSetting(CollegeBookDetailActivity.this);
                        }
                    }).show();
        }
    }
}
