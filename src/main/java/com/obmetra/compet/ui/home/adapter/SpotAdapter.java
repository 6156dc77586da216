/*
 * Shows spots with a cover image, title and price, and passes a tapped spot's QR code flag, QR
 * code and URL to an OnItem listener. Binding tags the row with its position, and the holder's
 * click handler uses that tag to pick the bean from the list given to the constructor.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.TourFiveImageView;

import java.util.List;

public class SpotAdapter extends RecyclerView.Adapter<SpotAdapter.Holder> {

    private Context context;
    private List<SpotBean> data;
    private SpotAdapter.OnItem onItem;

    public SpotAdapter(Context context, List<SpotBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_layout,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SpotBean bean = data.get(position);
        GlideLoadUtils.getInstance().glideLoadImage(context,bean.getImg(),holder.iv_cover,R.mipmap.place_lesson_image);
        holder.tv_title.setText(bean.getTitle());
        // Appending an empty string means setText always receives a string, whatever type getPrice
        // returns.
        holder.tv_price.setText(bean.getPrice()+"");
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public void setOnItemClick(SpotAdapter.OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Receives the three fields of the tapped spot unchanged, leaving the choice between QR code
     * and URL to the listener.
     */
    public interface OnItem{
        void setOnItem(int isUseQrcode, String qrcode, String url);
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LinearLayout ll_item;
        private TourFiveImageView iv_cover;
        private TextView tv_title;
        private TextView tv_price;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);

            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // When NoFastClickUtils.isFastClick returns true, the tap is dropped before any lookup
            // or callback.
            if (NoFastClickUtils.isFastClick()) {
                //重复点击了
                return;
            }
            // The position tag set during binding indexes data; with no listener set, the tap does
            // nothing further.
            SpotBean bean = data.get((int) v.getTag());
            if (onItem != null){
                onItem.setOnItem(bean.getIs_use_qrcode(),bean.getQrcode(),bean.getUrl());
            }
        }
    }
}
