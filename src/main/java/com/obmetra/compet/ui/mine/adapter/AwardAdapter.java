/*
 * Lists the user's honor entries and opens EditAwardActivity for the one tapped. setNewData swaps
 * in a new list. onBindViewHolder fills the cover, contest name and ranking, and tags the row with
 * its position. Holder.onClick reads that tag back to pick the bean it sends to the editor.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.activity.EditAwardActivity;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.Holder> {

    private Context mContext;
    /**
     * Null until setNewData is called, and getItemCount returns 0 while it is null.
     */
    private List<HonorBean.DataBean.HonorListBean> data;

    public AwardAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNewData(List<HonorBean.DataBean.HonorListBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_award_layout, parent, false);
        //实例化viewholder
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HonorBean.DataBean.HonorListBean honorListBean = data.get(position);
        // Uses img_url when it is non-empty; when img_url is null or empty, up_key is used as the
        // image source instead.
        String picurl;
        if (!TextUtils.isEmpty(honorListBean.getImg_url())) {
            picurl = honorListBean.getImg_url();
        } else {
            picurl = honorListBean.getUp_key();
        }
        // Loads the image with a corner radius of 8, passing place_question_image as the default
        // image.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(mContext, picurl, holder.iv_cover, R.mipmap.place_question_image, 8);// 圆角图片
        holder.tvName.setText(honorListBean.getContest_name());
        holder.tvClass.setText(honorListBean.getRanking());
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iv_cover;
        public TextView tvName;
        public TextView tvClass;
        public RelativeLayout rl_item;

        public Holder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvClass = itemView.findViewById(R.id.tv_class);

            rl_item = itemView.findViewById(R.id.rl_item);

            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that NoFastClickUtils reports as too fast are dropped before any intent is
            // built.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // The position comes from the tag set in onBindViewHolder. The whole bean is put in
            // the "honor" extra, and intent_source "0" is sent with it.
            int position = (int) v.getTag();
            Intent intent = new Intent(mContext, EditAwardActivity.class);
            intent.putExtra("honor", data.get(position));
            intent.putExtra("intent_source", "0");
            mContext.startActivity(intent);
        }
    }
}
