/*
 * Turns each second-level reply into one TextView line: the author's name, then "回复" and the
 * target's name when there is a target, then the content, with both names colored and clickable. A
 * name tap opens that user's center, or starts login when logged out. Any other tap reports the
 * reply to the registered commentClickListener, with the comment id chosen by whether the author
 * is the logged-in user. A new row is inflated on each getView call, and addAll replaces the list
 * and refreshes.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.V5ContestL2CommentBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

public class V5ContestComReplyAdapter extends BaseAdapter {

    // 上下文
    private Context context;
    // 动态布局映射
    private LayoutInflater inflater;

    private List<V5ContestL2CommentBean> list;
    /**
     * These fields are overwritten on every getView, so they only ever refer to the row bound most
     * recently.
     */
    private TextView replyContent;
    private SpannableString ss;
    // 自定义监听接口
    private commentClickListener commClickListener;

    public V5ContestComReplyAdapter(Context context, List<V5ContestL2CommentBean> list, int resource) {
        super();
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int arg0) {
        return this.list.get(arg0);
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final V5ContestL2CommentBean bean = list.get(position);
        // Always inflates a new row and ignores convertView, so spans and listeners never leak
        // between replies.
        View view = inflater.inflate(R.layout.reply_item, null);
        replyContent = (TextView) view.findViewById(R.id.replyContent);

        final String replyNickName = bean.getNick_name() + " ";
        // An empty or null target becomes an empty string, so the checks on toNickName below
        // decide the text layout and whether target spans exist. A present target gets a leading
        // space, which falls inside its spans.
        final String toNickName = TextUtils.isEmpty(bean.getTo_nick_name()) ? "" : " " + bean.getTo_nick_name();
        String str = bean.getContent();
        if (!TextUtils.isEmpty(toNickName)) {
            ss = new SpannableString(replyNickName + "回复" + toNickName + " " + str);
        } else {
            ss = new SpannableString(replyNickName + " " + str);
        }
        // Example: author "Li", target "Wu", content "ok" gives "Li 回复 Wu ok". The author spans
        // cover 0 to 3, and the target spans run from 3+2=5 to 5+3=8. Without a target the text is
        // "Li  ok", and only the author spans are added.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")), 0,
                replyNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without braces this if guards only the color span; the click span has its own check
        // below.
        if (!TextUtils.isEmpty(toNickName))
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")),
                replyNickName.length() + 2,
                replyNickName.length() + toNickName.length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the author's name opens their user center by uid when logged in, and otherwise
        // starts login.
        ss.setSpan(new TextSpanClick(replyNickName) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                if (LoginUtil.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", bean.getUid());
                    context.startActivity(intent);
                } else {
                    LoginUtil.login();
                }
            }
        }, 0, replyNickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tapping the target's name opens the user center for touid, with the same login check.
        if (!TextUtils.isEmpty(toNickName))
        ss.setSpan(new TextSpanClick(toNickName) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                if (LoginUtil.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", bean.getTouid());
                    context.startActivity(intent);
                } else {
                    LoginUtil.login();
                }
            }
        }, replyNickName.length() + 2, replyNickName.length()
                + toNickName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        replyContent.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        replyContent.setMovementMethod(LinkMovementMethod.getInstance());
        replyContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap that LinkMovementMethod handled on a name span leaves a selection in the
                // text, so this return keeps the tap from also reaching the reply listener.
                if (((TextView) v).getSelectionStart() != -1 || ((TextView) v).getSelectionEnd() != -1) {
                    return;
                }
                // Reports the reply's own comment id when its author is the logged-in user, and
                // its parent comment id otherwise. commClickListener must be set first.
                if (bean.getUid().equals(String.valueOf(LoginUtil.getUserId()))) {
                    commClickListener.OnCommentClick(replyNickName, bean.getUid(),bean.getComment_id(), position);
                } else {
                    commClickListener.OnCommentClick(replyNickName, bean.getUid(),bean.getParent_comment_id(), position);
                }

            }
        });
        return view;
    }

    /**
     * Name span whose own onClick is empty for subclasses to fill; drawing drops ClickableSpan's
     * default underline.
     */
    private class TextSpanClick extends ClickableSpan {

        private String nam;

        public TextSpanClick(String nam) {
            this.nam = nam;

        }

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            super.updateDrawState(tp);
            tp.setUnderlineText(false);
        }
    }

    /**
     * 自定义监听接口
     *
     * @param commClickListener
     */
    public void setOnCommentClickListenern(
            commentClickListener commClickListener) {
        this.commClickListener = commClickListener;
    }

    /**
     * Swaps in the given list instead of appending to it, then asks the list view to redraw.
     */
    public void addAll(List<V5ContestL2CommentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    // 对外接口
    public interface commentClickListener {
        void OnCommentClick(String nickName, String uid,String cid, int pos);
    }
}
