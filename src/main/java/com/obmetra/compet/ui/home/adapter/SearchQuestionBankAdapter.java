/*
 * Binds question-bank search results, held as SearchLessonBean items, to RecyclerView rows that
 * show a cover, a keyword-highlighted title, a popularity line and a price. setNewData replaces
 * the list and the keyword, and loadMore appends a page. Only the row container is tappable: its
 * tag holds the bound position, which onClick uses to pass the matching bean to the registered
 * listener.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 首页搜索题库结果适配器
 */
public class SearchQuestionBankAdapter extends RecyclerView.Adapter<SearchQuestionBankAdapter.Holder> {
    private Context context;

    /**
     * Search keyword highlighted in each title.
     */
    private String content;
    /**
     * Null until setNewData is called, in which case getItemCount reports no rows.
     */
    private List<SearchLessonBean.DataBean.ListBean> data;

    public interface onItem {
        void setOnItem(View v, SearchLessonBean.DataBean.ListBean data);
    }

    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public SearchQuestionBankAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<SearchLessonBean.DataBean.ListBean> data, String content) {
        this.data = data;
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public SearchQuestionBankAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sk_item_search_questionbank_list, parent, false);
        SearchQuestionBankAdapter.Holder row = new SearchQuestionBankAdapter.Holder(itemLayoutView);
        return row;
    }

    @Override
    public void onBindViewHolder(SearchQuestionBankAdapter.Holder holder, int position) {
        SearchLessonBean.DataBean.ListBean data = this.data.get(position);
        // Marks the keyword inside the title in the highlight colour.
        SpannableString s_title = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"),
                data.getTitle(), content);
        holder.tv_title.setText(s_title);
        // The cover is loaded through glideLoadRadiusImage with a placeholder image.
        GlideLoadUtils.getInstance()
                .glideLoadRadiusImage(context, data.getCover(),
                        holder.iv_image, R.mipmap.place_question_image, 20);
        // With no students, the row shows the published set count, for example "12套题"; otherwise
        // it shows the joined count, such as "35人已加入".
        if (data.getStudentNum().equals("0")) {
            holder.tv_order_count.setText(data.getPublishedTaskNum() + "套题");
        } else {
            holder.tv_order_count.setText(data.getStudentNum() + "人已加入");
        }
        // The price string is parsed as a float. Zero or below shows "免费" in green; otherwise the
        // raw string is shown, so "9.9" becomes "¥9.9" in red.
        if (Float.parseFloat(data.getPrice()) <= 0) {
            holder.tv_price.setText("免费");
            holder.tv_price.setTextColor(Color.parseColor("#22BFA7"));
        } else {
            holder.tv_price.setText("¥" + data.getPrice());
            holder.tv_price.setTextColor(Color.parseColor("#E83D2C"));
        }
        // The position is stored for onClick, which uses it to look up the bean.
        holder.ll_item.setTag(position);//实现子控件的点击
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private ImageView iv_image;//封面
        private TextView tv_title;//题库标题
        private TextView tv_price;//价格
        private TextView tv_order_count;//人气

        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            tv_order_count = view.findViewById(R.id.tv_order_count);

            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps within the fast-click window, and taps made before a listener is set, are
            // ignored.
            if (NoFastClickUtils.isFastClick()) return;
            if (onItem == null) return;
            onItem.setOnItem(v, data.get((int) v.getTag()));
        }
    }

    /**
     * Appends the next page to the existing list and refreshes all rows.
     */
    public void loadMore(List<SearchLessonBean.DataBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
