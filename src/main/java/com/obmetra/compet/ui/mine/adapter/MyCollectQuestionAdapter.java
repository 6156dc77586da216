/*
 * Shows a user's collected questions in a RecyclerView. Each row has an avatar, the poster's name,
 * school and major, a title drawn by MyTextView, read and collect counts, and a creation time.
 * setNewData replaces the list and loadMore appends to it, and each is followed by a full redraw.
 * A row's body carries its position as a tag, and Holder.onClick reads it back to pick the bean
 * and, after a fast-click check, passes it to the listener given to setOnItemClick. The onClick
 * switch also has a branch for the author area that opens a profile or starts login.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class MyCollectQuestionAdapter extends RecyclerView.Adapter<MyCollectQuestionAdapter.Holder> {
    private Context mContext;
    private Fragment mFragment;
    private List<MyCollectQuestionBean.DataBean.ThreadListBean> data;
    /**
     * Receives taps on a row's body; while it is null, those taps do nothing.
     */
    private OnItem onItem;

    public MyCollectQuestionAdapter(Context context, Fragment daugt) {
        this.mContext = context;
        this.mFragment = daugt;
    }

    /**
     * Keeps the given list by reference, so loadMore later appends into that same list object.
     */
    public void setNewData(List<MyCollectQuestionBean.DataBean.ThreadListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list held from setNewData, so setNewData must have run first with a list that
     * accepts additions.
     */
    public void loadMore(List<MyCollectQuestionBean.DataBean.ThreadListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyCollectQuestionBean.DataBean.ThreadListBean bean = data.get(position);
        String major = bean.getUnivs_name() != null ? bean.getUnivs_name() : "";
        // With a non-empty school, the line shows the school and the major joined by a space, or
        // just the school when the major is null, so X and Y give "X Y". A null or empty school
        // clears the text, so a recycled row shows nothing.
        if (bean.getUnivs_name() != null && !bean.getUnivs_name().isEmpty()) {
            if (bean.getMajor() != null) {
                holder.tvSchool.setText(bean.getUnivs_name() + " " + bean.getMajor());
            } else {
                holder.tvSchool.setText(bean.getUnivs_name() != null ? bean.getUnivs_name() : "");
            }
        } else {
            holder.tvSchool.setText("");
        }
        // The title goes through MyTextView.handleText with 20 rather than plain setText.
        holder.tvTitle.handleText(bean.getTitle(), 20);
        // Puts each label before its number, "阅读<reads> · 收藏<collects>", which is the reverse of
        // the article rows; both counts go through formatNum.
        holder.tv_question_count.setText("阅读" + TimeStampUtils.formatNum(bean.getLook_count(), false) + " · " + "收藏" + TimeStampUtils.formatNum(bean.getCollect_count(), false));
        holder.tvTime.setText(bean.getCreate_time());
        // A null name clears the text and an empty name is set unchanged. Otherwise " · " is
        // appended only when a school is present, so name abc with school X shows "abc · ",
        // leading into the school line.
        if (bean.getNick_name() == null) {
            holder.tv_name.setText("");
        } else if (bean.getNick_name().equals("")) {
            holder.tv_name.setText(bean.getNick_name());
        } else {
            holder.tv_name.setText(TextUtils.isEmpty(bean.getUnivs_name()) ? bean.getNick_name() : bean.getNick_name() + " · ");
        }
        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, bean.getAvatar(), holder.iv_head,R.mipmap.icon_place_head);
        // onClick reads this tag to find the bean, and each rebind keeps it current for recycled
        // views.
        holder.llList.setTag(position);
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : this.data.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout llList;
        private TextView tvSchool;
        private MyTextView tvTitle;
        private TextView tv_question_count;
        private TextView tvTime;
        private ImageView iv_head;
        private TextView tv_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            llList = itemView.findViewById(R.id.ll_list);
            tvSchool = itemView.findViewById(R.id.tv_school);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tv_question_count = itemView.findViewById(R.id.tv_question_count);
            tvTime = itemView.findViewById(R.id.tv_time);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            llList.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_head:
                    if (NoFastClickUtils.isFastClick()) return;
                    // When nobody is logged in, login starts from the fragment. When logged in, a
                    // profile opens only for a non-empty uid, which is passed as "user_id".
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goFragmentLogin(mFragment, mContext);
                    } else {
                        if (!TextUtils.isEmpty(data.get((Integer) v.getTag()).getUid())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, OtherUserCenterActivity.class);
                            intent.putExtra("user_id", data.get((Integer) v.getTag()).getUid());
                            mContext.startActivity(intent);
                        }
                    }
                    break;
                case R.id.ll_list:
                    // Fast repeated taps return before the bean is looked up or the listener is
                    // called.
                    if (NoFastClickUtils.isFastClick()) return;
                    MyCollectQuestionBean.DataBean.ThreadListBean bean = data.get((Integer) v.getTag());
                    if (onItem != null) {
                        onItem.setOnItem(bean);
                    }
                    break;
            }

        }
    }

    public interface OnItem {
        void setOnItem(MyCollectQuestionBean.DataBean.ThreadListBean data);
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
