/*
 * Shows news search results, with the search keyword highlighted in each title, a description line
 * and a rounded cover image. setNewData replaces the list and the keyword, and loadMore appends a
 * page to the same list. Item taps pass a fast-click guard and then reach the onItem listener with
 * the bean at the position stored in the row's tag.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchNewsBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class SearchNewsAdapter extends RecyclerView.Adapter<SearchNewsAdapter.Holder> {
    private Context context;
    private List<SearchNewsBean.DataBean.ListBean> data;
    private String content;

    public SearchNewsAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<SearchNewsBean.DataBean.ListBean> data, String content) {
        this.data = data;
        this.content = content;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_news_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchNewsBean.DataBean.ListBean bean = data.get(position);
        // content is the keyword from the last setNewData call, so the highlight follows the
        // search that produced these results.
        SpannableString searchText = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), bean.getTitle(), content);
        holder.tv_title.setText(searchText);
        holder.tv_content.setText(bean.getDesc());
        // Loads the cover with corner radius 10, showing the lesson placeholder image until the
        // load completes or if it fails.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getTheme_img_url(), holder.iv_cover, R.mipmap.place_lesson_image, 10);
        // The position tag is refreshed on each bind so a recycled holder's click resolves to the
        // bean now shown.
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private TextView tv_title, tv_content;
        private ImageView iv_cover;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_cover = itemView.findViewById(R.id.iv_cover);

            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that come too quickly after a previous one are discarded before any lookup.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            if (onItem == null) {
                return;
            }
            // The tag holds an autoboxed int from onBindViewHolder; the cast recovers the index
            // into data.
            onItem.setOnItem(v, data.get((Integer) v.getTag()));
        }
    }

    public interface onItem {
        void setOnItem(View view, SearchNewsBean.DataBean.ListBean bean);
    }

    private onItem onItem;

    public void setOnItemClick(onItem listener) {
        this.onItem = listener;
    }

    public void loadMore(List<SearchNewsBean.DataBean.ListBean> list) {
        // Adds to the list passed to setNewData, so that list must be non-null and modifiable
        // before loadMore is called.
        data.addAll(list);
        notifyDataSetChanged();
    }
}
