/*
 * Shows a user's collected articles in a RecyclerView, each row with the author's avatar, name,
 * school line, title, summary, and read and collect counts. The caller fills the rows with
 * setNewData and appends pages with loadMore, and both redraw the whole list. Each bound row
 * stores its position as a tag on two clickable areas. Holder.onClick reads that tag back to index
 * into the shared list. The author area opens that user's profile, or starts login when nobody is
 * logged in, while the body area hands the row's bean to the listener set by setOnItemClick.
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
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class MyCollectArticleAdapter extends RecyclerView.Adapter<MyCollectArticleAdapter.Holder> {

    private Context mContext;
    /**
     * Used as the starting point when the login flow has to be opened from an author tap.
     */
    private Fragment mFragment;
    private List<MyCollectArticleBean.DataBean.JournalListBean> data;
    /**
     * Receives taps on a row's body; while it is null, those taps do nothing.
     */
    private OnItem onItem;

    public MyCollectArticleAdapter(Context context, Fragment daugt) {
        this.mContext = context;
        this.mFragment = daugt;
    }

    /**
     * Keeps the given list by reference, so later loadMore calls append into this same list
     * object.
     */
    public void setNewData(List<MyCollectArticleBean.DataBean.JournalListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list held from setNewData, so setNewData must have run first with a list that
     * accepts additions.
     */
    public void loadMore(List<MyCollectArticleBean.DataBean.JournalListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyCollectArticleBean.DataBean.JournalListBean data = this.data.get(position);
        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, data.getAvatar(), holder.ivUserHeadIcon, R.mipmap.icon_place_head);
        // Builds text shaped like "<reads>阅读 · <collects>收藏", with each count first passed through
        // TimeStampUtils.formatNum.
        holder.tvComment.setText(TimeStampUtils.formatNum(data.getLook_count(), false) + "阅读 · " + TimeStampUtils.formatNum(data.getCollect_count(), false) + "收藏");
        holder.tvNickName.setText(data.getNick_name());
        // An empty or null school is set as the text unchanged. Otherwise a leading dot is added,
        // and the major follows after a space when it is non-null, so school X with major Y gives
        // "·X Y".
        if (TextUtils.isEmpty(data.getUnivs_name())) {
            holder.tvSchool.setText(data.getUnivs_name());
        } else {
            if (data.getMajor() != null) {
                holder.tvSchool.setText("·" + data.getUnivs_name() + " " + data.getMajor());
            } else {
                holder.tvSchool.setText("·" + data.getUnivs_name());
            }
        }
        holder.tvTitle.setText(data.getTitle());
        holder.tvSummary.setText(data.getSummary());
        // onClick uses these tags to find the bean, and because each rebind overwrites them, a
        // recycled view always points at its current row.
        holder.llList.setTag(position);
        holder.ll_head.setTag(position);
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : this.data.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout llList;
        private ImageView ivUserHeadIcon;
        private TextView tvNickName;
        private TextView tvSchool;
        private TextView tvTitle;
        private TextView tvSummary;
        private TextView tvComment;
        private LinearLayout ll_head;

        public Holder(@NonNull View itemView) {
            super(itemView);
            llList = itemView.findViewById(R.id.ll_list);
            ivUserHeadIcon = itemView.findViewById(R.id.iv_user_head_icon);
            tvNickName = itemView.findViewById(R.id.tv_nickName);
            tvSchool = itemView.findViewById(R.id.tv_school);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSummary = itemView.findViewById(R.id.tv_summary);
            tvComment = itemView.findViewById(R.id.tv_comment);
            ll_head = itemView.findViewById(R.id.ll_head);

            llList.setOnClickListener(this);
            ll_head.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_head:
                    // When nobody is logged in, login starts from the fragment instead of opening
                    // a profile. When logged in, the profile opens only for a non-empty uid, which
                    // is passed as the "user_id" extra.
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
                    // Fast repeated taps return here, before the bean is looked up or the listener
                    // is called.
                    if (NoFastClickUtils.isFastClick()) return;
                    MyCollectArticleBean.DataBean.JournalListBean bean = data.get((Integer) v.getTag());
                    if (onItem != null) {
                        onItem.setOnItem(bean);
                    }
                    break;
            }

        }
    }

    public interface OnItem {
        void setOnItem(MyCollectArticleBean.DataBean.JournalListBean data);
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
