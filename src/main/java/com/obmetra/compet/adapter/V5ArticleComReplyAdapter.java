/*
 * Renders second-level replies for a ListView as one TextView each, built from a SpannableString
 * of the author nickname, an optional "回复" plus target nickname, and the content. Both names get a
 * colour span and a ClickableSpan that opens OtherUserCenterActivity for that user, or starts
 * login when nobody is signed in. Tapping the rest of the line calls commentClickListener, which
 * needs registering beforehand. Data is replaced only through addAll, which swaps the list
 * reference and notifies the ListView.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.NonNull;

import com.obmetra.compet.R;
import com.obmetra.compet.model.V5ContestL2CommentBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

public class V5ArticleComReplyAdapter extends BaseAdapter{
    private Context context;
    private List<V5ContestL2CommentBean> list;
    /**
     * Built once in the constructor from the given context and used by every getView call.
     */
    private LayoutInflater inflater;
    private SpannableString ss;
    private commentClickListener commClickListener;
    private TextView replyContent;

    public V5ArticleComReplyAdapter(Context context, List<V5ContestL2CommentBean> l2comment,int  postion) {
        this.context=context;
        this.list=l2comment;
        inflater=LayoutInflater.from(context);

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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        V5ContestL2CommentBean bean=list.get(position);
        // Every call inflates a new row, so convertView is not reused and each row carries its own
        // listeners.
        convertView=inflater.inflate(R.layout.reply_item,null);
        replyContent = (TextView)convertView.findViewById(R.id.replyContent);
        String nickName=bean.getNick_name()+" ";
        String tonickName=" "+bean.getTo_nick_name();
        String content=bean.getContent();
        // Worked offsets: nickName "Li " (length 3) fills 0–3 and "回复" fills 3–5. The target " Wu"
        // then runs from nickName.length()+2 = 5 to 5+3 = 8, and the colour and click spans below
        // use exactly this range.
        if(!TextUtils.isEmpty(bean.getTo_nick_name())){
            ss = new SpannableString(nickName+"回复"+tonickName+" "+content);
        }else{
            ss = new SpannableString(nickName+" "+content);
        }

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")),0,nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(!TextUtils.isEmpty(bean.getTo_nick_name())){
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")), nickName.length()+2, nickName.length()+tonickName.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //上面代码是将输入字段里不同的字段设置成不同的颜色。

        ss.setSpan(new TextSpanClick(nickName) {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);
                // The author span covers 0..nickName.length() and opens the profile for getUid
                // when logged in, otherwise it starts the login flow.
                if(LoginUtil.isLogin()){
                    Intent intent =new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);//跳转到他人个人中心页面
                    intent.putExtra("user_id",bean.getUid());
                    context.startActivity(intent);
                }else {
                    LoginUtil.login();
                }
            }
        }, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(!TextUtils.isEmpty(bean.getTo_nick_name())){
        ss.setSpan(new TextSpanClick(tonickName) {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);
                // The target span opens the profile for getTouid, the user being replied to, not
                // the author.
                if(LoginUtil.isLogin()){
                    Intent intent =new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);//跳转到他人个人中心页面
                    intent.putExtra("user_id",bean.getTouid());

                    context.startActivity(intent);
                }else {
                    LoginUtil.login();
                }
            }
        }, nickName.length()+2, nickName.length()+tonickName.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //Span的click要使用LinkMovementMethod最为movementmethod  不然没有点击效果
        replyContent.setText(ss);
        replyContent.setMovementMethod(LinkMovementMethod.getInstance());
        replyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A touched name span leaves a selection through LinkMovementMethod, so any
                // selection marks the tap as a name click and the reply callback is skipped.
                if (((TextView) v).getSelectionStart() != -1 || ((TextView) v).getSelectionEnd() != -1) {
                    return;
                }
                // The author uid is compared as a string with the logged-in id. Own replies pass
                // comment_id and replies by others pass parent_comment_id.
                if (bean.getUid().equals(String.valueOf(LoginUtil.getUserId()))){
                    commClickListener.OnCommentClick(nickName, bean.getUid(), bean.getComment_id(),position);
                }else {
                    commClickListener.OnCommentClick(nickName, bean.getUid(), bean.getParent_comment_id(),position);
                }
            }
        });


        return convertView;

    }
    private class TextSpanClick extends ClickableSpan {
        private String nam;
        public TextSpanClick(String nam) {
            this.nam = nam;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //是否设置下划线
            ds.setUnderlineText(false);
        }

        /**
         * Intentionally empty here; each anonymous subclass in getView calls it through super and
         * then does the navigation.
         */
        @Override
        public void onClick(View widget) {


        }
    };

    public void setOnCommentClickListenern(commentClickListener commClickListener){
        this.commClickListener=commClickListener;
    }
    public interface commentClickListener{
        /**
         * Arguments are the author nickname with its trailing space, the author uid, the comment
         * id chosen in getView, and the reply's row index.
         */
        void OnCommentClick(String nickName, String uid,String replyId,int postion);
    }

    /**
     * Replaces the list reference instead of appending, then triggers a full redraw.
     */
    public void addAll( List<V5ContestL2CommentBean> list){

        this.list=list;
        notifyDataSetChanged();
    }
}
