/*
 * Shows the items of a book order, with image, title, price and quantity, and reports taps on
 * them. The adapter itself is the click listener for every item view. onBindViewHolder stores the
 * position in the item view's tag, and onClick passes the view and that position to the registered
 * onItem callback. The list can be given in the constructor and replaced later with setNewData.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class BookSubmitOrPayOrderAdapter extends RecyclerView.Adapter<BookSubmitOrPayOrderAdapter.Holder> implements View.OnClickListener {

    private Context context;
    /**
     * May be null, in which case getItemCount returns 0.
     */
    private List<ShoppingCarBean> lists;

    public BookSubmitOrPayOrderAdapter(Context context, List<ShoppingCarBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    public void setNewData(List<ShoppingCarBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_book_order_detail_list, parent, false);
        //实例化viewholder
        Holder viewHolder = new Holder(v);
        //绑定 onclick 事件
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShoppingCarBean shoppingCarBean = lists.get(position);
        // Loads the cover with a corner radius of 15, passing place_book_image as the default
        // image.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, shoppingCarBean.getImage(), holder.iv_coursePic, R.mipmap.place_book_image, 15);// 圆角图片
        holder.tv_title.setText(shoppingCarBean.getTitle());
        // Adds the "¥" prefix to the price; a count of 3 renders as "共3件商品".
        holder.tv_originalPrice.setText("¥" + shoppingCarBean.getPrice());
        holder.tv_bookCount.setText("共" + shoppingCarBean.getCount() + "件商品");
        // The up_info line is hidden for every row in this adapter.
        holder.tv_up_info.setVisibility(View.GONE);

        // Rewritten on every bind, so a reused view reports its current position to onClick.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_coursePic;
        private TextView tv_title;
        private TextView tv_originalPrice;
        private TextView tv_bookCount;
        private TextView tv_up_info;

        public Holder(View itemView) {
            super(itemView);
            iv_coursePic = (ImageView) itemView.findViewById(R.id.iv_coursePic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_originalPrice = (TextView) itemView.findViewById(R.id.tv_originalPrice);
            tv_bookCount = (TextView) itemView.findViewById(R.id.tv_bookCount);
            tv_up_info = (TextView) itemView.findViewById(R.id.tv_up_info);
        }
    }

    private onItem onItem;

    @Override
    public void onClick(View v) {
        // Taps are ignored until a callback is registered with setOnItemClick.
        if (onItem != null) {
            onItem.setOnItem(v, (int) v.getTag());
        }
    }

    public interface onItem {
        public void setOnItem(View v, int position);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }
}
