/*
 * Lists notice entries with a title and a time, colours each title by its read state, and reports
 * taps and long presses to a listener. setNewData sets the backing list. loadMore appends to it,
 * refreshData clears and refills it, setReadAll marks each entry read, and deleteMessage removes
 * one by index; each then redraws every row. loadMore and refreshData act on the list already
 * held, so setNewData must supply one first. Position tags on ll_item map a touched row back to
 * its entry.
 */
package com.obmetra.compet.ui.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.ui.moment.view.MyTextView;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    private Context context;
    private List<MessageBean.DataBean.NoticeBean> data;
    private onItem onItem;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<MessageBean.DataBean.NoticeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Edits the entries in place, so the caller's list objects also end up with is_view "1".
     */
    public void setReadAll() {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIs_view("1");
        }
        notifyDataSetChanged();
    }

    /**
     * Because every row is rebound after the removal, each position tag is rewritten and stays
     * aligned with the shorter list.
     */
    public void deleteMessage(int position) {
        if (data == null) {
            return;
        }
        data.remove(position);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent without attaching, so the item root keeps its layout_ attributes and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageBean.DataBean.NoticeBean noticeBean = data.get(position);
        holder.tv_message.handleText(noticeBean.getTitle(), 15);
        holder.tv_time.setText(noticeBean.getCreate_time());
        // Unread entries ("0") with source type "605" or "606" get one colour, and other unread
        // entries get another. Any other is_view value, including null, gets the read colour.
        if ("0".equals(noticeBean.getIs_view())) {
            if (noticeBean.getSource_type().equals("605") || noticeBean.getSource_type().equals("606")) {
                holder.tv_message.setTextColor(Color.parseColor("#FA6400"));
            } else {
                holder.tv_message.setTextColor(Color.parseColor("#4D4D4D"));
            }
        } else {
            holder.tv_message.setTextColor(Color.parseColor("#BEBEBE"));
        }
        // Rewritten on each bind so that click handlers resolve a recycled row to its current
        // entry.
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setNewData supplies a list.
        return data == null ? 0 : data.size();
    }

    public interface onItem {
        void setOnItem(View view, MessageBean.DataBean.NoticeBean noticeBean);

        void setOnDeleteItem(View view, int position, String messageId);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private LinearLayout ll_item;
        private MyTextView tv_message;
        private TextView tv_time;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.ll_item = itemView.findViewById(R.id.ll_item);
            this.tv_message = itemView.findViewById(R.id.tv_message);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            ll_item.setOnClickListener(this);
            ll_item.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null) {
                onItem.setOnItem(v, data.get((int) v.getTag()));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (onItem != null) {
                // Gives the listener both the index, which deleteMessage takes, and the entry's
                // id.
                onItem.setOnDeleteItem(v, (int) v.getTag(), data.get((int) v.getTag()).getId());
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public void loadMore(List<MessageBean.DataBean.NoticeBean> list) {
        // Appends after the existing entries, so earlier positions and their tags stay valid.
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public void refreshData(List<MessageBean.DataBean.NoticeBean> list) {
        // Clears and refills the same list object, so a list passed earlier to setNewData is
        // emptied and refilled as well.
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }
}
