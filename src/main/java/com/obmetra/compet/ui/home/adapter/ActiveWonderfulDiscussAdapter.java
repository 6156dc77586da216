/*
 * Shows the discussion comments for one source as a list, each row carrying an avatar, name, time,
 * content, comment and like counts, a label background and an optional level image. The list is
 * installed by setNewData and extended by loadMore, and each bind stores the row position as a tag
 * on the clickable views. The holder's click handler reads those tags to open the detail screen or
 * to toggle a like. A like toggle changes the bean first, redraws the whole list, and then sends
 * the like or cancel request, whose reply is only logged and parsed.
 */
package com.obmetra.compet.ui.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.home.activity.ActiveDiscussDetailActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页动态精彩讨论适配器
 */
public class ActiveWonderfulDiscussAdapter extends RecyclerView.Adapter<ActiveWonderfulDiscussAdapter.Holder> {
    /**
     * Stays null until setNewData runs, and getItemCount reports an empty list while it is null.
     */
    private List<CommentBean> commentBeanList;
    private Context context;
    private Activity activity;
    /**
     * Plays its effect on the like icon, only when a comment goes from not liked to liked.
     */
    private GoodView goodView;
    /**
     * Passed unchanged to the detail screen as the "intent_source_id" extra.
     */
    private String source_id;

    /**
     * Sets no list, so the adapter shows nothing until setNewData is called.
     */
    public ActiveWonderfulDiscussAdapter(String source_id, GoodView goodView, Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
        this.goodView = goodView;
        this.source_id = source_id;

    }


    /**
     * Keeps the given list itself rather than a copy, so loadMore later appends to the caller's
     * list.
     */
    public void setNewData(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
        notifyDataSetChanged();
    }

    /**
     * Must follow setNewData, because it appends to the list that call installed and would throw
     * on a null list.
     */
    public void loadMore(List<CommentBean> commentBeanList) {
        this.commentBeanList.addAll(commentBeanList);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wonderful_discuss_layout, parent, false);
        Holder holder = new Holder(view);
        return holder;


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Views are recycled, so every view whose state can vary is set on each bind, in both
        // branches.
        CommentBean commentBean = commentBeanList.get(position);

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(), holder.ivHead, R.mipmap.icon_place_head);
        holder.tvName.setText(commentBean.getNick_name());
        holder.tvTimeAndSchool.setText(commentBean.getCreate_time());
        holder.tvContent.handleText(commentBean.getContent(), 17);
        holder.tvDiscussCount.setText(commentBean.getComment_count() + ""); //评论数量
        holder.tvLikeCount.setText(commentBean.getDigg_count() + "");  //点赞数量

        //回复标签背景颜色
        int i = position % 8;
        // The position modulo 8 picks one of eight backgrounds, and the colours repeat every eight
        // rows; for example, position 10 gives 2 and so bg_discuss_label_three.
        if (i == 0) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_one);
        } else if (i == 1) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_two);
        } else if (i == 2) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_three);
        } else if (i == 3) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_four);
        } else if (i == 4) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_five);
        } else if (i == 5) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_six);
        } else if (i == 6) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_seven);
        } else if (i == 7) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_eight);
        }

        //点赞得状态
        if (commentBean.getIs_digg() == 1) {
            //已点赞、
            holder.iv_like.setSelected(true);
        } else {
            //未点赞
            holder.iv_like.setSelected(false);
        }
        //讨论精彩能力等级
        if (commentBean.getLevel().equals("-1")) { //-1没有能量值
            // A level of "-1" hides the level image.
            holder.ivEnergy.setVisibility(View.GONE);
        } else {
            // The image is made visible again here because a recycled holder may have been hidden
            // by an earlier "-1" row.
            holder.ivEnergy.setVisibility(View.VISIBLE);

            // Only "0" to "9" set an image, so any other level keeps whatever image the recycled
            // view last showed.
            if (commentBean.getLevel().equals("0")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_zero);
            } else if (commentBean.getLevel().equals("1")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_one);
            } else if (commentBean.getLevel().equals("2")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_two);
            } else if (commentBean.getLevel().equals("3")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_three);
            } else if (commentBean.getLevel().equals("4")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_four);
            } else if (commentBean.getLevel().equals("5")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_five);
            } else if (commentBean.getLevel().equals("6")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_six);
            } else if (commentBean.getLevel().equals("7")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_seven);
            } else if (commentBean.getLevel().equals("8")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_eight);
            } else if (commentBean.getLevel().equals("9")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_nine);
            }
        }


        // All three tags get the same position, and the click handler reads tvContent's tag for
        // label and content clicks and iv_like's tag for likes.
        holder.rlLabel.setTag(position);
        holder.tvContent.setTag(position);
        holder.iv_like.setTag(position);


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never asked for before setNewData.
        return commentBeanList == null ? 0 : commentBeanList.size();
    }


    /**
     * Holds one row's views and handles its clicks, reaching the adapter's list, context and
     * callbacks through the outer instance.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rlLabel;
        private RelativeLayout rlInfo;
        private ImageView ivHead;
        private LinearLayout llName;
        private TextView tvName;
        private ImageView ivEnergy;
        private TextView tvTimeAndSchool;
        private TextView tvDiscussCount;
        private TextView tvLikeCount;
        private MyTextView tvContent;
        private ImageView iv_like;


        public Holder(@NonNull View itemView) {
            super(itemView);
            rlLabel = (RelativeLayout) itemView.findViewById(R.id.rl_label);
            rlInfo = (RelativeLayout) itemView.findViewById(R.id.rl_info);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            llName = (LinearLayout) itemView.findViewById(R.id.ll_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivEnergy = (ImageView) itemView.findViewById(R.id.iv_energy);
            tvTimeAndSchool = (TextView) itemView.findViewById(R.id.tv_time_and_school);
            tvDiscussCount = (TextView) itemView.findViewById(R.id.tv_discuss_count);
            tvLikeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
            tvContent = (MyTextView) itemView.findViewById(R.id.tv_content);

            iv_like = (ImageView) itemView.findViewById(R.id.iv_like);
            // Only the like icon, the content text and the label are clickable; the avatar and
            // name are not.
            iv_like.setOnClickListener(this);
            tvContent.setOnClickListener(this);
            rlLabel.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.rl_label:
                case R.id.tv_content:

                    // The label case also reads tvContent's tag, which holds the same position
                    // because both tags are set on every bind.
                    CommentBean bean = commentBeanList.get((Integer) tvContent.getTag());
                    Intent intent = new Intent(context, ActiveDiscussDetailActivity.class);
                    // The detail screen receives the adapter-wide source id together with this
                    // row's comment id.
                    intent.putExtra("intent_source_id", source_id);
                    intent.putExtra("intent_comment_id", bean.getComment_id());
                    context.startActivity(intent);

                    break;
                case R.id.iv_like:  //评论点赞

                    // Rapid repeat taps are dropped before the login check, so a quick second tap
                    // neither toggles the like nor opens the login screen.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    //判断登录
                    if (!LoginUtil.isLogin()) {
                        // A logged-out user is sent to login and the like state is left unchanged.
                        LoginUtil.goActivityLogin(activity, context);
                        return;
                    }
                    int position = (Integer) iv_like.getTag();
                    CommentBean commentBean = commentBeanList.get(position);

                    // The count is kept as a string, and parseInt throws NumberFormatException if
                    // it is not a plain integer.
                    int digg_count = Integer.parseInt(commentBean.getDigg_count());
                    if (commentBean.getIs_digg() == 1) {
                        //已点赞==》取消点赞
                        commentBean.setIs_digg(0);
                        // For example, a liked comment with count "5" becomes not liked with count
                        // "4".
                        commentBean.setDigg_count((digg_count - 1) + "");
                        // The whole list is redrawn so the icon and count change before the server
                        // replies; the change is kept whatever the reply is, since onError only
                        // logs.
                        notifyDataSetChanged();
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        //未点赞==》点赞
                        goodView.show(iv_like);
                        commentBean.setIs_digg(1);
                        // For example, a not-liked comment with count "5" becomes liked with count
                        // "6".
                        commentBean.setDigg_count((digg_count + 1) + "");
                        notifyDataSetChanged();
                        goCommentLike(commentBean.getComment_id());
                    }
                    break;

            }


        }


    }

    //评论点赞
    private void goCommentLike(String commentId) {
        // Sends the like request for one comment to the base API URL and logs the raw reply under
        // a fixed tag.
        RetrofitUtil.getInstance().likeActiveComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("评论点赞P", s);
                // An empty reply is only logged, not parsed.
                if (!s.isEmpty()) {

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getInt throws JSONException when the reply has no integer "code" field,
                        // and that exception is caught below and printed.
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("评论点赞P", s);
            }
        });
    }

    //评论取消点赞
    private void cancelCommentLike(String commentId) {
        // Mirrors goCommentLike for the cancel request, with its own log tag.
        RetrofitUtil.getInstance().cancelLikeActiveComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("评论取消点赞P", s);
                if (!s.isEmpty()) {

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("评论取消点赞P", s);
            }
        });
    }
}
