/*
 * Lists newly registered users with avatar, name, school and a follow toggle. Follow actions are
 * not carried out here; they are forwarded to the Handler the owner supplies. The toggle sends a
 * message with what 10 or 11 and the row position in arg1, so the handler must read the item from
 * the same list at that index and then refresh the adapter. Tapping the row opens that user's
 * centre. Both taps start the login flow instead when no user is logged in.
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
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class NewRegListAdapter extends BaseAdapter {

    private List<NewFriend> collectInfos = new ArrayList<NewFriend>();
    private Context mContext;
    private LayoutInflater mInflater;
    private Handler handler;
    public NewRegListAdapter(Context context, List<NewFriend> collectInfos, Handler handler) {
        mInflater = LayoutInflater.from(context);
        this.collectInfos = collectInfos;
        mContext = context;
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
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NewFriend hotContestInfo = collectInfos.get(position);

        ViewGroupHolder holder;
        // A recycled row is reused only when its tag is this adapter's holder; otherwise a fresh
        // visitor-style row is inflated and its views are cached.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewGroupHolder)) {
            convertView = mInflater.inflate(R.layout.visiter_list_item_layout, parent, false);
            holder = new ViewGroupHolder();
            holder.btvView = convertView.findViewById(R.id.bt);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_user_head_icon);
            holder.nickName = (TextView)convertView.findViewById(R.id.tv_nickName);
            holder.timeSchool =(TextView) convertView.findViewById(R.id.tv_time_school);
            holder.sex =(ImageView)convertView.findViewById(R.id.male);
            holder.foll = (ImageView)convertView.findViewById(R.id.foll);
            convertView.setTag(holder);
        }else {
            holder = (ViewGroupHolder) convertView.getTag();
        }

        // Only "1" shows the unfollow image; any other value, null included, shows the add-follow
        // image.
        if ("1".equals(hotContestInfo.getIs_follow())){
            holder.foll.setBackgroundResource(R.drawable.quxiaoguanzhu);
        }else{
            holder.foll.setBackgroundResource(R.drawable.tianjiaguanzhu);
        }
        // The bt view is visible on the last row only, e.g. at position 7 of 8 items. It is set on
        // every bind because recycled rows move between positions.
        if (position == collectInfos.size()-1){
            holder.btvView.setVisibility(View.VISIBLE);
        }else{
            holder.btvView.setVisibility(View.GONE);
        }
          // The listener captures the position this row was bound with, and sends it as arg1 so
          // the handler can find the item.
          holder.foll.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  if (LoginUtil.isLogin()){

                          // Only "0" sends code 10; any other value, null included, sends code 11.
                          if ("0".equals(hotContestInfo.getIs_follow())){
                              // obtainMessage takes a pooled Message already targeted at this
                              // handler. The handler processes it later from its thread's queue,
                              // not inside this click.
                              Message message = handler.obtainMessage();
                              message.what = 10;
                              message.arg1 = position;
                              handler.sendMessage(message);
                          }else{
                              // 取消关注
                              Message message = handler.obtainMessage();
                              message.what = 11;
                              message.arg1 = position;
                              handler.sendMessage(message);
                          }
                  }else{
                      LoginUtil.login();
                  }
              }
          });
        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext,hotContestInfo.getAvatar(),holder.icon,R.drawable.icon_place_head);

        holder.nickName.setText(hotContestInfo.getReal_name());
        holder.timeSchool.setText(hotContestInfo.getUnivs_name());
        // Unlike the follow toggle, this handles the action directly: once logged in and given a
        // non-empty uid, it opens the user centre itself.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin()){
                    if (!TextUtils.isEmpty(hotContestInfo.getUid())){
                        Intent intent = new Intent();
                        intent.setClass(mContext, OtherUserCenterActivity.class);
                        intent.putExtra("user_id",hotContestInfo.getUid());
                        mContext.startActivity(intent);
                    }
                }else{
                    LoginUtil.login();
                }
            }
        });



        return convertView;
    }

    /**
     * Holds the row's views, including the bt view that is shown only on the last row and the
     * follow image whose drawable tracks is_follow.
     */
    public class ViewGroupHolder {
        View btvView;
        ImageView icon;
        TextView nickName;
        TextView  timeSchool;
        ImageView sex;
        ImageView foll;
    }
}
