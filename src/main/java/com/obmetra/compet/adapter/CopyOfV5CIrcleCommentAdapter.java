/*
 * Renders a list of comments with nested replies in a ListView. Each row shows the author's
 * avatar, nickname, time and school, the like and reply counts, collapsible content, and up to
 * three replies with a button to reveal the rest. Like, comment and content taps become Handler
 * messages carrying the row position, so the owner of the Handler performs the action. A tap on a
 * reply is instead passed through the replyClickListener with both the comment position and the
 * reply index. Content longer than five lines is clipped after layout and can be expanded.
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

public class CopyOfV5CIrcleCommentAdapter extends BaseAdapter {

    private Context context;                        //运行上下文
    private List<V5ContestCommentBean> list;    //评论内容列表
    private LayoutInflater inflater;
    /**
     * Receives reply taps from every row's nested adapter. It must be set before any reply is
     * tapped, because the forwarding call does not check for null.
     */
    private replyClickListener rClickListener;
    private String nid;

    /**
     * Target for the like and comment messages built in TextviewClickListener; supplied by the
     * caller and used as given.
     */
    private Handler handler;

    /** 构造方法 */
    public CopyOfV5CIrcleCommentAdapter(String circle_id, Context context, List<V5ContestCommentBean> list, ArrayList<Boolean> checked, Handler handler) {
        this.nid = circle_id;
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

    public void SetOnRepalClickListener(replyClickListener click) {
        rClickListener = click;
    }

    @Override
    @SuppressLint("CutPasteId")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final V5ContestCommentBean bean = list.get(position);
        // Views are looked up once per inflated row and cached in a ViewHolder tag; recycled rows
        // reuse it.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.all_comment_item, null);
            holder.commentItemImg = (ImageView) convertView.findViewById(R.id.commentItemImg);
            holder.commentNickname = (TextView) convertView.findViewById(R.id.commentNickname);
            holder.likeNum = (TextView) convertView.findViewById(R.id.like_num);
            holder.commentItemTime = (TextView) convertView.findViewById(R.id.commentItemTime);
            holder.commentItemContent = (TextView) convertView.findViewById(R.id.commentItemContent);
            holder.replyList = (NoScrollListView) convertView.findViewById(R.id.replyList);
            holder.ivLike = (ImageView) convertView.findViewById(R.id.like);
            holder.ivSex = (ImageView) convertView.findViewById(R.id.male);
            holder.replayNum = (TextView) convertView.findViewById(R.id.tv_commentnum);
            holder.digLayout = (LinearLayout) convertView.findViewById(R.id.ll_dig);
            holder.comLayout = (LinearLayout) convertView.findViewById(R.id.ll_comm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are reattached on each bind so the captured position matches the row now
        // shown; these subclasses only delegate to TextviewClickListener.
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

        holder.replayNum.setText(bean.getComment_count());
        // A sex of "1" selects the boy icon; any other value, null included, selects the girl
        // icon.
        if ("1".equals(bean.getSex())){
            holder.ivSex.setBackgroundResource(R.drawable.icon_boy);
        }else {
            holder.ivSex.setBackgroundResource(R.drawable.icon_girl);
        }
        // Only an is_digg of "1" shows the selected praise icon.
        if ("1".equals(bean.getIs_digg())) {
            holder.ivLike.setBackgroundResource(R.drawable.icon_praise_select);
        } else {
            holder.ivLike.setBackgroundResource(R.drawable.icon_praise_unselect);
        }
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.commentItemImg, R.drawable.icon_place_head);
        holder.commentItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens that user's page only when logged in; otherwise it
                // starts the login flow.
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
        final TextView descriptionView = (TextView) convertView.findViewById(R.id.commentItemContent);
        holder.commentNickname.setText(bean.getNick_name());
        holder.commentItemTime.setText(bean.getCreate_time() + " " + bean.getUnivs_name());
        // Lines are unlimited before the text is set, so the posted check measures the full line
        // count rather than a limit left over from a recycled row.
        descriptionView.setMaxLines(Integer.MAX_VALUE);
        descriptionView.setText(bean.getContent());
        final View expandView = convertView.findViewById(R.id.expand_view);
        final ImageView arrowView = (ImageView) convertView.findViewById(R.id.jiantou);
        final TextView tv = convertView.findViewById(R.id.qw);
        // The expand label and arrow are reset on every bind, because a recycled row may still
        // show another comment's state.
        tv.setText("全文");
        arrowView.setBackgroundResource(R.mipmap.icon_arrow_down_dark);
        // Posted so it runs after the text view has been laid out, when getLineCount is
        // meaningful. For example, 8 lines shows the expand view and clips the text to 5, while 5
        // lines or fewer hides the expand view.
        descriptionView.post(new Runnable() {

            @Override
            public void run() {
                if (descriptionView.getLineCount() > 5) {
                    expandView.setVisibility(View.VISIBLE);
                    descriptionView.setMaxLines(5);
                } else {
                    expandView.setVisibility(View.GONE);
                    descriptionView.setMaxLines(Integer.MAX_VALUE);
                }
            }
        });

        // Expanding only goes one way: it hides the expand view and removes the limit, and the
        // next bind of this row works out the collapse again.
        expandView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                expandView.setVisibility(View.GONE);
                descriptionView.setMaxLines(Integer.MAX_VALUE);
            }
        });

        holder.likeNum.setText(bean.getDigg_count());

        // A new reply adapter is created on every bind and set on this row's nested list below.
        final V5CircleComReplyAdapter adapter = new V5CircleComReplyAdapter(context, bean.getL2_comment(), R.layout.reply_item);
        adapter.setOnCommentClickListenern(new V5CircleComReplyAdapter.commentClickListener() {

            @Override
            public void OnCommentClick(String replyid, String text, String p_comm_name, int i) {
                // Passes the outer comment position along with the reply's own index i, so the
                // listener can locate both the comment and the reply.
                rClickListener.onClick(replyid, text, p_comm_name, position, i);

            }
        });

        if (bean.getL2_comment().size() > 0) {
            holder.replyList.setVisibility(View.VISIBLE);
        } else {
            holder.replyList.setVisibility(View.GONE);
        }

        // show at most three replies until "more" is tapped
        final LinearLayout bt_jz = (LinearLayout) convertView.findViewById(R.id.more);
        // At most three replies start visible. With 5 replies, the first 3 are added and the more
        // button is shown; with 3 or fewer, all are added and the button is hidden.
        if (bean.getL2_comment().size() <= 3) {
            bt_jz.setVisibility(View.GONE);
            adapter.addAll(bean.getL2_comment());
            holder.replyList.setAdapter(adapter);
        } else {
            bt_jz.setVisibility(View.VISIBLE);
            List comment = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                comment.add(bean.getL2_comment().get(i));
            }
            adapter.addAll(comment);
            holder.replyList.setAdapter(adapter);
        }

        // Tapping more hides the button and hands the full reply list to the same adapter already
        // set on the nested list.
        bt_jz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bt_jz.setVisibility(View.GONE);
                adapter.addAll(bean.getL2_comment());
            }
        });

        return convertView;
    }

    /**
     * 内部类，用来初始化控件
     */
    private final class ViewHolder {
        public ImageView commentItemImg;
        public TextView commentNickname;
        public TextView commentItemContent;
        public TextView commentItemTime;
        public TextView likeNum;
        public TextView replayNum;
        public ImageView ivLike;
        public ImageView ivSex;

        // 评论回复
        public NoScrollListView replyList;
        // 点赞item
        public LinearLayout digLayout;
        public LinearLayout comLayout;
    }

    /**
     * Maps the tapped view's id to a Handler message code, with the row position in arg1: ll_dig
     * sends 10, ll_comm and the content text both send 11, and more sends 12.
     */
    private class TextviewClickListener implements View.OnClickListener {
        int position;

        public TextviewClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_dig) {
                Message msg = handler.obtainMessage();
                msg.what = 10;
                msg.arg1 = position;
                handler.sendMessage(msg);
            } else if (id == R.id.ll_comm) {
                Message msg1 = handler.obtainMessage();
                msg1.what = 11;
                msg1.arg1 = position;
                handler.sendMessage(msg1);
            } else if (id == R.id.more) {
                Message msg2 = handler.obtainMessage();
                msg2.what = 12;
                msg2.arg1 = position;
                handler.sendMessage(msg2);
            } else if (id == R.id.commentItemContent) {
                Message msg3 = handler.obtainMessage();
                msg3.what = 11;
                msg3.arg1 = position;
                handler.sendMessage(msg3);
            }

        }
    }

    /**
     * p_position is the comment's row and position is the reply's index within it, matching the
     * argument order used by the forwarding call in getView.
     */
    public interface replyClickListener {
        void onClick(String replyId, String usertxt, String comment_id, int p_position, int position);
    }

}
