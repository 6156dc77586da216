/*
 * Shows the shopping cart: it loads cart rows through the presenter and lets the user select rows,
 * change quantities and delete the selected rows. It then passes the buyable selection to the
 * order submission screen. The presenter answers through getShoppingCart, goodCountAdd and
 * goodDelete. The activity holds the shared state: the row list, the selection counters, the
 * default address and the last touched row position. statistics() recomputes the price, shipping
 * fee and checkout count from that state after each change. A row counts toward price or checkout
 * only when it is selected, has status 1 and has stock above zero.
 */
package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.adapter.ShoppingCarAdapter;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.college.entity.BookClassBean;
import com.obmetra.compet.ui.college.entity.BookDetailInfoBean;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;
import com.obmetra.compet.ui.college.entity.ChildBookBean;
import com.obmetra.compet.ui.college.entity.GoodsDeleteBean;
import com.obmetra.compet.ui.college.entity.LogisticsInfoBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.book.contract.IContract;
import com.obmetra.compet.ui.college.mvp.book.presenter.PresenterImpl;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.InputDialog;
import com.obmetra.compet.ui.college.view.InputDialogButtonClickListener;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 购物车
 */
public class ShoppingCarActivity extends BaseActivity implements View.OnClickListener,
        OnRefreshListener, ShoppingCarAdapter.onItem, ShoppingCarAdapter.ModifyCountInterface,
        ShoppingCarAdapter.onTouchItem, IContract.IView {

    /**
     * Reused order payload. tallyOrder fills it with the address flag, the default address, the
     * buyable rows and the goods price string, then sends it to SubmitBookOrderActivity.
     */
    private BookDetailInfoBean submitOrderBean = new BookDetailInfoBean();
    private IContract.IPresenter iPresenter;
    /**
     * Set when the submit-order screen is launched and cleared in onResume. While it is true,
     * checkout clicks are ignored, so a second order screen cannot be started.
     */
    private boolean isOpeningSubmitOrder;
    /**
     * Inflated once in initView and given to the list as its empty view. Its button leads back to
     * MainActivity through onClick.
     */
    private View emptyLayout;
    private TextView btn_empty;
    private TextView tv_empty;

    private ShoppingCarAdapter shoppingCarAdapter;
    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.cb_allSelect)
    TextView cbAllSelect;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R.id.btn_account)
    TextView btnAccount;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.ll_account)
    RelativeLayout llAccount;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Replaced on every getShoppingCart callback. Positions reported by the adapter callbacks are
     * used as indexes into this list.
     */
    private List<ShoppingCarBean> list;
    /**
     * Built fresh by tallyOrder and holds only the rows that are selected, have status 1 and have
     * stock above zero.
     */
    private List<ShoppingCarBean> intentList;
    private AddressBean addressBean;
    /**
     * Presenter flag for whether the user has a shipping address. It is only forwarded to the
     * order screen.
     */
    private boolean is_address;
    /**
     * Reused for every delete. Its data is replaced with deleteIdList just before Gson serializes
     * it.
     */
    private GoodsDeleteBean goodsDeleteBean = new GoodsDeleteBean();                        // 删除的JSON数据

    private ArrayList<String> deleteIdList = new ArrayList<>();                             // 传递的要删除的itemID数据

    /**
     * Stored by onRefresh so that getShoppingCart can end the pull animation. It stays null until
     * the user first pulls.
     */
    private RefreshLayout refreshlayout;

    /**
     * Index of the row touched most recently. goodCountAdd writes the server's returned count into
     * this row, so each response lands on whichever row was last set here.
     */
    private int position;
    private boolean isSelectAll = false;
    /**
     * Count of selected rows. setOnItem and selectAllMain keep it up to date, and reload, delete
     * and onResume reset it to zero. When it reaches the list size, the select-all control
     * switches to "取消".
     */
    private int selectCount = 0;
    /**
     * Incremented by the checkout loop in onViewClicked and reset to zero only in onResume.
     */
    private int buySelectCount = 0;
    private Double totalPrice = 0.0;
    private int totalCount = 0;
    /**
     * Goods-only total formatted by StringUtils, with no shipping fee included. It is passed to
     * the order screen as the total price.
     */
    private String totalPriceString;

    @Override
    protected int getActivityLayout() {
        // Layout that supplies every view bound with @BindView below.
        return R.layout.activity_shpping_car;
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates the presenter and wires up the list, the empty view, the adapter callbacks and the
     * pull-to-refresh listener. No data is fetched here; onResume loads the cart.
     */
    @Override
    protected void initView() {

        // Presenter实例化
        iPresenter = new PresenterImpl(this);

        // 加载EmptyView
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_shopping_car, null);
        btn_empty = (TextView) emptyLayout.findViewById(R.id.btn_empty);
        tv_empty = (TextView) emptyLayout.findViewById(R.id.tv_empty);
        tv_empty.setText("购物车空空如也~");
        // The activity handles this button's clicks in onClick, and onClick does not check the
        // view id.
        btn_empty.setOnClickListener(this);

        // 布局设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        rvList.setLayoutManager(layoutManager);
        //设置适配器
        shoppingCarAdapter = new ShoppingCarAdapter(this);
        // The adapter starts with no rows. Data arrives later through notifyAdapter in
        // getShoppingCart.
        rvList.setAdapter(shoppingCarAdapter);
        // 添加空布局
        rvList.setEmptyView(emptyLayout);

        //添加事件监听
        shoppingCarAdapter.setOnItemClick(this);
        // Plus and minus taps are routed to doIncrease and doDecrease, which change only the local
        // count.
        shoppingCarAdapter.setModifyCountInterface(this);
        // Touch events are routed to setOnTouchItem, which sends the row's count to the server.
        shoppingCarAdapter.setOnTouchItemClick(this);

        // 下拉刷新
        srlRefresh.setOnRefreshListener(this);
    }

    // 跳转到首页继续购物
    @Override
    public void onClick(View v) {
        // Tags the launch with intent_source "continueBuy". The cart then finishes so it does not
        // stay behind MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("intent_source", "continueBuy");
        startActivity(intent);
        finish();
    }

    /**
     * ButterKnife routes clicks on these six bound views to this method, which dispatches on the
     * view id.
     */
    @OnClick({R.id.cb_allSelect, R.id.btn_account, R.id.btn_delete, R.id.iv_turn, R.id.tv_edit, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                // 退出购物车
                finish();
                break;

            case R.id.cb_allSelect:
                // 全选
                selectAllMain();
                break;

            case R.id.tv_edit:
                // 编辑
                updateEditMode();
                break;

            case R.id.btn_account:
                // 结算
                if (!isOpeningSubmitOrder && !NoFastClickUtils.isFastClick()) {
                    // Counts rows that pass the same buyable filter used by tallyOrder and
                    // statistics. For example, three selected rows where one has stock 0 add 2.
                    for (int i = 0; i < list.size(); i++) {
                        ShoppingCarBean goodsListBean = list.get(i);
                        boolean select = goodsListBean.isSelect();
                        int stock = goodsListBean.getStock();
                        int status = goodsListBean.getStatus();
                        if (select && status == 1 && stock > 0) {
                            buySelectCount++;
                        }
                    }
                    // Zero means nothing buyable is selected, even if sold-out or inactive rows
                    // are ticked. That case shows a toast instead of opening the order screen.
                    if (buySelectCount == 0) {
                        ToastsUtils.toastCenter(this, "您还没有选择商品哦");
                    } else {
                        tallyOrder();
                    }
                }
                break;

            case R.id.btn_delete:
                // 删除
                deleteVideo();
                break;

            case R.id.tv_error:
                // 网络错误的时候重新刷新
                llErrorView.setVisibility(View.GONE);
                llLoadingView.setVisibility(View.VISIBLE);
                iPresenter.getShoppingCart();
                break;
        }
    }

    // 购物车列表点击事件
    @Override
    public void setOnItem(View view, int pos, List<ShoppingCarBean> list) {
        // 记录item位置
        position = pos;
        // Reads the row from this.list; the list parameter passed in is not used.
        ShoppingCarBean bean = this.list.get(pos);
        switch (view.getId()) {
            case R.id.tv_select:
                // 选择
                if (!bean.isSelect()) {
                    // Selecting a row raises selectCount. Select-all turns on once every row is
                    // ticked; for example, tapping three rows one by one reaches 3 == 3.
                    selectCount++;
                    bean.setSelect(true);
                    if (selectCount == this.list.size()) {
                        isSelectAll = true;
                        cbAllSelect.setText("取消");
                        cbAllSelect.setSelected(true);
                    }
                } else {
                    // Deselecting any single row clears the select-all state and resets its label.
                    bean.setSelect(false);
                    selectCount--;
                    isSelectAll = false;
                    cbAllSelect.setText("全选");
                    cbAllSelect.setSelected(false);
                }
                // Redraws the whole list, then statistics recomputes the totals for the new
                // selection.
                shoppingCarAdapter.notifyDataSetChanged();
                statistics();
                break;
            case R.id.ll_item:
                // 进入商品详情
                Intent intent = new Intent(this, CollegeBookDetailActivity.class);
                intent.putExtra("intent_goodsId", bean.getGoodsId());
                startActivity(intent);
                break;
            // Lets the user type a quantity directly. Only the positive button changes anything.
            case R.id.tv_number:
                // 点击数量弹出输入框，可进行数量修改
                new InputDialog(this).builder()
                        .setTitle("修改购买数量")
                        .setCount(bean.getCount())
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("确定", new InputDialogButtonClickListener() {
                            @Override
                            public void setOnItem(int count) {
                                // 输入数量不能超过库存
                                if (count > bean.getStock()) {
                                    bean.setCount(bean.getStock());
                                    iPresenter.goodCountAdd(bean.getGoodsId(), bean.getStock(), 2);
                                    ToastsUtils.toastCenter(ShoppingCarActivity.this, "该商品最多只能购买" + bean.getStock() + "件哦~");
                                } else {
                                    bean.setCount(count);
                                    iPresenter.goodCountAdd(bean.getGoodsId(), count, 2);
                                }
                                // The payload string asks the adapter for a partial rebind of this
                                // row only.
                                shoppingCarAdapter.notifyItemChanged(pos, "局部刷新");
                                statistics();
                            }
                        })
                        .show();
                break;

        }
    }

    // 编辑模式
    private void updateEditMode() {
        // Switches mode based on the current label. "编辑" enters delete mode (checkout bar hidden,
        // delete shown, adapter mode 1); any other label returns to mode 0. Leaving edit mode
        // clears isSelectAll but leaves row selection and selectCount as they are.
        if (tvEdit.getText() != null) {
            if (tvEdit.getText().equals("编辑")) {
                // 当前是“完成”模式
                tvEdit.setText("完成");
                llAccount.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                shoppingCarAdapter.setEditMode(1);
            } else {
                // 当前是“编辑”模式
                tvEdit.setText("编辑");
                llAccount.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                isSelectAll = false;
                shoppingCarAdapter.setEditMode(0);
            }
        }
    }

    // 统计选中项目
    private void tallyOrder() {
        // Recollects the buyable rows at checkout time, so the order always reflects the current
        // selection and stock.
        intentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShoppingCarBean goodsListBean = list.get(i);
            boolean select = goodsListBean.isSelect();
            int stock = goodsListBean.getStock();
            int status = goodsListBean.getStatus();
            if (select && stock > 0 && status == 1) {
                intentList.add(goodsListBean);
            }
        }
        // The address values come from the last getShoppingCart callback.
        submitOrderBean.setHaveAddress(is_address);                                         // 是否有收货地址
        submitOrderBean.setAddressBean(addressBean);                                        // 默认收货地址
        submitOrderBean.setIntentList(intentList);                                          // 结算的数据
        submitOrderBean.setTotalPrice(totalPriceString);                                    // 购物商品总价格
        // Set before launching and cleared in onResume when the user comes back.
        isOpeningSubmitOrder = true;
        Intent intent = new Intent(this, SubmitBookOrderActivity.class);
        intent.putExtra("intent_book_detail_bean", submitOrderBean);
        // The source tag "0" is passed to SubmitBookOrderActivity unchanged.
        intent.putExtra("intent_source", "0");
        startActivity(intent);
    }

    // 删除选中商品
    private void deleteVideo() {
        // selectCount == 0，表示没有选中任何项目
        if (selectCount == 0) {
            ToastsUtils.toastCenter(this, "您未选中任何条目");
        } else {
            // Nothing is removed until the user confirms in this dialog.
            new CommonDialog(this).builder()
                    .setTitle("温馨提示")
                    .setMessage("确定将选中的商品删除吗？")
                    .setNegativeButton("我再想想", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the ids left from the previous delete, since the list field
                            // is reused.
                            deleteIdList.clear();
                            // Walks backward so that removing a row does not shift the rows not
                            // yet visited. For example, with 4 rows, i runs 4 to 1 and reads
                            // indexes 3 to 0.
                            for (int i = shoppingCarAdapter.getMyList().size(); i > 0; i--) {
                                ShoppingCarBean shoppingCarBean = (ShoppingCarBean) shoppingCarAdapter.getMyList().get(i - 1);
                                if (shoppingCarBean.isSelect()) {
                                    //  将选中的deleteId赋值，并添加进入数组中，传递给服务器进行后台删除
                                    String deleteId = shoppingCarBean.getGoodsId();
                                    deleteIdList.add(deleteId);
                                    // 删除item
                                    shoppingCarAdapter.getMyList().remove(shoppingCarBean);
                                    // selectCount数据清除
                                    selectCount--;
                                }
                            }
                            // After the loop, selectCount is forced to zero whatever the
                            // decrements left.
                            selectCount = 0;
                            shoppingCarAdapter.notifyDataSetChanged();
                            // The collected goods ids become the JSON body for the delete request.
                            // Rows are already removed locally, and goodDelete only shows a toast.
                            goodsDeleteBean.setData(deleteIdList);
                            String goodsDeleteString = new Gson().toJson(goodsDeleteBean);
                            LogcatUtil.d("传给后台的JSON数据", goodsDeleteString);
                            iPresenter.goodDelete(goodsDeleteString);                           // 传递服务器进行请求更新
                            // Checks this.list to decide whether the bottom bar and the edit
                            // button stay visible.
                            isListEmpty();
                        }
                    })
                    .show();
        }
    }

    // 增加Item数据
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        // The stock limit is checked before the fixed cap. This method changes only the local row
        // and its count text and sends nothing to the presenter.
        ShoppingCarBean shoppingCarBean = list.get(position);//获取当前Item
        int count = shoppingCarBean.getCount();
        int stock = shoppingCarBean.getStock();
        if (count >= stock) {
            ToastsUtils.toastCenter(this, "最多购买" + stock + "件哦");
            return;
        }
        // Fixed per-item cap of 199. With stock 300 and count 199, this check stops the increase.
        if (count == 199) {
            // 单件商品最多购买199件
            ToastsUtils.toastCenter(this, "最多购买" + 199 + "件哦");
            return;
        }
        count = count + 1;
        shoppingCarBean.setCount(count);//数据集数量+1
        ((TextView) showCountView).setText(count + "");//显示最新的数量
        shoppingCarAdapter.notifyDataSetChanged();
        statistics();
    }

    // 减少Item数据
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        ShoppingCarBean shoppingCarBean = list.get(position);//获取当前Item
        int count = shoppingCarBean.getCount();
        // Lower bound of 1; removing a row is done through the delete flow instead.
        if (count == 1) {
            // 当数量为1时候，禁止减少操作
            ToastsUtils.toastCenter(this, "最少购买1件哦");
            return;
        }
        count = count - 1;
        shoppingCarBean.setCount(count);//数据集数量-1
        ((TextView) showCountView).setText(count + "");//显示最新的数量
        shoppingCarAdapter.notifyDataSetChanged();
        statistics();
    }

    // 统计购物车中结算商品价格数据
    public void statistics() {
        // Totals are rebuilt from zero on each call, so calling this after any change never double
        // counts.
        totalCount = 0;
        totalPrice = 0.0;
        double expressFeeMax = 0.0;                                                     // 选中商品的运费合计
        for (int i = 0; i < list.size(); i++) {
            ShoppingCarBean listBean = list.get(i);
            // Same buyable filter as checkout: selected, status 1 and stock above zero.
            if (listBean.isSelect() && listBean.getStatus() == 1 && listBean.getStock() > 0) {
                totalCount++;
                // Price is stored as a string and parsed here. For example, "12.50" with count 2
                // adds 25.0.
                totalPrice += Double.parseDouble(listBean.getPrice()) * listBean.getCount();
                expressFeeMax += calcGoodsExpressFee(listBean);
            }
        }
        // Goods-only total for the order screen. The label below also adds shipping.
        totalPriceString = StringUtils.stringToDouble(String.valueOf(totalPrice));
        double totalForwardingFee = totalPrice + expressFeeMax;                                 // 订单总额为商品总额 + 运费
        tvTotalPrice.setText("¥ " + StringUtils.stringToDouble(String.valueOf(totalForwardingFee)));
        // The fee line appears only when some fee applies and is printed with two decimals; for
        // example, 6.0 shows as "6.00".
        if (expressFeeMax > 0) {
            tvExpressFee.setVisibility(View.VISIBLE);
            tvExpressFee.setText("运费：¥" + String.format(Locale.CHINA, "%.2f", expressFeeMax));
        } else {
            tvExpressFee.setVisibility(View.GONE);
        }
        //选中数量totalCount
        btnAccount.setText("去结算(" + totalCount + ")");
    }

    // 购物车商品运费
    private double calcGoodsExpressFee(ShoppingCarBean shoppingCarBean) {
        // Returns 0 unless the row needs shipment, is_need_express_fee is 1, and the default
        // address's province matches one of the row's fee regions.
        double expressFeeMax = 0.0;
        if (shoppingCarBean == null || !shoppingCarBean.needShipments()) {
            return expressFeeMax;
        }

        // Without a default address, no fee can be charged.
        if (shoppingCarBean.getIs_need_express_fee() == 1 && addressBean != null) {
            String province = addressBean.getProvince();
            if (province == null || province.isEmpty()) {
                return expressFeeMax;
            }
            if (!isExpressFeeProvince(province, shoppingCarBean.getExpress_address())) {
                return expressFeeMax;
            }
            // The fee is per item, and a count of zero or less is treated as 1. For example, a fee
            // of 5 with count 3 gives 15.
            int sCount = 1;
            if (shoppingCarBean.getCount() > 0) {
                sCount = shoppingCarBean.getCount();
            }
            expressFeeMax = sCount * shoppingCarBean.getExpress_fee();
        }
        return expressFeeMax;
    }

    /**
     * 对比省名称，互相包含也视为匹配
     * @param provinceStr 收货地址的省名称
     * @param expressAddress 商品需要收取运费的地区
     */
    private boolean isExpressFeeProvince(String provinceStr, List<String> expressAddress) {
        // A null or empty province or region list never matches, so no fee applies.
        if (provinceStr == null || provinceStr.isEmpty()) {
            return false;
        }
        if (expressAddress == null) {
            return false;
        }
        for (String address: expressAddress) {
            // Empty entries are skipped because every string contains the empty string and would
            // always match.
            if (address == null || address.isEmpty()) {
                continue;
            }

            // Matches on equality or when either name contains the other. For example, the
            // province "广东省" matches the entry "广东".
            if (provinceStr.equals(address)) {
                return true;
            } else if (provinceStr.contains(address)) {
                return true;
            } else if (address.contains(provinceStr)) {
                return true;
            }
        }
        return false;
    }

    // 全选事件
    private void selectAllMain() {
        // Guards against a call before initView has created the adapter.
        if (shoppingCarAdapter == null) {
            return;
        }
        // Toggles on isSelectAll. Every adapter row is marked, and selectCount is set to the
        // adapter's row count or to zero.
        if (!isSelectAll) {
            cbAllSelect.setSelected(true);
            // 设置全部选中
            for (int i = 0, length = shoppingCarAdapter.getMyList().size(); i < length; i++) {
                ShoppingCarBean shoppingCarBean = (ShoppingCarBean) shoppingCarAdapter.getMyList().get(i);
                shoppingCarBean.setSelect(true);
            }
            selectCount = shoppingCarAdapter.getMyList().size();
            cbAllSelect.setText("取消");
            isSelectAll = true;
        } else {
            cbAllSelect.setSelected(false);
            // 设置全部取消
            for (int i = 0, length = shoppingCarAdapter.getMyList().size(); i < length; i++) {
                ShoppingCarBean shoppingCarBean = (ShoppingCarBean) shoppingCarAdapter.getMyList().get(i);
                shoppingCarBean.setSelect(false);
            }
            selectCount = 0;
            cbAllSelect.setText("全选");
            isSelectAll = false;
        }
        // Redraws the list and recomputes totals for the new selection.
        shoppingCarAdapter.notifyDataSetChanged();
        statistics();
    }

    // 查询购物车返回的数据
    @Override
    public void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress) {
        // The list and address are stored even when the code signals failure. selectCount restarts
        // at zero for the new data.
        this.list = shoppingCarBeans;
        selectCount = 0;
        this.is_address = isAddress;
        this.addressBean = defaultAddress;
        llLoadingView.setVisibility(View.GONE);
        // refreshlayout is non-null only after a pull, so a plain load from onResume skips this
        // step.
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            //设置PullToRefreshRecyclerView已经刷新完毕
            rvList.refreshComplete();
            refreshlayout.finishRefresh();
        }
        // Code 0 is success. isListEmpty runs statistics on the new list before the adapter is
        // given the rows.
        if (code == 0) {
            isListEmpty();
            // The boolean argument is passed to the adapter unchanged.
            shoppingCarAdapter.notifyAdapter(shoppingCarBeans, false);
            cbAllSelect.setText("全选");
            cbAllSelect.setSelected(false);
            isSelectAll = false;
        } else {
            // On failure only the error view is shown. Its tv_error button retries the load.
            llErrorView.setVisibility(View.VISIBLE);
        }
    }

    // 修改数量信息
    @Override
    public void goodCountAdd(int code, String message, String total) {
        if (code == 0) {
            // The server's total is parsed as an int and written into the row at position, which
            // setOnItem or setOnTouchItem set last.
            list.get(position).setCount(Integer.parseInt(total));
            shoppingCarAdapter.notifyItemChanged(position, "局部刷新");
            statistics();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    // 删除商品信息
    @Override
    public void goodDelete(int code, String message) {
        // Only a toast; the rows were already removed locally before the request was sent.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "删除成功");
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Kept so getShoppingCart can stop the refresh animation when data arrives.
        refreshlayout = refreshLayout;
        iPresenter.getShoppingCart();
    }

    // 设置自定义加减按钮事件
    @Override
    public void setOnTouchItem(View view, int pos) {
        // Records the row so that goodCountAdd can apply the response to it. Both branches send
        // the row's current count as stored in the bean.
        position = pos;
        ShoppingCarBean bean = list.get(position);
        switch (view.getId()) {
            case R.id.iv_increase:
                // 增加Item数据
                iPresenter.goodCountAdd(bean.getGoodsId(), bean.getCount(), 2);
                break;
            case R.id.iv_reduce:
                // 减少Item数据
                iPresenter.goodCountAdd(bean.getGoodsId(), bean.getCount(), 2);
                break;
        }
    }

    // 判断购物车数据是否为空
    private void isListEmpty() {
        // Totals are computed only when rows exist. Otherwise the bottom bar and edit button are
        // hidden.
        if (this.list != null && this.list.size() > 0) {
            // 不为空，显示底部与右上角编辑
            rlBottom.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
            statistics();
        } else {
            // 为空，隐藏底部与右上角编辑
            rlBottom.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
    }

    // 回到页面时重新获取购物车数据
    // 并把进入提交订单的页面的布尔类型设置为false
    @Override
    protected void onResume() {
        super.onResume();
        // Clears the pending-screen flag and both counters, then reloads the cart. This runs on
        // first start and on every return.
        isOpeningSubmitOrder = false;
        selectCount = 0;
        buySelectCount = 0;
        iPresenter.getShoppingCart();
    }

    /**
     * The remaining IContract.IView callbacks have empty bodies here. This screen reacts only to
     * getShoppingCart, goodCountAdd and goodDelete.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void getBookClass(int code, List<BookClassBean> classList) {
    }

    @Override
    public void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data) {
    }

    @Override
    public void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {

    }

    @Override
    public void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {

    }

    @Override
    public void updateAddress(int code, String message, String addressId) {

    }

    @Override
    public void orderUpdateAddress(int code, String message) {

    }

    @Override
    public void uploadBookOrderIdentityInfo(int code, String message) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {

    }

    /**
     * The order creation and payment callbacks are ignored as well. This screen only hands the
     * selection to SubmitBookOrderActivity.
     */
    @Override
    public void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans, String payType) {
    }

    @Override
    public void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {
    }

    @Override
    public void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean, List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList, List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {

    }

    @Override
    public void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list) {

    }

    @Override
    public void cancelCareBook(int code, String message) {

    }

    @Override
    public void careBook(int code, String message) {

    }

    @Override
    public void getOrderList(int code, String message, List<MyOrderBookBean> list) {

    }

    @Override
    public void cancelOrder(int code, String message) {

    }
}
