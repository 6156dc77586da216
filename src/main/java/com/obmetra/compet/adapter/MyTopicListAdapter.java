/*
 * Lists topics the user started, reusing the article row layout with a ViewGroupHolder cached in
 * each view's tag. Rows show the title, summary, creation time, a follow count and a views count.
 * The read and like fields are hidden when the row is inflated. Tapping a row opens
 * QuestionDetailActivity with that topic's thread id. Like the article adapter, it reads the
 * caller's list directly.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.CircleList;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发起的话题Adapter
 */
public class MyTopicListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * This placeholder is overwritten by the constructor, so a null list argument would break
	 * getCount.
	 */
	private List<CircleList> collectInfos = new ArrayList<CircleList>();
	private Context mContext;

	public MyTopicListAdapter(Context context, List<CircleList> coltInfos) {
		mInflater = LayoutInflater.from(context);
		collectInfos = coltInfos;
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
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		final ViewGroupHolder holder;
		final CircleList hotContestInfo = collectInfos.get(position);
		// The instanceof test matches only this class's inner holder, so the article adapter's
		// rows are never reused here.
		if (convertView != null && convertView.getTag() != null
				&& convertView.getTag() instanceof ViewGroupHolder) {
			holder = (ViewGroupHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.my_article_layout, parent,
					false);

			holder = new ViewGroupHolder();

			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.creatTime = (TextView) convertView
					.findViewById(R.id.creat_time);
			holder.summary = (TextView) convertView
					.findViewById(R.id.tv_summary);
			holder.collNum = (TextView) convertView
					.findViewById(R.id.tv_coll_num);
			
			holder.lookNum = (TextView) convertView
					.findViewById(R.id.tv_read_num);
			// Visibility is set only at inflation. Reused rows keep it because they always come
			// from this branch first.
			holder.lookNum.setVisibility(View.GONE);
			
			holder.commentNum = (TextView) convertView
					.findViewById(R.id.tv_comment_num);
			// The comment count field is forced visible to show the 观点 count.
			holder.commentNum.setVisibility(View.VISIBLE);
			holder.zankNum = (TextView) convertView.findViewById(R.id.tv_like_num);
			holder.zankNum.setVisibility(View.GONE);
			convertView.setTag(holder);
		}

		holder.title.setText(hotContestInfo.getTitle());
		// Here collect_count is labelled 关注 and comment_count is labelled 观点. For example, a
		// comment_count of 3 shows as "观点  3".
		holder.collNum.setText("关注  " + hotContestInfo.getCollect_count());
		holder.commentNum.setText("观点  " + hotContestInfo.getComment_count());
		holder.zankNum.setText("赞  " + hotContestInfo.getDigg_count());
		holder.summary.setText(hotContestInfo.getSummary());
		holder.creatTime.setText(hotContestInfo.getCreate_time());

		// The listener is rebound each time so a recycled row opens its current topic.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent detialIntent = new Intent();
				detialIntent.setClass(mContext, QuestionDetailActivity.class);
				// Only the thread id is passed to the detail screen.
				detialIntent.putExtra("thread_id", hotContestInfo.getThread_id());
				mContext.startActivity(detialIntent);
			}
		});
		return convertView;
	}

	public class ViewGroupHolder {
		TextView creatTime;
		TextView title;
		TextView summary;
		TextView collNum;
		TextView lookNum;
		TextView commentNum;
		TextView zankNum;
	}
}
