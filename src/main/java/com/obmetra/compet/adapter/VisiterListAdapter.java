/*
 * Fills list rows for visitors with an avatar, nickname, last visit time with school, and a gender
 * icon. Tapping a row opens the visitor's user page once the user is logged in. Rows are recycled
 * through a ViewGroupHolder kept in the view tag.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.Visitor;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class VisiterListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Visitor> collectInfos = new ArrayList<Visitor>();
    private Context mContext;

    public VisiterListAdapter(Context context, List<Visitor> collectInfos) {
        this.mInflater = LayoutInflater.from(context);
        this.collectInfos = collectInfos;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return collectInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return collectInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewGroupHolder holder;
        final Visitor hotContestInfo = collectInfos.get(position);

        // A recycled view is reused only if its tag is a ViewGroupHolder; a null view, or one
        // tagged otherwise, is inflated again. Inflating with the parent and false gives the row
        // the parent's layout parameters without attaching it.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewGroupHolder)) {
            convertView = mInflater.inflate(R.layout.visiter_list_item_layout, parent,
                    false);
            holder = new ViewGroupHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_user_head_icon);
            //关注状态
            View viewById = convertView.findViewById(R.id.iv_foll);
            // The follow icon is hidden and iv_front is shown once at inflation. Recycled rows
            // keep these settings because no bind changes them.
            viewById.setVisibility(View.INVISIBLE);
            //关注状态
            View view = convertView.findViewById(R.id.iv_front);
            view.setVisibility(View.VISIBLE);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.timeSchool = (TextView) convertView.findViewById(R.id.tv_time_school);
            holder.sex = (ImageView) convertView.findViewById(R.id.iv_male);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, hotContestInfo.getAvatar(), holder.icon,R.drawable.icon_place_head);
        holder.nickName.setText(hotContestInfo.getNick_name());
        holder.timeSchool.setText(hotContestInfo.getLast_time()+ " "+hotContestInfo.getUnivs_name());
        // A sex value of "1" shows the boy icon, and any other value shows the girl icon.
        if (hotContestInfo.getSex().equals("1")) {
            holder.sex.setBackgroundResource(R.drawable.icon_boy);
        } else {
            holder.sex.setBackgroundResource(R.drawable.icon_girl);
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A logged-in user opens OtherUserCenterActivity with the visitor's uid as
                // "user_id", but only when the uid is non-empty. A user who is not logged in is
                // sent to the login flow.
                if (LoginUtil.isLogin()) {
                    if (!TextUtils.isEmpty(hotContestInfo.getUid())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", hotContestInfo.getUid());
                        mContext.startActivity(intent);
                    }


                } else {
                    LoginUtil.login();

                }

            }
        });

        return convertView;
    }

    /**
     * Caches the views a bind writes to; the follow view and the front view are set only at
     * inflation, so they are not held here.
     */
    public class ViewGroupHolder {
        ImageView icon;
        TextView nickName, timeSchool;
        ImageView sex;
    }
}
