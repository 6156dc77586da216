/*
 * Lists share targets, each shown with a title and a drawable resource from a ShareBean. The
 * adapter itself is the click listener on every item view: onCreateViewHolder attaches it once per
 * created view, onBindViewHolder tags the view with its current position, and onClick uses that
 * tag to look up the bean and pass it, along with the tapped view, to the onItem listener. The
 * list may stay null with the first constructor, and it then shows zero items.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.ShareBean;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private List<ShareBean> courses;
    private onItem onItem;

    public interface onItem {
        void setOnShareItem(View view, ShareBean shareBean);
    }

    public ShareAdapter(Context context) {
        this.context = context;
    }

    public ShareAdapter(List<ShareBean> courses, Context context) {
        this.courses = courses;
        this.context = context;
    }

    public void setNewData(List<ShareBean> data) {
        this.courses = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_layout, parent, false);
        Holder holder = new Holder(view);
        // The listener is attached once per created view, while the position tag is refreshed on
        // each bind, so a recycled view always reports its latest position.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShareBean bean = courses.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.iv_image.setImageResource(bean.getSelectImage());
        // onClick reads this tag to find the bean, so it must stay equal to the adapter position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
        }

    }

    /**
     * The tag is cast to int and used to index courses, so a click can only resolve to an item
     * that has been bound; without a listener the tap is ignored.
     */
    @Override
    public void onClick(View v) {
        if (onItem != null)
            onItem.setOnShareItem(v, courses.get((int) v.getTag()));
    }

    public void setOnItemClick(onItem listener) {
        this.onItem = listener;
    }
}
