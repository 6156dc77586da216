/*
 * Binds first-level comments into a RecyclerView, and each row nests a V5ActiveComReplyAdapter for
 * that comment's replies. Taps on the like, comment and content views become Handler messages
 * carrying the row position. Taps on reply lines are forwarded through replyClickListener with
 * both the comment position and the reply position. The list starts null, so setNewData has to run
 * before loadMore, which appends to it. Each bind also collapses long content to five lines and
 * shows at most three replies until the "more" row is tapped.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.V5ContestCommentBean;
import com.obmetra.compet.model.V5ContestL2CommentBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class V5ActiveCommentAdapter extends RecyclerView.Adapter<V5ActiveCommentAdapter.Holder> {
    private Context context;
    private List<V5ContestCommentBean>list;
    /**
     * Target for the messages built in TextviewClickListener; setNewData can swap it.
     */
    private Handler handler;
    private replyClickListener rClickListener;

    public V5ActiveCommentAdapter(Context context, Handler handler) {
        this.context=context;
        this.handler=handler;
    }
    /**
     * Keeps the caller's list object itself and replaces context and handler, then redraws every
     * row.
     */
    public  void setNewData(Context context, List<V5ContestCommentBean>list, Handler handler){
        this.list=list;
        this.context=context;
        this.handler=handler;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_comment_item, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
      final V5ContestCommentBean bean=  list.get(position);
        // The nested adapter is created once per holder and reused when a recycled holder is bound
        // to another comment. The addAll calls further down replace its data again anyway.
        if (holder.adapter==null){
            holder.adapter=new V5ActiveComReplyAdapter(context,bean.getL2_comment());
            holder.replyList.setAdapter(holder.adapter);
        }else {
            holder.adapter.setNewData(bean.getL2_comment());
        }




        // These three views share TextviewClickListener, which picks the message by the clicked
        // view's id; the overrides only delegate to super.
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
        holder.replayNum.setText( bean.getComment_count());
        // Any sex value other than "1", null included, gets the girl icon; comparing from the
        // literal side keeps a null field from throwing.
        if ("1".equals(bean.getSex())) {
            holder.ivSex.setBackgroundResource(R.drawable.icon_boy);
        } else {
            holder.ivSex.setBackgroundResource(R.drawable.icon_girl);
        }
        // Only "1" shows the selected praise icon; any other or null value shows the unselected
        // one.
        if ("1".equals(bean.getIs_digg())) {
            holder.ivLike.setBackgroundResource(R.drawable.icon_praise_select);
        } else {
            holder.ivLike.setBackgroundResource(R.drawable.icon_praise_unselect);

        }
        // The avatar is loaded only when the image view's tag is missing or differs from this
        // comment's avatar string, which avoids reloading a recycled holder showing the same
        // image.
        if(holder.commentItemImg.getTag()==null ||
                !holder.commentItemImg.getTag().toString().equals(bean.getAvatar())){
            GlideLoadUtils.getInstance().glideLoadCircleImage(context,bean.getAvatar(),holder.commentItemImg,R.drawable.icon_place_head);
        }
        holder.commentItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LoginUtil.isLogin()){
                    Intent intent=new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);//跳转到他人个人中心页面
                    intent.putExtra("user_id",bean.getUid());
                    context.startActivity(intent);
                }else{
                    LoginUtil.login();
                }
            }
        });
        holder.commentNickname.setText(bean.getNick_name());
        holder.commentItemTime.setText(bean.getCreate_time()+" "+bean.getUnivs_name());
        // This is reset on every bind because holders are recycled. Without it, a holder that last
        // showed collapsed content would keep the 5-line limit and the old expand state.
        holder.commentItemContent.setMaxLines(Integer.MAX_VALUE);
        holder.commentItemContent.setText(bean.getContent());
        holder.hinTextView.setText("全文");
        holder.exView.setBackgroundResource(R.mipmap.icon_arrow_down_dark);
        // Posting defers the check until the TextView has been laid out with the new text, so
        // getLineCount reflects this comment. For example, 8 lines shows the expand row and caps
        // the text at 5, while 3 lines hides the row and leaves it unlimited.
        holder.commentItemContent.post(new Runnable() {
            @Override
            public void run() {
                if (holder.commentItemContent.getLineCount()>5){
                    holder.expandView.setVisibility(View.VISIBLE);
                    holder.commentItemContent.setMaxLines(5);
                }else {
                    holder.expandView.setVisibility(View.GONE);
                    holder.commentItemContent.setMaxLines(Integer.MAX_VALUE);
                }
            }
        });

        // Expanding only removes the limit for this bind; the next bind collapses again through
        // the steps above.
        holder. expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder. expandView.setVisibility(View.GONE);
                holder.commentItemContent.setMaxLines(Integer.MAX_VALUE);
            }
        });
        // Example: with 7 replies, bt_jz is shown and only indexes 0–2 are handed to the nested
        // adapter. Tapping bt_jz then hands over all 7. addAll replaces the data rather than
        // appending, so nothing is duplicated.
        if (bean.getL2_comment().size()>3){
            holder.bt_jz.setVisibility(View.VISIBLE);
            List<V5ContestL2CommentBean>l2Comments=new ArrayList<>();
            for (int i = 0; i <3; i++) {
                l2Comments.add(bean.getL2_comment().get(i));
            }
            holder.adapter.addAll( l2Comments);
        }else {

           holder.bt_jz.setVisibility(View.GONE);
            holder.adapter.addAll( bean.getL2_comment());
        }
        holder.bt_jz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.bt_jz.setVisibility(View.GONE);
                holder.adapter.addAll(bean.getL2_comment());
            }
        });
        holder.likeNum.setText(bean.getDigg_count());

        // Registered on every bind, so the callback carries the comment position of the current
        // bind alongside the reply's own row index.
        holder.adapter.setOnCommentClickListenern(new V5ActiveComReplyAdapter.commentClickListener() {
            @Override
            public void OnCommentClick(String nickName, String uid, String replyId, int postion) {
                rClickListener.onClick(nickName,uid,replyId,position,postion);

            }
        });
        // With no replies the nested list is hidden entirely, even though its adapter was still
        // given the empty list.
        if (bean.getL2_comment().size()>0){
            holder.replyList.setVisibility(View.VISIBLE);
        }else{
            holder.replyList.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Returns zero rows while setNewData has not yet supplied a list.
        return list==null?0:list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public   class Holder extends RecyclerView.ViewHolder {

        public ImageView commentItemImg;
        public TextView commentNickname;
        public TextView commentItemTime;
        public TextView commentItemContent;
        public TextView likeNum;
        public ImageView ivLike;
        public ImageView ivSex;
        public TextView replayNum;
        public LinearLayout digLayout;
        public LinearLayout comLayout;
        public NoScrollListView replyList;
        private LinearLayout expandView;
        private TextView hinTextView;
        private ImageView exView;
        private  LinearLayout bt_jz;

        /**
         * Created lazily on the first onBindViewHolder for this holder, then reused.
         */
        private V5ActiveComReplyAdapter adapter;
        public Holder(@NonNull View view) {
            super(view);
            commentItemImg=(ImageView)view.findViewById(R.id.commentItemImg);
            commentNickname=(TextView)view.findViewById(R.id.commentNickname);
            likeNum=(TextView)view.findViewById(R.id.like_num);
            commentItemTime=(TextView)view.findViewById(R.id.commentItemTime);
            commentItemContent=(TextView)view.findViewById(R.id.commentItemContent);
            replyList=(NoScrollListView)view.findViewById(R.id.replyList);
            ivLike=(ImageView)view.findViewById(R.id.like);
            ivSex=(ImageView)view.findViewById(R.id.male);
            replayNum=(TextView)view.findViewById(R.id.tv_commentnum);
            digLayout=(LinearLayout)view.findViewById(R.id.ll_dig);
            comLayout=(LinearLayout)view.findViewById(R.id.ll_comm);
            expandView=(LinearLayout)view.findViewById(R.id.expand_view);
            bt_jz=(LinearLayout)view.findViewById(R.id.more);
            hinTextView=(TextView) view.findViewById(R.id.qw);
            exView=(ImageView)view.findViewById(R.id.jiantou);
        }
    }
    //条目内控件的点击事件，交给handler处理
    private class TextviewClickListener implements View.OnClickListener {
        /**
         * Row index fixed when the listener is created at bind time, and sent as arg1.
         */
        int position;
        public TextviewClickListener(int position){
            this.position=position;
        }
        @Override
        public void onClick(View v) {
            // Dispatches on the view id: ll_dig sends what 10, ll_comm and commentItemContent
            // share what 11, and more sends what 12. Any other id sends nothing. obtainMessage on
            // the handler makes that handler the message target.
            switch (v.getId()) {

                case R.id.ll_dig: // 点赞
                    Message msg1 = handler.obtainMessage();
                    msg1.what = 10;
                    msg1.arg1 = position;
                    handler.sendMessage(msg1);
                    break;
                case R.id.ll_comm: // 评论
                case R.id.commentItemContent: {
                    Message msg2 = handler.obtainMessage();
                    msg2.what = 11;
                    msg2.arg1 = position;
                    handler.sendMessage(msg2);
                }
                break;
                case R.id.more: // 查看更多
                {
                    Message msg3 = handler.obtainMessage();
                    msg3.what = 12;
                    msg3.arg1 = position;
                    handler.sendMessage(msg3);
                }
                break;
            }
        }
    }
    public void SetOnRepalClickListener(replyClickListener rClickListener){
        this.rClickListener=rClickListener;
    };
    public interface replyClickListener{
        /**
         * The first int is the reply's index inside the nested list; the last is the comment's
         * position in this RecyclerView.
         */
        void onClick(String nickName, String uid,String replyId,int postion,int position1);
    }

    /**
     * Appends to the list already held, changing the caller's list object in place, so setNewData
     * must have supplied one first.
     */
    public void loadMore( List<V5ContestCommentBean>list){
        this.list.addAll( list);
        notifyDataSetChanged();

    }
}
