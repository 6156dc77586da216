/*
 * Feeds a ListView with rows built from CircleList items, mixing questions and articles on the
 * shared circlelist_item_layout. getView reuses a tagged ViewGroupHolder when the recycled row
 * carries one, then fills every field from the item at that position and rebinds three click
 * listeners. The item's journal id picks the mode: "0" means a question with its comment text and
 * a question detail screen, while any other value means an article with read and like counts and
 * an article detail screen. Taps on the nickname or avatar open another user's page only when
 * logged in.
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
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class SKCircleListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list, held by reference. Later changes to
     * that list show after notifyDataSetChanged, and a null argument makes getCount throw.
     */
    private List<CircleList> collectInfos = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;


    public SKCircleListAdapter(Context context, List<CircleList> hotContestInfos) {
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
        // Ids are plain positions, so they are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CircleList hotContestInfo = collectInfos.get(position);
        ViewGroupHolder holder;
        // A recycled row is reused only when its tag is this adapter's holder; otherwise a new row
        // is inflated. It takes layout params from parent but is not attached, because the list
        // adds the returned view itself.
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
        if ("0".equals(hotContestInfo.getJournal_id())) {
            // Journal id "0" marks a question, which gets the red Q&A label and the server's
            // comment text. Null or any other id falls to the article branch. Both branches set
            // text, color and background, so a recycled row never keeps the previous item's label.
            holder.type.setText("问答");
            holder.type.setTextColor(Color.parseColor("#f8755d"));
            holder.type.setBackgroundResource(R.drawable.bg_red_border3_and_white_solid);
            holder.comment.setText(hotContestInfo.getComment_str());
        } else {
            holder.type.setText("文章");
            holder.type.setTextColor(Color.parseColor("#4fadf8"));
            holder.type.setBackgroundResource(R.drawable.wenzhangofhuati);
            // Example: look_count 12 and digg_count 3 give the line 阅读12 · 点赞3.
            holder.comment.setText("阅读" + hotContestInfo.getLook_count() + " · " + "点赞" + hotContestInfo.getDigg_count());
        }
        holder.time.setText(hotContestInfo.getCreate_time());

        //昵称 跳向个人主页
        holder.nickName.setText(hotContestInfo.getNick_name());
        // Listeners are set on every bind so a recycled row's click refers to the item now shown,
        // not the one it first displayed. When logged in with an empty uid the tap does nothing;
        // when logged out it starts login instead of opening the user page.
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
        // GONE also frees the circle name's space in the row.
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
                // This is the same "0" test as the label. A question row opens
                // QuestionDetailActivity with thread_id, and an article row opens
                // ArticleDetailActivity with journal id, title and summary.
                if ("0".equals(hotContestInfo.getJournal_id())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, QuestionDetailActivity.class);
                    intent.putExtra("thread_id", hotContestInfo.getThread_id());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ArticleDetailActivity.class);
                    intent.putExtra("journal_id", hotContestInfo.getJournal_id());
                    intent.putExtra("title", hotContestInfo.getTitle());
                    intent.putExtra("summary", hotContestInfo.getSummary());
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so rebinding skips findViewById; the fields are filled only
     * when a row is inflated.
     */
    public class ViewGroupHolder {
        ImageView icon;//头像
        TextView nickName;//昵称
        TextView time_School;//学校
        TextView groupName;//圈子信息
        TextView title, summary, comment, time;//文章标题 内容 评论数 发表时间
        TextView type;//文章 或 问答
    }
}
