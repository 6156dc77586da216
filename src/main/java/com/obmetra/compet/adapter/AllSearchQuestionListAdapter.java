/*
 * Binds question search results to rows using the article search row layout and its view ids, so
 * the same five text views show the author, school, title, comment summary and time. A row is
 * recycled only when its tag is this adapter's own holder class. The author name opens the
 * poster's user centre after a login check. A tap elsewhere on the row opens
 * QuestionDetailActivity with the thread id.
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
import com.obmetra.compet.model.QuestionList;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class AllSearchQuestionListAdapter extends BaseAdapter {

    private List<QuestionList> collectInfos = new ArrayList<QuestionList>();
    private Context mContext;
    private LayoutInflater mInflater;

    public AllSearchQuestionListAdapter(Context context, List<QuestionList>  collectInfos) {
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
        final  QuestionList hotContestInfo = collectInfos.get(position);
        ViewGroupHolder holder;
        // The article adapter's holder is a separate inner class with the same name. A view tagged
        // by it therefore fails this instanceof test and gets re-inflated here, even though the
        // layout is the same.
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

        // Shows the preformatted comment_str as it is, whereas the article adapter builds its line
        // from raw counts.
        holder.comment.setText(hotContestInfo.getComment_str());
        holder.time.setText(hotContestInfo.getCreate_time());
        holder.nickName.setText(hotContestInfo.getReal_name());
        // Logged-out users are sent to login; a logged-in click with an empty uid does nothing.
        holder.nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLogin()){
                    if (!TextUtils.isEmpty(hotContestInfo.getUid())){
                        Intent intent = new Intent(mContext, OtherUserCenterActivity.class);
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
        // Opens the detail screen whether or not the user is logged in, passing only thread_id.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, QuestionDetailActivity.class);
                    intent.putExtra("thread_id",hotContestInfo.getThread_id());
                    mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Same five views as the article row, since both adapters inflate the same layout.
     */
    public class ViewGroupHolder {
        TextView nickName;
        TextView time_School;
        TextView title;
        TextView comment;
        TextView time;
    }
}
