/*
 * Shows a list of string paths as Glide-loaded thumbnails in one of two modes chosen by a type
 * flag. Type 0 shows only the image. Any other type also shows rl_time, with a single shared
 * duration formatted by TCTimeUtils. getList exposes the backing list so callers can edit it and
 * then refresh. Each bind tags rl_item and iv_close with the position. A tap on iv_close sends
 * (type, position) to setOnItem, and a tap on the row sends it to setOnPreviewItem.
 */
package com.obmetra.compet.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.liteav.demo.play.utils.TCTimeUtils;
import com.obmetra.compet.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailAdapter extends RecyclerView.Adapter<FeedBackDetailAdapter.Holder> {

    private Context context;
    private int type = 0;
    /**
     * One value shared by every row rather than stored per entry.
     */
    private int duration;
    private List<String> data;
    private onItem onItem;

    public FeedBackDetailAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(int type, int duration, List<String> data) {
        this.type = type;
        this.data = data;
        this.duration = duration;
        notifyDataSetChanged();
    }

    /**
     * Leaves duration at whatever the three-argument overload last set.
     */
    public void setNewData(int type, List<String> data) {
        this.type = type;
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Creates and stores an empty list when none is held, so items added through the returned list
     * count toward getItemCount. Rows redraw only after a notify call.
     */
    public List<String> getList() {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        return this.data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_detail_layout, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String dataBean = data.get(position);
        if (type == 0) {
            holder.rl_time.setVisibility(View.GONE);
            // Placeholder, fallback and error all use the same image, so a path that is loading,
            // null or failed to load looks the same.
            Glide.with(context).load(dataBean).apply(new RequestOptions()
                    .placeholder(R.mipmap.place_book_image)
                    .fallback(R.mipmap.place_book_image)
                    .error(R.mipmap.place_book_image)).into(holder.iv_image);
        } else {
            holder.rl_time.setVisibility(View.VISIBLE);
            String basePath = dataBean;
            if (basePath != null && (basePath.startsWith("http://") || basePath.startsWith("https://"))) {
                basePath = basePath + "?vframe/jpg/offset/1";
            }
            Glide.with(context).load(basePath).apply(new RequestOptions()
                    .placeholder(R.mipmap.place_book_image)
                    .fallback(R.mipmap.place_book_image)
                    .error(R.mipmap.place_book_image)).into(holder.iv_image);
            // Every non-zero-type row shows this same formatted duration.
            holder.tv_time.setText(TCTimeUtils.formattedTime(duration));
        }

        // Both clickable views carry the position, so either tap can report which row it came
        // from.
        holder.rl_item.setTag(position);
        holder.iv_close.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface onItem {
        void setOnItem(int type, int position);

        void setOnPreviewItem(int type, int position);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rl_time;
        private TextView tv_time;
        private ImageView iv_close;
        private ImageView iv_image;
        private RelativeLayout rl_item;


        public Holder(@NonNull View itemView) {
            super(itemView);
            this.rl_time = itemView.findViewById(R.id.rl_time);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.iv_close = itemView.findViewById(R.id.iv_close);
            this.iv_image = itemView.findViewById(R.id.iv_image);
            this.rl_item = itemView.findViewById(R.id.rl_item);

            iv_close.setOnClickListener(this);
            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes type along with the position, so the listener knows which mode the list was
            // in.
            switch (v.getId()) {
                case R.id.iv_close:
                    if (onItem != null) {
                        onItem.setOnItem(type, (int) v.getTag());
                    }
                    break;
                case R.id.rl_item:
                    if (onItem != null) {
                        onItem.setOnPreviewItem(type, (int) v.getTag());
                    }
                    break;
            }
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }
}
