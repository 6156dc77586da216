/*
 * Shows a list of article entries, one row per JournalsBean, with the author's avatar, nickname
 * and school line, the title and summary, and read and collect counts. setNewData swaps in the
 * list and loadMore appends to it, and both redraw every row. Binding stores each row's position
 * as a tag on the row container and on the author header. The Holder's single click handler reads
 * that tag back to find the bean. A row tap goes to the OnItem callback, and a header tap opens
 * the author's user center after a login check that uses the fragment and context given at
 * construction.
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
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 我发布的论文
 */
public class MyPublishArticleAdapter extends RecyclerView.Adapter<MyPublishArticleAdapter.Holder> {
    /**
     * Null until setNewData runs, and getItemCount reports zero rows while it is null. loadMore
     * calls addAll on this same list, so setNewData must first have stored a non-null list.
     */
    private List<MyPublishArticleBean.DataBean.JournalsBean> data;
    private Context mContext;
    /**
     * Used only as the host that the login screen is opened from when a header is tapped without a
     * login.
     */
    private Fragment mFragment;


    public MyPublishArticleAdapter(Context mContext, Fragment mFragment) {
        this.mContext = mContext;
        this.mFragment = mFragment;
    }

    /**
     * Keeps the caller's list reference itself, so items that loadMore appends later also land in
     * the caller's list.
     */
    public void setNewData(List<MyPublishArticleBean.DataBean.JournalsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows instead of only the inserted range. Earlier rows keep their positions, so
     * their stored tags still point at the right beans.
     */
    public void loadMore(List<MyPublishArticleBean.DataBean.JournalsBean> data_more) {
        data.addAll(data_more);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list_layout, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final MyPublishArticleBean.DataBean.JournalsBean bean = data.get(position);
        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, bean.getAvatar(), holder.ivUserHeadIcon, R.mipmap.icon_place_head);
        // Both counts pass through TimeStampUtils.formatNum with false, giving text in the form
        // "<reads>阅读 · <collects>收藏".
        holder.tvComment.setText(TimeStampUtils.formatNum(bean.getLook_count(), false) + "阅读 · " + TimeStampUtils.formatNum(bean.getCollect_count(), false) + "收藏");
        holder.tvNickName.setText(bean.getNick_name());
        // With an empty university name, the school line gets that empty value. Otherwise the line
        // starts with a middle dot: university "A" with major "B" gives "·A B", and with a null
        // major it gives "·A".
        if (TextUtils.isEmpty(bean.getUnivs_name())) {
            holder.tvSchool.setText(bean.getUnivs_name());
        } else {
            if (bean.getMajor() != null) {
                holder.tvSchool.setText("·" + bean.getUnivs_name() + " " + bean.getMajor());
            } else {
                holder.tvSchool.setText("·" + bean.getUnivs_name());
            }
        }

        holder.tvTitle.setText(bean.getTitle());
        holder.tvSummary.setText(bean.getSummary());
        // Tags are rewritten on every bind, so a recycled holder always resolves to the row it
        // currently shows. onClick casts each tag back to int to index data.
        holder.llList.setTag(position);
        holder.ll_head.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Finds each view once and registers itself as the click listener for both the row container
     * and the author header, so one onClick serves both and switches on the view id.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout llList;
        private ImageView ivUserHeadIcon;
        private TextView tvNickName;
        private TextView tvSchool;
        private TextView tvTitle;
        private TextView tvSummary;
        private TextView tvComment;
        private LinearLayout ll_head;

        public Holder(View view) {
            super(view);
            llList = view.findViewById(R.id.ll_list);
            ivUserHeadIcon = view.findViewById(R.id.iv_user_head_icon);
            tvNickName = view.findViewById(R.id.tv_nickName);
            tvSchool = view.findViewById(R.id.tv_school);
            tvTitle = view.findViewById(R.id.tv_title);
            tvSummary = view.findViewById(R.id.tv_summary);
            tvComment = view.findViewById(R.id.tv_comment);
            ll_head = view.findViewById(R.id.ll_head);
            llList.setOnClickListener(this);
            ll_head.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_list://条目点击回调
                    // Repeated quick taps are dropped before the callback fires.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    MyPublishArticleBean.DataBean.JournalsBean bean = data.get((int) v.getTag());
                    if (onItem != null) {
                        onItem.setOnItem(bean);
                    }
                    break;
                case R.id.ll_head://跳转用户详情
                    // Without a login, the login screen opens from the fragment and the user
                    // center is not opened.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goFragmentLogin(mFragment, mContext);
                        return;
                    }
                    // A null or empty uid makes the header tap do nothing.
                    if (!TextUtils.isEmpty(data.get((int) v.getTag()).getUid())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", data.get((int) v.getTag()).getUid());
                        mContext.startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * Optional listener set through setOnItemClick. While it is null, row taps pass the fast-click
     * guard but trigger nothing.
     */
    private OnItem onItem;

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(MyPublishArticleBean.DataBean.JournalsBean bean);
    }
}
