/*
 * Shows a list of book orders in a RecyclerView, picking one of four row layouts for each order
 * from its status and logistics flag. getItemViewType maps each order to a holder type, and
 * onCreateViewHolder inflates the matching layout for that type. onBindViewHolder fills the parts
 * all rows share (order code, paid price, book rows) and then the parts only that type has. An
 * order with exactly one book shows a single book row; any other count shows a horizontal nested
 * list driven by OrderBookChildAdapter. Every clickable view gets its row position as a tag on
 * bind, and a click passes that view and position to the one listener set through setOnItemClick.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 我的订单列表适配器
 */
@SuppressLint("RecyclerView")
public class OrderBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The orders shown. It may be null, which getItemCount reports as zero rows, so no bind or
     * type lookup runs until a list arrives.
     */
    private List<MyOrderBookBean> orders;
    /**
     * Used to build the nested adapters and their layout managers, and passed to GlideLoadUtils
     * for every cover image.
     */
    private Context context;

    /**
     * Keeps the list reference as given; later changes go through setNewData, which swaps the
     * reference and refreshes.
     */
    public OrderBookAdapter(List<MyOrderBookBean> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    /**
     * 替换列表数据并刷新
     */
    public void setNewData(List<MyOrderBookBean> orders) {
        this.orders = orders;
        // A full refresh is used because the new list may differ in length and in status at each
        // position, so every visible row must ask getItemViewType again and may need a different
        // holder.
        notifyDataSetChanged();
    }

    /**
     * holder类型
     */
    public static final int HOLDER_ONE = 1; //待付款
    public static final int HOLDER_TWO = 2; //待发货
    public static final int HOLDER_THREE = 3;   //待收货
    public static final int HOLDER_FOUR = 4;    //已取消

    /**
     * 根据holder的类型，返回不同的holder。并初始化。
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater view = LayoutInflater.from(parent.getContext());

        // Switches on the values from getItemViewType. Each case inflates its own layout with
        // attachToRoot false, because RecyclerView attaches the row view itself.
        switch (viewType) {
            case HOLDER_ONE:
                View one = view.inflate(R.layout.sk_item_book_nonpay_list, parent, false);
                return new HolderOne(one);

            case HOLDER_TWO:
                View two = view.inflate(R.layout.sk_item_book_pay_list, parent, false);
                return new HolderTwo(two);

            case HOLDER_THREE:
                View three = view.inflate(R.layout.sk_item_book_final_list, parent, false);
                return new HolderThree(three);

            case HOLDER_FOUR:
                View four = view.inflate(R.layout.sk_item_book_cancel_list, parent, false);
                return new HolderFour(four);
        }
        // Not reached with the getItemViewType below, which returns one of the four types for
        // every status, including unknown ones that fall back to HOLDER_ONE.
        return null;
    }

    /**
     * 绑定类型，具体内容的填充等
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class was fixed when it was created for this position's view type, and it
        // picks which branch below fills the row.
        MyOrderBookBean bean = orders.get(position);

        //待付款
        if (holder instanceof HolderOne) {
            //读取下单时间，定位在支持订单有效期内的，可以显示出来，倒计时等。
            long endTime = Long.parseLong(bean.getCreateTime()) + 40 * 60;
            // The deadline is the parsed create time plus 2400 (40 × 60), and the remainder
            // subtracts TimeStampUtils.getLongTime(). For example, a create time of 1000 gives
            // endTime 3400, and a current value of 2000 leaves 1400, so the countdown row shows. A
            // create time that is not a plain integer string makes Long.parseLong throw
            // NumberFormatException.
            long time = endTime - TimeStampUtils.getLongTime();
            // Only the row's visibility depends on the sign. tv_time below is set from the same
            // value either way.
            if (time > 0) {
                ((HolderOne) holder).ll_time.setVisibility(View.VISIBLE);
            } else {
                ((HolderOne) holder).ll_time.setVisibility(View.GONE);
            }
            ((HolderOne) holder).tv_time.setText(TimeStampUtils.Minute(String.valueOf(time)));

            ((HolderOne) holder).tv_orderCode.setText("订单编号：" + bean.getOrderSn());
            ((HolderOne) holder).tv_pricePay.setText("¥" + bean.getPayPrice());

            // An empty book list goes to the multi-book branch, so item 0 is read only when a book exists.
            // Both rows get their visibility set on every bind, so a recycled holder never shows
            // the previous order's layout.
            if (bean.getBooksList().size() <= 1 && bean.getBooksList().size() > 0) {
                ((HolderOne) holder).rl_single.setVisibility(View.VISIBLE);
                ((HolderOne) holder).rl_kinds.setVisibility(View.GONE);
                ((HolderOne) holder).tv_bookTitle.setText(bean.getBooksList().get(0).getTitle());
                ((HolderOne) holder).tv_bookPrice.setText("¥" + bean.getBooksList().get(0).getPrice());
                ((HolderOne) holder).tv_bookCount.setText("共" + bean.getBooksList().get(0).getCount() + "件商品");
                // Loads the cover of the same item 0 used for the title, price and count above,
                // passing the place_book_image resource along with the image address.
                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getBooksList().get(0).getImage(), ((HolderOne) holder).iv_bookCover, R.mipmap.place_book_image, 20);
            } else {
                ((HolderOne) holder).rl_single.setVisibility(View.GONE);
                ((HolderOne) holder).rl_kinds.setVisibility(View.VISIBLE);
                ((HolderOne) holder).tv_kindsCount.setText("共" + bean.getBooksCount() + "件商品");
                // The nested adapter and its horizontal layout manager are built once per holder,
                // on the first bind that takes this branch. Later binds of a recycled holder only
                // hand the new order's list to setNewList, so the RecyclerView keeps the same
                // adapter and manager.
                if (((HolderOne) holder).orderBookChildAdapter == null) {
                    ((HolderOne) holder).orderBookChildAdapter = new OrderBookChildAdapter(bean.getBooksList(), context);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ((HolderOne) holder).rv_booksList.setLayoutManager(manager);
                    ((HolderOne) holder).rv_booksList.setAdapter(((HolderOne) holder).orderBookChildAdapter);
                } else {
                    ((HolderOne) holder).orderBookChildAdapter.setNewList(bean.getBooksList());
                }
            }

            ((HolderOne) holder).rl_single.setTag(position);
            ((HolderOne) holder).rv_booksList.setTag(position);
            ((HolderOne) holder).ll_item.setTag(position);
            ((HolderOne) holder).btn_continuePay.setTag(position);

        } else if (holder instanceof HolderTwo) {

            ((HolderTwo) holder).tv_orderCode.setText("订单编号：" + bean.getOrderSn());
            ((HolderTwo) holder).tv_pricePay.setText("¥" + bean.getPayPrice());

            // The logistics button needs both a flag of 1 or 2 and needShipments() returning true;
            // any other flag hides it. Rows in this holder have status 1 and a flag other than 2,
            // so here only flag 1 can show it. Visibility is set on every path, so a recycled row
            // never keeps the last order's button.
            if (bean.getIsHaveLogistics() == 1 || bean.getIsHaveLogistics() == 2) {
                if (bean.needShipments()) {
                    ((HolderTwo) holder).btn_see_logistics.setVisibility(View.VISIBLE);
                } else {
                    ((HolderTwo) holder).btn_see_logistics.setVisibility(View.GONE);
                }
            } else {
                ((HolderTwo) holder).btn_see_logistics.setVisibility(View.GONE);
            }

            // Same rule as for pending payment: an empty list goes to the multi-book branch, so
            // item 0 is read only when a book exists.
            if (bean.getBooksList().size() <= 1 && bean.getBooksList().size() > 0) {
                ((HolderTwo) holder).rl_single.setVisibility(View.VISIBLE);
                ((HolderTwo) holder).rl_kinds.setVisibility(View.GONE);
                ((HolderTwo) holder).tv_bookTitle.setText(bean.getBooksList().get(0).getTitle());
                ((HolderTwo) holder).tv_bookPrice.setText("¥" + bean.getBooksList().get(0).getPrice());
                ((HolderTwo) holder).tv_bookCount.setText("共" + bean.getBooksList().get(0).getCount() + "件商品");
                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getBooksList().get(0).getImage(), ((HolderTwo) holder).iv_bookCover, R.mipmap.place_book_image, 20);
            } else {
                ((HolderTwo) holder).rl_single.setVisibility(View.GONE);
                ((HolderTwo) holder).rl_kinds.setVisibility(View.VISIBLE);
                ((HolderTwo) holder).tv_kindsCount.setText("共" + bean.getBooksCount() + "件商品");
                // Same one-time setup as the pending-payment row. The nested adapter belongs to
                // this holder, so it is reused for whichever order is bound to it next.
                if (((HolderTwo) holder).orderBookChildAdapter == null) {
                    ((HolderTwo) holder).orderBookChildAdapter = new OrderBookChildAdapter(bean.getBooksList(), context);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ((HolderTwo) holder).rv_booksList.setLayoutManager(manager);
                    ((HolderTwo) holder).rv_booksList.setAdapter(((HolderTwo) holder).orderBookChildAdapter);
                } else {
                    ((HolderTwo) holder).orderBookChildAdapter.setNewList(bean.getBooksList());
                }
            }

            ((HolderTwo) holder).rl_single.setTag(position);
            ((HolderTwo) holder).rv_booksList.setTag(position);
            ((HolderTwo) holder).ll_item.setTag(position);
            ((HolderTwo) holder).btn_see_logistics.setTag(position);
            ((HolderTwo) holder).btn_see_order.setTag(position);

        } else if (holder instanceof HolderThree) {

            ((HolderThree) holder).tv_orderCode.setText("订单编号：" + bean.getOrderSn());
            ((HolderThree) holder).tv_pricePay.setText("¥" + bean.getPayPrice());

            // Same logistics rule as the awaiting-shipment row. Rows here come only from status 1
            // with flag 2, so the flag test always passes and needShipments() alone decides.
            if (bean.getIsHaveLogistics() == 1 || bean.getIsHaveLogistics() == 2) {
                if (bean.needShipments()) {
                    ((HolderThree) holder).btn_see_logistics.setVisibility(View.VISIBLE);
                } else {
                    ((HolderThree) holder).btn_see_logistics.setVisibility(View.GONE);
                }
            } else {
                ((HolderThree) holder).btn_see_logistics.setVisibility(View.GONE);
            }

            // An empty list goes to the multi-book branch, so item 0 is read only when a book exists.
            if (bean.getBooksList().size() <= 1 && bean.getBooksList().size() > 0) {
                ((HolderThree) holder).rl_single.setVisibility(View.VISIBLE);
                ((HolderThree) holder).rl_kinds.setVisibility(View.GONE);
                ((HolderThree) holder).tv_bookTitle.setText(bean.getBooksList().get(0).getTitle());
                ((HolderThree) holder).tv_bookPrice.setText("¥" + bean.getBooksList().get(0).getPrice());
                ((HolderThree) holder).tv_bookCount.setText("共" + bean.getBooksList().get(0).getCount() + "件商品");
                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getBooksList().get(0).getImage(), ((HolderThree) holder).iv_bookCover, R.mipmap.place_book_image, 20);
            } else {
                ((HolderThree) holder).rl_single.setVisibility(View.GONE);
                ((HolderThree) holder).rl_kinds.setVisibility(View.VISIBLE);
                ((HolderThree) holder).tv_kindsCount.setText("共" + bean.getBooksCount() + "件商品");
                // Each holder type keeps its own nested adapter, so a HolderThree never reuses one
                // built by another type.
                if (((HolderThree) holder).orderBookChildAdapter == null) {
                    ((HolderThree) holder).orderBookChildAdapter = new OrderBookChildAdapter(bean.getBooksList(), context);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ((HolderThree) holder).rv_booksList.setLayoutManager(manager);
                    ((HolderThree) holder).rv_booksList.setAdapter(((HolderThree) holder).orderBookChildAdapter);
                } else {
                    ((HolderThree) holder).orderBookChildAdapter.setNewList(bean.getBooksList());
                }
            }

            ((HolderThree) holder).rl_single.setTag(position);
            ((HolderThree) holder).rv_booksList.setTag(position);
            ((HolderThree) holder).ll_item.setTag(position);
            ((HolderThree) holder).btn_see_order.setTag(position);
            ((HolderThree) holder).btn_againBuy.setTag(position);
            ((HolderThree) holder).btn_see_logistics.setTag(position);

        } else if (holder instanceof HolderFour) {

            // Rows reach this holder only with status -2, -3 or -4 (see getItemViewType), so one
            // of the three texts is always set. This replaces whatever text a recycled holder
            // showed.
            if (bean.getStatus() == -2) {
                ((HolderFour) holder).tv_orderStatus.setText("已关闭");
            } else if (bean.getStatus() == -3) {
                ((HolderFour) holder).tv_orderStatus.setText("退款中");
            } else if (bean.getStatus() == -4) {
                ((HolderFour) holder).tv_orderStatus.setText("已退款");
            }

            ((HolderFour) holder).tv_orderCode.setText("订单编号：" + bean.getOrderSn());
            ((HolderFour) holder).tv_pricePay.setText("¥" + bean.getPayPrice());

            // Same split as the other three row types: exactly one book fills the single row, and
            // any other count, including none, shows the nested list.
            if (bean.getBooksList().size() <= 1 && bean.getBooksList().size() > 0) {
                ((HolderFour) holder).rl_single.setVisibility(View.VISIBLE);
                ((HolderFour) holder).rl_kinds.setVisibility(View.GONE);
                ((HolderFour) holder).tv_bookTitle.setText(bean.getBooksList().get(0).getTitle());
                ((HolderFour) holder).tv_bookPrice.setText("¥" + bean.getBooksList().get(0).getPrice());
                ((HolderFour) holder).tv_bookCount.setText("共" + bean.getBooksList().get(0).getCount() + "件商品");
                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getBooksList().get(0).getImage(), ((HolderFour) holder).iv_bookCover, R.mipmap.place_book_image, 20);
            } else {
                ((HolderFour) holder).rl_single.setVisibility(View.GONE);
                ((HolderFour) holder).rl_kinds.setVisibility(View.VISIBLE);
                ((HolderFour) holder).tv_kindsCount.setText("共" + bean.getBooksCount() + "件商品");
                if (((HolderFour) holder).orderBookChildAdapter == null) {
                    ((HolderFour) holder).orderBookChildAdapter = new OrderBookChildAdapter(bean.getBooksList(), context);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ((HolderFour) holder).rv_booksList.setLayoutManager(manager);
                    ((HolderFour) holder).rv_booksList.setAdapter(((HolderFour) holder).orderBookChildAdapter);
                } else {
                    ((HolderFour) holder).orderBookChildAdapter.setNewList(bean.getBooksList());
                }
            }

            ((HolderFour) holder).rl_single.setTag(position);
            ((HolderFour) holder).rv_booksList.setTag(position);
            ((HolderFour) holder).ll_item.setTag(position);
            ((HolderFour) holder).btn_see_order.setTag(position);
            ((HolderFour) holder).btn_againBuy.setTag(position);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setNewData
        // supplies data.
        return orders == null ? 0 : orders.size();
    }

    /**
     * 待付款
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_orderCode;
        private LinearLayout ll_time, ll_item;
        private TextView tv_time;
        private ImageView iv_bookCover;
        private TextView tv_bookTitle, tv_bookPrice, tv_bookCount, btn_continuePay;
        private TextView tv_pricePay;
        private RelativeLayout rl_single, rl_kinds;
        private RecyclerView rv_booksList;
        private TextView tv_kindsCount;
        /**
         * Nested adapter for the several-books list. It stays null until the first bind that takes
         * that branch.
         */
        private OrderBookChildAdapter orderBookChildAdapter;

        /**
         * Looks up each view once, so every bind only sets text, visibility and tags.
         */
        public HolderOne(@NonNull View itemView) {
            super(itemView);
            tv_orderCode = itemView.findViewById(R.id.tv_orderCode);
            ll_time = itemView.findViewById(R.id.ll_time);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_bookCover = itemView.findViewById(R.id.iv_bookCover);
            tv_bookTitle = itemView.findViewById(R.id.tv_bookTitle);
            tv_bookPrice = itemView.findViewById(R.id.tv_bookPrice);
            tv_bookCount = itemView.findViewById(R.id.tv_bookCount);
            btn_continuePay = itemView.findViewById(R.id.btn_continuePay);
            tv_pricePay = itemView.findViewById(R.id.tv_pricePay);
            rl_single = itemView.findViewById(R.id.rl_single);
            rv_booksList = itemView.findViewById(R.id.rv_booksList);
            rl_kinds = itemView.findViewById(R.id.rl_kinds);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_kindsCount = itemView.findViewById(R.id.tv_kindsCount);

            // Only these four views report clicks. The position each one reports comes from the
            // tag set on it in onBindViewHolder, which sets a tag on each of them on every bind.
            rl_single.setOnClickListener(this);
            rv_booksList.setOnClickListener(this);
            ll_item.setOnClickListener(this);
            btn_continuePay.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is read from the adapter field at click time, so setOnItemClick can be
            // called after rows already exist; while it is null, clicks do nothing. The tag is
            // unboxed to int, which works because every view registered here is tagged with its
            // position on bind.
            if (onItem != null) {
                onItem.setOnItem(view, (int) view.getTag());
            }
        }
    }

    /**
     * 待发货
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_orderCode;
        private ImageView iv_bookCover;
        private TextView tv_bookTitle, tv_bookPrice, tv_bookCount, btn_see_logistics, btn_see_order;
        private TextView tv_pricePay;
        private RelativeLayout rl_single, rl_kinds;
        private RecyclerView rv_booksList;
        private TextView tv_kindsCount;
        private LinearLayout ll_item;
        private OrderBookChildAdapter orderBookChildAdapter;

        /**
         * Besides the shared views, registers the logistics and view-order buttons. The listener
         * tells the controls apart by the View it receives.
         */
        public HolderTwo(@NonNull View itemView) {
            super(itemView);
            tv_orderCode = itemView.findViewById(R.id.tv_orderCode);
            iv_bookCover = itemView.findViewById(R.id.iv_bookCover);
            tv_bookTitle = itemView.findViewById(R.id.tv_bookTitle);
            tv_bookPrice = itemView.findViewById(R.id.tv_bookPrice);
            tv_bookCount = itemView.findViewById(R.id.tv_bookCount);
            btn_see_logistics = itemView.findViewById(R.id.btn_see_logistics);
            btn_see_order = itemView.findViewById(R.id.btn_see_order);
            tv_pricePay = itemView.findViewById(R.id.tv_pricePay);
            rl_single = itemView.findViewById(R.id.rl_single);
            rv_booksList = itemView.findViewById(R.id.rv_booksList);
            rl_kinds = itemView.findViewById(R.id.rl_kinds);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_kindsCount = itemView.findViewById(R.id.tv_kindsCount);

            rl_single.setOnClickListener(this);
            rv_booksList.setOnClickListener(this);
            ll_item.setOnClickListener(this);
            btn_see_logistics.setOnClickListener(this);
            btn_see_order.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                onItem.setOnItem(view, (int) view.getTag());
            }
        }
    }


    /**
     * 待收货
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_orderCode;
        private ImageView iv_bookCover;
        private TextView tv_bookTitle, tv_bookPrice, tv_bookCount, btn_see_order, btn_againBuy;
        private TextView tv_pricePay;
        private RelativeLayout rl_single, rl_kinds;
        private RecyclerView rv_booksList;
        private TextView tv_kindsCount, btn_see_logistics;
        private LinearLayout ll_item;
        private OrderBookChildAdapter orderBookChildAdapter;

        /**
         * Registers view-order, buy-again and logistics as separate click sources next to the
         * shared row views. The logistics button may be hidden on bind, but it keeps its listener
         * and tag.
         */
        public HolderThree(@NonNull View itemView) {
            super(itemView);
            tv_orderCode = itemView.findViewById(R.id.tv_orderCode);
            iv_bookCover = itemView.findViewById(R.id.iv_bookCover);
            tv_bookTitle = itemView.findViewById(R.id.tv_bookTitle);
            tv_bookPrice = itemView.findViewById(R.id.tv_bookPrice);
            tv_bookCount = itemView.findViewById(R.id.tv_bookCount);
            btn_see_order = itemView.findViewById(R.id.btn_see_order);
            btn_againBuy = itemView.findViewById(R.id.btn_againBuy);
            tv_pricePay = itemView.findViewById(R.id.tv_pricePay);
            rl_single = itemView.findViewById(R.id.rl_single);
            rv_booksList = itemView.findViewById(R.id.rv_booksList);
            rl_kinds = itemView.findViewById(R.id.rl_kinds);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_kindsCount = itemView.findViewById(R.id.tv_kindsCount);
            btn_see_logistics = itemView.findViewById(R.id.btn_see_logistics);

            rl_single.setOnClickListener(this);
            rv_booksList.setOnClickListener(this);
            ll_item.setOnClickListener(this);
            btn_see_order.setOnClickListener(this);
            btn_againBuy.setOnClickListener(this);
            btn_see_logistics.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                onItem.setOnItem(view, (int) view.getTag());
            }
        }
    }

    /**
     * 取消订单
     */
    public class HolderFour extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_orderCode;
        private ImageView iv_bookCover;
        private TextView tv_bookTitle, tv_orderStatus, tv_bookPrice, tv_bookCount, btn_see_order, btn_againBuy;
        private TextView tv_pricePay;
        private RelativeLayout rl_single, rl_kinds;
        private RecyclerView rv_booksList;
        private TextView tv_kindsCount;
        private LinearLayout ll_item;
        private OrderBookChildAdapter orderBookChildAdapter;

        /**
         * Also looks up tv_orderStatus, which only this layout has. The bind fills it from the
         * three closed or refund statuses.
         */
        public HolderFour(@NonNull View itemView) {
            super(itemView);
            tv_orderCode = itemView.findViewById(R.id.tv_orderCode);
            iv_bookCover = itemView.findViewById(R.id.iv_bookCover);
            tv_bookTitle = itemView.findViewById(R.id.tv_bookTitle);
            tv_orderStatus = itemView.findViewById(R.id.tv_orderStatus);
            tv_bookPrice = itemView.findViewById(R.id.tv_bookPrice);
            tv_bookCount = itemView.findViewById(R.id.tv_bookCount);
            btn_see_order = itemView.findViewById(R.id.btn_see_order);
            btn_againBuy = itemView.findViewById(R.id.btn_againBuy);
            tv_pricePay = itemView.findViewById(R.id.tv_pricePay);
            rl_single = itemView.findViewById(R.id.rl_single);
            rv_booksList = itemView.findViewById(R.id.rv_booksList);
            rl_kinds = itemView.findViewById(R.id.rl_kinds);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_kindsCount = itemView.findViewById(R.id.tv_kindsCount);

            rl_single.setOnClickListener(this);
            rv_booksList.setOnClickListener(this);
            ll_item.setOnClickListener(this);
            btn_see_order.setOnClickListener(this);
            btn_againBuy.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                onItem.setOnItem(view, (int) view.getTag());
            }
        }
    }

    /**
     * For example, status 1 with flag 2 gives HOLDER_THREE, and status 1 with flag 0 or 1 gives
     * HOLDER_TWO. Status -3 gives HOLDER_FOUR. Any status not listed, such as 2, falls back to
     * HOLDER_ONE and its countdown layout.
     */
    @Override
    public int getItemViewType(int position) {
        // Reads the order at this position from the same list that onBindViewHolder uses, so the
        // type and the later bind see the same order.
        MyOrderBookBean bean = orders.get(position);
        if (bean.getStatus() == 0) {
            return HOLDER_ONE;
        } else if (bean.getStatus() == 1) {
            if (bean.getIsHaveLogistics() == 2) {
                return HOLDER_THREE;
            } else {
                return HOLDER_TWO;
            }
        } else if (bean.getStatus() == -2 || bean.getStatus() == -3 || bean.getStatus() == -4) {
            return HOLDER_FOUR;
        } else {
            return HOLDER_ONE;
        }
    }

    /**
     * The one click listener shared by every holder; the holders are inner classes, so they read
     * this field directly.
     */
    private onItem onItem;

    /**
     * Replaces any earlier listener. Rows already on screen use the new one on their next click,
     * with no rebind needed.
     */
    public void setOnItemClick(onItem listener) {
        this.onItem = listener;
    }

    public interface onItem {
        /**
         * Receives the clicked view, whose identity tells which control was pressed, and the row
         * position stored in that view's tag.
         */
        void setOnItem(View v, int position);
    }
}
