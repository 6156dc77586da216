/*
 * Renders each second-level reply as one TextView: the author's name, then optionally "回复" and the
 * target's name, then the content, with each name colored and clickable. Tapping a name opens that
 * user's center, or starts login when logged out. A tap elsewhere on the text reports the reply to
 * the listener set through setOnCommentClickListenern, and the comment id it passes depends on
 * whether the author is the logged-in user. A new row is inflated on every getView call, and
 * addAll swaps in a new list and refreshes.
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

public class V5CircleComReplyAdapter extends BaseAdapter {

    // 上下文
    private Context context;
    // 动态布局映射
    private LayoutInflater inflater;

    private List<V5ContestL2CommentBean> list;
    /**
     * These fields hold only the row bound most recently, because each getView overwrites them;
     * the click handlers use the clicked view instead.
     */
    private TextView replyContent;
    private SpannableString ss;
    // 自定义监听接口
    private commentClickListener commClickListener;

    public V5CircleComReplyAdapter(Context context, List<V5ContestL2CommentBean> list, int resource) {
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
        // Inflates a new row every time and ignores convertView, so no span or listener carries
        // over between rows.
        View view = inflater.inflate(R.layout.reply_item, null);
        replyContent = (TextView) view.findViewById(R.id.replyContent);

        // The trailing space on the author name and the leading space on the target name both fall
        // inside the colored, clickable spans.
        final String replyNickName = bean.getNick_name() + " ";
        final String toNickName = " " + bean.getTo_nick_name();
        String str = bean.getContent();
        // hasTarget decides both the text layout and whether the target's color and click spans
        // are added.
        final boolean hasTarget = !TextUtils.isEmpty(bean.getTo_nick_name());
        if (hasTarget) {
            ss = new SpannableString(replyNickName + "回复" + toNickName + " " + str);
        } else {
            ss = new SpannableString(replyNickName + " " + str);
        }

        // Example: author "Amy", target "Bob", content "hi" gives "Amy 回复 Bob hi". The author
        // spans cover 0 to 4. The target spans start at 4+2=6, after the two-character 回复, and end
        // at 6+4=10.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")), 0,
                replyNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (hasTarget) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")),
                    replyNickName.length() + 2,
                    replyNickName.length() + toNickName.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Clicking the author's name opens their user center by uid when logged in, and otherwise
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

        if (hasTarget) {
            // Clicking the target's name opens the user center for touid, with the same login
            // check.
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
        }

        replyContent.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        replyContent.setMovementMethod(LinkMovementMethod.getInstance());
        replyContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns when the text holds a selection, as it does after LinkMovementMethod
                // handles a tap on a name span. This keeps a name tap from also being reported as
                // a reply tap.
                if (((TextView) v).getSelectionStart() != -1 || ((TextView) v).getSelectionEnd() != -1) {
                    return;
                }
                // If the author is the logged-in user, the reply's own comment id is reported;
                // otherwise its parent comment id. commClickListener must be set before any tap.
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
     * Base span for the names: its onClick does nothing and subclasses add the behavior.
     * updateDrawState removes the underline that ClickableSpan draws by default.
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
     * Replaces the list reference instead of appending, then redraws. Passing the full list after
     * a shortened one therefore shows every reply.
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
