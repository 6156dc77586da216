/*
 * RecyclerView adapter for BaseQuestionThreeBean rows, each showing a title, a time and an enter
 * label. The time text comes from passing the bean's raw questionTime string to TimeStampUtils. As
 * in the other question adapters, setNewData keeps the caller's list object and loadMore appends
 * to it in place. Each bind tags the row view with its position, and the adapter, acting as the
 * shared click listener, passes that position to the registered onItem callback. This adapter has
 * no refreshData, so replacing the data means calling setNewData again.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.BaseQuestionThreeBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class BaseQuestionClassThreeAdapter extends RecyclerView.Adapter<BaseQuestionClassThreeAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private List<BaseQuestionThreeBean> questionList;

    public BaseQuestionClassThreeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the passed list itself; a null list yields zero rows through getItemCount.
     */
    public void setNewData(List<BaseQuestionThreeBean> questionList) {
        this.questionList = questionList;
        notifyDataSetChanged();
    }

    public BaseQuestionThreeBean getNewData(int position) {
        return questionList.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_universal_three_list, parent, false);
        Holder holder = new Holder(inflate);
        // The adapter is the click listener for every row it creates; the row's identity comes
        // from its tag.
        inflate.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BaseQuestionThreeBean income = questionList.get(position);
        holder.tv_questionTitle.setText(income.getQuestionTitle());
        // questionTime is stored as a String and handed unchanged to the formatter; the displayed
        // text is whatever TimeStampUtils.YearMonDayHourMinSec returns for it.
        holder.tv_questionTime.setText(TimeStampUtils.YearMonDayHourMinSec(income.getQuestionTime()));
        holder.tv_enter.setText(income.getQuestionEnter());
        // Rewritten on each bind because holders are reused at different positions; onClick reads
        // this value.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItem != null) {
            // Safe to unbox because every bound row view has an Integer position tag.
            onItem.setOnItem(v, (int) v.getTag());
        }
    }


    /**
     * Looks up the three text views once per inflated row, so binding only sets their text.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_questionTitle;
        private TextView tv_questionTime;
        private TextView tv_enter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_questionTitle = itemView.findViewById(R.id.tv_questionTitle);
            tv_questionTime = itemView.findViewById(R.id.tv_questionTime);
            tv_enter = itemView.findViewById(R.id.tv_enter);
        }
    }

    public interface onItem {
        void setOnItem(View v, int position);
    }

    /**
     * Null until setOnItemClick is called; clicks are ignored while it is null.
     */
    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Needs a prior setNewData with a non-null, modifiable list, because it appends straight into
     * that object before redrawing all rows.
     */
    public void loadMore(List<BaseQuestionThreeBean> list) {
        questionList.addAll(list);
        notifyDataSetChanged();
    }

}
