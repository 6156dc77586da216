/*
 * Lists question banks, each with a cover, a title, and either a horizontal strip of "#tag" chips
 * or a one-line subtitle. Tapping a row opens QuestionBankDetailActivity with that bank's default
 * course id. The row position is passed from bind to click through the item view's tag. isShadow
 * picks between two row layouts, but only when a row view is created. loadMore and refreshData
 * change the held list in place, so a list must have been supplied first.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class ChildQuestionBankAdapter extends RecyclerView.Adapter<ChildQuestionBankAdapter.Holder> implements View.OnClickListener {

    /**
     * Held by reference; loadMore and refreshData mutate this same object, so the caller's list
     * changes too.
     */
    private List<QuestionBankBean> questionList;
    private Context context;
    /**
     * Read only in onCreateViewHolder, where it selects the row layout.
     */
    private boolean isShadow;

    /**
     * Leaves the list null, so getItemCount reports 0 until setNewData supplies a list.
     */
    public ChildQuestionBankAdapter(Context context, boolean isShadow) {
        this.context = context;
        this.isShadow = isShadow;
    }

    public ChildQuestionBankAdapter(Context context, List<QuestionBankBean> questionList, boolean isShadow) {
        this.context = context;
        this.questionList = questionList;
        this.isShadow = isShadow;
    }

    /**
     * A changed isShadow applies only to row views inflated afterwards; holders that already exist
     * keep their layout.
     */
    public void setNewData(List<QuestionBankBean> questionList, boolean isShadow) {
        this.questionList = questionList;
        this.isShadow = isShadow;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (isShadow) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_question_bank_list, null);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_question_bank_two_list, null);
        }
        Holder holder = new Holder(view);
        // A single adapter-wide listener; onClick resolves the row from the view's position tag.
        view.setOnClickListener(this);

        // Stops the parent list from taking over a drag that starts on the tag strip, so the strip
        // can scroll sideways.
        holder.hsv_tag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Asking the parent not to intercept lasts only for this gesture; up or cancel
                    // hands control back so vertical scrolling works again.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the HorizontalScrollView's own scrolling.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QuestionBankBean questionBankBean = questionList.get(position);
        holder.tv_title.setText(questionBankBean.getTitle());

        // The cover is drawn with a corner radius of 15 and falls back to the question placeholder
        // image.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, questionBankBean.getCover(), holder.iv_image, R.mipmap.place_question_image, 15);

        // getTags must not be null. With no tags, the strip is hidden and the text line shows the
        // subtitle, or the subjects when the subtitle is empty.
        if (questionBankBean.getTags().size() == 0) {
            holder.hsv_tag.setVisibility(View.GONE);
            holder.tv_subtitle_or_describe.setVisibility(View.VISIBLE);
            // getSubtitle must not be null; only an exactly empty subtitle falls back to the
            // subjects.
            if (!questionBankBean.getSubtitle().equals("")) {
                holder.tv_subtitle_or_describe.setText(questionBankBean.getSubtitle());
            } else {
                holder.tv_subtitle_or_describe.setText(questionBankBean.getSubjects());
            }
        } else {
            holder.hsv_tag.setVisibility(View.VISIBLE);
            holder.tv_subtitle_or_describe.setVisibility(View.GONE);
            // Chips left from a recycled row are removed first; otherwise a row rebound from 3
            // tags to 2 would show 5.
            holder.ll_tag.removeAllViews();
            for (int j = 0; j < questionBankBean.getTags().size(); j++) {
                // Inflating against ll_tag with attach set to false applies its layout params, and
                // addView attaches the chip below.
                View view = LayoutInflater.from(context).inflate(R.layout.item_question_bank_tag_one, holder.ll_tag, false);
                TextView textView = view.findViewById(R.id.tv_label_name);
                textView.setText("#" + questionBankBean.getTags().get(j));
                holder.ll_tag.addView(view);
            }
            // Resets the scroll so a recycled row does not keep the previous item's horizontal
            // offset.
            holder.hsv_tag.scrollTo(0, 0);
        }
        // Read back in onClick to find which bank was tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
        private TextView tv_subtitle_or_describe;
        private HorizontalScrollView hsv_tag;
        private LinearLayout ll_tag;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle_or_describe = itemView.findViewById(R.id.tv_subtitle_or_describe);
            hsv_tag = itemView.findViewById(R.id.hsv_tag);
            ll_tag = itemView.findViewById(R.id.ll_tag);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        QuestionBankBean bankBean = questionList.get(position);
        Intent detailIntent = new Intent(context, QuestionBankDetailActivity.class);
        detailIntent.putExtra("intent_questionId", bankBean.getDefaultCourseId());
        context.startActivity(detailIntent);
    }

    /**
     * Appends to the held list, so it must be non-null, then rebinds all rows.
     */
    public void loadMore(List<QuestionBankBean> newDatas) {
        questionList.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents while keeping the same list object that the adapter and its caller
     * share.
     */
    public void refreshData(List<QuestionBankBean> newDatas) {
        questionList.clear();
        questionList.addAll(newDatas);
        notifyDataSetChanged();
    }
}
