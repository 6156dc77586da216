/*
 * Shows question entries, each with a circular avatar, nickname, university and major, title, read
 * and collect counts and creation time. setNewData swaps in the list and loadMore appends to it,
 * and both redraw all rows. Binding stores the position as a tag on the row container. The
 * Holder's click handler resolves that tag to the bean and passes it to the OnItem callback
 * registered through setOnItemClick. The handler also has an ll_head branch that checks the login
 * with the fragment and context from the constructor before opening a user center by uid.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 我发布的提问
 */
public class MyPublishQuestionAdapter extends RecyclerView.Adapter<MyPublishQuestionAdapter.Holder> {
    /**
     * Null until setNewData runs, and getItemCount then reports zero rows. loadMore calls addAll
     * on it, so a non-null list must already be set.
     */
    private List<MyPublishQuestionBean.DataBean.ListBean> data;
    private Context mContext;
    /**
     * Used only as the host for the login screen in the ll_head branch of onClick.
     */
    private Fragment mFragment;


    public MyPublishQuestionAdapter(Context mContext, Fragment mFragment) {
        this.mContext = mContext;
        this.mFragment = mFragment;
    }

    public void setNewData(List<MyPublishQuestionBean.DataBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list held since setNewData, which is the caller's own list, then redraws
     * every row.
     */
    public void loadMore(List<MyPublishQuestionBean.DataBean.ListBean> data_more) {
        data.addAll(data_more);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_list_layout, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        MyPublishQuestionBean.DataBean.ListBean bean = data.get(position);
        // Records whether a university name exists. The nickname step below uses it to decide
        // whether to add the " · " separator.
        boolean school = true;
        if (!TextUtils.isEmpty(bean.getUnivs_name())) {
            // University and major are joined by a space, so "A" with major "B" shows "A B".
            holder.tvSchool.setText(bean.getUnivs_name() + " " + bean.getMajor());
        } else {
            school = false;
            holder.tvSchool.setText(bean.getUnivs_name());
        }
        holder.tvTitle.handleText(bean.getTitle(), 20);
        holder.tv_question_count.setText("阅读" + TimeStampUtils.formatNum(bean.getLook_count(), false) + " · 收藏" + TimeStampUtils.formatNum(bean.getCollect_count(), false));
        holder.tvTime.setText(bean.getCreate_time());
        // A null nickname shows empty text. An empty nickname, or one with no school, shows the
        // nickname alone. Otherwise "Tom" becomes "Tom · ", so the name reads as a prefix of the
        // school line.
        if (bean.getNick_name() == null) {
            holder.tv_name.setText("");
        } else {
            if (bean.getNick_name().equals("") || !school) {
                holder.tv_name.setText(bean.getNick_name());
            } else {
                holder.tv_name.setText(bean.getNick_name() + " · ");
            }
        }

        // The avatar is loaded with Glide directly and cropped to a circle by CircleCrop.
        Glide.with(mContext).load(bean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_head);
        // onClick reads this tag back as an int index into data. It is refreshed on every bind, so
        // reused holders stay correct.
        holder.llList.setTag(position);

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Finds each view once and registers itself as the click listener on the ll_list row
     * container.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout llList;
        private TextView tvSchool;
        private MyTextView tvTitle;
        private TextView tv_question_count;
        private TextView tvTime;
        private ImageView iv_head;
        private TextView tv_name;

        public Holder(View view) {
            super(view);
            llList = view.findViewById(R.id.ll_list);
            tvSchool = view.findViewById(R.id.tv_school);
            tvTitle = view.findViewById(R.id.tv_title);
            tv_question_count = view.findViewById(R.id.tv_question_count);
            tvTime = view.findViewById(R.id.tv_time);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            llList.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_list://条目点击回调
                    // Quick repeated taps are ignored before the callback is invoked.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    MyPublishQuestionBean.DataBean.ListBean bean = data.get((int) v.getTag());
                    if (onItem != null) {
                        onItem.setOnItem(bean);
                    }
                    break;
                case R.id.ll_head://跳转用户详情
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Without a login, the login screen opens from the fragment and navigation
                    // stops there.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goFragmentLogin(mFragment, mContext);
                        return;
                    }
                    // The user center opens only for a non-empty uid, which is passed as the
                    // "user_id" extra.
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
     * Optional listener. While it is null, row taps do nothing after the fast-click check.
     */
    private OnItem onItem;

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(MyPublishQuestionBean.DataBean.ListBean bean);
    }
}
