/*
 * Binds a list of comment beans to list rows, each showing avatar, nickname, time with university
 * name, like and reply counts, a content text folded at five lines, and a nested list of
 * second-level replies. getView reuses row views through a ViewHolder tag, but it builds a fresh
 * reply adapter and rebinds every listener on each call, because the captured position and bean
 * change when a row is recycled. Taps on the content, comment and like areas become Handler
 * messages carrying the row position in arg1. Taps on a reply go to the listener registered with
 * SetOnRepalClickListener, which must be set before any reply is tapped.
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

public class V5ArticleCommentAdapter extends BaseAdapter {
    // 数据源
    private List<V5ContestCommentBean> list;
    // 上下文
    private Context context;
    // 动态布局映射
    private LayoutInflater inflater;
    // 自定义监听接口
    private replyClickListener rClickListener;
    /**
     * Receives every message that TextviewClickListener sends for content, comment and like taps,
     * so it must be non-null before a row is clicked.
     */
    private Handler handler;
    private String nid;

    /**
     * The list is kept by reference rather than copied, so changes made to it by the caller show
     * after notifyDataSetChanged. The inflater is created once from the context and reused for
     * every new row.
     */
    public V5ArticleCommentAdapter(String nid, Context cxt, List<V5ContestCommentBean> list, int resource,
                                   Handler handler) {
        super();
        this.nid = nid;
        this.list = list;
        this.context = cxt;
        this.inflater = LayoutInflater.from(cxt);
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return this.list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The row id is simply the position.
        return arg0;
    }

    @SuppressLint("CutPasteId")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every closure below captures this final bean and position, so each listener acts on the
        // comment this bind was made for.
        final V5ContestCommentBean bean = list.get(position);
        ViewHolder holder = null;
        View view = null;
        // Views are inflated and looked up only for a new row. A recycled convertView already
        // carries its ViewHolder in its tag, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.all_comment_item, null);
            holder.commentItemImg = (ImageView) view.findViewById(R.id.commentItemImg);
            holder.commentNickname = (TextView) view.findViewById(R.id.commentNickname);
            holder.likeNum = (TextView) view.findViewById(R.id.like_num);
            holder.commentItemTime = (TextView) view.findViewById(R.id.commentItemTime);
            holder.commentItemContent = (TextView) view.findViewById(R.id.commentItemContent);
            holder.replyList = (NoScrollListView) view.findViewById(R.id.replyList);
            holder.ivLike = (ImageView)view.findViewById(R.id.like);
            holder.ivSex = (ImageView)view.findViewById(R.id.male);
            holder.replayNum = (TextView)view.findViewById(R.id.tv_commentnum);
            holder.digLayout = (LinearLayout)view.findViewById(R.id.ll_dig);
            holder.comLayout = (LinearLayout)view.findViewById(R.id.ll_comm);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // A new reply adapter is built on each bind, so a recycled row does not keep the replies
        // of the comment it showed before.
        final V5ArticleComReplyAdapter adapter = new V5ArticleComReplyAdapter(
                context, bean.getL2_comment(), R.layout.reply_item);
        // These anonymous listeners only call the base onClick, which picks the message by the
        // clicked view's id. They are recreated on every bind so that they capture the current
        // position.
        holder.comLayout.setOnClickListener(new TextviewClickListener(position) {

            @Override
            public void onClick(View arg0) {
                super.onClick(arg0);
            }
        });
        holder.digLayout.setOnClickListener(new TextviewClickListener(position) {

            @Override
            public void onClick(View arg0) {
                super.onClick(arg0);
            }
        });
        holder.commentItemContent.setOnClickListener(new TextviewClickListener(position) {

            @Override
            public void onClick(View arg0) {
                super.onClick(arg0);
            }
        });
        holder.replayNum.setText(bean.getComment_count());
        // Only the exact string "1" selects the boy icon; any other value, null included, shows
        // the girl icon.
        if("1".equals(bean.getSex())){
            holder.ivSex.setBackgroundResource(R.drawable.icon_boy);
        }else {
            holder.ivSex.setBackgroundResource(R.drawable.icon_girl);
        }
        // The selected praise icon appears only for the exact string "1"; every other value,
        // including null, shows the unselected icon.
        if("1".equals(bean.getIs_digg())){
            holder.ivLike.setBackgroundResource(R.drawable.icon_praise_select);
        }else {
            holder.ivLike.setBackgroundResource(R.drawable.icon_praise_unselect);
        }

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.commentItemImg, R.drawable.icon_place_head);
        // When logged in, opens the commenter's user center with their uid as the user_id extra;
        // otherwise starts the login flow instead.
        holder.commentItemImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", bean.getUid());
                    context.startActivity(intent);
                } else {
                    LoginUtil.login();
                }
            }
        });
        holder.commentNickname.setText(bean.getNick_name());
            holder.commentItemTime.setText(bean.getCreate_time()+" "+bean.getUnivs_name());
        // Looks up the same view that holder.commentItemContent already holds.
        final TextView descriptionView = (TextView) view
                .findViewById(R.id.commentItemContent);
        // Resets the line limit before setting the text. A recycled row may still be clamped to
        // five lines, and getLineCount would then report at most five, so a long comment would
        // never get the expand strip.
        descriptionView.setMaxLines(Integer.MAX_VALUE);
        descriptionView.setText(bean.getContent());
        final View expandView = view.findViewById(R.id.expand_view); // 展开状态的折叠bg
        final ImageView arrowView = (ImageView) view.findViewById(R.id.jiantou); // 展开状态的图标
        final TextView expandText = (TextView) view
                .findViewById(R.id.qw); // 展开状态的文字

        // Restores the collapsed label and the down arrow on every bind, because a recycled row
        // may still show another comment's state.
        expandText.setText("全文");
        arrowView.setBackgroundResource(R.mipmap.icon_arrow_down_dark);
            // Runs after layout, when getLineCount is valid. Example: 7 lines shows the expand
            // strip and clamps the text to 5 lines; 5 or fewer lines hides the strip and leaves
            // the text unlimited.
            descriptionView.post(new Runnable() {
                @Override
                public void run() {
                    int descriptionLineCount = descriptionView.getLineCount();

                    if (descriptionLineCount > 5) {
                        // 展开图标
                        expandView.setVisibility(View.VISIBLE);
                        // 收缩图标
                        descriptionView.setMaxLines(5);
                    } else {
                        // 隐藏
                        expandView.setVisibility(View.GONE);
                        descriptionView.setMaxLines(Integer.MAX_VALUE);
                    }
                }
            });
            // Tapping the strip shows the full text and hides the strip; nothing collapses the
            // text again until the row is rebound.
            expandView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 收缩图标
                    expandView.setVisibility(View.GONE);
                    // 展开
                    descriptionView.setMaxLines(Integer.MAX_VALUE);
                }
            });

        final LinearLayout bt_jz = (LinearLayout) view.findViewById(R.id.more);
        // At first only up to three replies show. Example: 5 replies copy indices 0 to 2 into a
        // new list and show the more button; 3 or fewer are passed whole and the button is hidden.
        if (bean.getL2_comment().size() <= 3) {
            bt_jz.setVisibility(View.GONE);
            adapter.addAll(bean.getL2_comment());
            holder.replyList.setAdapter(adapter);
        } else {
            bt_jz.setVisibility(View.VISIBLE);
            // 只显示前三条回复
            List smail = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                smail.add(bean.getL2_comment().get(i));
            }
            adapter.addAll(smail);
            holder.replyList.setAdapter(adapter);
        }
        // Hides the button and hands the reply adapter the full reply list of this comment.
        bt_jz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bt_jz.setVisibility(View.GONE);
                adapter.addAll(bean.getL2_comment());
            }
        });
        holder.likeNum.setText(bean.getDigg_count());
        // 点击回复
        adapter.setOnCommentClickListenern(new V5ArticleComReplyAdapter.commentClickListener() {

            @Override
            public void OnCommentClick(String nickName, String uid,String commentId, final int rp) {
                // Forwards the reply's nickname, uid and comment id together with this comment's
                // row position and the reply index rp. rClickListener must already be set.
                rClickListener.onClick(nickName, uid,commentId, position, rp);
            }
        });

        // Visibility depends on the full reply list, not on the three shown, so a comment with no
        // replies leaves no empty nested list.
        if (bean.getL2_comment().size() > 0) {
            holder.replyList.setVisibility(View.VISIBLE);
        } else {
            holder.replyList.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Callback for taps on a nested reply, registered through SetOnRepalClickListener.
     */
    public interface replyClickListener {
        void onClick(String nickName,String uid, String commmmentId,int comment_size,int pos);

    }

    /**
     * 自定义监听器，方法内有传参
     *
     * @param listener
     */
    public void SetOnRepalClickListener(replyClickListener listener) {
        this.rClickListener = listener;
    }

    /**
     * Holds the row's child views in the row's tag, so a recycled row skips findViewById.
     */
    private final class ViewHolder {
        public ImageView commentItemImg;
        public TextView commentNickname;
        public TextView likeNum;
        public TextView commentItemTime;
        public TextView commentItemContent;
        public NoScrollListView replyList;
        public ImageView ivSex;
        public ImageView ivLike;
        public TextView replayNum;
        public LinearLayout digLayout;
        public LinearLayout comLayout;

    }

    /**
     * Turns a tap into a Handler message: the clicked view's id chooses what, and arg1 carries the
     * row position. The content and comment areas both send 11, the more view sends 12, the like
     * area sends 10, and any other id sends nothing.
     */
    private class TextviewClickListener implements View.OnClickListener {
        int position;

        public TextviewClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.commentItemContent:
                    Message msgs = handler.obtainMessage();
                    msgs.what = 11;
                    msgs.arg1 = position;
                    handler.sendMessage(msgs);
                    break;
                case R.id.more:
                    Message msgs2 = handler.obtainMessage();
                    msgs2.what = 12;
                    msgs2.arg1 = position;
                    handler.sendMessage(msgs2);
                    break;
                case R.id.ll_comm:
                    Message msgs3 = handler.obtainMessage();
                    msgs3.what = 11;
                    msgs3.arg1 = position;
                    handler.sendMessage(msgs3);
                    break;
                case R.id.ll_dig:
                    Message msgs4 = handler.obtainMessage();
                    msgs4.what = 10;
                    msgs4.arg1 = position;
                    handler.sendMessage(msgs4);
                    break;

                default:
                    break;
            }
        }
    }
}
