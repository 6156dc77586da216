/*
 * Shows the choices of one multiple-answer question on a result screen, marking which ones the
 * user picked and which are correct. setNewData must run first. It reads the correct answers, the
 * first result and the choice list. It fixes the choices' display order and writes that order back
 * as the result's answer sort. onBindViewHolder then styles each row from the user's picks and the
 * correct answers, setting the background at bind time, again in a posted task and, in light mode,
 * a third time 100 ms later.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoubleChoiceQuestionResultAdapter extends RecyclerView.Adapter< DoubleChoiceQuestionResultAdapter.ViewHolder> {
    private Context mContext;
    private ResultBean resultBean;
    /**
     * Orders of the correct choices; a row counts as correct when its choice's order is in this
     * list.
     */
    private List<String> trueAnswer;
    /**
     * Choices in display order, indexed by adapter position; null until setNewData runs, so
     * getItemCount reports zero before then.
     */
    private List<ChoiceBean> choiceBeanList;

    public DoubleChoiceQuestionResultAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Needs at least one result, since only the first is read. With shuffling on (value 1), the
     * choices follow the stored answer sort if it has entries; otherwise they are shuffled and
     * that order is stored. With shuffling off, the given order is stored unchanged. The list
     * returned by getChoice is reordered in place.
     */
    public void setNewData(PaperInfoBean paperInfoBean, PaperDataBean paperDataBean) {
        trueAnswer = paperDataBean.getAnswer();
        //答案选项是否随机排列
        resultBean = paperDataBean.getResult().get(0);
        choiceBeanList = paperDataBean.getChoice();
        if (paperInfoBean.getAnswer_shuffle() == 1){
            if (resultBean.getAnswerSort().size()>0){
                // Found orders map to size minus their index, missing ones stay -1, and B minus A
                // puts higher values first. Example with answer sort [C, A, B]: C maps to 3, A to
                // 2 and B to 1, giving C, A, B. A choice absent from the sort maps to -1 and lands
                // after all of them, keeping its relative order because the sort is stable.
                Collections.sort(choiceBeanList, (choiceBean, choiceBeans) -> {
                    int indexA = resultBean.getAnswerSort().indexOf(choiceBean.getOrder());
                    int indexB = resultBean.getAnswerSort().indexOf(choiceBeans.getOrder());
                    if(indexA!=-1){
                        indexA=choiceBeanList.size()-indexA;
                    }
                    if(indexB!=-1){
                        indexB=choiceBeanList.size()-indexB;
                    }
                    return indexB - indexA;
                });
            }else {
                // No stored order yet: shuffle, then record the resulting orders as the result's
                // answer sort, the list the branch above reads.
                Collections.shuffle(choiceBeanList);
                List<String> listSort = new ArrayList<>();
                for (int i = 0; i < choiceBeanList.size(); i++) {
                    listSort.add(choiceBeanList.get(i).getOrder());
                }
                resultBean.setAnswerSort(listSort);
            }
        }else {
            // The answer sort is written even without shuffling, holding the choices' orders as
            // given.
            List<String> listSort = new ArrayList<>();
            for (int i = 0; i < choiceBeanList.size(); i++) {
                listSort.add(choiceBeanList.get(i).getOrder());
            }
            resultBean.setAnswerSort(listSort);
        }
        notifyDataSetChanged();
    }

    @NonNull
    public DoubleChoiceQuestionResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_double_choice_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ChoiceBean choice = choiceBeanList.get(position);
        // Orders the user selected; both this list and trueAnswer are matched against the choice's
        // order string.
        List<String> allSelectList = resultBean.getAnswer();
        // 判断是否为暗黑模式
        boolean isDarkMode = DarkModeUtils.isDarkMode(mContext);
        // 设置背景色
        if (isDarkMode) {
            // Dark mode puts the dark drawable on the row and its container, and a fixed opaque
            // color on the choice layout when the layout has one.
            holder.itemView.setBackgroundResource(R.drawable.bg_border4_dark_solid);
            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_dark_solid);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(0xFF333333);
            }
            // 确保WebView背景透明
            holder.wfs_choice.setBackgroundColor(Color.TRANSPARENT);
            holder.iv_select.setBackgroundColor(Color.TRANSPARENT);
            holder.tv_option.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // 创建明亮模式的圆角背景
            GradientDrawable drawable = new GradientDrawable();
            // Light mode builds a white rectangle with dp_4 rounded corners; the same drawable
            // object is set on both itemView and rl_item.
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(Color.WHITE);
            drawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.dp_4));
            holder.itemView.setBackground(drawable);
            holder.rl_item.setBackground(drawable);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.wfs_choice.setBackgroundColor(Color.TRANSPARENT);
        }
        // 设置选择状态和边框
        if (allSelectList.contains(choice.getOrder())) {
            // A picked choice shows the checked icon: the normal selector with the 22bfa7
            // background when it is correct, or the second selector with the ff6c6c background
            // when it is wrong.
            holder.iv_select.setSelected(true);
            if (trueAnswer.contains(choice.getOrder())) {
                holder.iv_select.setImageResource(R.drawable.sl_selector_checkbox);
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
            } else {
                holder.iv_select.setImageResource(R.drawable.sl_selector_checkbox_two);
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_ff6c6c_and_fff6f6_solid);
            }
        } else {
            // An unpicked choice is unchecked, but if it is correct it still gets the
            // correct-answer background, so missed answers are highlighted too.
            holder.iv_select.setSelected(false);
            holder.iv_select.setImageResource(R.drawable.sl_selector_checkbox);
            if (trueAnswer.contains(choice.getOrder())) {
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
            }
        }
        // 在下一帧再次设置背景，确保正确应用
        holder.rl_item.post(() -> {
            // 移除可能存在的背景色
            if (holder.iv_select != null) {
                // Runs after bind returns, on a later turn of the main thread's queue. It clears
                // the icon and label backgrounds, resets the row to the base background for the
                // current mode, then reapplies the picked/correct highlight.
                holder.iv_select.setBackgroundColor(Color.TRANSPARENT);
            }
            if (holder.tv_option != null) {
                holder.tv_option.setBackgroundColor(Color.TRANSPARENT);
            }
            
            // 强制设置背景
            if (isDarkMode) {
                // This resets the row and itemView to the dark drawable, dropping any highlight
                // set during bind until the step below puts it back.
                if (holder.rl_item != null) {
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_dark_solid);
                }
                if (holder.itemView != null) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_border4_dark_solid);
                }
            } else {
                // 设置圆角背景
                if (holder.rl_item != null) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setColor(Color.WHITE);
                    drawable.setCornerRadius(holder.rl_item.getResources().getDimension(R.dimen.dp_4));
                    holder.rl_item.setBackground(drawable);
                    holder.itemView.setBackground(drawable);
                }
            }
            
            // 设置选项背景
            if (allSelectList.contains(choice.getOrder())) {
                // Same rule as at bind time: picked and correct, picked and wrong, or unpicked but
                // correct; any other row keeps the base background.
                if (trueAnswer.contains(choice.getOrder())) {
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                } else {
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_ff6c6c_and_fff6f6_solid);
                }
            } else if (trueAnswer.contains(choice.getOrder())) {
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
            }
        });
        
        // 使用延迟再次检查背景
        if (!isDarkMode) { // 只对明亮模式应用延迟处理
            // Light mode only: 100 ms after bind the row is styled once more, and an unpicked
            // wrong choice explicitly gets a fresh white rounded background.
            holder.rl_item.postDelayed(() -> {
                if (holder.rl_item != null && holder.itemView != null) {
                    if (allSelectList.contains(choice.getOrder())) {
                        if (trueAnswer.contains(choice.getOrder())) {
                            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                        } else {
                            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_ff6c6c_and_fff6f6_solid);
                        }
                    } else if (trueAnswer.contains(choice.getOrder())) {
                        holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                    } else {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        drawable.setColor(Color.WHITE);
                        drawable.setCornerRadius(holder.rl_item.getResources().getDimension(R.dimen.dp_4));
                        holder.rl_item.setBackground(drawable);
                        holder.itemView.setBackground(drawable);
                    }
                }
            }, 100);
        }
        // The label is intChangeAlpha of the zero-based display position plus a period, so it
        // follows the shuffled order, not the choice's order value.
        holder.tv_option.setText(StringUtils.intChangeAlpha(position) + ".");
        // 对序号应用固定字体
        FontUtils.setFixedFont(holder.tv_option, true);
        // 选项字体大小调整
        float optionTextSize = 14f;
        TextView finalTextView = holder.tv_option;
        finalTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, optionTextSize);
        
        // 绘制前确保字体不被重置
        if (holder.preDrawListener == null) {
            // Registered only on a holder's first bind, so recycled holders don't stack listeners.
            // Returning true lets the frame draw.
            holder.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    FontUtils.ensureFixedFont(finalTextView);
                    return true;
                }
            };
            finalTextView.getViewTreeObserver().addOnPreDrawListener(holder.preDrawListener);
        }
        // 设置选项的WebView
        holder.wfs_choice.setEnableTextMark(true);
        holder.wfs_choice.setCustomFont();
        holder.wfs_choice.setBackgroundColor(Color.TRANSPARENT);
        // 标记这是选项
        holder.wfs_choice.setTag(R.id.tag_option_item, true);
        // The option text is loaded as HTML with a null base URL.
        holder.wfs_choice.loadDataWithBaseURL(null, choice.getOption(), "text/html", "utf-8", null);
    }


    public int getItemCount() {
        return choiceBeanList==null?0:choiceBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_option;//选项
        private ImageView iv_select;//选择
        private RelativeLayout rl_item;
        private LinearLayout ll_choice;
        private WebViewFontScaleText wfs_choice;//选择内容
        private ViewTreeObserver.OnPreDrawListener preDrawListener;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            // May be null when the layout lacks ll_choice; both background paths check it first.
            ll_choice = (LinearLayout) itemView.findViewById(R.id.ll_choice);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            tv_option = (TextView) itemView.findViewById(R.id.tv_option);
            wfs_choice = (WebViewFontScaleText) itemView.findViewById(R.id.wfs_choice);

        }
    }
}
