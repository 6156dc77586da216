/*
 * Shows a list of attachments, one row per entry, with the attachment's name and a view button
 * that opens its URL in any app that handles a view intent.
 */
package com.obmetra.compet.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.Attach;

import java.util.ArrayList;

public class AttachAdapter extends BaseAdapter{
	private ArrayList<Attach> attachs = new ArrayList<Attach>();
	private Context mContext;
	
	public AttachAdapter(Context context,ArrayList<Attach> attachs){
		this.mContext = context;
		this.attachs = attachs;
	}

	@Override
	public int getCount() {
		return attachs.size();
	}

	@Override
	public Object getItem(int position) {
		return attachs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Each row is inflated once and its views are cached in a Holder tag; recycled rows reuse
		// that Holder.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.attach_list_item_layout, null);
			holder = new Holder();
			holder.tvName = convertView.findViewById(R.id.name);
			holder.btView = convertView.findViewById(R.id.bt_view);
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}
		Attach attach = attachs.get(position);
		holder.tvName.setText(attach.getName());
		// The listener is replaced on every bind, so it always captures the attachment for the
		// current position rather than the one a recycled row showed before.
		holder.btView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty or null URL does nothing. If no installed app can handle the view
				// intent, the ActivityNotFoundException is caught and the tap is ignored.
				if(!TextUtils.isEmpty(attach.getUrl())){
					Intent intent = new Intent();
					 intent.setAction("android.intent.action.VIEW");
					 Uri content_url = Uri.parse(attach.getUrl());
					 intent.setData(content_url);
					 try {
						 mContext.startActivity(intent);
					 } catch (ActivityNotFoundException e) {
					 }
				}
			}
		});
		return convertView;
	}

	public class Holder{
		private TextView tvName;
		private Button btView;
	}
}
