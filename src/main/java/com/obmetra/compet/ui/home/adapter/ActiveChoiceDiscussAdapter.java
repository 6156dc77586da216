/*
 * Shows the discussion comments for one source as a list and handles taps on each row. Binding
 * fills each row from a CommentBean: avatar, name, time, content, comment and like counts, a level
 * badge and one of eight label backgrounds. Tapping the label opens the comment's detail screen.
 * Tapping the like icon flips the like state and count in the shared list at once, then sends a
 * like or unlike request. Rows find their bean through the position stored in view tags during
 * binding, so onClick relies on onBindViewHolder having run for that holder.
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

public class ActiveChoiceDiscussAdapter extends RecyclerView.Adapter<ActiveChoiceDiscussAdapter.Holder> {
    /**
     * setNewData stores the caller's list reference, and the like handler edits beans in it in
     * place, so the caller and this adapter see the same data.
     */
    private List<CommentBean> commentBeanList;
    private Context context;
    private GoodView goodView;
    private Activity activity;
    /**
     * Passed unchanged to the detail screen as the "intent_source_id" extra.
     */
    private String source_id;

    public ActiveChoiceDiscussAdapter(String source_id, GoodView goodView, Activity activity, List<CommentBean> list, Context context) {
        commentBeanList = list;
        this.context = context;
        this.activity = activity;
        this.goodView = goodView;
        this.source_id = source_id;
    }

    /**
     * Replaces the whole list and redraws every row; a null list shows zero rows because
     * getItemCount checks for null.
     */
    public void setNewData(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list itself, so that list must be non-null and modifiable. A fixed
     * or unmodifiable list throws UnsupportedOperationException from addAll.
     */
    public void loadMore(List<CommentBean> commentBeanList) {
        this.commentBeanList.addAll(commentBeanList);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_discuss_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommentBean bean = commentBeanList.get(position);
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.ivHead, R.mipmap.icon_place_head);
        holder.tvName.setText(bean.getNick_name());
        holder.tvTimeAndSchool.setText(bean.getCreate_time());
        holder.tvContent.handleText(bean.getContent(), 17);
        // Concatenating an empty string turns the count into text, whatever type the getter
        // returns.
        holder.tvDiscussCount.setText(bean.getComment_count() + "");
        holder.tvLikeCount.setText(bean.getDigg_count() + "");

        // Cycles the label background every eight rows; for example, position 10 gives 10 % 8 = 2
        // and uses bg_discuss_label_three. Positions are never negative, so rad is always 0 to 7
        // and one branch always matches.
        int rad = position % 8;
        if (rad == 0) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_one);
        } else if (rad == 1) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_two);
        } else if (rad == 2) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_three);
        } else if (rad == 3) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_four);
        } else if (rad == 4) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_five);
        } else if (rad == 5) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_six);
        } else if (rad == 6) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_seven);
        } else if (rad == 7) {
            holder.rlLabel.setBackgroundResource(R.drawable.bg_discuss_label_eight);
        }

        // Both states are set explicitly because a recycled holder may still show the previous
        // row's like state.
        if (bean.getIs_digg() == 1) {
            holder.iv_like.setSelected(true);
        } else {
            holder.iv_like.setSelected(false);
        }

        // Only the last row shows the "no more" footer; with 5 items that is position 4. After
        // loadMore, notifyDataSetChanged rebinds the rows, so the footer moves to the new last
        // row.
        if (position == commentBeanList.size() - 1) {
            holder.ll_no_more.setVisibility(View.VISIBLE);
        } else {
            holder.ll_no_more.setVisibility(View.GONE);
        }
        // "-1" hides the badge and "0" to "9" choose its image. Any other value leaves the badge
        // visible and keeps whatever image the view already had.
        if (bean.getLevel().equals("-1")) {
            holder.ivEnergy.setVisibility(View.GONE);
        } else {
            holder.ivEnergy.setVisibility(View.VISIBLE);
            if (bean.getLevel().equals("0")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_zero);
            } else if (bean.getLevel().equals("1")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_one);
            } else if (bean.getLevel().equals("2")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_two);
            } else if (bean.getLevel().equals("3")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_three);
            } else if (bean.getLevel().equals("4")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_four);
            } else if (bean.getLevel().equals("5")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_five);
            } else if (bean.getLevel().equals("6")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_six);
            } else if (bean.getLevel().equals("7")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_seven);
            } else if (bean.getLevel().equals("8")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_eight);
            } else if (bean.getLevel().equals("9")) {
                holder.ivEnergy.setImageResource(R.mipmap.grade_nine);
            }
        }

        // These tags are how onClick maps a tapped view back to its bean. They are refreshed on
        // every bind, so they follow the holder when it is reused.
        holder.rlLabel.setTag(position);
        holder.iv_like.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return commentBeanList == null ? 0 : commentBeanList.size();
    }

    /**
     * The holder is its own click listener for the label and the like icon, and tells them apart
     * by view id.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private android.widget.RelativeLayout rlLabel;
        private android.widget.RelativeLayout rlInfo;
        private android.widget.ImageView ivHead;
        private android.widget.LinearLayout llName;
        private android.widget.TextView tvName;
        private android.widget.ImageView ivEnergy;
        private android.widget.TextView tvTimeAndSchool;
        private android.widget.TextView tvDiscussCount;
        private android.widget.TextView tvLikeCount;
        private MyTextView tvContent;
        private android.widget.ImageView iv_like;
        private LinearLayout ll_no_more;

        public Holder(View view) {
            super(view);
            rlLabel = view.findViewById(R.id.rl_label);
            rlInfo = view.findViewById(R.id.rl_info);
            ivHead = view.findViewById(R.id.iv_head);
            llName = view.findViewById(R.id.ll_name);
            tvName = view.findViewById(R.id.tv_name);
            ivEnergy = view.findViewById(R.id.iv_energy);
            tvTimeAndSchool = view.findViewById(R.id.tv_time_and_school);
            tvDiscussCount = view.findViewById(R.id.tv_discuss_count);
            tvLikeCount = view.findViewById(R.id.tv_like_count);
            tvContent = view.findViewById(R.id.tv_content);
            iv_like = view.findViewById(R.id.iv_like);
            ll_no_more = view.findViewById(R.id.ll_no_more);

            // Listeners are attached once per holder; the row each tap refers to comes from the
            // tags set at bind time, not from this constructor.
            iv_like.setOnClickListener(this);
            rlLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_label:
                    CommentBean bean = commentBeanList.get((int) rlLabel.getTag());
                    Intent intent = new Intent(context, ActiveDiscussDetailActivity.class);
                    intent.putExtra("intent_source_id", source_id);
                    intent.putExtra("intent_comment_id", bean.getComment_id());
                    context.startActivity(intent);
                    // After starting the detail screen, any registered listener is given
                    // setIsRefresh(1).
                    if (onItem != null) {
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.iv_like:
                    // Taps that NoFastClickUtils reports as too close together are dropped before
                    // any state changes.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }

                    // A logged-out user is sent to login, and the like state is left untouched.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                        return;
                    }

                    int pos = (int) iv_like.getTag();
                    CommentBean commentBean = commentBeanList.get(pos);

                    // The like count is stored as a string and parsed here; a non-numeric value
                    // throws NumberFormatException. Example: count "12" with is_digg 1 becomes
                    // "11" with is_digg 0, and an unlike request is sent.
                    int count = Integer.parseInt(commentBean.getDigg_count());
                    if (commentBean.getIs_digg() == 1) {
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count((count - 1) + "");
                        // The list is updated and redrawn before the request is made. Neither
                        // request callback changes it back, so the shown state comes only from
                        // this local change.
                        notifyDataSetChanged();
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        // The GoodView effect plays only when adding a like, not when removing
                        // one.
                        goodView.show(iv_like);
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count((count + 1) + "");
                        notifyDataSetChanged();
                        goCommentLike(commentBean.getComment_id());
                    }
                    break;
            }
        }
    }

    /**
     * Optional listener set through setOnItemClick; the label tap checks it for null before use.
     */
    private OnItem onItem;

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(String commentId);

        void setIsRefresh(int isRefresh);
    }

    //评论点赞
    private void goCommentLike(String commentId) {
        // Sends the like for one comment. The reply is logged and its "code" field is read, but
        // nothing in the list changes in response.
        RetrofitUtil.getInstance().likeActiveComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("评论点赞P", data);
                // An empty reply is skipped. A reply that is not JSON, or has no integer "code",
                // throws JSONException, which is caught and printed.
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request is only logged, so the row keeps its optimistic liked state.
                LogcatUtil.d("评论点赞P", msg);
            }
        });
    }

    //评论取消点赞
    private void cancelCommentLike(String commentId) {
        // The unlike counterpart of goCommentLike, with the same reply handling: logged, "code"
        // read, and the local state left as set in onClick.
        RetrofitUtil.getInstance().cancelLikeActiveComment(ApiConstants.BASE_API_URL, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("评论取消点赞P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("评论取消点赞P", msg);
            }
        });
    }
}
