/*
 * Shows the child replies under one discussion comment in a RecyclerView and handles the actions
 * on each reply. Every row shows the author's avatar, name, time and school, like count, a grade
 * badge and a challenge count, plus a tappable line built as "回复 <target name>：<content>". Tapping
 * the target name opens that user's page. Tapping the content either hands the reply to the host
 * through OnItem, when it is someone else's, or offers deletion, when it is the signed-in user's
 * own. Likes and deletions change the shared list and refresh the rows first, then send the
 * request, and the responses are only logged. Most actions send a signed-out user to login first.
 */
package com.obmetra.compet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.view.DeleteDialog;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.utils.spannabletext.Slice;
import com.obmetra.compet.utils.spannabletext.SpannableTextView;
import com.obmetra.compet.utils.spannabletext.callback.OnTextClick;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompeteDiscussReplayDetailChildAdapter extends RecyclerView.Adapter<CompeteDiscussReplayDetailChildAdapter.Holder> {

    private Context context;
    /**
     * Passed with the context to LoginUtil whenever an action needs a signed-in user.
     */
    private Activity mActivity;
    /**
     * Holds the caller's list reference, so deleting a reply removes it from the caller's list
     * too.
     */
    private List<CommentChildBean> commentList;
    private OnItem onItem;
    /**
     * Played over the like count when a reply is liked; it can be replaced through setNewData.
     */
    private GoodView goodView;
    public CompeteDiscussReplayDetailChildAdapter(Activity mActivity, Context context, List<CommentChildBean> commentList,GoodView goodView) {
        this.context = context;
        this.mActivity = mActivity;
        this.commentList = commentList;
        this.goodView = goodView;
    }
    /**
     * Replaces both the list and the like animation view, then rebinds every row.
     */
    public void setNewData(List<CommentChildBean> commentList,GoodView goodView){
        this.commentList = commentList;
        this.goodView = goodView;
        notifyDataSetChanged();
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_discuss_detail_list, null);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The click handlers below capture this bean, so they act on this reply even if row
        // positions shift later.
        CommentChildBean commentBean = commentList.get(position);
        String nick_name = commentBean.getNick_name();
        String to_nick_name = commentBean.getTo_nick_name();
        String content = commentBean.getContent();
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        holder.tv_name.setText(nick_name);
        holder.tv_time_and_school.setText(commentBean.getCreate_time()+" "+commentBean.getUnivs_name());
        // Only an is_digg of 1 marks the count as liked; any other value shows it unliked.
        if(commentBean.getIs_digg()==1){
            holder.tv_like_count.setSelected(true);
        }else{
            holder.tv_like_count.setSelected(false);
        }
        holder.tv_like_count.setText(commentBean.getDigg_count()+"");
        // A vip level other than "0" takes priority over the plain level: vip "1" to "3" pick the
        // bronze, silver or gold badge and a matching name colour. For example, vip "2" gives the
        // silver badge, and the level is not read.
        if(!commentBean.getVip_level().equals("0")){
            holder.iv_energy.setVisibility(View.VISIBLE);
            if(commentBean.getVip_level().equals("1")){
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            }else if(commentBean.getVip_level().equals("2")){
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            }else if(commentBean.getVip_level().equals("3")){
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        }else{
            // Without vip the name is always black, and the level picks the badge: "-1" hides it,
            // and "0" to "9" show the matching grade image, so "4" shows grade_four.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            if(commentBean.getLevel().equals("-1")){
                holder.iv_energy.setVisibility(View.GONE);
            }else{
                holder.iv_energy.setVisibility(View.VISIBLE);
                if(commentBean.getLevel().equals("0")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_zero);
                }else if(commentBean.getLevel().equals("1")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_one);
                }else if(commentBean.getLevel().equals("2")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_two);
                }else if(commentBean.getLevel().equals("3")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_three);
                }else if(commentBean.getLevel().equals("4")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_four);
                }else if(commentBean.getLevel().equals("5")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_five);
                }else if(commentBean.getLevel().equals("6")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_six);
                }else if(commentBean.getLevel().equals("7")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_seven);
                }else if(commentBean.getLevel().equals("8")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_eight);
                }else if(commentBean.getLevel().equals("9")){
                    holder.iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }
        // A challenge count of "-1" hides the text, "0" shows the fixed not-yet text, and any
        // other value is placed inside the message, so "5" gives "已挑战5竞赛".
        if(commentBean.getEnter_num().equals("-1")){
            holder.tv_compete_count.setVisibility(View.GONE);
        }else{
            holder.tv_compete_count.setVisibility(View.VISIBLE);
            if(commentBean.getEnter_num().equals("0")){
                holder.tv_compete_count.setText("还未挑战竞赛");
            }else{
                holder.tv_compete_count.setText("已挑战"+commentBean.getEnter_num()+"竞赛");
            }
        }
        // Holders are recycled, so the slices from the previous bind must be cleared, or each bind
        // would append another copy of the reply line.
        holder.tv_replay_content.reset();
        // A transparent highlight stops a tapped slice from flashing a coloured background.
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        holder.tv_replay_content.addSlice(new Slice.Builder("回复")
                .textColor(Color.parseColor("#222222"))
                .build());
        // The leading space separates the name from the prefix. Tapping the name opens the reply
        // target's user page, keyed by getTouid, after the login check.
        holder.tv_replay_content.addSlice(new Slice.Builder(" "+to_nick_name)
                .textColor(Color.parseColor("#22BFA7"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View widget, Slice slice) {
                        if(!LoginUtil.isLogin()){
                            LoginUtil.goActivityLogin(mActivity,context);
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id",commentBean.getTouid());
                        context.startActivity(intent);
                    }
                })
                .build());
        // Tapping the content behaves differently depending on who wrote the reply.
        holder.tv_replay_content.addSlice(new Slice.Builder("："+content)
                .textColor(Color.parseColor("#222222"))
                .setOnTextClick(new OnTextClick() {
                    @Override
                    public void onTextClick(View widget, Slice slice) {
                        if(LoginUtil.isLogin()){
                            // When the reply's creator is not the signed-in user, the reply is
                            // forwarded to the host, if a listener is set, so the host can start a
                            // reply to it.
                            if(!commentBean.getCreate_uid().equals(LoginUtil.getUserId())){
                                if (onItem != null) {
                                    onItem.replayChildDiscuss(commentBean);
                                }
                            }else{
                                // The user's own reply gets a confirmation dialog instead, and the
                                // cancel button does nothing extra.
                                DeleteDialog dialog = new DeleteDialog(context);
                                dialog.builder().setCancelable(true)
                                        .setTitle("删除评论？")
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).setDeleteButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The reply is removed locally and the rows refresh before
                                        // the server delete is sent. The host then gets the
                                        // remaining count, so deleting one of 3 replies reports 2.
                                        CompeteDiscussReplayDetailChildAdapter.this.commentList.remove(commentBean);
                                        notifyDataSetChanged();
                                        deleteCommentLike(commentBean.getComment_id());
                                        if (onItem != null) {
                                            onItem.deleteDiscuss(commentList.size());
                                        }
                                    }
                                }).show();
                            }
                        }else{
                            LoginUtil.goActivityLogin(mActivity,context);
                        }


                    }
                })
                .build());
        // Renders the slices added since reset into the text view.
        holder.tv_replay_content.display();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * Routes taps on the avatar, like count and badge through one onClick, which reads the bean at
     * the holder's current position.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_head;
        private ImageView iv_energy;
        private TextView tv_name, tv_time_and_school, tv_like_count,tv_compete_count;
        private SpannableTextView tv_replay_content;
        public Holder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time_and_school = itemView.findViewById(R.id.tv_time_and_school);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_replay_content = itemView.findViewById(R.id.tv_replay_content);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_compete_count = itemView.findViewById(R.id.tv_compete_count);
            iv_head.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row, for example while it is
            // being removed, so the tap is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            CommentChildBean commentBean = commentList.get(adapterPosition);
            switch (v.getId()) {
                case R.id.iv_head:
                    if(!LoginUtil.isLogin()){
                        LoginUtil.goActivityLogin(mActivity,context);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id",commentBean.getCreate_uid());
                    context.startActivity(intent);
                    break;
                case R.id.tv_like_count:
                    // The fast-click guard comes before the login check, so rapid repeat taps
                    // cannot send duplicate like or unlike requests.
                    if (NoFastClickUtils.isFastClick()) return;
                    if(!LoginUtil.isLogin()){
                        LoginUtil.goActivityLogin(mActivity,context);
                        return;
                    }
                    // The count is kept as a string and parsed to toggle it. A liked reply with
                    // "5" becomes unliked with "4" and sends the cancel request. An unliked one
                    // plays the animation, becomes liked with "6" and sends the like request.
                    // Neither result is rolled back by the response.
                    int digg_count = Integer.parseInt(commentBean.getDigg_count());
                    if(commentBean.getIs_digg()==1){
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count((digg_count-1)+"");
                        notifyDataSetChanged();
                        cancelCommentLike(commentBean.getComment_id());
                    }else{
                        goodView.show(tv_like_count);
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count((digg_count+1)+"");
                        notifyDataSetChanged();
                        goCommentLike(commentBean.getComment_id());
                    }
                    break;
                case R.id.iv_energy:
                    // The badge opens the grade rules for the reply's author, with no login check.
                    Intent intent_level = new Intent(context, GradeRuleActivity.class);
                    intent_level.putExtra("intent_user_id",commentBean.getCreate_uid());
                    context.startActivity(intent_level);
                    break;
            }
        }
    }

    /**
     * Sends the like request for one comment. On success the body is logged and, if not empty,
     * parsed as JSON to read its code. Errors are only logged, and neither path changes the list.
     */
    private void goCommentLike(String comment_id) {
        RetrofitUtil.getInstance().likeCompeteComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("评论点赞P", data);
                if(!data.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(data);
                        object.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("评论点赞P", msg);
            }
        });
    }

    /**
     * Sends the unlike request and handles the response the same way as goCommentLike, without
     * touching the list.
     */
    private void cancelCommentLike(String comment_id) {
        RetrofitUtil.getInstance().cancelLikeCompeteComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("评论取消点赞P", data);
                if(!data.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(data);
                        object.getInt("code");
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
    /**
     * Calls the comment delete endpoint. The reply has already left the list, so the response is
     * only logged and parsed.
     */
    private void deleteCommentLike(String comment_id) {
        RetrofitUtil.getInstance().deleteCompeteComment(ApiConstants.BASE_API_URL, comment_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("删除评论P", data);
                if(!data.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(data);
                        object.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("删除评论P", msg);
            }
        });
    }


    /**
     * The listener is optional, and every call to it is null-checked.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * replayChildDiscuss receives a reply written by another user whose content was tapped.
     * deleteDiscuss receives the list size left after a deletion.
     */
    public interface OnItem {
        void replayChildDiscuss(CommentChildBean commentBean);
        void deleteDiscuss(int size);
    }

}
