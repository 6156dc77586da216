/*
 * Shows NewFriend entries as rows of avatar, real name and university name, built from
 * visiter_list_item_layout with the child views cached in a holder on the view tag. Follow changes
 * are handed off: tapping the follow icon posts what 10 or 11 with the row position to the Handler
 * from the constructor. Tapping a row with a non-empty uid opens OtherUserCenterActivity with that
 * uid as user_id. The list given to the constructor is read directly on each call, so its size and
 * contents drive the rows.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.NewFriend;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的朋友列表
 */
public class NewFriendListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Receives follow-icon taps; a null handler makes the first tap throw when obtainMessage is
     * called.
     */
    private Handler handler;
    private LayoutInflater mInflater;
    private List<NewFriend> collectInfos = new ArrayList<NewFriend>();


    public NewFriendListAdapter(Context mContext, List<NewFriend> collectInfos,Handler handler) {
        mInflater = LayoutInflater.from(mContext);
        this.collectInfos = collectInfos;
        this.mContext = mContext;
        this.handler = handler;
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
        // Positions double as ids, so an id names a slot, not a friend.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final NewFriend hotContestInfo = collectInfos.get(position);
        ViewGroupHolder viewGroupHolder;
        // A recycled view is reused only when tagged with a ViewGroupHolder; otherwise a fresh row
        // is inflated without being attached to the parent.
        if (view != null && view.getTag() != null && view.getTag() instanceof ViewGroupHolder) {
            viewGroupHolder = (ViewGroupHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.visiter_list_item_layout, viewGroup, false);
            viewGroupHolder = new ViewGroupHolder();
            viewGroupHolder.icon = (ImageView) view.findViewById(R.id.iv_user_head_icon);
            viewGroupHolder.nickName = (TextView) view.findViewById(R.id.tv_nickName);
            viewGroupHolder.timeSchool = (TextView) view.findViewById(R.id.tv_time_school);
            viewGroupHolder.sex = (ImageView) view.findViewById(R.id.iv_male);
            viewGroupHolder.foll = (ImageView) view.findViewById(R.id.iv_foll);
            view.setTag(viewGroupHolder);
        }
        // Only "1" selects the icon; null or any other value clears it, also resetting recycled
        // rows.
        if ("1".equals(hotContestInfo.getIs_follow())) {
            viewGroupHolder.foll.setSelected(true);
        } else {
            viewGroupHolder.foll.setSelected(false);
        }
        // Set anew on every bind so the listener captures this row's item and position, not those
        // of the view's previous item.
        viewGroupHolder.foll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly "0" sends what 10; "1", null or any other value sends what 11, judged at
                // click time.
                if ("0".equals(hotContestInfo.getIs_follow())) {
                    Message message = handler.obtainMessage();
                    message.what = 10;
                    // arg1 is the adapter position, letting the handler find the same NewFriend in
                    // the shared list.
                    message.arg1 = position;
                    handler.sendMessage(message);
                } else {
                    Message message = handler.obtainMessage();
                    message.what = 11;
                    message.arg1 = position;
                    handler.sendMessage(message);
                }
            }
        });

        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext,hotContestInfo.getAvatar(),viewGroupHolder.icon,R.drawable.icon_place_head);
        viewGroupHolder.nickName.setText(hotContestInfo.getReal_name());
        viewGroupHolder.timeSchool.setText(hotContestInfo.getUnivs_name());
        // Taps on rows whose uid is null or empty do nothing; otherwise the uid is passed as the
        // user_id extra.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(hotContestInfo.getUid())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", hotContestInfo.getUid());
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }


    public class ViewGroupHolder {
        ImageView icon;
        TextView nickName;
        TextView timeSchool;

        ImageView sex;
        ImageView foll;

    }
}
