/*
 * Shows recommended organizers as rows with an avatar, a name, bold influence and event counts,
 * and a new badge. setNewList replaces the backing list and loadMore appends to it, each followed
 * by a full redraw. A row click first checks login through LoginUtil and sends a signed-out user
 * to login through the hosting fragment. A signed-in user is taken to the other-user center for
 * that organizer. The fragment and context given to the constructor are kept for these clicks.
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
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

/**
 * 功能描述:推荐主办方列表适配器
 */
public class HomeOrganizerAdapter extends RecyclerView.Adapter<HomeOrganizerAdapter.Holder> {

    private Fragment fragment;
    private Context context;
    private List<OrganizerListBean> organizer_list;

    public HomeOrganizerAdapter(List<OrganizerListBean> organizer_list, Context context, Fragment fragment) {
        this.organizer_list = organizer_list;
        this.context = context;
        this.fragment = fragment;
    }

    public void setNewList(List<OrganizerListBean> organizer_list) {
        this.organizer_list = organizer_list;
        notifyDataSetChanged();
    }

    /**
     * Adds to whatever list object is held, so that list must be non-null and modifiable.
     */
    public void loadMore(List<OrganizerListBean> organizer_list) {
        this.organizer_list.addAll(organizer_list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_organizer_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrganizerListBean organizerListBean = organizer_list.get(position);

        holder.tvTitle.setText(organizerListBean.getReal_name());
        // fromHtml bolds only the number; for example, an influence of 42 renders 42 in bold
        // followed by the label.
        holder.tv_influence.setText(Html.fromHtml("<b>" + organizerListBean.getInfluence() + " </b>影响力"));
        holder.tv_count.setText(Html.fromHtml("<b>" + organizerListBean.getTotal() + " </b>竞赛活动"));
        // The avatar is loaded as a circle, with a placeholder resource.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, organizerListBean.getAvatar(), holder.ivHead, R.mipmap.place_flag_head);

        // Visibility is set in both branches because a recycled holder keeps the state from its
        // previous row; only is_new equal to 1 shows the badge.
        if(organizerListBean.getIs_new() ==1){
            holder.ivNew.setVisibility(View.VISIBLE);
        }else{
            holder.ivNew.setVisibility(View.GONE);
        }

        holder.rlListItem.setTag(position);
    }

    @Override
    public int getItemCount() {
        return organizer_list == null ? 0 : organizer_list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rlListItem,rv_head;
        private ImageView ivHead,ivNew;
        private TextView tvTitle,tv_influence,tv_count;


        public Holder(View view) {
            super(view);

            rlListItem = view.findViewById(R.id.rl_list_item);
            rv_head = view.findViewById(R.id.rv_head);
            ivHead = view.findViewById(R.id.iv_head);
            ivNew = view.findViewById(R.id.iv_new);
            tvTitle = view.findViewById(R.id.tv_title);
            tv_influence = view.findViewById(R.id.tv_influence);
            tv_count = view.findViewById(R.id.tv_count);

            rlListItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.rl_list_item:
                    // The login gate comes before any list lookup, so a signed-out click never
                    // touches organizer_list.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goFragmentLogin(fragment, context);
                        return;
                    }
                    // The current adapter position selects the organizer, not the tag set during
                    // binding.
                    int position = getAdapterPosition();
                    OrganizerListBean organizerListBean = organizer_list.get(position);

                    Intent otherUserCenter = new Intent(context, OtherUserCenterActivity.class);
                    // The organizer's to_uid goes under "user_id", together with a fixed "source"
                    // string.
                    otherUserCenter.putExtra("user_id", organizerListBean.getTo_uid());
                    otherUserCenter.putExtra("source", "首页推荐主办方进个人中心");
                    context.startActivity(otherUserCenter);
                    break;
            }
        }
    }

}
