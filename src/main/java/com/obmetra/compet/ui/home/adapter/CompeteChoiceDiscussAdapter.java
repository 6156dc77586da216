/*
 * Shows a RecyclerView list of comment entries for a competition discussion, each with avatar,
 * name, time, content, comment and like counts, a rotating label background, a level icon and an
 * end-of-list footer. The host screen supplies the list and then replaces or extends it through
 * setNewData and loadMore. Each bound row stores its adapter position in tags on the label and
 * like views, and the holder's click handler reads those tags to find its CommentBean. Tapping
 * like flips is_digg and the count locally, redraws the list and then sends the matching like or
 * cancel request. Tapping the label opens the discussion detail screen with c_id and the comment
 * id, then asks the listener to refresh.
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

public class CompeteChoiceDiscussAdapter extends RecyclerView.Adapter<CompeteChoiceDiscussAdapter.Holder> {

    /**
     * Shared by binding and click handling, so both read the same beans; loadMore appends into
     * this same list object.
     */
    private List<CommentBean> commentBeanList;
    private Context context;
    private OnItem onItem;
    private Activity activity;
    /**
     * Used only to play the like animation over the tapped icon when a comment becomes liked.
     */
    private GoodView goodView;
    /**
     * Passed unchanged to the detail screen as "intent_source_id" so it knows which parent item
     * the comment belongs to.
     */
    private String c_id;

    public CompeteChoiceDiscussAdapter(String c_id, GoodView goodView, Activity activity, List<CommentBean> commentBeanList, Context context) {
        this.commentBeanList = commentBeanList;
        this.context = context;
        this.activity = activity;
        this.goodView = goodView;
        this.c_id = c_id;
    }

    /**
     * Swaps in the given list as the backing list, so later loadMore calls append to it.
     */
    public void setNewData(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so a list passed in through the constructor or setNewData
     * must accept addAll.
     */
    public void loadMore(List<CommentBean> commentBeanList) {
        this.commentBeanList.addAll(commentBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_discuss_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        CommentBean commentBean = commentBeanList.get(position);
        //刷新data
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(), holder.ivHead, R.mipmap.icon_place_head);
        holder.tvName.setText(commentBean.getNick_name());
        holder.tvTimeAndSchool.setText(commentBean.getCreate_time());
        // The content view takes the text together with the number 17, which is passed on to
        // MyTextView's own handling.
        holder.tvContent.handleText(commentBean.getContent(), 17);
        // Appending "" turns the count into a String for setText; an int passed directly would be
        // read as a resource id.
        holder.tvDiscussCount.setText(commentBean.getComment_count() + "");
        holder.tvLikeCount.setText(commentBean.getDigg_count() + "");
        // The label background cycles through eight drawables by position, e.g. position 10 gives
        // 10 % 8 = 2 and uses the third one.
        if ((position % 8) == 0) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_one);
        } else if ((position % 8) == 1) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_two);
        } else if ((position % 8) == 2) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_three);
        } else if ((position % 8) == 3) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_four);
        } else if ((position % 8) == 4) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_five);
        } else if ((position % 8) == 5) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_six);
        } else if ((position % 8) == 6) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_seven);
        } else if ((position % 8) == 7) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_eight);
        }
        // Both branches set the selected state because recycled holders keep the state of their
        // previous row.
        if (commentBean.getIs_digg() == 1) {
            holder.iv_like.setSelected(true);
        } else {
            holder.iv_like.setSelected(false);
        }

        // Only the row at the last position shows the no-more footer, e.g. with 5 comments only
        // position 4 shows it; after loadMore the rows are redrawn, so the footer moves to the new
        // last row.
        if(position == commentBeanList.size() - 1){
            holder.ll_no_more.setVisibility(View.VISIBLE);
        }else{
            holder.ll_no_more.setVisibility(View.GONE);
        }
        // Level "-1" hides the icon, and "0" to "9" each pick their own image; getLevel must not
        // be null or equals throws.
        if (commentBean.getLevel().equals("-1")) {
            holder.ivEnergy.setVisibility(View.GONE);
        } else {
            holder.ivEnergy.setVisibility(View.VISIBLE);
            if (commentBean.getLevel().equals("0")) {//等级0
                holder.ivEnergy.setImageResource(R.mipmap.grade_zero);
            } else if (commentBean.getLevel().equals("1")) {//等级1
                holder.ivEnergy.setImageResource(R.mipmap.grade_one);
            } else if (commentBean.getLevel().equals("2")) {//等级2
                holder.ivEnergy.setImageResource(R.mipmap.grade_two);
            } else if (commentBean.getLevel().equals("3")) {//等级3
                holder.ivEnergy.setImageResource(R.mipmap.grade_three);
            } else if (commentBean.getLevel().equals("4")) {//等级4
                holder.ivEnergy.setImageResource(R.mipmap.grade_four);
            } else if (commentBean.getLevel().equals("5")) {//等级5
                holder.ivEnergy.setImageResource(R.mipmap.grade_five);
            } else if (commentBean.getLevel().equals("6")) {//等级6
                holder.ivEnergy.setImageResource(R.mipmap.grade_six);
            } else if (commentBean.getLevel().equals("7")) {//等级7
                holder.ivEnergy.setImageResource(R.mipmap.grade_seven);
            } else if (commentBean.getLevel().equals("8")) {//等级8
                holder.ivEnergy.setImageResource(R.mipmap.grade_eight);
            } else if (commentBean.getLevel().equals("9")) {//等级9
                holder.ivEnergy.setImageResource(R.mipmap.grade_nine);
            }
        }

        // These tags are the only link from a clicked view back to its bean, so they must be reset
        // on every bind as the holder is reused.
        holder.rlLabel.setTag(position);
        holder.iv_like.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so nothing is bound until data arrives.
        return (commentBeanList == null) ? 0 : commentBeanList.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rlLabel, rlInfo;
        private ImageView ivHead, ivEnergy, iv_like;
        private LinearLayout llName, ll_no_more;
        private TextView tvName, tvTimeAndSchool, tvDiscussCount, tvLikeCount;
        private MyTextView tvContent;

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
            ll_no_more = itemView.findViewById(R.id.ll_no_more);
            // One listener, the holder itself, serves both clickable views and tells them apart by
            // view id.
            iv_like.setOnClickListener(this);
            rlLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.iv_like: {
                    // Repeated taps within the fast-click window are ignored, which keeps one
                    // quick double tap from liking and unliking at once.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }

                    // A logged-out user is sent to login and the like state is left unchanged.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                        return;
                    }

                    CommentBean commentBean = commentBeanList.get((Integer) iv_like.getTag());

                    // The count is kept as a String and must parse as an integer, e.g. "12" on a
                    // liked comment becomes "11" after the tap.
                    int likeCount = Integer.parseInt(commentBean.getDigg_count());
                    if (commentBean.getIs_digg() == 1) {
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count(likeCount - 1 + "");
                        // The local state changes and the list is redrawn before the request is
                        // sent, so the icon and count update without waiting for the server.
                        notifyDataSetChanged();
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        // The animation runs only on the like branch, not on cancel.
                        goodView.show(iv_like);
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count(likeCount + 1 + "");
                        notifyDataSetChanged();
                        goCommentLike(commentBean.getComment_id());
                    }
                }
                break;
                case R.id.rl_label: {
                    //点击进入帖子详情
                    CommentBean commentBean = commentBeanList.get((Integer) rlLabel.getTag());
                    Intent intent = new Intent(context, CompeteDiscussDetailActivity.class);
                    intent.putExtra("intent_source_id", c_id);
                    intent.putExtra("intent_comment_id", commentBean.getComment_id());
                    context.startActivity(intent);
                    // The listener is optional; when one is set it receives 1 after the detail
                    // screen is started.
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Callbacks for the host screen, registered through setOnItemClick; the adapter itself calls
     * only setIsRefresh.
     */
    public interface OnItem {
        void setOnItem(String commentId);

        void setIsRefresh(int isRefresh);
    }

    /**
     * 话题评论点赞
     */
    private void goCommentLike(String commentId) {
        // Sends the like for one comment; the bean was already updated before this call, and
        // neither callback changes it, so the shown state stays as set locally whatever the reply.
        RetrofitUtil.getInstance().likeCompeteComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                LogcatUtil.d("评论点赞P", t);
                // An empty reply skips parsing; a non-empty one is parsed as JSON, and a parse
                // failure or missing "code" only prints the stack trace.
                if (!t.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评论点赞P", error);
            }
        });
    }

    /**
     * 话题评论取消点赞
     */
    private void cancelCommentLike(String commentId) {
        // Mirror of goCommentLike for removing a like, with the same logging and parsing and no
        // change to the local bean in either callback.
        RetrofitUtil.getInstance().cancelLikeCompeteComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                LogcatUtil.d("评论取消点赞P", t);
                if (!t.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评论取消点赞P", error);
            }
        });

    }
}
