/*
 * Shows a list of TravelBean entries in a RecyclerView, one item_travel_layout row each, and
 * passes row taps to a single OnItem listener. Binding writes each row's position into the tag of
 * its clickable LinearLayout; Holder's click handler reads that tag back, fetches the bean from
 * the same list and hands its QR flag, QR code and URL to the listener.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.TourTwoImageView;

import java.util.List;

/**
 * 旅行
 */
public class TravelAdapter extends RecyclerView.Adapter<TravelAdapter.Holder> {
    private Context context;
    private OnItem onItem;
    private List<TravelBean> data;

    public TravelAdapter(Context context, List<TravelBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position stored in the tag below must still match the list index when the row is
        // tapped, so any change to the list needs the rows rebound before their clicks are used.
        TravelBean bean = data.get(position);
        if (!TextUtils.isEmpty(bean.getImg())) {
            // Setting VISIBLE again matters because a recycled holder may have been hidden by an
            // earlier item that had no image.
            holder.iv_cover.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadImage(context, bean.getImg(), holder.iv_cover, R.mipmap.place_lesson_image);
        } else {
            holder.iv_cover.setVisibility(View.GONE);
        }
        holder.tv_title.setText(bean.getTitle());
        // Concatenation yields a String, so the text overload of setText is used whatever the
        // price type is.
        holder.tv_price.setText(bean.getPrice() + "");
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_item;
        private TourTwoImageView iv_cover;
        private TextView tv_title;
        private TextView tv_price;


        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);

            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rapid repeat taps return here before any lookup.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            int position = (int) v.getTag();
            TravelBean bean = data.get(position);
            // Without a listener set through setOnItemClick, a tap does nothing.
            if (onItem != null) {
                onItem.setOnItem(bean.getIs_use_qrcode(), bean.getQrcode(), bean.getUrl());
            }
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(int isUseQrcode, String qrCode, String url);
    }
}
