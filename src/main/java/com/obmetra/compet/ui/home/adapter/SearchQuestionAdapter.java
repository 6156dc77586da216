/*
 * Binds question search results to RecyclerView rows, using the same flow as the people list.
 * setNewData sets the list and the keyword, loadMore appends a page, and each bind tags three
 * tappable views with the row position. A tap on the header, the competition tag or the row body
 * reaches the single setOnItem callback with the tapped view and its bean, so the listener tells
 * the targets apart by the view passed in. Title rendering, including the keyword, is handed to
 * MyTextView.handleText.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 首页搜索问题结果适配器
 */
public class SearchQuestionAdapter extends RecyclerView.Adapter<SearchQuestionAdapter.Holder> {
    private Context context;

    /**
     * Keyword passed to the title view on every bind.
     */
    private String content;
    /**
     * Null until setNewData is called, in which case no rows are shown; loadMore appends to this
     * same list.
     */
    private List<SearchQuestionBean.DataBean.ListBean> data;

    /**
     * One callback serves all three tappable areas of a row; the view argument identifies which
     * one was hit.
     */
    public interface onItem {
        void setOnItem(View v, SearchQuestionBean.DataBean.ListBean data);
    }

    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public SearchQuestionAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<SearchQuestionBean.DataBean.ListBean> data, String content) {
        this.data = data;
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public SearchQuestionAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question_layout, parent, false);
        SearchQuestionAdapter.Holder row = new SearchQuestionAdapter.Holder(itemLayoutView);
        return row;
    }

    @Override
    public void onBindViewHolder(SearchQuestionAdapter.Holder holder, int position) {
        SearchQuestionBean.DataBean.ListBean data = this.data.get(position);
        // The title, the number 20 and the keyword are passed to MyTextView, which does its own
        // rendering of the title text.
        holder.tv_title.handleText(data.getTitle(), 20, content);
        GlideLoadUtils.getInstance()
                .glideLoadCircleImage(context, data.getAvatar(),
                        holder.iv_user_head_icon, R.mipmap.icon_place_head);
        // Both counts go through formatNum, giving a line shaped like "阅读N · 收藏M".
        holder.tv_comment.setText("阅读" + TimeStampUtils.formatNum(data.getLook_count(), false) + " · " + "收藏" + TimeStampUtils.formatNum(data.getCollect_count(), false));
        holder.tv_time.setText(data.getCreate_time());
        // A null nickname is shown as empty text rather than left unset, so a recycled row does
        // not keep an old name.
        if (data.getNick_name() == null) {
            holder.tv_nickName.setText("");
        } else {
            holder.tv_nickName.setText(data.getNick_name());
        }
        // The separator dot is shown only when both the university and the nickname are non-null
        // and non-empty.
        if (data.getUnivs_name() != null && data.getNick_name() != null) {
            if (data.getUnivs_name().equals("") || data.getNick_name().equals("")) {
                holder.v_dot.setVisibility(View.GONE);
            } else {
                holder.v_dot.setVisibility(View.VISIBLE);
            }
        } else {
            holder.v_dot.setVisibility(View.GONE);
        }
        // An empty source_name hides the whole competition label; otherwise it is shown with that
        // name.
        if (data.getSource_name().equals("")) {
            holder.ll_compete.setVisibility(View.GONE);
        } else {
            holder.ll_compete.setVisibility(View.VISIBLE);
            holder.tv_compete.setText(data.getSource_name());
        }
        // A non-null major is appended after a space, so "U" and "M" give "U M"; with no major,
        // the university alone is shown.
        if (data.getMajor() != null) {
            holder.tv_school.setText(data.getUnivs_name() + " " + data.getMajor());
        } else {
            holder.tv_school.setText(data.getUnivs_name());
        }
        // Positions stored for onClick, which reads the tag to find the bean.
        holder.ll_head.setTag(position);//实现子控件的点击
        holder.tv_compete.setTag(position);//实现子控件的点击
        holder.ll_item.setTag(position);//实现子控件的点击
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private LinearLayout ll_head;
        private ImageView iv_user_head_icon;//头像
        private TextView tv_nickName;//用户昵称
        private TextView tv_school;//学校
        private MyTextView tv_title;//标题
        private LinearLayout ll_compete;//竞赛标签
        private TextView tv_compete;//竞赛
        private TextView tv_comment;//阅读、收藏数量
        private TextView tv_time;//时间
        private TextView v_dot;//点

        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            ll_head = view.findViewById(R.id.ll_head);
            iv_user_head_icon = view.findViewById(R.id.iv_user_head_icon);
            tv_nickName = view.findViewById(R.id.tv_nickName);
            tv_school = view.findViewById(R.id.tv_school);
            tv_title = view.findViewById(R.id.tv_title);
            ll_compete = view.findViewById(R.id.ll_compete);
            tv_compete = view.findViewById(R.id.tv_compete);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_time = view.findViewById(R.id.tv_time);
            v_dot = view.findViewById(R.id.v_dot);

            ll_head.setOnClickListener(this);
            tv_compete.setOnClickListener(this);
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps within the fast-click window, and taps made before a listener is set, are
            // dropped.
            if (NoFastClickUtils.isFastClick()) return;
            if (onItem == null) return;
            onItem.setOnItem(v, data.get((int) v.getTag()));
        }
    }

    /**
     * Appends the next page to the list from setNewData and refreshes every row.
     */
    public void loadMore(List<SearchQuestionBean.DataBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
