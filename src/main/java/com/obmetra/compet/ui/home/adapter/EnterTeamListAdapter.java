/*
 * Shows registered teams, each row with the leader's round avatar, team number, leader name, a
 * colored status label and a button name, and forwards row taps to an OnItem listener. setNewData
 * replaces the list. onBindViewHolder fills each row and stores its position as the row's tag, and
 * the adapter's own onClick maps that tag back to the list entry. Taps are filtered through
 * NoFastClickUtils before the listener is reached.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class EnterTeamListAdapter extends RecyclerView.Adapter<EnterTeamListAdapter.Holder> implements View.OnClickListener{
    /**
     * Null until setNewData is called, which getItemCount reports as zero rows.
     */
    private List<CompeteTeamBean.DataBean.EnterTeamsBean> mList;
    private Context mContext;

    public EnterTeamListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNewData(List<CompeteTeamBean.DataBean.EnterTeamsBean> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enter_team_list_layout,parent,false);
        Holder holder =new Holder(itemView);
        // The adapter is registered as the click listener for every row view it creates.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompeteTeamBean.DataBean.EnterTeamsBean dataBean = mList.get(position);
        // Loads the leader avatar as a circle, passing icon_place_head as the fallback resource.
        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext,dataBean.getLeader_avatar(),holder.iv_user_head,R.mipmap.icon_place_head);
        holder.tv_team_number.setText(dataBean.getTeam_number());
        holder.tv_captain_name.setText(dataBean.getLeader_real_name());
        holder.tv_team_status.setText(dataBean.getStatus_name());
        // The jump icon shows only when the entry has a button URL. TextUtils.isEmpty treats null
        // and "" alike, so either one hides it.
        if (TextUtils.isEmpty(dataBean.getButton_url())){
            holder.iv_jump.setVisibility(View.GONE);
        }else {
            holder.iv_jump.setVisibility(View.VISIBLE);
        }
        // The color follows status_type: 1 gives #22BFA7, 2 and 3 give #333333, and 4 gives
        // #999999. For any other value no color is set here, so the label keeps the color from the
        // layout or from the last item bound to this recycled view.
        if (dataBean.getStatus_type()==1){
            holder.tv_team_status.setTextColor(Color.parseColor("#22BFA7"));
        }else if (dataBean.getStatus_type()==2){
            holder.tv_team_status.setTextColor(Color.parseColor("#333333"));
        }else if (dataBean.getStatus_type()==3){
            holder.tv_team_status.setTextColor(Color.parseColor("#333333"));
        }else if (dataBean.getStatus_type()==4){
            holder.tv_team_status.setTextColor(Color.parseColor("#999999"));
        }
        // tv_team_name is filled from button_name.
        holder.tv_team_name.setText(dataBean.getButton_name());
        // Read back in onClick to find which entry was tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList ==null  ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        // Rejects taps that NoFastClickUtils reports as too quick, before the listener or the tag
        // is consulted.
        if (NoFastClickUtils.isFastClick()){
            return;
        }
        if (onItem!=null){
            int pos= (int) v.getTag();
            onItem.setOnItem(mList.get(pos));
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_team_number,tv_team_status,tv_captain_name,tv_team_name;
        private ImageView iv_user_head,iv_jump;
        public Holder(View itemView) {
            super(itemView);
            tv_team_number=itemView.findViewById(R.id.tv_team_number);
            tv_team_status=itemView.findViewById(R.id.tv_team_status);
            iv_user_head=itemView.findViewById(R.id.iv_user_head);
            tv_captain_name=itemView.findViewById(R.id.tv_captain_name);
            tv_team_name=itemView.findViewById(R.id.tv_team_name);
            iv_jump=itemView.findViewById(R.id.iv_jump);
        }
    }

    /**
     * Receives the tapped team entry; while it is null, taps that pass the fast-click check do
     * nothing.
     */
    private OnItem onItem;
    public interface OnItem{
        void setOnItem(CompeteTeamBean.DataBean.EnterTeamsBean enterTeamsBean);
    }
    public void setOnItemClick(OnItem onItem){
        this.onItem = onItem;
    }
}
