/*
 * Lists coupons in two row styles chosen by status. Coupons with status "unused" use HolderOne,
 * which is tappable and shows a selected state, and every other status uses HolderTwo. Rows show
 * the integer part of the rate, the name, a date range from creation to deadline, and a label
 * saying whether the coupon can be combined with others. Taps on unused rows go to the onItem
 * callback with the row's position. A notify call that carries a non-empty payload takes the
 * partial bind, which refreshes only the selection marks of HolderOne rows.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until setNewData is called; getItemCount treats null as zero rows.
     */
    List<CouponCodeBean> data;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;

    public DiscountAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list by reference and redraws all rows.
     */
    public void setNewData(List<CouponCodeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any other view type returns null. getItemViewType only ever yields the two codes handled
        // here.
        switch (viewType) {
            case HOLDER_ONE:
                view = inflater.inflate(R.layout.sk_item_discount_list_one, parent, false);
                HolderOne holderOne = new HolderOne(view);
                return holderOne;
            case HOLDER_TWO:
                view = inflater.inflate(R.layout.sk_item_discount_list_two, parent, false);
                HolderTwo holderTwo = new HolderTwo(view);
                return holderTwo;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The payload content is never read. Any non-empty payload list means a refresh of the
        // selection marks only.
        if (payloads.isEmpty()) {
            // 当 payloads 为空时，执行完整的绑定操作
            onBindViewHolder(holder, position);
        } else {
            // 当 payloads 不为空时，执行部分更新操作(只更新选中状态)
            CouponCodeBean data = this.data.get(position);
            // HolderTwo rows ignore partial updates because they have no selection marks.
            if (holder instanceof HolderOne) {
                if (data.isSelect()) {
                    ((HolderOne) holder).iv_corner.setVisibility(View.VISIBLE);
                    ((HolderOne) holder).ll_item.setSelected(true);
                } else {
                    ((HolderOne) holder).iv_corner.setVisibility(View.GONE);
                    ((HolderOne) holder).ll_item.setSelected(false);
                }
                // The tag is refreshed so a later click reports the row's current position.
                holder.itemView.setTag(position);
            }
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The price shows the rate text up to its first dot, e.g. "8.50" shows "8". A rate with no
        // dot is shown whole.
        CouponCodeBean data = this.data.get(position);
        if (holder instanceof HolderOne) {
            ((HolderOne) holder).tv_price.setText(data.getRate().indexOf(".") < 0 ? data.getRate() : data.getRate().substring(0,data.getRate().indexOf(".")));
            ((HolderOne) holder).tv_title.setText(data.getName());
            ((HolderOne) holder).tv_time.setText(TimeStampUtils.YearMonDays(data.getCreatedTime()) + " -- " + TimeStampUtils.YearMonDays(data.getDeadline()));
            // Values other than "0" and "1" leave the label unchanged.
            if (data.getIs_multiply().equals("0")) {
                ((HolderOne) holder).tv_overlay.setText("不可叠加使用");
                ((HolderOne) holder).tv_overlay.setBackground(context.getResources().getDrawable(R.drawable.sk_bg_use_lightgreen));
                ((HolderOne) holder).tv_overlay.setTextColor(Color.parseColor("#067B6A"));
            } else if (data.getIs_multiply().equals("1")) {
                ((HolderOne) holder).tv_overlay.setText("可叠加使用");
                ((HolderOne) holder).tv_overlay.setBackground(context.getResources().getDrawable(R.drawable.sk_bg_use_darkgreen));
                ((HolderOne) holder).tv_overlay.setTextColor(Color.parseColor("#FFFFFF"));
            }
            //优惠券状态(used已使用,unused未使用,expired已过期)
            if (!data.getCoupon_status().equals("unused")) {
                // HolderOne never reaches this branch, because getItemViewType sends only "unused"
                // coupons to HolderOne.
                if (data.getCoupon_status().equals("used")) {
                    ((HolderOne) holder).iv_useStatus.setImageResource(R.mipmap.use);
                } else {
                    ((HolderOne) holder).iv_useStatus.setImageResource(R.mipmap.expired);
                }
            }

            // Same marks as the partial bind above. Both paths have to agree so that a full rebind
            // and a payload update look identical.
            if (data.isSelect()) {
                ((HolderOne) holder).iv_corner.setVisibility(View.VISIBLE);
                ((HolderOne) holder).ll_item.setSelected(true);
            } else {
                ((HolderOne) holder).iv_corner.setVisibility(View.GONE);
                ((HolderOne) holder).ll_item.setSelected(false);
            }
            // Position tag read back by HolderOne.onClick.
            holder.itemView.setTag(position);
        } else if (holder instanceof HolderTwo) {
            ((HolderTwo) holder).tv_price.setText(data.getRate().indexOf(".") < 0 ? data.getRate() : data.getRate().substring(0,data.getRate().indexOf(".")));
            ((HolderTwo) holder).tv_title.setText(data.getName());
            ((HolderTwo) holder).tv_time.setText(TimeStampUtils.YearMonDays(data.getCreatedTime()) + " -- " + TimeStampUtils.YearMonDays(data.getDeadline()));
            // Same combinability rule as the HolderOne branch, but with grey styling.
            if (data.getIs_multiply().equals("0")) {
                ((HolderTwo) holder).tv_overlay.setText("不可叠加使用");
                ((HolderTwo) holder).tv_overlay.setBackground(context.getResources().getDrawable(R.drawable.sk_bg_use_lightgrey));
                ((HolderTwo) holder).tv_overlay.setTextColor(Color.parseColor("#888888"));
            } else if (data.getIs_multiply().equals("1")) {
                ((HolderTwo) holder).tv_overlay.setText("可叠加使用");
                ((HolderTwo) holder).tv_overlay.setBackground(context.getResources().getDrawable(R.drawable.sk_bg_use_darkgrey));
                ((HolderTwo) holder).tv_overlay.setTextColor(Color.parseColor("#FFFFFF"));
            }
            //优惠券状态(used已使用,unused未使用,expired已过期)
            if (!data.getCoupon_status().equals("unused")) {
                // Statuses other than "used" and "expired" leave the status icon as it was.
                if (data.getCoupon_status().equals("used")) {
                    ((HolderTwo) holder).iv_useStatus.setImageResource(R.mipmap.use);
                } else if(data.getCoupon_status().equals("expired")){
                    ((HolderTwo) holder).iv_useStatus.setImageResource(R.mipmap.expired);
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_price;

        private TextView tv_overlay;

        private TextView tv_title;

        private TextView tv_time;

        private ImageView iv_useStatus;

        private LinearLayout ll_item;

        private ImageView iv_corner;

        public HolderOne(View itemView) {
            super(itemView);

            tv_price = itemView.findViewById(R.id.tv_price);
            tv_overlay = itemView.findViewById(R.id.tv_overlay);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_useStatus = itemView.findViewById(R.id.iv_useStatus);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_corner = itemView.findViewById(R.id.iv_corner);
            // Only unused-coupon rows get a click listener; HolderTwo sets none.
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no callback registered, the tap does nothing.
            if (onItem != null) {
                onItem.setOnItem(view, (int) view.getTag());
            }
        }
    }

    public class HolderTwo extends RecyclerView.ViewHolder {

        private TextView tv_price;

        private TextView tv_overlay;

        private TextView tv_title;

        private TextView tv_time;

        private ImageView iv_useStatus;

        public HolderTwo(View itemView) {
            super(itemView);

            tv_price = itemView.findViewById(R.id.tv_price);
            tv_overlay = itemView.findViewById(R.id.tv_overlay);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_useStatus = itemView.findViewById(R.id.iv_useStatus);
        }
    }

    public interface onItem {
        public void setOnItem(View view, int position);
    }

    public void setOnItemClick(DiscountAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Click callback used by HolderOne. While it is null, taps are ignored.
     */
    private onItem onItem;

    @Override
    public int getItemViewType(int position) {
        // Example: status "used" or "expired" gives HOLDER_TWO; only exactly "unused" gives
        // HOLDER_ONE.
        if (data.get(position).getCoupon_status().equals("unused")) {
            return HOLDER_ONE;
        } else {
            return HOLDER_TWO;
        }
    }
}
