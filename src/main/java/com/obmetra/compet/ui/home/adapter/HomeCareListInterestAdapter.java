/*
 * Horizontal list of recommended accounts shown inside the empty-follow card. Each row binds a
 * name, a bold influence score and contest count through Html.fromHtml, a circular avatar through
 * GlideLoadUtils, and a "new" badge when is_new is 1. Tapping a row sends logged-out users to
 * login through the fragment; otherwise it opens OtherUserCenterActivity with the item's to_uid.
 * setNewList swaps the list reference and refreshes every row.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

public class HomeCareListInterestAdapter extends RecyclerView.Adapter<HomeCareListInterestAdapter.Holder> {
    /**
     * May be null; getItemCount then reports 0, so nothing is bound from it.
     */
    private List<HomeCareBean.DataBean.RecommendFocusBean> organizer_list;
    private Context context;
    private Fragment fragment;

    public HomeCareListInterestAdapter(List<HomeCareBean.DataBean.RecommendFocusBean> organizer_list, Context context, Fragment fragment) {
        this.organizer_list=organizer_list;
        this.context=context;
        this.fragment=fragment;
    }
    /**
     * Replaces the whole list and rebinds every visible row; there is no per-item diffing.
     */
    public void setNewList(List<HomeCareBean.DataBean.RecommendFocusBean> organizer_list){
        this.organizer_list=organizer_list;
        notifyDataSetChanged();
    }
    @Override
    public HomeCareListInterestAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_organizer_list, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeCareListInterestAdapter.Holder holder, int position) {
        // The position comes from getItemCount, so the list is non-null here and the index is in
        // range.
        HomeCareBean.DataBean.RecommendFocusBean organizerBody=  organizer_list.get(position);
        holder.tvTitle.setText(organizerBody.getReal_name());
        // The number is wrapped in <b> and followed by a space and the label, so influence 120
        // renders "120" in bold, then "影响力".
        holder.tv_influence.setText(Html.fromHtml("<b>"+organizerBody.getInfluence()+" </b>"+"影响力"));
        holder.tv_count.setText(Html.fromHtml("<b>"+organizerBody.getTotal()+" </b>"+"竞赛活动"));

        GlideLoadUtils.getInstance().glideLoadCircleImage(context,organizerBody.getAvatar(),holder.ivHead,R.mipmap.place_flag_head);
        // Only exactly 1 shows the badge. Visibility is set in both branches because a recycled
        // holder may still show it.
        if(organizerBody.getIs_new()==1){
            holder.ivNew.setVisibility(View.VISIBLE);
        }else{
            holder.ivNew.setVisibility(View.GONE);
        }
        // The position is stored as a tag, but the click handler uses getAdapterPosition instead.
        holder.rlListItem.setTag(position);

    }

    @Override
    public int getItemCount() {
        return organizer_list == null ? 0 : organizer_list.size();

    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private RelativeLayout rlListItem;
        private RelativeLayout rvHead;
        private ImageView ivHead;
        private ImageView ivNew;
        private TextView tvTitle;
        private TextView tv_influence;
        private TextView tv_count;

        public Holder(View itemView) {
            super(itemView);
            rlListItem = (RelativeLayout) itemView.findViewById(R.id.rl_list_item);
            rvHead = (RelativeLayout) itemView.findViewById(R.id.rv_head);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            ivNew = (ImageView) itemView.findViewById(R.id.iv_new);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tv_influence = (TextView) itemView.findViewById(R.id.tv_influence);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            // Only the row container listens, so taps on the avatar or text reach this handler
            // only through the container.
            rlListItem.setOnClickListener(this);


        }
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.rl_list_item:
                    // The login check comes before any list access, so logged-out taps never read
                    // an item.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goFragmentLogin(fragment,context);
                        return;
                    }
                    // getAdapterPosition gives the row's current position, which stays correct
                    // after the list shifts, unlike the bind-time tag.
                    HomeCareBean.DataBean.RecommendFocusBean sellerBody=  organizer_list.get(getAdapterPosition());
                    Intent intent=new Intent(context, OtherUserCenterActivity.class);
                    // The account id goes out as "user_id", and "source" carries a fixed label
                    // naming this entry point.
                    intent.putExtra("user_id",sellerBody.getTo_uid());
                    intent.putExtra("source","首页推荐主办方进个人中心");
                    context.startActivity(intent);
                    break;
            }
        }

    }
}
