/*
 * Adapter for the answer sheet grid: each SheetBean becomes a numbered cell whose look shows
 * whether the question is answered, current or untouched. A tap on a cell must pass two gates, the
 * enabled flag and the fast-click check, before the registered listener receives the cell's
 * position. The list is held by reference, so changes to it appear only after a notify call.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

//答题卡适配器
public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.Holder> {

    private Context context;
    private List<SheetBean> sheetBeanList;
    /**
     * When false, cell taps are ignored, but cells still render normally.
     */
    private boolean itemClickEnabled = true;

    public void setItemClickEnabled(boolean itemClickEnabled) {
        this.itemClickEnabled = itemClickEnabled;
        notifyDataSetChanged();
    }

    public AnswerSheetAdapter(Context context, List<SheetBean> data) {
        this.context = context;
        this.sheetBeanList = data;
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_sheet_layout, parent, false);
        return new Holder(inflate);

    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SheetBean sheetBean = sheetBeanList.get(position);
        // Answered wins over current: a bean that is both answered and current is drawn as
        // answered.
        if (sheetBean.isDoing()) {//已经做过的题
            holder.tv_question.setSelected(true);
            holder.tv_question.setBackgroundResource(R.drawable.bg_border4_7ee1ca_solid);
            holder.tv_question.setTextColor(Color.parseColor("#007462"));

        } else if (sheetBean.isCurrent()) {//当前的题
            holder.tv_question.setSelected(true);
            holder.tv_question.setBackgroundResource(R.drawable.bg_border4_22bfa7_current);
            holder.tv_question.setTextColor(Color.parseColor("#FFFFFF"));

        } else {//还没做的题
            holder.tv_question.setSelected(false);
            holder.tv_question.setBackgroundResource(R.drawable.bg_border4_cccccc_and_ffffff_solid);
            holder.tv_question.setTextColor(Color.parseColor("#888888"));
        }
        // Cells show one-based numbers, e.g. position 4 shows "5", while the zero-based position
        // goes into the tag for the click handler.
        holder.tv_question.setText(position + 1 + "");
        FontUtils.setFixedFont(holder.tv_question);
        holder.tv_question.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return sheetBeanList == null ? 0 : sheetBeanList.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_question;

        public Holder(View itemView) {
            super(itemView);
            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            tv_question.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (!itemClickEnabled) {
                return;
            }
            // Repeat taps that NoFastClickUtils reports as too quick are dropped.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (onItem != null) {
                // The tag set in onBindViewHolder supplies the zero-based position, so it stays
                // correct only while the list is rebound after each change.
                onItem.setOnItem(v, (Integer) v.getTag());
            }

        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    private onItem onItem;

    public interface onItem {
        void setOnItem(View v, int position);
    }
}
