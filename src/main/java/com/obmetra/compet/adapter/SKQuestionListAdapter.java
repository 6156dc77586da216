/*
 * Binds a list of QuestionList records to rows that reuse the article row layout,
 * articlelist_item_layout. Child views are cached in a ViewGroupHolder kept as the row's tag, so
 * recycled rows skip the findViewById lookups. getView fills the avatar, nickname, school, title
 * and time, and puts the record's ready-made comment string in the comment line. Tapping the
 * avatar or nickname opens OtherUserCenterActivity for the author when logged in, and calls
 * LoginUtil.login otherwise. Tapping the row opens QuestionDetailActivity with only the thread id.
 * The caller's list object is kept as-is, so later changes to it show up after
 * notifyDataSetChanged.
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
import com.obmetra.compet.model.QuestionList;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class SKQuestionListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with its argument, so a null topics makes getCount
     * throw.
     */
    private List<QuestionList> collectInfos = new ArrayList<QuestionList>();
    private LayoutInflater mInflater;
    private Context mContext;

    public SKQuestionListAdapter(Context context, List<QuestionList> topics) {
        mInflater = LayoutInflater.from(context);
        this.collectInfos = topics;
        mContext = context;
    }

    public int getCount() {
        return collectInfos.size();
    }

    public Object getItem(int position) {
        return collectInfos.get(position);
    }

    public long getItemId(int position) {
        // Returns the position as the id, so ids change whenever rows shift.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewGroupHolder holder;
        final QuestionList hotContestInfo = collectInfos.get(position);
        // A recycled view is reused only if its tag is a ViewGroupHolder. Any other view is
        // inflated anew, which keeps the cast below from failing.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewGroupHolder)) {
            // Question rows share the article row layout, so the same view ids are looked up in
            // both adapters.
            convertView = mInflater.inflate(R.layout.articlelist_item_layout, parent, false);
            holder = new ViewGroupHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_user_head_icon);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_nickName);
            holder.time_School = (TextView) convertView.findViewById(R.id.tv_school);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.comment = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }
        //加载图标
        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, hotContestInfo.getAvatar(), holder.icon, R.drawable.icon_place_head);

        // Unlike the article adapter, the counts are not formatted here; getComment_str is
        // displayed exactly as the record holds it.
        holder.comment.setText(hotContestInfo.getComment_str());
        holder.time.setText(hotContestInfo.getCreate_time());
        holder.nickName.setText(hotContestInfo.getNick_name());
        // Handlers are set again on every bind, so a recycled row always targets the record for
        // its current position.
        holder.nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLogin()) { //判断是否有登录
                    // When logged in but uid is null or empty, the tap is silently ignored.
                    if (!TextUtils.isEmpty(hotContestInfo.getUid())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", hotContestInfo.getUid());
                        mContext.startActivity(intent);
                    }
                } else {//会自动跳转登录页
                    LoginUtil.login();
                }
            }
        });
        holder.time_School.setText(hotContestInfo.getUnivs_name());
        holder.title.setText(hotContestInfo.getTitle());
        // Same behaviour as the nickname handler, so the avatar and the name lead to the same
        // screen.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转个人中心
                if (LoginUtil.isLogin()) { //判断是否有登录
                    if (!TextUtils.isEmpty(hotContestInfo.getUid())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", hotContestInfo.getUid());
                        mContext.startActivity(intent);
                    }
                } else {//会自动跳转登录页
                    LoginUtil.login();
                }
            }
        });
        // Only thread_id is passed; unlike article rows, no title is sent to the detail screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, QuestionDetailActivity.class);
                intent.putExtra("thread_id", hotContestInfo.getThread_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the six child views of one row. The class is non-static, so each holder keeps a
     * reference to its adapter.
     */
    public class ViewGroupHolder {
        ImageView icon;
        TextView nickName;
        TextView title;
        TextView time_School;
        TextView comment;
        TextView time;
    }
}
