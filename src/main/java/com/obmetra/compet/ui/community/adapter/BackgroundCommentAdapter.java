/*
 * Renders a list of comments as rich text rows, each a tappable nick name followed by the comment
 * content. The caller supplies the list and can swap it through setNewData, which redraws every
 * row. Tapping a name sends a logged-out user to login through the hosting fragment, and a
 * logged-in user to the other-user page with that comment's uid.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.CommentListBean;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.spannabletext.Slice;
import com.obmetra.compet.utils.spannabletext.SpannableTextViewTwo;
import com.obmetra.compet.utils.spannabletext.callback.OnTextClick;

import java.util.List;

public class BackgroundCommentAdapter extends RecyclerView.Adapter<BackgroundCommentAdapter.Holder> {

    private Context context;
    private List<CommentListBean> comment_list;
    private Fragment mFragment;

    public BackgroundCommentAdapter(List<CommentListBean> comment_list, Context context, Fragment mFragment) {
        this.comment_list = comment_list;
        this.context = context;
        this.mFragment = mFragment;
    }

    /**
     * The list is held by reference, so changes made to it elsewhere only show after another
     * notify call.
     */
    public void setNewData(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_background_comment, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        CommentListBean commentBean = comment_list.get(i);
        // Each bind runs reset, then the slice additions, then display() at the end, so a recycled
        // row is rebuilt from scratch for the current comment.
        holder.tv_replay_content.reset();
        // A transparent highlight keeps a tapped clickable slice from showing a colored press
        // background.
        holder.tv_replay_content.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        // The click listener captures this row's commentBean, so a tap acts on the comment bound
        // here, and the login check runs at tap time rather than at bind time.
        holder.tv_replay_content.addSlice(new Slice.Builder(" " + commentBean.getNick_name()).textColor(Color.parseColor("#22BFA7")).setOnTextClick(new OnTextClick() {
            @Override
            public void onTextClick(View view, Slice slice) {
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goFragmentLogin(mFragment, context);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", commentBean.getUid());
                    context.startActivity(intent);
                }
            }
        }).build());
        holder.tv_replay_content.addSlice(new Slice.Builder("：" + commentBean.getContent()).textColor(Color.parseColor("#999999")).build());
        holder.tv_replay_content.display();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return comment_list == null ? 0 : comment_list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private SpannableTextViewTwo tv_replay_content;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_replay_content = itemView.findViewById(R.id.tv_replay_content);
        }
    }
}
