/*
 * Lists downloadable documents, each with a highlighted title, a description and an icon, and
 * reports taps to an onItem listener. setNewData supplies the list. onBindViewHolder colors
 * matches of each item's word within its name and picks one of two image views based on the item's
 * type. The adapter itself listens on every row view: the row position saved as the view's tag at
 * bind time is turned back into a list item at click time. Taps before setOnItemClick is called do
 * nothing.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class DocumentDownloadAdapter extends RecyclerView.Adapter<DocumentDownloadAdapter.Holder> implements View.OnClickListener{
    /**
     * Null until setNewData is called; getItemCount treats null as an empty list.
     */
    private List<DocumentDownloadBean.DataBean> data;
    private Context context;
    public DocumentDownloadAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<DocumentDownloadBean.DataBean> list){
        data=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_download_list, parent,false);
        Holder holder=new Holder(view);
        // One listener is shared by all rows, and the tapped row is recovered from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DocumentDownloadBean.DataBean dataBean=data.get(position);
        // TimeStampUtils.matcherSearchText takes the color #22BFA7, the name and the word, and the
        // SpannableString it returns becomes the title text.
        SpannableString spannableString= TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"),dataBean.getName(),dataBean.getWord());
        holder.tv_title.setText(spannableString);
        holder.tv_detail.setText(dataBean.getDesc());
        // Only type "neccs" loads the icon into iv_cover; every other type loads it into
        // iv_cover2. Both visibilities are set in each branch because a recycled holder keeps
        // whatever the previous item left.
        if (dataBean.getType().equals("neccs")){
            holder.iv_cover.setVisibility(View.VISIBLE);
            holder.iv_cover2.setVisibility(View.GONE);
            Glide.with(context).load(dataBean.getIcon()).into(holder.iv_cover);
        }else {
            holder.iv_cover.setVisibility(View.GONE);
            holder.iv_cover2.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataBean.getIcon()).into(holder.iv_cover2);
        }
        // Rewritten on each bind so a recycled row reports its current position when clicked.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data==null ? 0 :data.size();
    }

    @Override
    public void onClick(View v) {
        if (onItem!=null){
            // The index comes from the row tag and is used directly against data, so it relies on
            // the list not having changed since this row was bound.
            int pos= (int) v.getTag();
            onItem.setOnHotItem(data.get(pos));
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_title,tv_detail;
        private ImageView iv_cover,iv_cover2;
        public Holder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_detail=itemView.findViewById(R.id.tv_detail);
            iv_cover=itemView.findViewById(R.id.iv_cover);
            iv_cover2=itemView.findViewById(R.id.iv_cover2);
        }
    }

    /**
     * Receives the tapped item; stays null until setOnItemClick is called.
     */
    private onItem onItem;
    public interface onItem{
        void setOnHotItem(DocumentDownloadBean.DataBean item);
    }
    public void setOnItemClick(onItem onItem){
        this.onItem=onItem;
    }
}
