/*
 * Shows a list of text labels, each with a close icon; tapping the icon drops that label and hands
 * the shortened list to the registered listener. setNewData supplies the list, and the holder
 * reads the position stored on the icon to know which entry to remove.
 */
package com.obmetra.compet.ui.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import java.util.List;

public class ArticleLabelAdapter extends RecyclerView.Adapter<ArticleLabelAdapter.Holder> {

    /**
     * Held by reference, not copied, so removals in the click handler also change the list object
     * the caller passed to setNewData.
     */
    private List<String> mSelectTagList;
    private onItem onItem;

    public void setNewData(List<String> mSelectTagList) {
        this.mSelectTagList = mSelectTagList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String mBean = mSelectTagList.get(position);
        holder.tv_label.setText(mBean);
        // The single listener set up in the holder reads this position; notifyDataSetChanged after
        // each removal rebinds every row, so the tags are renumbered.
        holder.iv_close.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mSelectTagList == null ? 0 : mSelectTagList.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rl_item;
        private TextView tv_label;
        private ImageView iv_close;

        public Holder(View view) {
            super(view);

            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            tv_label = (TextView) view.findViewById(R.id.tv_label);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);

            iv_close.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                // the close icon carries the position of its label as tag
                int tag = (int) view.getTag();
                // The cast yields an int, so List.remove(int) removes by index, not by value: with
                // labels A, B, C and tag 1, B is removed.
                mSelectTagList.remove(tag);
                notifyDataSetChanged();
                onItem.setOnLabelItem(view, mSelectTagList);
            }
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnLabelItem(View view, List<String> selectTagBeanList);
    }
}
