/*
 * Lists schools found by a search, highlighting the query inside each university name through
 * TimeStampUtils.matcherSearchText in a fixed blue. setNewData swaps in the query and the school
 * list at the same time, then redraws all rows so their highlighting matches the new query. This
 * adapter is the click listener of every row view; onClick reads the position stored in the view's
 * tag and passes the matching SchoolDataBean, plus the view, to the onItem callback if one is set.
 */
package com.obmetra.compet.ui.enter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class SchoolLocationAdapter extends RecyclerView.Adapter<SchoolLocationAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private onItem onItem;
    private List<SchoolDataBean> mSchoolList;
    private String searchContent;

    public SchoolLocationAdapter(Context context) {
        this.context = context;

    }

    public void setNewData(String searchContent, List<SchoolDataBean> schoolList) {
        this.searchContent = searchContent;
        this.mSchoolList = schoolList;
        notifyDataSetChanged();
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_search_list_item, null);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SchoolDataBean bean = mSchoolList.get(position);
        //匹配字体颜色，右边是要匹配的文字
        SpannableString searchName = TimeStampUtils.matcherSearchText(Color.parseColor("#3385FF"),
                bean.getUnivs_name(), searchContent);
        holder.tv_name.setText(searchName);
        // The tag must track the current position, since views are recycled and onClick indexes
        // mSchoolList with it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mSchoolList == null ? 0 : mSchoolList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItem != null) {
            onItem.setOnItem(v, mSchoolList.get((int) v.getTag()));
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(View view, SchoolDataBean bean);
    }

    /**
     * Ids are simply positions, so the same school gets a different id whenever it moves in a new
     * result list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        public Holder(View view) {
            super(view);
            this.tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
