/*
 * Shows a list of comments on a competition. Each row has an avatar, name, time, content, reply
 * and like counts, a level badge and one of eight rotating label backgrounds. setNewData replaces
 * the list and loadMore appends to it. onBindViewHolder fills a row and stores the row position as
 * a tag on the three clickable views. The holder's click handler reads that tag back: tapping the
 * label or the content opens the comment detail screen with the competition id and comment id.
 * Tapping the like icon flips the like state locally, rebinds the list, then sends a like or
 * unlike request whose result is only logged.
 */
package com.obmetra.compet.ui.home.adapter;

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
import com.obmetra.compet.ui.home.activity.CompeteDiscussDetailActivity;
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

public class CompeteWonderfulDiscussAdapter extends RecyclerView.Adapter<CompeteWonderfulDiscussAdapter.Holder> {

    /**
     * Shared by binding and clicks; it is null until setNewData, and getItemCount reports zero in
     * that case.
     */
    private List<CommentBean> commentBeanList;
    /**
     * Plays its animation over the like icon when a comment is liked, not when it is unliked.
     */
    private GoodView goodView;
    private Context context;
    /**
     * Kept beside context because the login redirect takes both.
     */
    private Activity activity;
    /**
     * Competition id, passed unchanged to the detail screen as its source id.
     */
    private String c_id;

    public CompeteWonderfulDiscussAdapter(String c_id, GoodView goodView, Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
        this.goodView = goodView;
        this.c_id = c_id;
    }

    public void setNewData(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
        // notifyDataSetChanged rebinds every row, since nothing records which items changed.
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to setNewData, so that call must come first, with a list that
     * supports addAll; otherwise this throws.
     */
    public void loadMore(List<CommentBean> list) {
        this.commentBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_wonderful_discuss_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        CommentBean commentBean = commentBeanList.get(position);

        GlideLoadUtils.getInstance().glideLoadCircleImage(context,
                commentBean.getAvatar(), holder.ivHead, R.mipmap.icon_place_head);

        holder.tvName.setText(commentBean.getNick_name());
        holder.tvTimeAndSchool.setText(commentBean.getCreate_time());
        holder.tvContent.handleText(commentBean.getContent(), 17);
        holder.tvDiscussCount.setText(commentBean.getComment_count() + "");
        holder.tvLikeCount.setText(commentBean.getDigg_count() + "");

        // Picks one of eight label backgrounds by row position, so the colors cycle every eight
        // rows: position 10 gives 10 % 8 = 2 and the third background. The choice follows the
        // position, not the comment, so a comment shifted by an insert can change color.
        int flag_random = position % 8;
        if (flag_random == 0) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_one);
        } else if (flag_random == 1) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_two);
        } else if (flag_random == 2) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_three);
        } else if (flag_random == 3) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_four);
        } else if (flag_random == 4) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_five);
        } else if (flag_random == 5) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_six);
        } else if (flag_random == 6) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_seven);
        } else if (flag_random == 7) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_eight);
        }

        // Selected state drives the icon's liked look. Both branches set it because a recycled
        // holder may still carry the previous row's state.
        if (commentBean.getIs_digg() == 1) {
            holder.iv_like.setSelected(true);
        } else {
            holder.iv_like.setSelected(false);
        }
        // Level must be non-null. "-1" hides the badge, and "0" to "9" pick the matching grade
        // image. Any other value shows the badge with whatever image it last held.
        if (commentBean.getLevel().equals("-1")) {
            holder.ivEnergy.setVisibility(View.GONE);
        } else {
            holder.ivEnergy.setVisibility(View.VISIBLE);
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

        // Tags are rewritten on every bind so that a recycled holder's click handlers read the
        // position of the row it now shows, not the one it was built for.
        holder.rlLabel.setTag(position);
        holder.tvContent.setTag(position);
        holder.iv_like.setTag(position);
    }

    @Override
    public int getItemCount() {
        return commentBeanList == null ? 0 : commentBeanList.size();
    }

    /**
     * Inner, non-static class so its click handler can reach the adapter's list, context, ids and
     * request methods.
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

            rlLabel = itemView.findViewById(R.id.rl_label);
            rlInfo = itemView.findViewById(R.id.rl_info);
            ivHead = itemView.findViewById(R.id.iv_head);
            llName = itemView.findViewById(R.id.ll_name);
            tvName = itemView.findViewById(R.id.tv_name);
            ivEnergy = itemView.findViewById(R.id.iv_energy);
            tvTimeAndSchool = itemView.findViewById(R.id.tv_time_and_school);
            tvDiscussCount = itemView.findViewById(R.id.tv_discuss_count);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
            tvContent = itemView.findViewById(R.id.tv_content);
            iv_like = itemView.findViewById(R.id.iv_like);

            // Only these three views react to taps; the holder itself handles them and tells them
            // apart by view id.
            iv_like.setOnClickListener(this);
            tvContent.setOnClickListener(this);
            rlLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.rl_label) {
                // Each branch reads the tag of its own view, which onBindViewHolder set to the
                // same position.
                int position = (int) rlLabel.getTag();
                CommentBean commentBean = commentBeanList.get(position);

                // Label and content taps both lead here with the same two extras, so the detail
                // screen cannot tell which one was tapped.
                Intent intent = new Intent(context, CompeteDiscussDetailActivity.class);
                intent.putExtra("intent_source_id", c_id);
                intent.putExtra("intent_comment_id", commentBean.getComment_id());
                context.startActivity(intent);

            } else if (i == R.id.tv_content) {
                int position = (int) tvContent.getTag();
                CommentBean commentBean = commentBeanList.get(position);

                Intent intent = new Intent(context, CompeteDiscussDetailActivity.class);
                intent.putExtra("intent_source_id", c_id);
                intent.putExtra("intent_comment_id", commentBean.getComment_id());
                context.startActivity(intent);

            } else if (i == R.id.iv_like) {
                // Rapid repeat taps are dropped before anything changes, so a double tap does not
                // like and unlike in one go.
                if (NoFastClickUtils.isFastClick())
                    return;
                // Users who are not logged in are sent to login, and the like state is left alone.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(activity, context);
                    return;
                }

                int position = (int) iv_like.getTag();
                CommentBean commentBean = commentBeanList.get(position);
                // The count is kept as a string, so it is parsed, adjusted and written back. A
                // liked comment showing "12" becomes unliked with "11", and an unliked one showing
                // "12" becomes liked with "13". A count that is not an integer makes parseInt
                // throw here.
                int digg_count = Integer.parseInt(commentBean.getDigg_count());
                if (commentBean.getIs_digg() == 1) {
                    commentBean.setIs_digg(0);
                    commentBean.setDigg_count((digg_count - 1) + "");
                    // The row is updated before the request goes out, and neither callback changes
                    // it afterwards. notifyDataSetChanged rebinds every visible row so the new
                    // icon state and count appear.
                    notifyDataSetChanged();
                    cancelCommentLike(commentBean.getComment_id());
                } else {
                    goodView.show(iv_like);
                    commentBean.setIs_digg(1);
                    commentBean.setDigg_count((digg_count + 1) + "");
                    notifyDataSetChanged();
                    goCommentLike(commentBean.getComment_id());
                }
            }
        }
    }

    /**
     * Sends the like request. The response is logged, a non-empty body is parsed for its code
     * field, and parse errors are only printed.
     */
    private void goCommentLike(String comment_id) {
        RetrofitUtil.getInstance().likeCompeteComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("评论点赞P", response);
                if (response.isEmpty()) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("评论点赞P", e);
            }
        });
    }

    /**
     * Counterpart of goCommentLike for removing a like, with its own log tag.
     */
    private void cancelCommentLike(String comment_id) {
        RetrofitUtil.getInstance().cancelLikeCompeteComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("评论取消点赞P", response);
                if (response.isEmpty()) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("评论取消点赞P", e);
            }
        });
    }
}
