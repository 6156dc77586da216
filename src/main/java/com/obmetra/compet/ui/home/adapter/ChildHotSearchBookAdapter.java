/*
 * Shows a ranked list of hot books in which each row has a two-digit rank, a cover image, a name
 * and a sale_focus line. The top three ranks have their own rank color. setNewData supplies the
 * list, and getNewData reads an entry by position. Binding tags each row's ll_item with its
 * position. The click handler reads that tag back and passes the tapped view and its entry to the
 * listener set through setOnItemClick.
 */
package com.obmetra.compet.ui.home.adapter;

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
import com.obmetra.compet.ui.home.entity.HotSearchBookBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class ChildHotSearchBookAdapter extends RecyclerView.Adapter<ChildHotSearchBookAdapter.Holder> {
    private Context context;
    /**
     * Null until setNewData runs; getItemCount then returns zero.
     */
    private List<HotSearchBookBean.DataBean.ListBean> mHotList;

    public ChildHotSearchBookAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setNewData(List<HotSearchBookBean.DataBean.ListBean> mHotList) {
        this.mHotList = mHotList;
        notifyDataSetChanged();
    }

    /**
     * Looks the entry up in the current list, so the position must lie within it.
     */
    public HotSearchBookBean.DataBean.ListBean getNewData(int position) {
        return mHotList.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search_book, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HotSearchBookBean.DataBean.ListBean bean = mHotList.get(position);
        // Only the rank number is colored here: positions 0 to 2 get distinct colors and all later
        // rows get #A8A8A8.
        if (position == 0) {
            holder.tv_position.setTextColor(Color.parseColor("#FC4946"));
        } else if (position == 1) {
            holder.tv_position.setTextColor(Color.parseColor("#FC8B46"));
        } else if (position == 2) {
            holder.tv_position.setTextColor(Color.parseColor("#FCB846"));
        } else {
            holder.tv_position.setTextColor(Color.parseColor("#A8A8A8"));
        }
        // Ranks below 10 get a leading zero: position 0 shows "01", position 8 shows "09" and
        // position 9 shows "10".
        int number = position + 1;
        if (number < 10) {
            holder.tv_position.setText("0" + number);
        } else {
            holder.tv_position.setText(number + "");
        }
        // The cover is loaded from img_url into iv_image through the shared Glide helper, with
        // place_book_image as the placeholder and 10 as the radius argument.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getImg_url(), holder.iv_image, R.mipmap.place_book_image, 10);
        holder.tv_title.setText(bean.getName());
        holder.tv_detail.setText(bean.getSale_focus());
        // onClick uses this position tag to find the tapped book.
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mHotList == null ? 0 : mHotList.size();
    }

    /**
     * Caches the row views and handles taps on the whole row.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private TextView tv_position;
        private ImageView iv_image;
        private TextView tv_title;
        private TextView tv_detail;


        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_position = view.findViewById(R.id.tv_position);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            tv_detail = view.findViewById(R.id.tv_detail);
            ll_item.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_item:
                    if (onItem != null) {
                        // Passes both the tapped view and the book entry; taps are ignored while
                        // no listener is registered.
                        onItem.setOnItem(view, mHotList.get((Integer) view.getTag()));
                    }
            }
        }
    }

    public interface onItem {
        void setOnItem(View view, HotSearchBookBean.DataBean.ListBean item);

    }

    private onItem onItem;

    public void setOnItemClick(ChildHotSearchBookAdapter.onItem listener) {
        this.onItem = listener;
    }
}
