package com.obmetra.compet.ui.schoolpartner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.schoolpartner.model.SchoolPartnerConversationRow;

import java.util.ArrayList;
import java.util.List;

/** 学友消息会话列表：标题、预览、时间与未读数，点击交给监听者打开会话。 */
public class SchoolPartnerConversationAdapter extends RecyclerView.Adapter<SchoolPartnerConversationAdapter.Holder> {

    public interface OnConversationClickListener {
        void onConversationClick(ConversationInfo conversationInfo);
    }

    private final List<SchoolPartnerConversationRow> rows = new ArrayList<>();
    private OnConversationClickListener listener;

    public void setOnConversationClickListener(OnConversationClickListener listener) {
        this.listener = listener;
    }

    /** Replaces all rows with a copy of the given list; null shows as empty. */
    public void setRows(List<SchoolPartnerConversationRow> newRows) {
        rows.clear();
        if (newRows != null) {
            rows.addAll(newRows);
        }
        notifyDataSetChanged();
    }

    public int getRowCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_school_partner_conversation, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SchoolPartnerConversationRow row = rows.get(position);
        holder.tvName.setText(row.title);
        holder.tvContent.setText(row.subtitle);
        holder.tvTime.setText(row.timeLabel);
        // 未读数超过 99 显示 99+，没有未读时隐藏角标
        if (row.unreadCount > 0) {
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(row.unreadCount > 99 ? "99+" : String.valueOf(row.unreadCount));
        } else {
            holder.tvNum.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConversationClick(row.conversationInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;
        final TextView tvTime;
        final TextView tvNum;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }
}
