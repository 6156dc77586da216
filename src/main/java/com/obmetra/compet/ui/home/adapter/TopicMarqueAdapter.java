/*
 * Feeds an endlessly repeating row of users, each shown with a round avatar and a description, and
 * opens BackgroundDetailActivity for a tapped one. The item count is Integer.MAX_VALUE and every
 * position is mapped onto the real list with position % size, so the list repeats again and again.
 * size is cached from the list in the constructor and in setNewData and must match enter_data,
 * since binding and clicks both divide by it.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.entity.UserListBean;

import java.util.List;

public class TopicMarqueAdapter extends RecyclerView.Adapter<TopicMarqueAdapter.Holder> {

    private List<UserListBean> enter_data;
    /**
     * Cached list length used as the modulus; it is only updated when the list reference is set.
     */
    private int size;
    private Context context;

    public TopicMarqueAdapter(List<UserListBean> enter_data, Context context) {
        this.enter_data = enter_data;
        this.size = enter_data.size();
        this.context = context;
    }

    public void  setNewData(List<UserListBean> enter_data){
        this.enter_data = enter_data;
        this.size = enter_data.size();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_marque, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (null == enter_data)
            return;
        if (size == 0)
            return;
        // Example: with 3 users, position 7 gives 7 % 3 = 1, the second user.
        UserListBean bean = enter_data.get(position%size);
        holder.tv_name.setText(bean.getDesc());
        // Glide crops the avatar to a circle and shows the default head image while loading, for a
        // null URL and on error.
        Glide.with(context).load(bean.getAvatar()).apply(
                RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.icon_place_head)
                        .fallback(R.mipmap.icon_place_head).error(R.mipmap.icon_place_head)).into(holder.iv_head);
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the list, so RecyclerView sees the same huge count even
        // when the list is empty, which is why binding and clicks check size first.
        return Integer.MAX_VALUE;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LinearLayout ll_item;
        private ImageView iv_head;
        private TextView tv_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);

            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Items are left unbound when there is no data
            if (enter_data == null || size == 0)
                return;
            int position = (int) v.getTag();
            UserListBean bean = enter_data.get(position % size);
            Intent intent = new Intent(context, BackgroundDetailActivity.class);
            intent.putExtra("intent_square_id", bean.getSquare_id());
            context.startActivity(intent);
        }
    }
}
