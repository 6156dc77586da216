/*
 * Fills a ListView with the user's published articles, one CircleList per row on
 * circlelist_item_layout. Rows are reused only when their tag is this adapter's ViewGroupHolder,
 * and each bind always shows the article label, read and like counts and author details. Tapping
 * the row opens ArticleDetailActivity with journal id, title and summary. The nickname and avatar
 * open another user's page when logged in, or start login otherwise.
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
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表
 */

public class SKMyPubArticleListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this initializer with the caller's own list, which the adapter
     * reads without copying; passing null makes getCount throw.
     */
    private List<CircleList> collectInfos = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;


    public SKMyPubArticleListAdapter(Context context, List<CircleList> collectInfos) {
        mInflater = LayoutInflater.from(context);
        this.collectInfos = collectInfos;
        this.mContext = context;
    }

    public int getCount() {
        return collectInfos.size();
    }

    public Object getItem(int position) {
        return collectInfos.get(position);
    }

    public long getItemId(int position) {
        // Ids equal positions and are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CircleList hotContestInfo = collectInfos.get(position);
        ViewGroupHolder holder;
        // Other tags or no tag lead to a fresh row. It is inflated against parent for layout
        // params but not attached, since the list attaches what getView returns.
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
        holder.type.setText("文章");
        // Label text, color and background are set on every bind with no check on the item, so
        // every row here is shown as an article.
        holder.type.setTextColor(Color.parseColor("#4fadf8"));
        holder.type.setBackgroundResource(R.drawable.wenzhangofhuati);
        // Counts are joined into one line: look_count 40 and digg_count 5 give 阅读40 · 点赞5.
        holder.comment.setText("阅读" + hotContestInfo.getLook_count() + " · " + "点赞" + hotContestInfo.getDigg_count());
        holder.time.setText(hotContestInfo.getCreate_time());
        //昵称 跳向个人主页
        holder.nickName.setText(hotContestInfo.getNick_name());
        // Attached anew on each bind so a recycled row acts on its current item. When logged in
        // with an empty uid the tap does nothing.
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
        // INVISIBLE hides the circle name but keeps its space in the row. The text is still set,
        // so only a visibility change is needed to show it.
        holder.groupName.setVisibility(View.INVISIBLE);
        holder.groupName.setText(hotContestInfo.getGroup_name());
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
            // No journal id test is made here, so every row opens the article screen whatever its
            // id.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ArticleDetailActivity.class);
                intent.putExtra("journal_id", hotContestInfo.getJournal_id());
                intent.putExtra("title", hotContestInfo.getTitle());
                intent.putExtra("summary", hotContestInfo.getSummary());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the row's views so rebinding avoids findViewById; the fields are filled only when a
     * row is inflated.
     */
    public class ViewGroupHolder {
        ImageView icon;//头像
        TextView nickName;//昵称
        TextView time_School;//学校
        TextView groupName;//圈子信息
        TextView title, summary, comment, time;//文章标题 内容 阅读及点赞数 发表时间
        TextView type;//类型标签
    }
}
