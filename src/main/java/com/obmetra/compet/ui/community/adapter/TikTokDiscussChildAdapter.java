/*
 * Binds the replies under one short-video comment to rows and handles taps on them. Each full bind
 * stores the row position as the tag of the reply, content, like, dislike and report views, and
 * the click handlers read it back to find the comment. Like and dislike taps change the comment in
 * memory first, refresh only the counters through a payload, then send the request. A long press
 * opens a menu whose delete, block and top actions call the server, and results go back through
 * the OnItem listener. Every tap action is gated on debounce, login and the blocked flag, in that
 * order.
 */
package com.obmetra.compet.ui.community.adapter;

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
import com.obmetra.compet.ui.college.view.CommentMenuDialog;
import com.obmetra.compet.ui.community.activity.ReportActivity;
import com.obmetra.compet.ui.community.entity.ShortVideoCommentBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.utils.spannabletext.Slice;
import com.obmetra.compet.utils.spannabletext.SpannableTextView;

import java.util.List;

/**
 * 短视频评论二级列表适配器
 */
public class TikTokDiscussChildAdapter extends RecyclerView.Adapter<TikTokDiscussChildAdapter.Holder> {

    /**
     * Shared with OnItem.setChildTopData and changed in place by the like, dislike and delete
     * handlers, so the caller's list sees those edits.
     */
    private List<ShortVideoCommentBean> commentList;
    private Context context;
    private Activity mActivity;
    private TikTokBean listBean;
    /**
     * Compared with 1 and 0 in onLongClick to choose the menu type; any other value leaves the
     * type at 0.
     */
    private int is_manager;//是否管理员  is_manager 0普通用户 1管理员
    /**
     * When 1, every tap action stops with a toast after the debounce and login checks pass.
     */
    private int is_clock;//是否拉黑

    /**
     * listBean is read only when blocking a user, where its id is sent as the first id of the
     * block request.
     */
    public TikTokDiscussChildAdapter(TikTokBean listBean, Activity mActivity, List<ShortVideoCommentBean> commentList, Context context, int is_manager, int is_clock) {
        this.is_manager = is_manager;
        this.is_clock = is_clock;
        this.context = context;
        this.commentList = commentList;
        this.mActivity = mActivity;
        this.listBean = listBean;
    }

    /**
     * Replaces the list reference instead of copying into it, then rebinds every row.
     */
    public void setNewData(List<ShortVideoCommentBean> list) {
        commentList = list;
        notifyDataSetChanged();
    }

    @Override
    public TikTokDiscussChildAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout width and height
        // from XML are applied as RecyclerView layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_short_comment_child_list, parent, false);
        return new TikTokDiscussChildAdapter.Holder(view);
    }

    /**
     * Partial bind path, reached when notifyItemChanged passes a payload; the like and dislike
     * handlers below pass the same string checked here.
     */
    @Override
    public void onBindViewHolder(TikTokDiscussChildAdapter.Holder holder, int position, List<Object> payloads) {
        ShortVideoCommentBean bean = commentList.get(position);
        if (payloads.isEmpty()) {
            // 如果为空则刷新全部数据
            onBindViewHolder(holder, position);
        } else if (payloads.get(0).equals("刷新点赞数据")) {
            // Only the two counter views are touched, so the avatar and content are not reloaded
            // on each like tap; a payload other than that string updates nothing.
            if (bean.getIs_digg() == 1) {
                holder.tv_like_count.setSelected(true);
            } else {
                holder.tv_like_count.setSelected(false);
            }
            holder.tv_like_count.setText(bean.getDigg_count() + "");
            if (bean.getIs_dislike() == 1) {
                holder.tv_unlike_count.setSelected(true);
            } else {
                holder.tv_unlike_count.setSelected(false);
            }
            holder.tv_unlike_count.setText(bean.getDislike_count() + "");
        }
    }

    /**
     * Full bind for a reply row, used on first display and when there is no payload.
     */
    @Override
    public void onBindViewHolder(TikTokDiscussChildAdapter.Holder holder, int position) {
        final ShortVideoCommentBean bean = commentList.get(position);

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);

        // The IP text, when present, follows the formatted date after one space in the same view.
        if (bean.getIp_address() != null) {
            holder.tv_time.setText(TimeStampUtils.getMonDay2(bean.getCreate_time()) + " " + bean.getIp_address());
        } else {
            holder.tv_time.setText(TimeStampUtils.getMonDay2(bean.getCreate_time()));
        }

        holder.tv_name.setText(bean.getReal_name());

        // The layout may not contain this view, so it is checked for null, and an empty school
        // name clears old text from a recycled row.
        if (holder.tv_time_and_school != null) {
            if (bean.getUnivs_name() != null && !bean.getUnivs_name().isEmpty()) {
                holder.tv_time_and_school.setText(bean.getUnivs_name());
            } else {
                holder.tv_time_and_school.setText("");
            }
        }

        //评论回复内容
        holder.tv_content.reset();
        // A transparent highlight color keeps a tapped span from showing a colored background.
        holder.tv_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        holder.tv_content.addSlice(new Slice.Builder("回复")
                .textColor(Color.parseColor("#333333"))
                .build());
        // The slices read in order as the reply word, the target user's name in a lighter gray,
        // then a full-width colon and the content; display() comes after every slice, including
        // the optional top badge.
        holder.tv_content.addSlice(new Slice.Builder(" " + bean.getTo_real_name())
                .textColor(Color.parseColor("#999999"))
                .build());
        holder.tv_content.addSlice(new Slice.Builder("：" + bean.getContent())
                .textColor(Color.parseColor("#333333"))
                .build());
        // The badge slice is added only when is_top is exactly 1.
        if (bean.getIs_top() == 1) {
            holder.tv_content.addSlice(new Slice.Builder("置顶")
                    .setImageResource(R.mipmap.icon_top_red)
                    .build());
        }
        holder.tv_content.display();

        if (bean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        if (bean.getIs_dislike() == 1) {
            holder.tv_unlike_count.setSelected(true);
        } else {
            holder.tv_unlike_count.setSelected(false);
        }
        holder.tv_like_count.setText(bean.getDigg_count() + "");
        holder.tv_unlike_count.setText(bean.getDislike_count() + "");

        //等级
        if (bean.getLevel().equals("-1")) {
            // A level of "-1" hides the badge; getLevel() is called with equals on each branch, so
            // it must not be null.
            holder.iv_energy.setVisibility(View.GONE);
        } else {
            holder.iv_energy.setVisibility(View.VISIBLE);
            // Levels "0" to "9" each map to one image; any other string leaves the view visible
            // with no new image set.
            if (bean.getLevel().equals("0")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            } else if (bean.getLevel().equals("1")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_one);
            } else if (bean.getLevel().equals("2")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_two);
            } else if (bean.getLevel().equals("3")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_three);
            } else if (bean.getLevel().equals("4")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_four);
            } else if (bean.getLevel().equals("5")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_five);
            } else if (bean.getLevel().equals("6")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_six);
            } else if (bean.getLevel().equals("7")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_seven);
            } else if (bean.getLevel().equals("8")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_eight);
            } else if (bean.getLevel().equals("9")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_nine);
            }
        }

        // A reported reply hides the report button and sets the folded-comment text after the
        // slices were displayed.
        if (bean.getIs_report() == 1) {
            holder.tv_report.setVisibility(View.GONE);
            holder.tv_content.setText("该评论被折叠");
        } else {
            // The report button is hidden on the user's own reply and shown otherwise; with no
            // user id it is always shown.
            if (LoginUtil.getUserId() != null && LoginUtil.getUserId().equals(bean.getCreate_uid())) {
                holder.tv_report.setVisibility(View.GONE);
            } else {
                holder.tv_report.setVisibility(View.VISIBLE);
            }
        }

        // The tags must be reset on each bind because recycled rows move positions; onClick and
        // onLongClick cast them back to int.
        holder.tv_replay.setVisibility(View.VISIBLE);
        //记录条目位置，供点击时取数据
        holder.tv_replay.setTag(position);
        holder.tv_content.setTag(position);
        holder.tv_like_count.setTag(position);
        holder.tv_unlike_count.setTag(position);
        holder.tv_report.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return commentList == null ? 0 : commentList.size();
    }

    /**
     * Inner class, so its handlers read the adapter's list, flags and listener directly.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView iv_head, iv_energy;
        private TextView tv_name, tv_title, tv_time_and_school;
        private SpannableTextView tv_content;
        private TextView tv_time, tv_like_count, tv_unlike_count, tv_report, tv_replay;

        /**
         * Views are looked up once per holder; the listeners set here stay for the holder's life,
         * while the data they act on comes from the tag set in each bind.
         */
        public Holder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_replay = itemView.findViewById(R.id.tv_replay);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_unlike_count = itemView.findViewById(R.id.tv_unlike_count);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_report = itemView.findViewById(R.id.tv_report);
            tv_time_and_school = itemView.findViewById(R.id.tv_time_and_school);
            tv_replay.setOnClickListener(null);
            tv_report.setOnClickListener(null);
            tv_replay.setOnClickListener(this);
            tv_content.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            tv_unlike_count.setOnClickListener(this);
            tv_report.setOnClickListener(this);

            // Only the content view has a long-click handler; the others just receive taps.
            tv_content.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag read here was set at the last full bind, so it is the adapter position at
            // that time.
            final ShortVideoCommentBean bean = commentList.get((int) v.getTag());
            final int posi = (int) v.getTag();
            switch (v.getId()) {
                case R.id.tv_replay:
                    // Debounce runs before the login check, so a second fast tap is dropped
                    // without opening the login screen.
                    if (NoFastClickUtils.isFastClick()) return;
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }
                    // Tapping the reply button and tapping the content both hand this reply to the
                    // listener, with the same checks.
                    if (onItem != null)
                        onItem.setReplayData(bean);
                    break;
                case R.id.tv_content:
                    if (NoFastClickUtils.isFastClick()) return;
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }
                    if (onItem != null)
                        onItem.setReplayData(bean);
                    break;
                case R.id.tv_like_count://点赞
                    if (NoFastClickUtils.isFastClick()) return;
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }
                    // Example: digg_count 5 with is_digg 1 becomes is_digg 0 and count 4, the row
                    // redraws through the payload path, and the request goes out with type 1 and
                    // status 0.
                    int digg_count = bean.getDigg_count();
                    if (bean.getIs_digg() == 1) {
                        //取消点赞
                        bean.setIs_digg(0);
                        bean.setDigg_count(digg_count - 1);
                        // The in-memory change and redraw come before the request, so the counter
                        // moves without waiting for the server.
                        notifyItemChanged(posi, "刷新点赞数据");
                        goCommentLike(bean.getComment_id(), 1, 0);
                    } else {
                        //点赞
                        bean.setIs_digg(1);
                        bean.setDigg_count(digg_count + 1);
                        notifyItemChanged(posi, "刷新点赞数据");
                        goCommentLike(bean.getComment_id(), 1, 1);
                    }
                    break;
                case R.id.tv_unlike_count://点踩
                    if (NoFastClickUtils.isFastClick()) return;
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }
                    // Same flow as liking, sent with type 2; liking and disliking are toggled
                    // separately and neither clears the other.
                    int dislike_count = bean.getDislike_count();
                    if (bean.getIs_dislike() == 1) {
                        //取消点踩
                        bean.setIs_dislike(0);
                        bean.setDislike_count(dislike_count - 1);
                        notifyItemChanged(posi, "刷新点赞数据");
                        goCommentLike(bean.getComment_id(), 2, 0);
                    } else {
                        //点踩
                        bean.setIs_dislike(1);
                        bean.setDislike_count(dislike_count + 1);
                        notifyItemChanged(posi, "刷新点赞数据");
                        goCommentLike(bean.getComment_id(), 2, 1);
                    }
                    break;
                case R.id.tv_report:
                    //短视频列表评论举报
                    if (NoFastClickUtils.isFastClick()) return;
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    if (is_clock == 1) {
                        ToastsUtils.toastCenter(context, "您已被拉黑");
                        return;
                    }
                    // The report screen gets a source label, the comment id, and a fixed type
                    // string for video comments.
                    Intent intent = new Intent(context, ReportActivity.class);
                    intent.putExtra("intent_source", "评论举报");
                    intent.putExtra("intent_id", bean.getComment_id());
                    intent.putExtra("intent_type", "video_thread");
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        /**
         * Returns true so the long press is consumed and no click follows it.
         */
        @Override
        public boolean onLongClick(View view) {
            final ShortVideoCommentBean bean = commentList.get((int) view.getTag());
            final int posi = (int) view.getTag();
            int type = 0;
            // type encodes admin and ownership: 1 admin on another's reply, 2 admin on own, 3
            // normal user on another's, 4 normal user on own; getCreate_uid() must not be null
            // here.
            if (is_manager == 1 && !(bean.getCreate_uid()).equals(LoginUtil.getUserId())) {
                //该用户是管理员且该个评论并不属于当前登录用户
                type = 1;
            } else if (is_manager == 1 && (bean.getCreate_uid()).equals(LoginUtil.getUserId())) {
                //该用户是管理员且该个评论是属于当前登录用户
                type = 2;
            } else if (is_manager == 0 && !(bean.getCreate_uid()).equals(LoginUtil.getUserId())) {
                //该用户不是管理员且该个评论并不属于当前登录用户
                type = 3;
            } else if (is_manager == 0 && (bean.getCreate_uid()).equals(LoginUtil.getUserId())) {
                //该用户不是管理员且该个评论是属于当前登录用户
                type = 4;
            }
            // The dialog receives the reply and type, and calls back into the three handlers below
            // according to the chosen item.
            CommentMenuDialog dialog = new CommentMenuDialog(context);
            dialog.builder().setCancelable(true)
                    .setShortComment(bean)
                    .setType(type)
                    .setOnItemClick(new CommentMenuDialog.OnItem() {
                        @Override
                        public void deleteComment() {
                            // On success the reply at the long-pressed position is removed from
                            // the shared list, the listener gets setDeleteData(1), and every row
                            // rebinds.
                            RetrofitUtil.getInstance().deleteShortComment(ApiConstants.BASE_APIV4_URL,
                                    bean.getComment_id(), LoginUtil.getSaikrApiToken(),
                                    new NetCallBack<String>() {
                                        @Override
                                        public void onSuccess(String entity) {
                                            LogcatUtil.d("短视频评论删除P", entity);
                                            commentList.remove(posi);
                                            if (onItem != null)
                                                onItem.setDeleteData(1);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            LogcatUtil.d("短视频评论删除P", msg);
                                            ToastsUtils.toastCenter(context, msg);
                                        }
                                    });
                        }

                        @Override
                        public void blockComment() {
                            // Blocks the reply's author for this video, using the video's id and
                            // the author's uid; success only notifies the listener, and no row
                            // changes here.
                            RetrofitUtil.getInstance().blockShortComment(ApiConstants.BASE_APIV4_URL,
                                    listBean.getId(), bean.getCreate_uid(), LoginUtil.getSaikrApiToken(),
                                    new NetCallBack<String>() {
                                        @Override
                                        public void onSuccess(String entity) {
                                            LogcatUtil.d("短视频评论拉黑P", entity);
                                            if (onItem != null)
                                                onItem.setBlockData();
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            LogcatUtil.d("短视频评论拉黑P", msg);
                                            ToastsUtils.toastCenter(context, msg);
                                        }
                                    });
                        }

                        @Override
                        public void topComment() {
                            int is_top;
                            // Sends the opposite of the current top flag, e.g. 0 becomes 1; any
                            // non-zero value is sent as 0.
                            if (bean.getIs_top() == 0) {
                                is_top = 1;
                            } else {
                                is_top = 0;
                            }
                            RetrofitUtil.getInstance().topShortComment(ApiConstants.BASE_APIV4_URL,
                                    bean.getComment_id(), is_top, LoginUtil.getSaikrApiToken(),
                                    new NetCallBack<String>() {
                                        @Override
                                        public void onSuccess(String entity) {
                                            LogcatUtil.d("短视频评论置顶P", entity);
                                            // The bean's is_top is not changed locally, so the new
                                            // order or badge depends on what the listener does
                                            // with the list before the rebind.
                                            if (onItem != null)
                                                onItem.setChildTopData(commentList);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            LogcatUtil.d("短视频评论置顶P", msg);
                                            ToastsUtils.toastCenter(context, msg);
                                        }
                                    });
                        }
                    }).show();
            return true;
        }
    }

    /**
     * Sends a like or dislike state: type 1 is like and 2 is dislike, status 1 sets it and 0
     * cancels it, matching the calls in onClick.
     */
    private void goCommentLike(String comment_id, int type, int status) {
        RetrofitUtil.getInstance().likeShortComment(ApiConstants.BASE_APIV4_URL,
                comment_id, type, status, LoginUtil.getSaikrApiToken(),
                new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String entity) {
                        LogcatUtil.d("评论点赞P", entity);
                    }

                    @Override
                    public void onError(String msg) {
                        LogcatUtil.d("评论点赞P", msg);
                        // On failure the message is logged and shown as a toast.
                        ToastsUtils.toastCenter(context, msg);
                    }
                });
    }

    /**
     * Null until setOnItemClick is called; each use checks for null, so the adapter works without
     * a listener.
     */
    private OnItem onItem;

    /**
     * Can be called at any time; a handler that fires later uses the listener set at that moment.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * setReplayData receives the tapped reply. setDeleteData is called with 1 after a delete
     * succeeds, setChildTopData with this reply list after a top toggle succeeds, and setBlockData
     * after a block succeeds.
     */
    public interface OnItem {
        void setReplayData(ShortVideoCommentBean fatherBean);

        void setDeleteData(int type);

        void setChildTopData(List<ShortVideoCommentBean> replies);

        void setBlockData();
    }
}
