/*
 * Lists a user's education entries and opens the edit screen for the one tapped. setNewData swaps
 * in the whole list and redraws. onBindViewHolder fills each row from its entry and stores the
 * row's position as a tag on the clickable container. The holder's click handler reads that tag
 * back to find the entry it sends to EditEducationsActivity.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.activity.EditEducationsActivity;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.Holder> {

    private Context mContext;
    /**
     * Stays null until setNewData is called, and getItemCount reports zero rows until then.
     */
    private List<EducationBean.DataBean.EduListBean> data;

    public EducationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNewData(List<EducationBean.DataBean.EduListBean> data) {
        this.data = data;
        // Redraws every row, which also rewrites each row's position tag for the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edu_layout, viewGroup, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EducationBean.DataBean.EduListBean entity = data.get(position);

        // Both dates must be non-null here; if either is empty, the whole time line is hidden
        // rather than shown half-filled.
        if (!entity.getBegin_date().equals("") && !entity.getEnd_date().equals("")) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(entity.getBegin_date() + "~" + entity.getEnd_date());
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        holder.tvSchool.setText(entity.getSchool_name());
        // tv_point is shown only when a degree other than "0" and a non-empty major are both
        // present.
        if (!entity.getDegree().equals("0") && !entity.getMajor().equals("")) {
            holder.tv_point.setVisibility(View.VISIBLE);
        } else {
            holder.tv_point.setVisibility(View.GONE);
        }
        holder.tv_class.setText(entity.getMajor());

        // Degree codes "1" to "10" map to fixed education-level labels; "0" or any other code
        // clears the label, so a recycled row never keeps its old text.
        if (entity.getDegree().equals("1")) {
            holder.tv_level.setText("小学");
        } else if (entity.getDegree().equals("2")) {
            holder.tv_level.setText("初中");
        } else if (entity.getDegree().equals("3")) {
            holder.tv_level.setText("高中");
        } else if (entity.getDegree().equals("4")) {
            holder.tv_level.setText("中专");
        } else if (entity.getDegree().equals("5")) {
            holder.tv_level.setText("大专");
        } else if (entity.getDegree().equals("6")) {
            holder.tv_level.setText("本科");
        } else if (entity.getDegree().equals("7")) {
            holder.tv_level.setText("硕士");
        } else if (entity.getDegree().equals("8")) {
            holder.tv_level.setText("博士");
        } else if (entity.getDegree().equals("9")) {
            holder.tv_level.setText("其他");
        } else if (entity.getDegree().equals("10")) {
            holder.tv_level.setText("博士后");
        } else {
            holder.tv_level.setText("");
        }

        // Rewritten on every bind, so a recycled row always points at the entry it currently
        // shows.
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private TextView tvTime;
        private TextView tvSchool;
        private TextView tv_level;
        private TextView tv_point;
        private TextView tv_class;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            rl_item = itemView.findViewById(R.id.rl_item);
            tvSchool = itemView.findViewById(R.id.tv_school);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_class = itemView.findViewById(R.id.tv_class);

            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A repeated tap within the helper's fast-click window is dropped, so the edit screen
            // is not opened twice.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // The position comes from the tag set in onBindViewHolder, not from the holder, so it
            // indexes the same list the row was bound from.
            Integer pos = (Integer) v.getTag();
            EducationBean.DataBean.EduListBean entity = data.get(pos);
            Intent intent = new Intent(mContext, EditEducationsActivity.class);
            intent.putExtra("edu",entity);
            // The edit screen receives the full entry under "edu" and the source marker "0".
            intent.putExtra("intent_source","0");
            mContext.startActivity(intent);

        }
    }
}
