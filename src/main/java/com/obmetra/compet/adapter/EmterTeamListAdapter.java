/*
 * Backs a list view with one row per EnterTeam entry, inflating enterteam_list_item_layout and
 * caching its child views in a holder stored as the row's tag. getCount, getItem and getView all
 * read the list passed to the constructor directly, so edits to that list appear only after the
 * owner calls notifyDataSetChanged. Each bind shows the leader avatar, team number, leader name,
 * status text and button name, hides the arrow image when the item has no button URL, and picks
 * the status text color from the status type.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.EnterTeam;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class EmterTeamListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The empty initial list is replaced by the constructor argument, so a null argument makes
     * getCount throw a NullPointerException.
     */
    private List<EnterTeam> collectInfos = new ArrayList<EnterTeam>();

    public EmterTeamListAdapter(Context mContext,List<EnterTeam> collectInfos) {
        mInflater = LayoutInflater.from(mContext);
        this.collectInfos = collectInfos;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return collectInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return collectInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id follows the slot rather than the team if the list is
        // reordered.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final EnterTeam hotContestInfo = collectInfos.get(position);
        ViewGroupHolder viewGroupHolder;
        // A recycled row is reused only when its tag is a ViewGroupHolder; any other view is
        // discarded and a fresh row is inflated.
        if (view != null && view.getTag() != null && view.getTag() instanceof ViewGroupHolder) {
            viewGroupHolder = (ViewGroupHolder) view.getTag();
        } else {
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row, which the list view adds itself.
            view = mInflater.inflate(R.layout.enterteam_list_item_layout, viewGroup, false);
            viewGroupHolder = new ViewGroupHolder();
            viewGroupHolder.icon = (ImageView) view.findViewById(R.id.iv_user_head_icon);
            viewGroupHolder.nickName = (TextView) view.findViewById(R.id.leader_name);
            viewGroupHolder.teamNum = (TextView) view.findViewById(R.id.team_num);

            viewGroupHolder.status = (TextView) view.findViewById(R.id.status);
            viewGroupHolder.reg = (TextView) view.findViewById(R.id.reg);
            viewGroupHolder.you = (ImageView) view.findViewById(R.id.tiaozhuan);

            view.setTag(viewGroupHolder);
        }

        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext,hotContestInfo.getLeader_avatar(),viewGroupHolder.icon,R.drawable.icon_place_head);
        viewGroupHolder.teamNum.setText(hotContestInfo.getTeam_number());
        viewGroupHolder.nickName.setText(hotContestInfo.getLeader_real_name());
        viewGroupHolder.status.setText(hotContestInfo.getStatus_name());
        // INVISIBLE rather than GONE keeps the arrow's space reserved, and the else branch
        // restores it on recycled rows.
        if(TextUtils.isEmpty(hotContestInfo.getButton_url())){
            viewGroupHolder.you.setVisibility(View.INVISIBLE);
        }else {
            viewGroupHolder.you.setVisibility(View.VISIBLE);
        }

        // Types "2" and "3" get the same color; null or any other value sets no color, so a
        // recycled row keeps the color of the item it showed before.
        if("1".equals(hotContestInfo.getStatus_type())){
            viewGroupHolder.status.setTextColor(Color.parseColor("#22BFA7"));
        }else if("2".equals(hotContestInfo.getStatus_type())){
            viewGroupHolder.status.setTextColor(Color.parseColor("#333333"));
        }else if("3".equals(hotContestInfo.getStatus_type())){
            viewGroupHolder.status.setTextColor(Color.parseColor("#333333"));
        }else if("4".equals(hotContestInfo.getStatus_type())){
            viewGroupHolder.status.setTextColor(Color.parseColor("#999999"));
        }
        viewGroupHolder.reg.setText(hotContestInfo.getButton_name());


        return view;
    }


    /**
     * Holds the views found once at inflation so rebinding skips findViewById.
     */
    public class ViewGroupHolder {
        ImageView icon;
        TextView teamNum;
        TextView nickName;

        TextView status;
        ImageView you;

        TextView reg;

    }
}
