/*
 * Lists a user's education records, showing dates, school, major and a degree label, and opens the
 * edit screen for a record when its edit area is tapped.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.Education;
import com.obmetra.compet.ui.mine.activity.EditEducationsActivity;

import java.util.ArrayList;

public class EducationAdapter extends BaseAdapter{
	private ArrayList<Education> data = new ArrayList<Education>();
	private Context mContext;
	
	public EducationAdapter(Context context,ArrayList<Education> data){
		this.data = data;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Views are cached in a ViewHolder tag when a row is first inflated and are reused for
		// recycled rows.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.edu_item_layout, null);
			holder =new ViewHolder();
			holder.tvTime = convertView.findViewById(R.id.tv_time);
			holder.tvClass = convertView.findViewById(R.id.tv_class);
			holder.tvLevel = convertView.findViewById(R.id.tv_level);
			holder.tvSchool = convertView.findViewById(R.id.tv_school);
			holder.line = convertView.findViewById(R.id.line);
			holder.bj = convertView.findViewById(R.id.ll_bj);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		 final Education education = (Education)data.get(position);
		 // The divider is hidden only on the final row, so it separates records but never trails
		 // the last one.
		 if(data.size()>0&&position == data.size()-1){
			 holder.line.setVisibility(View.INVISIBLE);
		 }else{
			 holder.line.setVisibility(View.VISIBLE);
		 }
		 // Degree codes 5 to 9 map to junior college, bachelor, master, doctorate and other. Any
		 // other code leaves the label as a recycled row last set it, and the degree must be
		 // non-null because equals is called on it.
		 if(education.getDegree().equals("5")){
			 holder.tvLevel.setText("专科");
		 }else if(education.getDegree().equals("6")){
			 holder.tvLevel.setText("本科");
		 }else if(education.getDegree().equals("7")){
			 holder.tvLevel.setText("硕士");
		 }else if(education.getDegree().equals("8")){
			 holder.tvLevel.setText("博士");
		 }else if(education.getDegree().equals("9")){
			 holder.tvLevel.setText("其他");
		 }
		 holder.tvSchool.setText(education.getSchool_name());
		 holder.tvClass.setText(education.getMajor());
		 // Shows the begin and end dates joined by a hyphen, with no formatting applied to either
		 // date.
		 holder.tvTime.setText(education.getBegin_date()+"-"+education.getEnd_date());
		 // Captures this row's record and sends it to EditEducationsActivity under the extra key
		 // "edu".
		 holder.bj.setOnClickListener(v -> {
			 mContext.startActivity(new Intent(mContext,EditEducationsActivity.class).putExtra("edu",education));
		 });
		 return convertView;
	}
	
	public class ViewHolder{
		public TextView tvTime;
		public TextView tvSchool;
		public TextView tvLevel;
		public TextView tvClass;
		public View line;
		public LinearLayout bj;
	}

}
