/*
 * Shows the user's own articles in a list built from a list of CircleList records. getView
 * inflates my_article_layout only when it cannot reuse a row, keeps that row's TextViews in a
 * ViewGroupHolder stored as the view's tag, and then fills in the title, summary, creation time
 * and the collect, comment, read and like counts. Tapping a row opens ArticleDetailActivity for
 * the item shown in that row. The adapter keeps a reference to the caller's list, so getCount and
 * getView read whatever that list holds at the time they run.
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
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的文章列表Adapter
 */
public class MyArticleListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * The empty list is replaced in the constructor, so the list passed in must not be null, or
	 * getCount will fail.
	 */
	private List<CircleList> collectInfos = new ArrayList<CircleList>();
	private Context mContext;

	public MyArticleListAdapter(Context context, List<CircleList> coltInfos) {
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
		// The row position is used as the id, so an id names a place in the list and not a
		// particular article.
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		final ViewGroupHolder holder;
		// This is final so the click listener below captures the item for this position.
		final CircleList hotContestInfo = collectInfos.get(position);
		// A recycled view is reused only when its tag is this adapter's holder. Any other view, or
		// no view at all, leads to a new inflation.
		if (convertView != null && convertView.getTag() != null
				&& convertView.getTag() instanceof ViewGroupHolder) {
			holder = (ViewGroupHolder) convertView.getTag();
		} else {
			// Passing false uses the parent only for layout parameters, because the ListView
			// attaches the row itself.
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
			holder.commentNum = (TextView) convertView
					.findViewById(R.id.tv_comment_num);
			holder.zankNum = (TextView) convertView.findViewById(R.id.tv_like_num);
			// Storing the holder as the tag lets later reuses skip the findViewById lookups.
			convertView.setTag(holder);
		}

		holder.title.setText(hotContestInfo.getTitle());
		// Each count gets a label and two spaces in front of it. For example, a collect count of
		// 12 shows as "收藏  12".
		holder.collNum.setText("收藏  " + hotContestInfo.getCollect_count());
		holder.commentNum.setText("评论  " + hotContestInfo.getComment_count());
		holder.lookNum.setText("阅读  " + hotContestInfo.getLook_count());
		holder.zankNum.setText("赞  " + hotContestInfo.getDigg_count());
		holder.summary.setText(hotContestInfo.getSummary());
		holder.creatTime.setText(hotContestInfo.getCreate_time());

		// The listener is set again on every bind, so a recycled row opens the item it now shows
		// and not the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent detialIntent = new Intent();
				detialIntent.setClass(mContext, ArticleDetailActivity.class);
				// The detail screen gets the journal id, plus the title and summary so it can show
				// them directly.
				detialIntent.putExtra("journal_id", hotContestInfo.getJournal_id());
				detialIntent.putExtra("title", hotContestInfo.getTitle());
				detialIntent.putExtra("summary", hotContestInfo.getSummary());
				mContext.startActivity(detialIntent);
			}
		});
		return convertView;
	}

	/**
	 * Holds the TextViews found once per inflated row.
	 */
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
