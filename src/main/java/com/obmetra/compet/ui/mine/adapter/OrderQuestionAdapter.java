/*
 * Lists a user's question orders with two row layouts: orders whose status is "created" get the
 * layout with a pay button and a countdown, and all others get the layout with a learn button.
 * Data comes in through setNewList and loadMore, onBindViewHolder fills text and loads a rounded
 * cover with Glide, and each clickable view carries its position as a tag. On click the holders
 * pass the view, that position and the order at it to the listener from setOnItemClick.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.utils.commonutils.GlideUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 题目订单列表适配器
 */
public class OrderQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read by view-type lookup, binding and clicks; null until setNewList, which getItemCount
     * reports as zero rows.
     */
    private List<MyOrderQuestionBean.DataBean.OrdersBean> orders;
    //未支付
    public static final int HOLDER_ONE = 1;
    //已支付
    public static final int HOLDER_TWO = 2;

    public OrderQuestionAdapter(Context context) {
        this.context = context;
    }

    public void setNewList(List<MyOrderQuestionBean.DataBean.OrdersBean> orders) {
        // The given list is kept by reference, so loadMore adds to that same object.
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * 获取列表数量
     */
    public int getListSize() {
        // Throws if called before setNewList, because orders is read without a null check.
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns HOLDER_ONE or HOLDER_TWO, so one case always matches and a
        // holder is built.
        switch (viewType) {
            case HOLDER_ONE:
                view = from.inflate(R.layout.sk_item_question_nopay_list, parent, false);
                holder = new HolderOne(view);
                break;
            case HOLDER_TWO:
                view = from.inflate(R.layout.sk_item_question_pay_list, parent, false);
                holder = new HolderTwo(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderQuestionBean.DataBean.OrdersBean ordersBean = orders.get(position);
        if (holder instanceof HolderOne) {
            // Countdown value is created time plus 3600 minus TimeStampUtils.getLongTime; with
            // created 5000 and current 5600 it is 3000 before TimeStampUtils.Minute formats it.
            // Once the current value passes created plus 3600 the result is negative and is passed
            // on as such.
            long value = Long.parseLong(ordersBean.getCreatedTime()) + 60 * 60 - TimeStampUtils.getLongTime();
            HolderOne holderOne = (HolderOne) holder;
            holderOne.tv_time.setText(TimeStampUtils.Minute(String.valueOf(value)));
            holderOne.tv_order_code.setText("订单编号：" + ordersBean.getSn());
            // Orders whose target type is exactly "question" get a suffix marking a purchased
            // analysis; other target types show the bare title.
            if (ordersBean.getTargetType().equals("question")) {
                holderOne.tv_title.setText(ordersBean.getTitle() + "（购买解析）");
            } else {
                holderOne.tv_title.setText(ordersBean.getTitle());

            }
            holderOne.tv_price_show.setText("¥" + ordersBean.getTotalPrice());
            // The cover load after this applies a corner radius of 20 and uses the question
            // placeholder while loading, for a null URL and on failure, with a thumbnail request
            // built by GlideUtils.loadTransform from the same placeholder.
            holderOne.tv_price.setText("¥" + ordersBean.getAmount());

            //Glide加载图片方法
            Glide.with(context).load(ordersBean.getCover())
                    .apply((RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .placeholder(R.mipmap.place_question_image)
                            .fallback(R.mipmap.place_question_image)
                            .error(R.mipmap.place_question_image))
                    .thumbnail(GlideUtils.getInstance().loadTransform(context, R.mipmap.place_question_image, 20))
                    .into(holderOne.iv_cover);
            // Both the row and the pay button get the position, so either click resolves to this
            // order.
            holderOne.ll_item_pay.setTag(position);
            holderOne.btn_go_pay.setTag(position);
        } else {
            HolderTwo holderTwo = (HolderTwo) holder;
            holderTwo.tv_order_code.setText("订单编号：" + ordersBean.getSn());
            // Same title rule as the unpaid row; paid rows show no countdown because HolderTwo has
            // no time view.
            if (ordersBean.getTargetType().equals("question")) {
                holderTwo.tv_title.setText(ordersBean.getTitle() + "（购买解析）");
            } else {
                holderTwo.tv_title.setText(ordersBean.getTitle());

            }
            holderTwo.tv_price_show.setText("¥" + ordersBean.getTotalPrice());
            holderTwo.tv_price.setText("¥" + ordersBean.getAmount());
            //Glide加载图片方法
            Glide.with(context).load(ordersBean.getCover())
                    .apply((RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .placeholder(R.mipmap.place_question_image)
                            .fallback(R.mipmap.place_question_image)
                            .error(R.mipmap.place_question_image))
                    .thumbnail(GlideUtils.getInstance().loadTransform(context, R.mipmap.place_question_image, 20))
                    .into(holderTwo.iv_cover);
            // Reset on each bind because a recycled holder may now show another position.
            holderTwo.ll_item_learn.setTag(position);
            holderTwo.btn_learn.setTag(position);

        }

    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * Holder for "created" orders; its row and pay button share one click handler.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_time, tv_order_code, tv_title, tv_price_show, tv_price;
        private Button btn_go_pay;
        private ImageView iv_cover;
        private LinearLayout ll_item_pay;

        public HolderOne(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_order_code = (TextView) itemView.findViewById(R.id.tv_order_code);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price_show = (TextView) itemView.findViewById(R.id.tv_price_show);
            btn_go_pay = (Button) itemView.findViewById(R.id.btn_go_pay);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            ll_item_pay = (LinearLayout) itemView.findViewById(R.id.ll_item_pay);
            ll_item_pay.setOnClickListener(this);
            btn_go_pay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null) {
                // The tag is read twice, once passed as the position and once to fetch the order,
                // so both refer to the position from the last bind; nothing happens while no
                // listener is set.
                onItem.setOnItem(v, (int) v.getTag(), orders.get((Integer) v.getTag()));
            }
        }
    }

    /**
     * Holder for every order whose status is not "created", with the row and the learn button both
     * clickable.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_order_code, tv_title, tv_price_show, tv_price;
        private Button btn_learn;
        private ImageView iv_cover;
        private LinearLayout ll_item_learn;

        public HolderTwo(View itemView) {
            super(itemView);
            tv_order_code = (TextView) itemView.findViewById(R.id.tv_order_code);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price_show = (TextView) itemView.findViewById(R.id.tv_price_show);
            btn_learn = (Button) itemView.findViewById(R.id.btn_learn);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            ll_item_learn = (LinearLayout) itemView.findViewById(R.id.ll_item_learn);
            ll_item_learn.setOnClickListener(this);
            btn_learn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null) {
                onItem.setOnItem(v, (int) v.getTag(), orders.get((Integer) v.getTag()));
            }
        }
    }

    //区分item
    @Override
    public int getItemViewType(int position) {
        MyOrderQuestionBean.DataBean.OrdersBean ordersBean = orders.get(position);
        // Exact string match on "created"; any other status, including an empty one, picks the
        // second layout, while a null status throws.
        if (ordersBean.getStatus().equals("created")) {
            return HOLDER_ONE;
        } else {
            return HOLDER_TWO;
        }
    }

    private onItem onItem;

    public interface onItem {
        /**
         * Receives the clicked view, the stored position and the order at that position.
         */
        void setOnItem(View view, int tag, MyOrderQuestionBean.DataBean.OrdersBean ordersBean);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Appends one element at a time into the existing list and redraws the whole list; setNewList
     * must have supplied a list that supports add.
     */
    public void loadMore(List<MyOrderQuestionBean.DataBean.OrdersBean> orders) {
        for (int i = 0; i < orders.size(); i++) {
            this.orders.add(orders.get(i));
        }
        notifyDataSetChanged();
    }

}
