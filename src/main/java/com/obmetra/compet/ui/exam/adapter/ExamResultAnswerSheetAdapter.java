/*
 * Draws an exam result's answer sheet as numbered cells, one per SheetBean, colored by each
 * question's status. Bind stores the position as the cell's tag. The holder's click handler reads
 * it back and forwards it to the listener set through setOnItemClick.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class ExamResultAnswerSheetAdapter extends RecyclerView.Adapter<ExamResultAnswerSheetAdapter.Holder> {
    private Context context;
    private List<SheetBean> sheetBeanList;

    public ExamResultAnswerSheetAdapter(Context context, List<SheetBean> sheetBeanList) {
        this.context = context;
        this.sheetBeanList = sheetBeanList;
    }

    @NonNull
    @Override
    public ExamResultAnswerSheetAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_sheet_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamResultAnswerSheetAdapter.Holder holder, int position) {

        SheetBean sheetBean = sheetBeanList.get(position);
        // Cells are numbered from 1, while tags and callbacks use the 0-based position.
        holder.tv_question.setText((position + 1) + "");
        FontUtils.setFixedFont(holder.tv_question);
        String status = sheetBean.getStatus();
        // A missing or empty status is treated as noAnswer, which shares the gray style of none.
        if (status == null || status.isEmpty()) {
            status = "noAnswer";
        }
        // right, the pair wrong and partRight, and subject each get their own solid fill with
        // white text. A status matching no branch sets nothing, so a recycled cell keeps its
        // previous background and text color.
        if (status.equals("right")) {
            holder.tv_question.setBackgroundResource(R.drawable.bg_border4_22bfa7_solid);
            holder.tv_question.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (status.equals("wrong") || status.equals("partRight")) {
            holder.tv_question.setBackgroundResource(R.drawable.bg_border4_ff4f4f_solid);
            holder.tv_question.setTextColor(Color.parseColor("#FFFFFF"));
        }else if (status.equals("subject")) {
            holder.tv_question.setBackgroundResource(R.drawable.bg_border4_ff913a_solid);
            holder.tv_question.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (status.equals("none") || status.equals("noAnswer")) {
            holder.tv_question.setBackgroundResource(R.drawable.bg_border4_cccccc_and_ffffff_solid);
            holder.tv_question.setTextColor(Color.parseColor("#888888"));
        }
        holder.tv_question.setTag(position);
    }

    @Override
    public int getItemCount() {
        return sheetBeanList == null ? 0 : sheetBeanList.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_question;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_question = itemView.findViewById(R.id.tv_question);
            tv_question.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Taps that isFastClick reports are dropped. Otherwise the listener, if set, gets the
            // tag stored at bind time; it is read at click time, so it may be set after the
            // adapter is attached.
            if (NoFastClickUtils.isFastClick()) {
                return;
            } else {
                if (onItem != null) {
                    onItem.setOnItem(view, (Integer) view.getTag());
                }
            }
        }
    }

    //点击事件
    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    private onItem onItem;

    public interface onItem {
        /**
         * The second argument receives the tapped item's 0-based position.
         */
        public void setOnItem(View view, int position);
    }
}
