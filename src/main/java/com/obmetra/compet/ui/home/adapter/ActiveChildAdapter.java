/*
 * Binds a list of top-level activity comments into rows, each showing author details, a like
 * button and a nested reply list run by ActiveCommentChildAdapter. A full bind shows at most three
 * replies plus an expand link, while two string payloads passed to notifyItemChanged redraw only
 * the like state or the whole reply list. Row clicks open profile, grade rule or report screens,
 * toggle likes locally before calling the server, or post RefreshEvent over EventBus for replies
 * and deletions. The single mReplayList field is rebuilt for whichever row is being bound and
 * handed to that row's child adapter, and setIsRefresh calls from child adapters and navigation
 * clicks are relayed to one registered OnItem listener.
 */
package com.obmetra.compet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.view.DeleteDialog;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.community.activity.ReportActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the child adapter's OnItem so it can register itself on every nested reply adapter
 * and pass their setIsRefresh calls up to its own listener.
 */
public class ActiveChildAdapter extends RecyclerView.Adapter<ActiveChildAdapter.Holder> implements ActiveCommentChildAdapter.OnItem {
    private Context context;
    private Activity mActivity;
    private List<CommentBean> commentList;
    /**
     * Shared by all rows rather than kept per row: each full bind, expand click and reply payload
     * bind replaces it before handing it to the row's child adapter.
     */
    private List<CommentChildBean> mReplayList;
    /**
     * The same GoodView is passed to every child adapter and is shown over the like button when a
     * comment is liked.
     */
    private GoodView goodView;
    /**
     * May be null; every call site checks it first.
     */
    private OnItem onItem;

    /**
     * The list reference is stored, not copied here, so deleteCommentLike removes items from the
     * same list object the caller passed in.
     */
    public ActiveChildAdapter(Activity mActivity, Context context, List<CommentBean> commentList, GoodView goodView) {
        this.context = context;
        this.mActivity = mActivity;
        this.commentList = commentList;
        this.goodView =goodView;
    }
    /**
     * Swaps in a new list and GoodView, then redraws every row.
     */
    public void setNewData(List<CommentBean> commentList, GoodView goodView){
        this.commentList =commentList;
        this.goodView =goodView;
        this.notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_compete_comment_list, null);
        return new Holder(itemView);
    }

    /**
     * An empty payload list means a full bind; otherwise only the first payload is checked, and a
     * payload matching neither string leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Sent by the like click so that only the selected state and count text are refreshed,
            // leaving content, badges and replies as they are.
            if (payloads.get(0).equals("刷新活动点赞数据")) {
                CommentBean commentBean = commentList.get(position);
                if (commentBean.getIs_digg() == 1) {
                    holder.tv_like_count.setSelected(true);
                } else {
                    holder.tv_like_count.setSelected(false);
                }
                // The count is compared as a string, so only an exact "0" shows the first-like
                // prompt; any other value is shown as text.
                if (commentBean.getDigg_count().equals("0")) {
                    holder.tv_like_count.setText("抢首赞");
                } else {
                    holder.tv_like_count.setText(commentBean.getDigg_count() + "");
                }
            } else if (payloads.get(0).equals("刷新活动评论数据")) {
                // Refills mReplayList with every reply of this comment, as the tv_expand_all click
                // does, so the expand link is hidden.
                holder.tv_expand_all.setVisibility(View.GONE);
                mReplayList = new ArrayList<>(commentList.get(position).getCommentChildBeans());
                if (mReplayList.size() == 0) {
                    holder.rv_comment_child_list.setVisibility(View.GONE);
                } else {
                    holder.rv_comment_child_list.setVisibility(View.VISIBLE);
                }
                // A holder keeps its child adapter once created, so later binds on a recycled
                // holder only swap the comment and list.
                if (holder.activeCommentChildAdapter == null) {
                    holder.activeCommentChildAdapter = new ActiveCommentChildAdapter(mActivity, commentList.get(position), mReplayList, context, goodView);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holder.rv_comment_child_list.setLayoutManager(linearLayoutManager);
                    holder.rv_comment_child_list.setAdapter(holder.activeCommentChildAdapter);
                } else {
                    holder.activeCommentChildAdapter.setNewData(commentList.get(position), mReplayList);
                }
                // Re-registered on every payload bind so nested reply clicks keep reaching this
                // adapter.
                holder.activeCommentChildAdapter.setOnItemClick(this);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Full bind: rebuilds mReplayList for this row, fills the author, content and badges, then
        // attaches the reply list.
        CommentBean commentBean = commentList.get(position);
        List<CommentChildBean> commentChildBeans = commentBean.getCommentChildBeans();
        mReplayList = new ArrayList<>();
        if(null != commentChildBeans) {
            // Up to three replies are shown in full with the link hidden; with more, only the
            // first three are copied and the link shows the rest, e.g. five replies give indexes 0
            // to 2 and "展开剩余2条回复". A null reply list leaves mReplayList empty, so the nested list
            // is hidden below.
            if (commentChildBeans.size() >= 0 && commentChildBeans.size() <= 3) {
                holder.tv_expand_all.setVisibility(View.GONE);
                for (int i = 0; i < commentChildBeans.size(); i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            } else {
                holder.tv_expand_all.setVisibility(View.VISIBLE);
                holder.tv_expand_all.setText("展开剩余" + (commentChildBeans.size() - 3) + "条回复");

                for (int i = 0; i < 3; i++) {
                    mReplayList.add(commentChildBeans.get(i));
                }
            }
        }
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, commentBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // Shows the creation time followed by the province that StringUtils derives from the
        // comment's IP address.
        holder.tv_address_ip.setText(commentBean.getCreate_time() + " " + StringUtils.getProvince(commentBean.getIp_address()));
        holder.tv_name.setText(commentBean.getNick_name());
        // Without a university the school line is hidden and the compete count sits flush left;
        // with one, it gets a 10dp left margin and the major is appended when non-null.
        if (TextUtils.isEmpty(commentBean.getUnivs_name())) {
            holder.tv_time_and_school.setVisibility(View.GONE);
            setCompeteCountMargin(holder.tv_compete_count, 0);
        } else {
            holder.tv_time_and_school.setVisibility(View.VISIBLE);
            if (commentBean.getMajor() != null) {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name() + " " + commentBean.getMajor());
            } else {
                holder.tv_time_and_school.setText(commentBean.getUnivs_name());

            }
            setCompeteCountMargin(holder.tv_compete_count, context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        }
        String isShowFirst = "";
        // The first-comment and pinned labels are passed to MyTextView.handleText; an empty string
        // means that label is not shown.
        if (commentBean.isIs_first_comment()) {
            isShowFirst = "首评";
        }
        String isShowTop = "";
        // getIs_top() is dereferenced directly, so it must be non-null; any value other than "1"
        // leaves the pinned label empty.
        if (commentBean.getIs_top().equals("1")) {
            isShowTop = "置顶";
        } else if (commentBean.getIs_top().equals("0")) {
            isShowTop = "";
        }
        holder.tv_content.handleText(commentBean.getContent() + " ", isShowTop,isShowFirst, 17);
        if (commentBean.getIs_digg() == 1) {
            holder.tv_like_count.setSelected(true);
        } else {
            holder.tv_like_count.setSelected(false);
        }
        if (commentBean.getDigg_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText(commentBean.getDigg_count() + "");
        }
        if (mReplayList.size() == 0) {
            holder.rv_comment_child_list.setVisibility(View.GONE);
        } else {
            holder.rv_comment_child_list.setVisibility(View.VISIBLE);
        }
        // The title badge shows only for role "2"; a null role or any other value hides it.
        if(commentBean.getRole_id() == null){
            holder.tv_title.setVisibility(View.GONE);
        }else {
            if (commentBean.getRole_id().equals("2")) {
                holder.tv_title.setVisibility(View.VISIBLE);
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }
        }

        // A non-zero VIP level takes priority over the ordinary level: the badge and name colour
        // follow VIP levels 1 to 3 (bronze, silver, gold).
        if(!commentBean.getVip_level().equals("0")) {
            holder.iv_energy.setVisibility(View.VISIBLE);
            if (commentBean.getVip_level().equals("1")) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (commentBean.getVip_level().equals("2")) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (commentBean.getVip_level().equals("3")) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        }else {
            // Without VIP the name is drawn black and the badge follows getLevel(): "-1" hides it
            // and "0" to "9" pick the matching grade image.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));

            if (commentBean.getLevel().equals("-1")) {
                holder.iv_energy.setVisibility(View.GONE);
            } else {
                holder.iv_energy.setVisibility(View.VISIBLE);
                if (commentBean.getLevel().equals("0")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_zero);
                } else if (commentBean.getLevel().equals("1")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_one);
                } else if (commentBean.getLevel().equals("2")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_two);
                } else if (commentBean.getLevel().equals("3")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_three);
                } else if (commentBean.getLevel().equals("4")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_four);
                } else if (commentBean.getLevel().equals("5")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_five);
                } else if (commentBean.getLevel().equals("6")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_six);
                } else if (commentBean.getLevel().equals("7")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_seven);
                } else if (commentBean.getLevel().equals("8")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_eight);
                } else if (commentBean.getLevel().equals("9")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }
        // "-1" hides the count, "0" shows the not-yet-joined text, and any other value is inserted
        // as text, e.g. "3" gives "已参加3活动".
        if (commentBean.getEnter_num().equals("-1")){
            holder.tv_compete_count.setVisibility(View.GONE);
        } else {
            holder.tv_compete_count.setVisibility(View.VISIBLE);
            if (commentBean.getEnter_num().equals("0")) {
                holder.tv_compete_count.setText("还未参加活动");
            } else {
                holder.tv_compete_count.setText("已参加" + commentBean.getEnter_num() + "活动");
            }
        }

        // The report button is hidden on the signed-in user's own comments, matched by comparing
        // the creator id with LoginUtil.getUserId(); getCreate_uid() must be non-null.
        if(commentBean.getCreate_uid().equals(LoginUtil.getUserId())){
            holder.tv_report.setVisibility(View.GONE);
        }else {
            holder.tv_report.setVisibility(View.VISIBLE);
        }

        // Lazily creates the nested list with a vertical LinearLayoutManager on first bind; later
        // binds reuse the adapter through setNewData.
        if (holder.activeCommentChildAdapter == null) {
            holder.activeCommentChildAdapter = new ActiveCommentChildAdapter(mActivity, commentBean, mReplayList, context, goodView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.rv_comment_child_list.setLayoutManager(linearLayoutManager);
            holder.rv_comment_child_list.setAdapter(holder.activeCommentChildAdapter);
        } else {
            holder.activeCommentChildAdapter.setNewData(commentBean, mReplayList);
        }
        holder.activeCommentChildAdapter.setOnItemClick(this);
    }
    /**
     * Changes only the left margin and only when the view's layout params support margins; a null
     * view or other params are ignored. Setting the params back makes the change take effect.
     */
    private void setCompeteCountMargin(TextView tv_compete_count, int leftInPx) {
        if (tv_compete_count == null) {
            return;
        }

        ViewGroup.LayoutParams lp = tv_compete_count.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            marginLayoutParams.leftMargin = leftInPx;
            tv_compete_count.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null passed to the constructor or setNewData shows no
        // rows.
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public void setIsRefresh(int isRefresh) {
        if(onItem != null){
            onItem.setIsRefresh(isRefresh);
        }
    }

    /**
     * Finds its views once and acts as the click listener for seven of them;
     * activeCommentChildAdapter stays null until the first bind creates it.
     */
    public class Holder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private ImageView iv_head, iv_energy;
        private TextView tv_name, tv_time_and_school, tv_like_count, tv_expand_all, tv_replay, tv_compete_count,tv_address_ip, tv_title, tv_report;
        private MyTextView tv_content;
        private RecyclerView rv_comment_child_list;
        private ActiveCommentChildAdapter activeCommentChildAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time_and_school = itemView.findViewById(R.id.tv_time_and_school);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_content = itemView.findViewById(R.id.tv_content);
            rv_comment_child_list = itemView.findViewById(R.id.rv_comment_child_list);
            tv_expand_all = itemView.findViewById(R.id.tv_expand_all);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_compete_count = itemView.findViewById(R.id.tv_compete_count);
            tv_address_ip = itemView.findViewById(R.id.tv_address_ip);
            tv_replay = itemView.findViewById(R.id.tv_replay);
            tv_report = itemView.findViewById(R.id.tv_report);
            iv_head.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            tv_expand_all.setOnClickListener(this);
            tv_content.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
            tv_replay.setOnClickListener(this);
            tv_report.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The comment is looked up by the holder's position at click time, so it tracks rows
            // that moved after binding.
            CommentBean commentBean = commentList.get(getAdapterPosition());
            switch (v.getId()){
                case R.id.iv_head:
                    // Unauthenticated users are sent to login instead of the profile; the same
                    // gate guards like, content, reply and report clicks.
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    Intent intent =new Intent(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id",commentBean.getCreate_uid());
                    context.startActivity(intent);
                    // Each navigation click signals setIsRefresh(1) to the listener after starting
                    // the new screen.
                    if(onItem != null){
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.tv_like_count:
                    if (NoFastClickUtils.isFastClick())
                        return;
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // The like toggles locally first: with count "4" and is_digg 0 it becomes
                    // is_digg 1 and "5", the GoodView animation plays, the row redraws through the
                    // like payload, and then the request is sent. Neither network callback reverts
                    // this change.
                    int likeCount = Integer.parseInt(commentBean.getDigg_count());
                    if (commentBean.getIs_digg() == 1) {
                        commentBean.setIs_digg(0);
                        commentBean.setDigg_count((likeCount - 1) + "");
                        notifyItemChanged(getAdapterPosition(), "刷新活动点赞数据");
                        cancelCommentLike(commentBean.getComment_id());
                    } else {
                        goodView.show(tv_like_count);
                        commentBean.setIs_digg(1);
                        commentBean.setDigg_count((likeCount + 1) + "");
                        notifyItemChanged(getAdapterPosition(), "刷新活动点赞数据");
                        goCommentLike(commentBean.getComment_id());
                    }
                    break;
                // Copies every reply, then the reply payload bind rebuilds the list from the
                // comment in the same way and hides the link.
                case R.id.tv_expand_all:
                    List<CommentChildBean> reply = commentList.get(getAdapterPosition()).getCommentChildBeans();
                    mReplayList = new ArrayList<>();
                    mReplayList.addAll(reply);
                    notifyItemChanged(getAdapterPosition(),"刷新活动评论数据");

                    break;
                case R.id.tv_content:
                    if (NoFastClickUtils.isFastClick())
                        return;
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // Tapping someone else's comment posts a reply event with this row's position
                    // and comment; tapping one's own opens a delete confirmation instead.
                    if(!commentBean.getCreate_uid().equals(LoginUtil.getUserId())) {
                        EventBus.getDefault().post(new RefreshEvent("回复活动1级评论", getAdapterPosition(), commentBean));
                    }else {
                        new DeleteDialog(context).builder().setCancelable(true).setTitle("删除评论？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setDeleteButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The comment leaves the local list and the list is redrawn
                                // only when the server answers with code 0.
                                deleteCommentLike(commentBean.getComment_id());
                            }
                        }).show();
                    }
                    break;
                case R.id.iv_energy:
                    // Opens the grade rule screen for the comment's creator without the login
                    // check the other actions use.
                    Intent intent1 =new Intent(context, GradeRuleActivity.class);
                    intent1.putExtra("intent_user_id",commentBean.getCreate_uid());
                    context.startActivity(intent1);
                    if(onItem != null){
                        onItem.setIsRefresh(1);
                    }
                    break;
                case R.id.tv_replay:
                    if (NoFastClickUtils.isFastClick())
                        return;
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // Posts the same reply event as tapping another user's content, but for the
                    // comment's own author too.
                    EventBus.getDefault().post(new RefreshEvent("回复活动1级评论",getAdapterPosition(),commentBean));
                    break;
                case R.id.tv_report:
                    if (NoFastClickUtils.isFastClick())
                        return;
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(mActivity, context);
                        return;
                    }
                    // The report screen receives the source label, the comment id and the
                    // "active_thread" type as extras.
                    Intent intent2 =new Intent(context, ReportActivity.class);
                    intent2.putExtra("intent_source","评论举报");
                    intent2.putExtra("intent_id",commentBean.getComment_id());
                    intent2.putExtra("intent_type","active_thread");
                    context.startActivity(intent2);
                    if(onItem != null){
                        onItem.setIsRefresh(1);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 评论点赞
     *
     */
    private void goCommentLike(String comment_id) {
        // Sends the like request; on success the body is logged and parsed for its code without
        // changing local state, and failures are only logged.
        RetrofitUtil.getInstance().likeActiveComment(ApiConstants.BASE_API_URL, comment_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("评论点赞P",data);
                if(!data.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String message) {
                LogcatUtil.d("评论点赞P",message);
            }
        });
    }
    /**
     * 评论取消点赞
     *
     */
    private void cancelCommentLike(String comment_id) {
        // Sends the unlike request; as with the like call, the response is only logged and parsed,
        // and the local count set by the click stays.
        RetrofitUtil.getInstance().cancelLikeActiveComment(ApiConstants.BASE_API_URL, comment_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("评论取消点赞P",data);
                if(!data.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String message) {
                LogcatUtil.d("评论取消点赞P",message);
            }
        });
    }
    /**
     * 删除评论
     *
     */
    private void deleteCommentLike(String comment_id) {
        // On a non-empty response with code 0, removes the first comment whose id matches
        // (TextUtils.equals also accepts null ids), redraws all rows and posts a "删除活动评论" event.
        // Any other code, an unparsable body or an error leaves the list unchanged.
        RetrofitUtil.getInstance().deleteActiveComment(ApiConstants.BASE_API_URL, comment_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("删除评论P",data);
                if(!data.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        if(code == 0){
                            for (int i = 0; i < commentList.size(); i++) {
                                if (TextUtils.equals(comment_id, commentList.get(i).getComment_id())) {
                                    commentList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new RefreshEvent("删除活动评论"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String message) {
                LogcatUtil.d("删除评论P",message);
            }
        });
    }

    /**
     * Callback for the host; this adapter sends 1 after opening another screen and relays whatever
     * child adapters send.
     */
    public interface OnItem {
        void setIsRefresh(int isRefresh);
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and null turns forwarding off.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
