/*
 * Shows recommended journal entries, each with a title and a rounded image, and opens
 * ArticleDetailActivity for the tapped one. The list given to the constructor or to setNewData is
 * held by reference and read twice: once at bind time and again when a click arrives. A position
 * stored as a view tag during binding must therefore still index the same entry when the click is
 * handled. Clicks are caught by the Holder on its rl_list_item child, not by the adapter.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

/**
 * 推荐资讯列表
 */
public class ConsultListAdapter extends RecyclerView.Adapter<ConsultListAdapter.Holder> {
    /**
     * Held by reference and may be null, in which case getItemCount reports zero rows.
     */
    private List<HomeDataBean.DataBean.RecommendJournalBean> list;
    /**
     * Used both for image loading and for starting the detail activity from a click.
     */
    private Context context;

    public ConsultListAdapter(List<HomeDataBean.DataBean.RecommendJournalBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change notifications are sent.
     */
    public void setNewData(List<HomeDataBean.DataBean.RecommendJournalBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_like_layout, parent,false);
        return  new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeDataBean.DataBean.RecommendJournalBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        // Passes the image URL, the target view, the place_lesson_image resource and the value 20
        // to GlideLoadUtils.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context,bean.getImg_url(),holder.iv_image,R.mipmap.place_lesson_image,20);
        // The tag goes on the clickable child rather than on itemView, because that child is the
        // view whose onClick receives it. It is rewritten on every bind, so a recycled holder
        // reports its current position.
        holder.rl_list_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list ==null ? 0 :list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private RelativeLayout rl_list_item;
        private ImageView iv_image;
        private TextView tv_title;

        public Holder(View itemView) {
            super(itemView);
            rl_list_item = itemView.findViewById(R.id.rl_list_item);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            // The Holder is the listener, so onClick runs inside the inner class and can reach the
            // outer adapter's list and context.
            rl_list_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Drops the tap when NoFastClickUtils reports it as too soon after the previous one,
            // so a quick double tap does not open the detail screen twice.
            if (NoFastClickUtils.isFastClick()){
                return;
            }
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            // The "journal_id" extra carries the source_id of the entry found through the position
            // tag, not the entry's title or image.
            intent.putExtra("journal_id",list.get((int) view.getTag()).getSource_id());
            context.startActivity(intent);
        }
    }
}
