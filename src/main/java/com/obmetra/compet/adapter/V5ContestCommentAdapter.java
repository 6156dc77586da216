/*
 * Fills list rows for a contest's top-level comments, each with an avatar, a gender icon, a like
 * icon, a text that folds past five lines, and a nested list of replies. Taps on the comment text,
 * the comment bar and the like bar are not handled here. They become Handler messages carrying the
 * row position, so the owning screen decides what to do. Taps on a reply row go through the reply
 * adapter's callback to the replyClickListener set through SetOnRepalClickListener, which has to
 * be set before a reply is tapped.
 */
package com.obmetra.compet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.V5ContestCommentBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class V5ContestCommentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<V5ContestCommentBean> list;
    private Handler handler;
    private String nid;

    /**
     * Keeps the caller's list reference rather than a copy, so getCount and getView see later
     * changes to that list once the adapter is notified. The handler receives the tap messages
     * built in TextviewClickListener.
     */
    public V5ContestCommentAdapter(String nid, Context context, List<V5ContestCommentBean> list, int type, Handler handler) {
        super();
        this.nid = nid;
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("CutPasteId")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        final View view;
        final V5ContestCommentBean ncbean = list.get(position);
        // Child views are inflated and cached only when there is no recycled view; otherwise the
        // holder stored in the tag is reused. Every value and listener below is therefore set
        // again on each call, overwriting what the previous row left.
        if (convertView == null) {

            holder = new ViewHolder();
            view = inflater.inflate(R.layout.all_comment_item, null);
            holder.commentItemImg = (ImageView) view.findViewById(R.id.commentItemImg);
            holder.commentNickname = (TextView) view.findViewById(R.id.commentNickname);
            holder.likeNum = (TextView) view.findViewById(R.id.like_num);
            holder.commentItemTime = (TextView) view.findViewById(R.id.commentItemTime);
            holder.commentItemContent = (TextView) view.findViewById(R.id.commentItemContent);
            holder.replyList = (NoScrollListView) view.findViewById(R.id.replyList);
            holder.ivLike = (ImageView) view.findViewById(R.id.like);
            holder.ivSex = (ImageView) view.findViewById(R.id.male);
            holder.replayNum = (TextView) view.findViewById(R.id.tv_commentnum);

            holder.digLayout = (LinearLayout) view.findViewById(R.id.ll_dig);
            holder.comLayout = (LinearLayout) view.findViewById(R.id.ll_comm);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // A fresh reply adapter is built on every bind, so a recycled row never shows the previous
        // comment's replies. The replies it shows are added further down.
        final V5ContestComReplyAdapter adapter = new V5ContestComReplyAdapter(context, ncbean.getL2_comment(), R.layout.reply_item);


        // These listeners are replaced on each bind because they capture this row's position; a
        // listener kept from a recycled view would report the old position.
        holder.comLayout.setOnClickListener(new TextviewClickListener(position) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });

        holder.digLayout.setOnClickListener(new TextviewClickListener(position) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });
        holder.commentItemContent.setOnClickListener(new TextviewClickListener(position) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });

        holder.replayNum.setText(ncbean.getComment_count());
        if ("1".equals(ncbean.getSex())) {
            holder.ivSex.setBackgroundResource(R.drawable.icon_boy);
        } else {
            holder.ivSex.setBackgroundResource(R.drawable.icon_girl);
        }
        // An Is_digg value of "1" shows the selected like icon; any other value, including null,
        // shows the unselected one.
        if ("1".equals(ncbean.getIs_digg())) {
            holder.ivLike.setBackgroundResource(R.drawable.icon_praise_select);
        } else {
            holder.ivLike.setBackgroundResource(R.drawable.icon_praise_unselect);
        }

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, ncbean.getAvatar(), holder.commentItemImg, R.drawable.icon_place_head);
        holder.commentItemImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A logged-in user opens OtherUserCenterActivity with the commenter's uid passed
                // as "user_id". Anyone else is sent to the login flow instead.
                if (LoginUtil.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", ncbean.getUid());
                    context.startActivity(intent);
                } else {
                    LoginUtil.login();

                }
            }
        });
        holder.commentNickname.setText(ncbean.getNick_name());
        holder.commentItemTime.setText(ncbean.getCreate_time() + " " + ncbean.getUnivs_name());
        // This is the same view as holder.commentItemContent. The line limit is reset to unlimited
        // before the text is set, so a recycled row that was folded to five lines is measured
        // again at full length.
        final TextView description = (TextView) view.findViewById(R.id.commentItemContent);
        description.setMaxLines(Integer.MAX_VALUE);
        description.setText(ncbean.getContent());
        final View expandView = view.findViewById(R.id.expand_view);
        final ImageView jiantou = (ImageView) view.findViewById(R.id.jiantou);
        TextView tv = (TextView) view.findViewById(R.id.qw);
        tv.setText("全文");
        jiantou.setBackgroundResource(R.mipmap.icon_arrow_down_dark);

        // 超过5行时折叠并显示展开按钮
        description.post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout, when getLineCount reflects the new text. For example, a
                // comment that wraps to 7 lines is cut to 5 and the expand button is shown, while
                // one of 4 lines keeps no limit and the button is hidden.
                if (description.getLineCount() > 5) {
                    expandView.setVisibility(View.VISIBLE);
                    description.setMaxLines(5);
                } else {
                    expandView.setVisibility(View.GONE);
                    description.setMaxLines(Integer.MAX_VALUE);
                }
            }
        });

        expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击展开
                expandView.setVisibility(View.GONE);
                // Expanding lasts only for this bind; the next bind folds the text again if it is
                // still longer than five lines.
                description.setMaxLines(Integer.MAX_VALUE);
            }
        });


        final LinearLayout bt_jz = (LinearLayout) view.findViewById(R.id.more);

        // Up to three replies are shown at first. With 5 replies, items 0 to 2 are copied into a
        // temporary list for the adapter and the "more" bar is shown; with 3 or fewer, all are
        // added and the bar is hidden.
        if (ncbean.getL2_comment().size() <= 3) {
            bt_jz.setVisibility(View.GONE);
            adapter.addAll(ncbean.getL2_comment());
            holder.replyList.setAdapter(adapter);
        } else {
            bt_jz.setVisibility(View.VISIBLE);
            List list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                list.add(ncbean.getL2_comment().get(i));
            }
            adapter.addAll(list);
            holder.replyList.setAdapter(adapter);
        }
        bt_jz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Tapping "more" hides the bar and passes the full reply list to the same adapter
                // that the nested list already uses.
                bt_jz.setVisibility(View.GONE);
                adapter.addAll(ncbean.getL2_comment());
            }
        });


        holder.likeNum.setText(ncbean.getDigg_count());
        adapter.setOnCommentClickListenern(new V5ContestComReplyAdapter.commentClickListener() {

            @Override
            public void OnCommentClick(String id, String mUsername, String newMcontent, int index) {
                // Forwards a reply tap to the registered listener with both this comment's row
                // position and the reply's index inside its own list.
                rClickListener.onClick(id, mUsername, newMcontent, position, index);
            }
        });

        // The nested list is shown only when the comment has at least one reply.
        if (ncbean.getL2_comment().size() > 0) {
            holder.replyList.setVisibility(View.VISIBLE);
        } else {

            holder.replyList.setVisibility(View.GONE);
        }
        return view;
    }


    private final class ViewHolder {

        public ImageView commentItemImg, ivLike, ivSex;
        public TextView commentNickname, commentItemTime, commentItemContent;
        public TextView replayNum, likeNum;
        public NoScrollListView replyList;
        public LinearLayout comLayout, digLayout;
    }

    public interface replyClickListener {
        public void onClick(String id, String mUsername, String newMcontent, int position, int l2Position);
    }

    /**
     * Turns taps into Handler messages: the comment text and the comment bar both send what 11,
     * the like bar sends what 10, and arg1 holds the row position. Only those three view ids are
     * matched; a tap from any other view sends nothing.
     */
    private class TextviewClickListener implements View.OnClickListener {// 评论内容、评论和点赞的点击处理

        int position;

        @Override
        public void onClick(View view) {
            Message msg;
            switch (view.getId()) {
                case R.id.commentItemContent:// 评论内容
                    msg = handler.obtainMessage();
                    msg.what = 11;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                    break;
                case R.id.ll_comm:// 评论
                    msg = handler.obtainMessage();
                    msg.what = 11;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                    break;
                case R.id.ll_dig:// 点赞
                    msg = handler.obtainMessage();
                    msg.what = 10;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                    break;

            }
        }

        public TextviewClickListener(int position) {
            super();
            this.position = position;
        }

    }

    /**
     * Receives reply taps forwarded from each row's reply adapter.
     */
    private replyClickListener rClickListener;

    public void SetOnRepalClickListener(
            replyClickListener rClickListener) {
        this.rClickListener = rClickListener;

    }
}
