/*
 * Shows each option of one answered question read-only, colouring every row by comparing the
 * user's chosen option orders with the correct ones. Call setNewData before anything is shown:
 * until then getItemCount returns 0, so RecyclerView never reaches onBindViewHolder with the data
 * fields unset. Each bind writes a neutral theme background and then the outcome drawable. A
 * posted task repeats both steps, and in light mode a task 100 ms later writes them once more, so
 * the last write to rl_item decides what the user sees. The option text is HTML loaded into a
 * WebViewFontScaleText.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.StringUtils;

import java.util.List;

/**
 * Keeps no selection state of its own; every colour is recomputed from trueAnswer and resultBean
 * on each bind.
 */
public class JudgeQuestionResultAdapter extends RecyclerView.Adapter<JudgeQuestionResultAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Only the first entry of the paper's result list is used; its answer list holds the orders
     * the user chose.
     */
    private ResultBean resultBean;
    private List<ChoiceBean> choiceBeanList;
    /**
     * Orders of the correct options, matched against ChoiceBean.getOrder() with contains, so
     * matching uses string equality.
     */
    private List<String> trueAnswer;

    public JudgeQuestionResultAdapter(Context context) {
        this.mContext=context;
    }

    /**
     * get(0) throws if the paper has no result entry; all three fields are replaced and every row
     * is redrawn.
     */
    public void setNewData(PaperDataBean paperDataBean) {
        this.trueAnswer=paperDataBean.getAnswer();
        this.resultBean = paperDataBean.getResult().get(0);
        this.choiceBeanList = paperDataBean.getChoice();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_choice_question, parent, false);
        // The view is inflated against parent, so it gets RecyclerView.LayoutParams, which extend
        // MarginLayoutParams and make this cast hold.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Converts 20 dp to pixels with truncation: density 2.0 gives 40 px on each side, and
        // density 1.33 gives 26.6, which becomes 26.
        int px = (int) (20 * parent.getContext().getResources().getDisplayMetrics().density);
        lp.leftMargin = px;
        lp.rightMargin = px;
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChoiceBean choiceBean = choiceBeanList.get(position);
        // The posted tasks below capture this list and read its contents when they run, not as
        // they were at bind time.
        List<String> chooseAnswer = resultBean.getAnswer();
        boolean darkMode = DarkModeUtils.isDarkMode(mContext);

        if (darkMode) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border4_dark_solid);
            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_dark_solid);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(0xFF333333);
            }
            holder.wfs_choice.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            holder.iv_select.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            holder.tv_option.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(android.graphics.Color.WHITE);
            float radius = mContext.getResources().getDimension(R.dimen.dp_4);
            gradientDrawable.setCornerRadius(radius);
            
            holder.itemView.setBackground(gradientDrawable);
            holder.rl_item.setBackground(gradientDrawable);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            }
            holder.wfs_choice.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }

        // With chosen {B} and correct {A}, row A gets the correct drawable, row B the wrong-choice
        // drawable, and row C keeps the neutral background.
        if(chooseAnswer.contains(choiceBean.getOrder())){
            holder.iv_select.setSelected(true);
            if(trueAnswer.contains(choiceBean.getOrder())){
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
            }else{
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_ff6c6c_and_fff6f6_solid);
            }
        }else{
            holder.iv_select.setSelected(false);
            // A correct option that was not chosen is still marked, so a missed answer is
            // revealed.
            if(trueAnswer.contains(choiceBean.getOrder())){
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
            }
        }

        // Runs after the current main-thread work. It resets the theme background and then
        // reapplies the outcome drawable, so within this task the outcome is written last.
        holder.rl_item.post(() -> {
            if (holder.iv_select != null) {
                holder.iv_select.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            }
            if (holder.tv_option != null) {
                holder.tv_option.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            }
            
            if (darkMode) {
                if (holder.rl_item != null) {
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_dark_solid);
                }
                if (holder.itemView != null) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_border4_dark_solid);
                }
            } else {
                if (holder.rl_item != null) {
                    GradientDrawable backgroundDrawable = new GradientDrawable();
                    backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
                    backgroundDrawable.setColor(android.graphics.Color.WHITE);
                    float backgroundRadius = holder.rl_item.getResources().getDimension(R.dimen.dp_4);
                    backgroundDrawable.setCornerRadius(backgroundRadius);
                    
                    holder.rl_item.setBackground(backgroundDrawable);
                    holder.itemView.setBackground(backgroundDrawable);
                }
            }
            
            if(chooseAnswer.contains(choiceBean.getOrder())){
                if(trueAnswer.contains(choiceBean.getOrder())){
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                }else{
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_ff6c6c_and_fff6f6_solid);
                }
            }else if(trueAnswer.contains(choiceBean.getOrder())){
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
            }
        });

        // Light mode only: 100 ms later the outcome drawable is applied again, and a row with no
        // outcome gets a fresh white rounded background on both views.
        if (!darkMode) {
            holder.rl_item.postDelayed(() -> {
                if (holder.rl_item != null && holder.itemView != null) {
                    if(chooseAnswer.contains(choiceBean.getOrder())){
                        if(trueAnswer.contains(choiceBean.getOrder())){
                            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                        }else{
                            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_ff6c6c_and_fff6f6_solid);
                        }
                    }else if(trueAnswer.contains(choiceBean.getOrder())){
                        holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                    }else{
                        GradientDrawable backgroundDrawable2 = new GradientDrawable();
                        backgroundDrawable2.setShape(GradientDrawable.RECTANGLE);
                        backgroundDrawable2.setColor(android.graphics.Color.WHITE);
                        float backgroundRadius2 = holder.rl_item.getResources().getDimension(R.dimen.dp_4);
                        backgroundDrawable2.setCornerRadius(backgroundRadius2);
                        holder.rl_item.setBackground(backgroundDrawable2);
                        holder.itemView.setBackground(backgroundDrawable2);
                    }
                }
            }, 100);
        }

        // The label is built from the adapter position, not from the option's order, so labels
        // follow display order.
        holder.tv_option.setText(StringUtils.intChangeAlpha(position)+".");
        holder.tv_option.setTypeface(Typeface.DEFAULT);
        holder.wfs_choice.setEnableTextMark(true);
        holder.wfs_choice.setCustomFont();
        holder.wfs_choice.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        holder.wfs_choice.setTag(R.id.tag_option_item, true);
        // The HTML is loaded with a null base URL and utf-8 encoding.
        holder.wfs_choice.loadDataWithBaseURL(null, choiceBean.getOption(), "text/html", "utf-8",null);
    }

    @Override
    public int getItemCount() {
        // Also 0 when getChoice returned null.
        return choiceBeanList == null ? 0 : choiceBeanList.size();
    }

    /**
     * ll_choice is null-checked wherever it is used in bind, while the other looked-up views are
     * used without checks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_item;

        private LinearLayout ll_choice;
        private ImageView iv_select;
        private TextView tv_option;
        private WebViewFontScaleText wfs_choice;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            ll_choice = itemView.findViewById(R.id.ll_choice);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_option = itemView.findViewById(R.id.tv_option);
            wfs_choice = itemView.findViewById(R.id.wfs_choice);
        }
    }
}
