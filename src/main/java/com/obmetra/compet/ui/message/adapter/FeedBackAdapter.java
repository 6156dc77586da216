/*
 * Shows the names of FeedBackBean.DataBean entries as rows and passes a tapped entry to a
 * listener. setNewData replaces the list and a type flag together. A type of 0 hides each row's
 * iv_front image, and any other value shows it. Each bind stores the row position as the tag of
 * rl_item, and the holder's click handler reads that tag back to fetch the entry from the current
 * list.
 */
package com.obmetra.compet.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.Holder> {

    private Context context;
    /**
     * Defaults to 0, so iv_front stays hidden until setNewData passes another value.
     */
    private int type = 0;
    private List<FeedBackBean.DataBean> data;
    /**
     * May be left unset; taps are then ignored.
     */
    private onItem onItem;

    public FeedBackAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(int type, List<FeedBackBean.DataBean> data) {
        this.type = type;
        // Holds the caller's list by reference, so the caller's later edits show up after the next
        // notify.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item root's layout_ attributes, and RecyclerView
        // supplies default layout params instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_layout, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FeedBackBean.DataBean dataBean = data.get(position);
        holder.tv_title.setText(dataBean.getName());
        // Both branches set visibility, because a recycled holder would otherwise keep the
        // previous row's state.
        if (type == 0) {
            holder.iv_front.setVisibility(View.GONE);
        } else {
            holder.iv_front.setVisibility(View.VISIBLE);
        }
        // Rewritten on every bind, so a recycled holder always reports its current position.
        holder.rlItem.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setNewData supplies a non-null list.
        return data == null ? 0 : data.size();
    }


    public interface onItem {
        void setOnItem(FeedBackBean.DataBean dataBean);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rlItem;
        private TextView tv_title;
        private ImageView iv_front;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.rlItem = itemView.findViewById(R.id.rl_item);
            this.tv_title = itemView.findViewById(R.id.tv_title);
            this.iv_front = itemView.findViewById(R.id.iv_front);

            rlItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_item:
                    if (onItem != null) {
                        // The tag is the boxed Integer set in onBindViewHolder, and the cast
                        // unboxes it into an index.
                        onItem.setOnItem(data.get((int) v.getTag()));
                    }
                    break;
            }
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }
}
