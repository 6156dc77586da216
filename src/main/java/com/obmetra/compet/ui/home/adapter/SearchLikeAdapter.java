/*
 * Lists suggested search strings, each with the typed text highlighted, and reports the tapped
 * string to a listener. The adapter itself is the click listener for every row view, and it finds
 * the tapped string through the position stored in the view's tag.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class SearchLikeAdapter extends RecyclerView.Adapter<SearchLikeAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private List<String> mLikeLabelList;
    private String searchContent;

    public SearchLikeAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<String> mLikeLabelList, String searchContent) {
        this.searchContent = searchContent;
        this.mLikeLabelList = mLikeLabelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like_search_list, parent, false);
        Holder holder = new Holder(view);
        // One shared listener is set when the view is created. The position is read from the tag
        // that each bind updates, so recycled views still map to their current item.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String labelBean = mLikeLabelList.get(position);
        // searchContent from the last setNewData call marks which part of the suggestion is
        // highlighted.
        SpannableString searchText = TimeStampUtils.matcherSearchText(Color.parseColor("#3385FF"), labelBean, searchContent);
        holder.tv_like_name.setText(searchText);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Before the first setNewData call, or with a null list, the list shows zero rows.
        return mLikeLabelList == null ? 0 : mLikeLabelList.size();
    }

    @Override
    public void onClick(View v) {
        // There is no fast-click guard here, and taps are ignored while no listener is set.
        if (onItem != null) {
            onItem.setOnItem(v, mLikeLabelList.get((Integer) v.getTag()));
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_like_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_like_name = itemView.findViewById(R.id.tv_like_name);
        }
    }

    public interface onItem {
        void setOnItem(View view, String data);
    }

    private onItem onItem;

    public void setOnItemClick(onItem listener) {
        this.onItem = listener;
    }

}
