/*
 * Backs a ListView of the user's published questions, one CircleList per row on
 * circlelist_item_layout. getView reuses a row only when its tag is this adapter's
 * ViewGroupHolder. It then binds the Q&A label, comment text, author and content, and resets three
 * click listeners. The row opens QuestionDetailActivity with the thread id, while nickname and
 * avatar taps open the author's page when logged in and start login when not.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.CircleList;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答列表
 */

public class SKMyPubTopicListAdapter extends BaseAdapter {
    /**
     * The constructor overwrites this with the caller's list, held by reference; null here makes
     * getCount throw.
     */
    private List<CircleList> collectInfos = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;


    public SKMyPubTopicListAdapter(Context context, List<CircleList> hotContestInfos) {
        mInflater = LayoutInflater.from(context);
        this.collectInfos = hotContestInfos;
        this.mContext = context;
    }

    public int getCount() {
        return collectInfos.size();
    }

    public Object getItem(int position) {
        return collectInfos.get(position);
    }

    public long getItemId(int position) {
        // Positions serve as ids, so an id belongs to a slot rather than to an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CircleList hotContestInfo = collectInfos.get(position);
        ViewGroupHolder holder;
        // A row with a missing or foreign tag is not reused. A new one is inflated with parent
        // supplying layout params but left unattached for the list to add.
        if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewGroupHolder) {
            holder = (ViewGroupHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.circlelist_item_layout, parent, false);
            holder = new ViewGroupHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_user_head_icon);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nickName);
            holder.time_School = (TextView) convertView.findViewById(R.id.tv_school);
            holder.groupName = (TextView) convertView.findViewById(R.id.tv_circle);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.summary = (TextView) convertView.findViewById(R.id.tv_summary);
            holder.comment = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        }

        //圆角图片
        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, hotContestInfo.getAvatar(), holder.icon, R.drawable.icon_place_head);
        //设置数据
        holder.type.setText("问答");
        // Every row gets the question label with no check on journal id, and it is rewritten on
        // each bind so reused rows stay consistent.
        holder.type.setTextColor(Color.parseColor("#f8755d"));
        holder.type.setBackgroundResource(R.drawable.bg_red_border3_and_white_solid);
        // The comment text comes ready-made from the item; no counts are assembled here, unlike
        // the article rows.
        holder.comment.setText(hotContestInfo.getComment_str());
        holder.time.setText(hotContestInfo.getCreate_time());

        //昵称 跳向个人主页
        holder.nickName.setText(hotContestInfo.getNick_name());
        // Replaced on each bind so the uid read at tap time belongs to the item now in the row. An
        // empty uid with a logged-in user does nothing.
        holder.nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        holder.time_School.setText(hotContestInfo.getUnivs_name());
        // GONE removes the circle name and its space, and its text is not set at all.
        holder.groupName.setVisibility(View.GONE);
        holder.title.setText("        " + hotContestInfo.getTitle());
        holder.summary.setText(hotContestInfo.getSummary());


        //用户头像
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        //跳转详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only thread_id is passed and the item's journal id is not checked, so every row
                // opens the question screen.
                Intent intent = new Intent();
                intent.setClass(mContext, QuestionDetailActivity.class);
                intent.putExtra("thread_id", hotContestInfo.getThread_id());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * The cached child views of one inflated row, stored as its tag.
     */
    public class ViewGroupHolder {
        ImageView icon;//头像
        TextView nickName;//昵称
        TextView time_School;//学校
        TextView groupName;//圈子信息
        TextView title, summary, comment, time;//标题 内容 评论数 发表时间
        TextView type;//类型标签
    }

}
