/*
 * Lists hotels as cards that show a cover image, a title, an intro and a price, backed by the list
 * passed to the constructor. Binding stores each row's position as a tag on the card's root
 * layout. A click reads that tag back, looks up the hotel, and hands its QR code flag, QR code and
 * URL to the OnItem listener rather than the hotel itself. The list is held by reference, and no
 * method in this class replaces it or redraws the rows.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.HotelBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.TourThreeImageView;

import java.util.List;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.Holder>{

    private List<HotelBean> data;
    private Context context;
    private HotelAdapter.OnItem onItem;


    public HotelAdapter(Context context, List<HotelBean> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HotelBean bean = data.get(position);

        // Rows without an image hide the cover rather than showing a placeholder. Visibility is
        // set in both branches because recycled holders keep the state of their previous row. When
        // an image exists, place_lesson_image is passed as the placeholder.
        if(!TextUtils.isEmpty(bean.getImg())){
            holder.iv_cover.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadImage(context,bean.getImg(),holder.iv_cover,R.mipmap.place_lesson_image);
        }else{
            holder.iv_cover.setVisibility(View.GONE);
        }

        holder.tv_title.setText(bean.getTitle());
        holder.tv_detail.setText(bean.getIntro());
        // The price is turned into text by concatenation, which also keeps setText from reading a
        // numeric value as a string resource id.
        holder.tv_price.setText(""+bean.getPrice());
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClick(HotelAdapter.OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        /**
         * Receives three fields taken from the clicked hotel; the first is the value of
         * getIs_use_qrcode, passed through unchanged.
         */
        void setOnItem(int isUseQrcode,String qrcode,String url);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_item;
        private TourThreeImageView iv_cover;
        private TextView tv_title;
        private TextView tv_detail;
        private TextView tv_price;

        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_title = view.findViewById(R.id.tv_title);
            tv_detail = view.findViewById(R.id.tv_detail);
            tv_price = view.findViewById(R.id.tv_price);
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped. Otherwise the tag set in onBindViewHolder gives the
            // index of the tapped hotel in data, and nothing is sent when no listener is set.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            HotelBean bean = data.get((int) v.getTag());
            if(onItem!=null){
                onItem.setOnItem(bean.getIs_use_qrcode(),bean.getQrcode(),bean.getUrl());
            }

        }
    }
}
