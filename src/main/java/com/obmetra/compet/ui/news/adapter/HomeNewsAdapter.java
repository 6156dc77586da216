/*
 * Shows news entries in a RecyclerView and opens the detail activity when a row is tapped. Binding
 * fills in the title, description and cover image, with a placeholder image, and stores the row's
 * position as the row container's tag. The holder's click handler reads that tag back to pick the
 * entry and passes its id as the "intent_news_id" extra. Binding, clicking and loadMore all use
 * the same data list: setNewData replaces it and loadMore appends to it, and both then refresh the
 * whole list.
 */
package com.obmetra.compet.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.NewBean;
import com.obmetra.compet.ui.news.activity.HomeNewsActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.CommonImageView;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.Holder> {
    /**
     * Null when the one-argument constructor is used, until setNewData supplies a list; loadMore
     * needs it to be non-null.
     */
    private List<NewBean> data;
    private Context context;

    public HomeNewsAdapter(Context context) {
        this.context = context;
    }

    public HomeNewsAdapter(Context context, List<NewBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setNewData(List<NewBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_news_list, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NewBean dataBean = data.get(position);
        holder.tv_title.setText(dataBean.getTitle());
        holder.tv_content.setText(dataBean.getDesc());
        GlideLoadUtils.getInstance().glideLoadImage(context, dataBean.getTheme_img_url(), holder.iv_cover,
                R.mipmap.place_lesson_image);
        // The tag holds the position at bind time; onClick uses it as an index into data, so data
        // must still match the rows on screen.
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private TextView tv_title;
        private TextView tv_content;
        private CommonImageView iv_cover;


        public Holder(View view) {
            super(view);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            iv_cover = (CommonImageView) view.findViewById(R.id.iv_cover);
            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps that come within NoFastClickUtils' fast-click window are dropped, so a double
            // tap does not start the activity twice.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // Unboxes the Integer position set in onBindViewHolder; it is valid only while data
            // has not shrunk since that bind.
            int tag = (int) view.getTag();
            Intent intent = new Intent(context, HomeNewsActivity.class);
            intent.putExtra("intent_news_id", data.get(tag).getId());
            context.startActivity(intent);
        }
    }

    public void loadMore(List<NewBean> list) {
        // Appends to the stored list, which is the same list object passed to setNewData or the
        // constructor, so the caller's list changes too.
        data.addAll(list);
        notifyDataSetChanged();
    }
}
