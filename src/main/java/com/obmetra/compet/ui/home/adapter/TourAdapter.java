/*
 * Shows tour entries with an optional cover, a title and an intro, and opens a detail screen
 * chosen by each entry's type when tapped. Binding tags each row with its position, and the click
 * handler uses the tag to look up the entry, then starts CompeteDetailActivity,
 * ActiveDetailActivity or CollegeBookDetailActivity with the entry's type_id under a key specific
 * to that screen.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.TourOneImageView;

import java.util.List;

public class TourAdapter extends RecyclerView.Adapter<TourAdapter.Holder> {

    private List<TourBean> data;
    private Context context;

    public TourAdapter(Context context, List<TourBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tour_layout,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TourBean bean = data.get(position);
        // TextUtils.isEmpty covers both null and empty strings; the cover is set VISIBLE here
        // because a reused holder may have hidden it.
        if (!TextUtils.isEmpty(bean.getImg())){
            holder.iv_cover.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadImage(context,bean.getImg(),holder.iv_cover,R.mipmap.place_lesson_image);
        }else {
            // GONE removes the cover entirely, so it takes no room in the row.
            holder.iv_cover.setVisibility(View.GONE);
        }

        holder.tv_title.setText(bean.getTitle());
        holder.tv_detail.setText(bean.getIntro());
        // The tag is set on every bind because holders are reused for other positions.
        holder.ll_item.setTag(position);
    }



    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LinearLayout ll_item;
        private TourOneImageView iv_cover;
        private TextView tv_title;
        private TextView tv_detail;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that NoFastClickUtils.isFastClick flags are dropped before any screen is
            // opened.
            if (NoFastClickUtils.isFastClick()) {
                //重复点击了
                return;
            }
            TourBean bean = data.get((int) v.getTag());
            // Each type sends the same type_id under its own extra key (c_id, a_id,
            // intent_goodsId); a type other than 1, 2 or 3 opens nothing.
            if (bean.getType() == 1){
                Intent intent = new Intent(context, CompeteDetailActivity.class);
                intent.putExtra("c_id",bean.getType_id());
                context.startActivity(intent);
            }else if (bean.getType() == 2){
                Intent intent = new Intent(context, ActiveDetailActivity.class);
                intent.putExtra("a_id",bean.getType_id());
                context.startActivity(intent);
            }else if (bean.getType() == 3){
                Intent intent = new Intent(context, CollegeBookDetailActivity.class);
                intent.putExtra("intent_goodsId",bean.getType_id());
                context.startActivity(intent);
            }
        }
    }
}
