/*
 * Binds article search results to rows showing the author, school, title, read and like counts,
 * and creation time. A row is reused only when its tag is this adapter's ViewGroupHolder, so a
 * view tagged differently is replaced rather than cast. Tapping the author name opens that user's
 * centre after a login check. Tapping anywhere else on the row opens ArticleDetailActivity for the
 * article's journal id.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.ArticleList;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class AllSearchArticleListAdapter extends BaseAdapter {

    private List<ArticleList> collectInfos = new ArrayList<ArticleList>();
    private Context mContext;
    private LayoutInflater mInflater;

    public AllSearchArticleListAdapter(Context context, List<ArticleList>  collectInfos) {
        mInflater = LayoutInflater.from(context);
        this.collectInfos =  collectInfos;
        mContext = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final  ArticleList hotContestInfo = collectInfos.get(position);
        ViewGroupHolder holder;
        // A recycled view is reused only when its tag is a ViewGroupHolder. Otherwise a fresh row
        // is inflated against the parent for its layout params, but is not attached to it, because
        // the list does the attaching.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewGroupHolder)) {
            convertView = mInflater.inflate(R.layout.all_search_articlelist_item_layout, parent, false);
            holder = new ViewGroupHolder();
            holder.nickName = (TextView)convertView.findViewById(R.id.tv_nickName);
            holder.time_School = (TextView)convertView.findViewById(R.id.tv_school);
            holder.title = (TextView)convertView.findViewById(R.id.tv_title);
            holder.comment = (TextView)convertView.findViewById(R.id.tv_comment);
            holder.time =(TextView)convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }else {
            holder = (ViewGroupHolder) convertView.getTag();
        }

        // Builds the stats line from the look and digg counts; e.g. 12 and 3 give "阅读12 · 点赞3".
        holder.comment.setText("阅读"+hotContestInfo.getLook_count()+" · "+"点赞"+hotContestInfo.getDigg_count());
        holder.time.setText(hotContestInfo.getCreate_time());
        holder.nickName.setText(hotContestInfo.getReal_name());
        // Clicks on the name go to this listener rather than the row's. When logged out it starts
        // the login flow; when logged in with an empty uid it does nothing.
        holder.nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        holder.time_School.setText(hotContestInfo.getUnivs_name());
        holder.title.setText(hotContestInfo.getTitle());

        // Row clicks open the detail screen without any login check. The title is sent under both
        // the "title" and "summary" extras.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mContext, ArticleDetailActivity.class);
                intent.putExtra("journal_id",hotContestInfo.getJournal_id());
                intent.putExtra("title",hotContestInfo.getTitle());
                intent.putExtra("summary",hotContestInfo.getTitle());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's five text views, found once per inflated row.
     */
    public class ViewGroupHolder {
        TextView nickName;
        TextView time_School;
        TextView title;
        TextView comment;
        TextView time;
    }
}
