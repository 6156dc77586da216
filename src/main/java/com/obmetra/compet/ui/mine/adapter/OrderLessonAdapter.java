/*
 * Shows a user's course orders in a RecyclerView with two row layouts: getItemViewType picks the
 * paid layout for status "paid" and the unpaid layout for every other status, and onBindViewHolder
 * fills the matching holder. The order list is set by setNewList and grown by loadMore, both of
 * which refresh the whole list. Each row stores its position as a view tag on its clickable views,
 * and the holders turn a click back into the order at that position and hand it to the listener
 * set through setOnItemClick.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 课程订单列表适配器
 */
public class OrderLessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared by view-type lookup, binding and click handling; it stays null until setNewList, and
     * getItemCount treats null as zero rows.
     */
    private List<MyOrderLessonBean.DataBean.OrdersBean> orders;
    //已支付
    public static final int HOLDER_ONE = 1;
    //未支付
    public static final int HOLDER_TWO = 2;

    public OrderLessonAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so later loadMore calls append into that same list
     * object.
     */
    public void setNewList(List<MyOrderLessonBean.DataBean.OrdersBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * 获取列表数量
     */
    public int getListSize() {
        // Unlike getItemCount this does not check for null, so call it only after setNewList has
        // supplied a list.
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns HOLDER_ONE or HOLDER_TWO, so one of these two cases always
        // runs.
        switch (viewType) {
            case HOLDER_ONE:
                view = from.inflate(R.layout.sk_item_lesson_pay_list, parent, false);
                holder = new HolderOne(view);
                break;
            case HOLDER_TWO:
                view = from.inflate(R.layout.sk_item_lesson_nonpay_list, parent, false);
                holder = new HolderTwo(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderLessonBean.DataBean.OrdersBean ordersBean = orders.get(position);
        if (holder instanceof HolderOne) {
            HolderOne holderOne = (HolderOne) holder;
            holderOne.tv_orderCode.setText("订单编号：" + ordersBean.getSn());
            holderOne.tv_title.setText(ordersBean.getTitle());
            holderOne.tv_priceShow.setText("¥" + ordersBean.getTotalPrice());
            holderOne.tv_pricePay.setText("¥" + ordersBean.getAmount());
            // Video courses use the banner cover and every other course type uses the plain cover,
            // both with corner radius 20 and the lesson placeholder.
            if (ordersBean.getCourseType().equals("videoCourse")) {
                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, ordersBean.getBannerCover(), holderOne.iv_coursePic, R.mipmap.place_lesson_image, 20);
            } else {
                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, ordersBean.getCover(), holderOne.iv_coursePic, R.mipmap.place_lesson_image, 20);
            }
            // The position is stored on both clickable views so HolderOne.onClick can look the
            // order up again; it is reset on every bind because recycled holders move between
            // positions.
            holderOne.ll_item.setTag(position);
            holderOne.btn_learn.setTag(position);
        } else {
            // Remaining time is created time plus 3600 minus the current value from
            // TimeStampUtils.getLongTime, all as long; for example created 1000 and current 2000
            // give 2600, which TimeStampUtils.Minute turns into display text. A non-numeric
            // created time makes Long.parseLong throw.
            long value = Long.parseLong(ordersBean.getCreatedTime()) + 60 * 60 - TimeStampUtils.getLongTime();
            HolderTwo holderTwo = (HolderTwo) holder;
            holderTwo.tv_time.setText(TimeStampUtils.Minute(String.valueOf(value)));
            holderTwo.tv_orderCode.setText("订单编号：" + ordersBean.getSn());
            holderTwo.tv_title.setText(ordersBean.getTitle());
            holderTwo.tv_priceShow.setText("¥" + ordersBean.getTotalPrice());
            holderTwo.tv_pricePay.setText("¥" + ordersBean.getAmount());
            if (ordersBean.getCourseType().equals("videoCourse")) {
                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, ordersBean.getBannerCover(), holderTwo.iv_coursePic, R.mipmap.place_lesson_image, 20);
            } else {
                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, ordersBean.getCover(), holderTwo.iv_coursePic, R.mipmap.place_lesson_image, 20);
            }
            holderTwo.ll_item.setTag(position);
            holderTwo.btn_pay.setTag(position);

        }

    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * Paid-order row holder; the whole row and the learn button both report the same order, so the
     * listener can only tell them apart by the view it receives.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_orderCode, tv_title, tv_priceShow, tv_pricePay;
        private Button btn_learn;
        private ImageView iv_coursePic;
        private LinearLayout ll_item;

        public HolderOne(View itemView) {
            super(itemView);
            tv_orderCode = (TextView) itemView.findViewById(R.id.tv_orderCode);
            iv_coursePic = (ImageView) itemView.findViewById(R.id.iv_coursePic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_priceShow = (TextView) itemView.findViewById(R.id.tv_priceShow);
            btn_learn = (Button) itemView.findViewById(R.id.btn_learn);
            tv_pricePay = (TextView) itemView.findViewById(R.id.tv_pricePay);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_item.setOnClickListener(this);
            btn_learn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until setOnItemClick has set a listener; the tag holds the
            // position from the last bind.
            if (onItem != null) {
                onItem.setOnItem(v, orders.get((Integer) v.getTag()));
            }
        }
    }

    /**
     * Unpaid-order row holder; the row and the pay button both forward the order at the tagged
     * position to the listener.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_time, tv_orderCode, tv_title, tv_priceShow, tv_pricePay;
        private Button btn_pay;
        private ImageView iv_coursePic;
        private LinearLayout ll_item;

        public HolderTwo(View itemView) {
            super(itemView);
            tv_orderCode = (TextView) itemView.findViewById(R.id.tv_orderCode);
            iv_coursePic = (ImageView) itemView.findViewById(R.id.iv_coursePic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_priceShow = (TextView) itemView.findViewById(R.id.tv_priceShow);
            btn_pay = (Button) itemView.findViewById(R.id.btn_pay);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_pricePay = (TextView) itemView.findViewById(R.id.tv_pricePay);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_item.setOnClickListener(this);
            btn_pay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null) {
                onItem.setOnItem(v, orders.get((Integer) v.getTag()));
            }
        }
    }

    //区分item
    @Override
    public int getItemViewType(int position) {
        // Status is compared exactly with "paid"; any other value, including a different letter
        // case, gets the unpaid layout, and a null status throws.
        MyOrderLessonBean.DataBean.OrdersBean ordersBean = orders.get(position);
        if (ordersBean.getStatus().equals("paid")) {
            return HOLDER_ONE;
        } else {
            return HOLDER_TWO;
        }
    }

    private onItem onItem;

    public interface onItem {
        void setOnItem(View view, MyOrderLessonBean.DataBean.OrdersBean ordersBean);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Appends the next page into the current list and redraws everything; setNewList must have run
     * first with a list that accepts add, since the field is used directly.
     */
    public void loadMore(List<MyOrderLessonBean.DataBean.OrdersBean> orders) {
        for (int i = 0; i < orders.size(); i++) {
            this.orders.add(orders.get(i));
        }
        notifyDataSetChanged();
    }

}
