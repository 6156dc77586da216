/*
 * Binds question threads into RecyclerView rows, each showing the poster's avatar, nickname,
 * school and major, an optional competition source, the title, the create time and read/collect
 * counts. setNewData replaces the list and loadMore extends it, and both redraw every row. Each
 * bind stores the row's adapter position as the tag on three clickable views. The Holder's shared
 * click handler reads that tag back, looks up the thread in the same list and passes it, with the
 * clicked view, to the callback registered through setOnItemClick.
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
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.Holder> {

    private Context context;
    /**
     * Rows are read from this list by position; it stays null until setNewData, and getItemCount
     * then reports zero rows.
     */
    private List<QuestionBean.DataBean.ThreadListBean> data;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    //刷新
    public void setNewData(List<QuestionBean.DataBean.ThreadListBean> data) {
        // The caller's list reference is kept as is, so a later loadMore adds items into that same
        // list object.
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public QuestionAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_layout, null);
        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(QuestionAdapter.Holder holder, int position) {

        QuestionBean.DataBean.ThreadListBean bean = data.get(position);

        // The avatar is drawn as a circle, with the placeholder head icon shown until the image
        // loads or when it cannot.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.iv_user_head_icon, R.mipmap.icon_place_head);
        // Both counts pass through formatNum with the flag false, giving a label in the form "阅读 N
        // · 收藏 M".
        holder.tv_comment.setText("阅读" + TimeStampUtils.formatNum(bean.getLook_count(), false) + " · 收藏" + TimeStampUtils.formatNum(bean.getCollect_count(), false));
        holder.tv_time.setText(bean.getCreate_time());

        //昵称
        if (bean.getNick_name() == null) {
            holder.tv_nickName.setText("");
        } else {
            holder.tv_nickName.setText(bean.getNick_name());
        }

        //设置点
        if (bean.getUnivs_name() == null || bean.getNick_name() == null) {
            // The dot is hidden when the school or nickname is null here, or empty in the inner
            // check, so it only shows between two non-empty texts; for example nickname "A" with
            // school "" hides it.
            holder.v_dot.setVisibility(View.GONE);
        } else {
            if (bean.getUnivs_name().equals("") || bean.getNick_name().equals("")) {
                holder.v_dot.setVisibility(View.GONE);
            } else {
                holder.v_dot.setVisibility(View.VISIBLE);
            }
        }

        //竞赛
        if (bean.getSource_name().equals("")) {
            // An empty source name hides the whole competition block; any other value is shown and
            // makes the block visible again on a recycled row.
            holder.ll_compete.setVisibility(View.GONE);
        } else {
            holder.ll_compete.setVisibility(View.VISIBLE);
            holder.tv_compete.setText(bean.getSource_name());
        }

        //学校
        if (bean.getUnivs_name() != null) {
            if (bean.getMajor() != null) {
                // The major is appended after a single space when present, so school "X" with
                // major "Y" shows "X Y"; with no school the line is hidden whatever the major is.
                holder.tv_school.setText(bean.getUnivs_name() + " " + bean.getMajor());
            } else {
                holder.tv_school.setText(bean.getUnivs_name());
            }
            holder.tv_school.setVisibility(View.VISIBLE);
        } else {
            holder.tv_school.setVisibility(View.GONE);
        }

        //标题
        holder.tv_title.handleText(bean.getTitle(), 20);

        //记录位置，点击时取对应数据
        holder.ll_head.setTag(position);
        // Tags are rewritten on every bind, so a recycled view always carries its current position
        // for onClick to resolve.
        holder.tv_compete.setTag(position);
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_user_head_icon;
        private TextView tv_nickName;
        private TextView tv_school;
        private MyTextView tv_title;
        private LinearLayout ll_compete;
        private TextView tv_compete;
        private TextView tv_comment;
        private TextView tv_time;
        private LinearLayout ll_head;
        private LinearLayout ll_item;
        private TextView v_dot;
        /**
         * All three clickable views share this holder as their listener, so a click on the header,
         * the competition tag or the row goes through one handler.
         */
        public Holder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_head = itemView.findViewById(R.id.ll_head);
            iv_user_head_icon = itemView.findViewById(R.id.iv_user_head_icon);
            tv_nickName = itemView.findViewById(R.id.tv_nickName);
            tv_school = itemView.findViewById(R.id.tv_school);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_compete = itemView.findViewById(R.id.ll_compete);
            tv_compete = itemView.findViewById(R.id.tv_compete);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_time = itemView.findViewById(R.id.tv_time);
            v_dot = itemView.findViewById(R.id.v_dot);

            ll_head.setOnClickListener(this);
            tv_compete.setOnClickListener(this);
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Rapid repeat clicks are dropped first, and clicks with no registered callback are
            // ignored.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if(onItem == null){
                return;
            }
            // The tag set in onBindViewHolder maps the clicked view back to its thread in the
            // current list.
            onItem.setOnItem(view,data.get((Integer) view.getTag()));
        }
    }

    private QuestionAdapter.onItem onItem;

    public void setOnItemClick(QuestionAdapter.onItem onItem){
        this.onItem = onItem;
    }

    /**
     * Callback that receives the clicked view and the thread bound to its row.
     */
    public interface onItem{
        void setOnItem(View view, QuestionBean.DataBean.ThreadListBean threadListBean);
    }

    public void loadMore(List<QuestionBean.DataBean.ThreadListBean> resource) {
        // Appends into the list given to setNewData, so setNewData must have supplied a non-null
        // list before this is called.
        data.addAll(resource);
        notifyDataSetChanged();
    }
}
