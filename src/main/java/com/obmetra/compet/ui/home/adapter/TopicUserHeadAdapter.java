/*
 * Shows a strip of round user avatars for a topic. Every avatar except the last gets a right
 * margin of -30 pixels so the next one overlaps it, and the last shows an extra more icon with no
 * overlap. setMargins applies those margins through the view's layout params, and setNewData
 * replaces the list and redraws.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;

import java.util.List;

public class TopicUserHeadAdapter extends RecyclerView.Adapter<TopicUserHeadAdapter.Holder> {

    private Context context;
    private List<TopicClassListBean.DataBean.TopicListBean.ListBean.UserListBean> data;


    public TopicUserHeadAdapter(Context context, List<TopicClassListBean.DataBean.TopicListBean.ListBean.UserListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setNewData(List<TopicClassListBean.DataBean.TopicListBean.ListBean.UserListBean> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_topic_head_list,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TopicClassListBean.DataBean.TopicListBean.ListBean.UserListBean bean = data.get(position);
        // Example: with 4 users, rows 0 to 2 hide the icon and use -30 on the right, and row 3
        // shows the icon with all margins 0; both branches set margins because holders are reused.
        if (position == data.size()-1){
            holder.iv_more.setVisibility(View.VISIBLE);
            setMargins(holder.ll_item,0,0,0,0);
        }else {
            holder.iv_more.setVisibility(View.GONE);
            setMargins(holder.ll_item,0,0,-30,0);
        }
        // Avatars are circle-cropped and fall back to the default head image while loading, for a
        // null URL and on error.
        Glide.with(context).load(bean.getAvatar()).apply(
                RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.icon_place_head)
                        .fallback(R.mipmap.icon_place_head).error(R.mipmap.icon_place_head)).into(holder.iv_head);
    }


    public void setMargins (View v, int l, int t, int r, int b) {
        // Margins can only be set on MarginLayoutParams; for any other params type the call
        // changes nothing. requestLayout makes the new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        private LinearLayout ll_item;
        private FrameLayout fl_head;
        private ImageView iv_head;
        private ImageView iv_more;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            fl_head = itemView.findViewById(R.id.fl_head);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_more = itemView.findViewById(R.id.iv_more);
        }
    }
}
