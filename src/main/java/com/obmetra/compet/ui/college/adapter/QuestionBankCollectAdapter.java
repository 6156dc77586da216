/*
 * Shows the user's collected question banks as a list of rows with a title, a cover image and a
 * line giving the number of collected questions. The host fills the list with setNewData, grows it
 * with loadMore and shrinks it with removeQuestion, and each of these redraws the whole list.
 * Binding stores each row's position as the item view's tag. One click listener, the adapter
 * itself, reads that tag back, looks up the entry and passes it to the OnItem callback if one is
 * set.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class QuestionBankCollectAdapter extends RecyclerView.Adapter<QuestionBankCollectAdapter.Holder> implements View.OnClickListener {

    private Context context;
    /**
     * Stays null until setNewData runs. getItemCount treats null as empty, but removeQuestion,
     * loadMore and getNewData use the list directly, so setNewData must be called first.
     */
    private List<QuestionBankCollectBean.DataBean.FavoritesBean> questionList;
    private OnItem onItem;

    public QuestionBankCollectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so later loadMore and removeQuestion calls change that
     * same list.
     */
    public void setNewData(List<QuestionBankCollectBean.DataBean.FavoritesBean> questionList) {
        this.questionList = questionList;
        notifyDataSetChanged();
    }

    /**
     * Matches with the bean's equals. If nothing matches, nothing is removed, but the list is
     * still redrawn.
     */
    public void removeQuestion(QuestionBankCollectBean.DataBean.FavoritesBean question) {
        questionList.remove(question);
        notifyDataSetChanged();
    }

    /**
     * A plain index lookup. An index outside the list throws IndexOutOfBoundsException.
     */
    public QuestionBankCollectBean.DataBean.FavoritesBean getNewData(int position){
        return questionList.get(position);
    }

    @Override
    public QuestionBankCollectAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_question_bank_collect_list, null);
        Holder holder = new Holder(convertView);
        // Every row shares this one listener. It identifies the row only through the tag set in
        // onBindViewHolder.
        convertView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        QuestionBankCollectBean.DataBean.FavoritesBean question = questionList.get(position);

        holder.tv_question_title.setText(question.getTitle());
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, question.getCover_url(), holder.iv_question_cover, R.mipmap.place_question_image, 15);

        // "收藏了 " is four characters, so the number starts at index 4. With num "12", the span
        // covers indices 4 to 6, and only "12" is enlarged 2.14 times and made bold.
        SpannableString tvCount = new SpannableString("收藏了 " + question.getNum() + " 道题");
        tvCount.setSpan(new RelativeSizeSpan(2.14f), 4, 4 + question.getNum().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvCount.setSpan(new StyleSpan(Typeface.BOLD), 4, 4 + question.getNum().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        holder.tv_question_count.setText(tvCount);

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_question_title, tv_question_count;
        private ImageView iv_question_cover;

        public Holder(View itemView) {
            super(itemView);

            tv_question_title = itemView.findViewById(R.id.tv_question_title);
            tv_question_count = itemView.findViewById(R.id.tv_question_count);
            iv_question_cover = itemView.findViewById(R.id.iv_question_cover);
        }
    }

    @Override
    public void onClick(View v) {
        // Relies on the tag from the row's latest bind; a row that has not been bound yet has no
        // tag to read.
        int position = (int) v.getTag();

        QuestionBankCollectBean.DataBean.FavoritesBean question = questionList.get(position);

        if (onItem != null) {
            onItem.setOnItem(question);
        }
    }

    /**
     * Appends to the existing list rather than replacing it.
     */
    public void loadMore(List<QuestionBankCollectBean.DataBean.FavoritesBean> data) {
        questionList.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItem {
        void setOnItem(QuestionBankCollectBean.DataBean.FavoritesBean question);
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
