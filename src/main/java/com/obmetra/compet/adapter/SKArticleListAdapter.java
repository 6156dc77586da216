/*
 * Binds a list of ArticleList records to list rows. Each row is built from
 * articlelist_item_layout, and its child views are cached in a ViewGroupHolder stored as the row's
 * tag, so a recycled row skips the findViewById lookups. getView fills the avatar, nickname,
 * school, title, read/like counts and time from the record at the given position, then attaches
 * click handlers. Tapping the avatar or nickname opens OtherUserCenterActivity for the author when
 * logged in, and calls LoginUtil.login otherwise. Tapping the row opens ArticleDetailActivity. The
 * adapter keeps the caller's list object itself, so the caller edits that list and then calls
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
import com.obmetra.compet.model.ArticleList;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class SKArticleListAdapter extends BaseAdapter {
    /**
     * The empty list is overwritten by the constructor argument, so passing null topics makes
     * getCount throw a NullPointerException.
     */
    private List<ArticleList> collectInfos = new ArrayList<ArticleList>();
    private LayoutInflater mInflater;
    private Context mContext;

    public SKArticleListAdapter(Context context, List<ArticleList> topics) {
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
        // The id is just the position, so an id is not tied to a record once the list is reordered
        // or changed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewGroupHolder holder;
        final ArticleList hotContestInfo = collectInfos.get(position);
        // A recycled view is reused only when its tag is a ViewGroupHolder. A view with no tag or
        // another tag is replaced by a fresh inflation, which keeps the cast in the else branch
        // from failing.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewGroupHolder)) {
            // attachToRoot is false, so the row gets layout params from parent without being added
            // to it; the list view adds the returned row itself.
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

        // For example, look_count 12 and digg_count 3 display as "阅读12 · 点赞3".
        holder.comment.setText("阅读" + hotContestInfo.getLook_count() + " · 点赞" + hotContestInfo.getDigg_count());
        holder.time.setText(hotContestInfo.getCreate_time());
        holder.nickName.setText(hotContestInfo.getNick_name());
        // Listeners are replaced on every bind, so a recycled row always acts on the record
        // captured in hotContestInfo for its current position, not on the one it showed before.
        holder.nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLogin()) { //判断是否有登录
                    // When the user is logged in but uid is null or empty, the tap does nothing at
                    // all.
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
        // Same login check and navigation as the nickname handler, so tapping the avatar or the
        // name behaves identically.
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
        // A tap anywhere else on the row opens the article detail screen. The "summary" extra is
        // filled with the title, not a separate summary field.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, ArticleDetailActivity.class);
                intent.putExtra("journal_id", hotContestInfo.getJournal_id());
                intent.putExtra("title", hotContestInfo.getTitle());
                intent.putExtra("summary", hotContestInfo.getTitle());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the six child views of one row. The class is non-static, so each holder also holds a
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
