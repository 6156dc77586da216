/*
 * Shows the choices of one answered single-choice question, marking the learner's pick and the
 * correct answer. setNewData must run before the list shows anything. It takes the first result
 * record, puts the choices into the stored order (or creates and stores one), and refreshes the
 * list. onBindViewHolder colours each row by testing the choice's order value against the
 * learner's answers and the correct answers. It applies that colouring at once, again in a posted
 * task, and in light mode once more after 100 ms. Each holder keeps one pre-draw listener that
 * reapplies the fixed font to the option label.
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

/**
 * 选择题作答结果
 */

public class SingleChoiceQuestionResultAdapter extends RecyclerView.Adapter<SingleChoiceQuestionResultAdapter.ViewHolder> {

    /**
     * Used for the dark-mode check and for the corner-radius dimension of the light-mode
     * background.
     */
    private Context mContext;
    /**
     * Choices in display order. It stays null until setNewData assigns it, which is why
     * getItemCount guards it; setNewData sorts or shuffles this list in place.
     */
    private List<ChoiceBean> choiceBeanList;
    /**
     * First result record of the question: it supplies the learner's answers and receives the
     * display order as answerSort.
     */
    private ResultBean resultBean;
    /**
     * Matched with contains against each choice's order value, so a choice counts as correct only
     * when its order value equals an element here.
     */
    private List<String> trueAnswer;//正确答案

    public SingleChoiceQuestionResultAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Requires items.getResult() to be non-empty, since only element 0 is used. When shuffling is
     * on, resultBean.getAnswerSort() must be non-null. Every branch leaves answerSort holding the
     * order in which the choices are shown.
     */
    public void setNewData(PaperInfoBean paperInfoBean, PaperDataBean items) {
        trueAnswer = items.getAnswer();
        List<ResultBean> result_item_list = items.getResult();
        resultBean = result_item_list.get(0);
        choiceBeanList = items.getChoice();

        // 答案选项乱序
        if (paperInfoBean.getAnswer_shuffle() == 1) {
            // A stored order is restored so the rows appear in the same order as before.
            if (resultBean.getAnswerSort().size() > 0) {//有answerSort，显示乱序数据
                // The comparator maps an order at position p in answerSort to size - p, so earlier
                // positions get larger keys and sort first. For example, answerSort [C, A, B] with
                // three choices gives C=3, A=2, B=1, and the result is C, A, B. When answerSort
                // has no more entries than there are choices, every key is at least 1, so orders
                // missing from it keep -1 and fall to the end. Because Collections.sort is stable,
                // those missing orders keep their relative order.
                Collections.sort(choiceBeanList, (o1, o2) -> {
                    int indexNum1 = resultBean.getAnswerSort().indexOf(o1.getOrder());
                    int indexNum2 = resultBean.getAnswerSort().indexOf(o2.getOrder());

                    if (indexNum1 != -1) {
                        indexNum1 = choiceBeanList.size() - indexNum1;
                    }
                    if (indexNum2 != -1) {
                        indexNum2 = choiceBeanList.size() - indexNum2;
                    }
                    return indexNum2 - indexNum1;
                });
            } else {//无AnswerSort，打乱顺序并把打乱数据存入resultBean
                // Recording the random order right after shuffling means a later setNewData with
                // the same result record restores it instead of shuffling again.
                Collections.shuffle(choiceBeanList);//将集合中的元素按照随机顺序重新排列

                List<String> answerSort = new ArrayList<>();
                for (int i = 0; i < choiceBeanList.size(); i++) {
                    answerSort.add(choiceBeanList.get(i).getOrder());
                }
                resultBean.setAnswerSort(answerSort);
            }
        } else {//未乱序，把顺序存入resultBean
            // Records the server order unchanged, so answerSort is filled whatever the shuffle
            // setting.
            List<String> answerSort = new ArrayList<>();
            for (int i = 0; i < choiceBeanList.size(); i++) {
                answerSort.add(choiceBeanList.get(i).getOrder());
            }
            resultBean.setAnswerSort(answerSort);
        }

        // Full refresh, because both the list and its order may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_choice_question, parent, false);
        return new SingleChoiceQuestionResultAdapter.ViewHolder(view);
    }

    /**
     * Colouring rule: a picked choice gets the green-bordered background if it is in trueAnswer
     * and the red one if not. An unpicked correct choice also gets green, so the right answer
     * shows even when it was missed. Each pass overwrites rl_item's background, so the last pass
     * to run decides what is shown.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // position indexes the sorted list, so label and content follow the displayed order.
        ChoiceBean choiceBean = choiceBeanList.get(position);
        // Raw list from the result record; membership is tested with contains against each
        // choice's order value.
        List answerList = resultBean.getAnswer();
        
        // 检查深色模式状态
        boolean isDarkMode = DarkModeUtils.isDarkMode(mContext);
        
        // 在绑定数据前，立即设置背景，避免WebView加载期间显示灰色
        if (isDarkMode) {
            // 深色模式：itemView、rl_item和所有子元素使用深色背景，避免白色闪烁
            holder.itemView.setBackgroundResource(R.drawable.bg_border4_dark_solid);
            // Dark rows start with the dark drawable; the selection check below then overrides
            // rl_item for picked or correct choices.
            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_dark_solid);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(0xFF333333);
            }
            // 保持WebView和TextView的background为透明，让rl_item的深色背景显示
            holder.wfs_choice.setBackgroundColor(Color.TRANSPARENT);
            holder.iv_select.setBackgroundColor(Color.TRANSPARENT);
            holder.tv_option.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // 浅色模式：itemView、rl_item使用白色背景
            GradientDrawable defaultDrawable = new GradientDrawable();
            defaultDrawable.setShape(GradientDrawable.RECTANGLE);
            defaultDrawable.setColor(Color.WHITE);
            defaultDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.dp_4));
            // The same GradientDrawable instance is set on both itemView and rl_item.
            holder.itemView.setBackground(defaultDrawable);
            holder.rl_item.setBackground(defaultDrawable);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(Color.TRANSPARENT);
            }
            // 设置WebView背景为透明，避免加载时显示灰色
            holder.wfs_choice.setBackgroundColor(Color.TRANSPARENT);
        }
        
        if (answerList.contains(choiceBean.getOrder())) {//已选择
            holder.iv_select.setSelected(true);

            if (trueAnswer.contains(choiceBean.getOrder())) {//正确
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
            } else {//错误
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_ff6c6c_and_fff6f6_solid);
            }
        } else {//未选择
            holder.iv_select.setSelected(false);

            if (trueAnswer.contains(choiceBean.getOrder())) {//正确
                holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
            }
        }

        // 延迟设置背景，确保在数据绑定后应用
        holder.rl_item.post(() -> {
            // 清除可能的黑色背景，确保背景正确
            if (holder.iv_select != null) {
                // This posted task runs on the main thread after onBindViewHolder returns. It
                // resets the views to the mode's plain background, then reapplies the same
                // colouring rule, ending in the same state as the synchronous pass.
                holder.iv_select.setBackgroundColor(Color.TRANSPARENT);
            }
            if (holder.tv_option != null) {
                holder.tv_option.setBackgroundColor(Color.TRANSPARENT);
            }
            if (isDarkMode) {
                // 深色模式：使用深色背景
                if (holder.rl_item != null) {
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_dark_solid);
                }
                if (holder.itemView != null) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_border4_dark_solid);
                }
            } else {
                // 浅色模式：使用白色背景
                if (holder.rl_item != null) {
                    GradientDrawable defaultDrawable = new GradientDrawable();
                    defaultDrawable.setShape(GradientDrawable.RECTANGLE);
                    defaultDrawable.setColor(Color.WHITE);
                    defaultDrawable.setCornerRadius(holder.rl_item.getResources().getDimension(R.dimen.dp_4));
                    holder.rl_item.setBackground(defaultDrawable);
                    holder.itemView.setBackground(defaultDrawable);
                }
            }
            if (answerList.contains(choiceBean.getOrder())) {
                if (trueAnswer.contains(choiceBean.getOrder())) {
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                } else {
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_ff6c6c_and_fff6f6_solid);
                }
            } else {
                if (trueAnswer.contains(choiceBean.getOrder())) {
                    holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                }
            }
        });

        if (!isDarkMode) {
            // 在WebView加载后再次设置背景，避免WebView背后黑色背景显示
            holder.rl_item.postDelayed(() -> {
                // Unlike the earlier passes, an unpicked incorrect choice is explicitly reset to
                // white here, so every light-mode row ends with a set background.
                if (holder.rl_item != null && holder.itemView != null) {
                    if (answerList.contains(choiceBean.getOrder())) {
                        if (trueAnswer.contains(choiceBean.getOrder())) {
                            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                        } else {
                            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_ff6c6c_and_fff6f6_solid);
                        }
                    } else {
                        if (trueAnswer.contains(choiceBean.getOrder())) {
                            holder.rl_item.setBackgroundResource(R.drawable.bg_border4_22bfa7_and_f6fffe_solid);
                        } else {
                            // 未选择且不正确：使用白色背景
                            GradientDrawable defaultDrawable = new GradientDrawable();
                            defaultDrawable.setShape(GradientDrawable.RECTANGLE);
                            defaultDrawable.setColor(Color.WHITE);
                            defaultDrawable.setCornerRadius(holder.rl_item.getResources().getDimension(R.dimen.dp_4));
                            holder.rl_item.setBackground(defaultDrawable);
                            holder.itemView.setBackground(defaultDrawable);
                        }
                    }
                }
            }, 100); // 延迟100ms
        }
        
        //选项
        holder.tv_option.setText(StringUtils.intChangeAlpha(position) + ".");
        // The label text comes from position, so after a shuffle the letters follow the displayed
        // order, not the choice's order value.
        FontUtils.setFixedFont(holder.tv_option, true);
        
        // 加载字体大小设置
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                holder.tv_option.getContext().getResources().getDisplayMetrics());
        // 14 sp is converted to pixels and set in pixels, which matches setting 14 sp directly and
        // replaces any size from the layout.
        holder.tv_option.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        
        // 使用OnPreDrawListener在每次绘制前确保字体正确
        final TextView finalTextView = holder.tv_option;
        // The listener is added only once per holder. A holder keeps the same tv_option across
        // rebinds, so the captured TextView stays the right one after recycling.
        if (holder.preDrawListener == null) {
            holder.preDrawListener = new android.view.ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    FontUtils.ensureFixedFont(finalTextView);
                    // Returning true lets the frame draw; false would cancel it.
                    return true;
                }
            };
            holder.tv_option.getViewTreeObserver().addOnPreDrawListener(holder.preDrawListener);
        }

        //内容
        holder.wfs_choice.setEnableTextMark(true);// 是否支持编辑文字内容选中后的标注功能
        holder.wfs_choice.setCustomFont();
        // 设置WebView背景为透明，避免灰色背景
        holder.wfs_choice.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // 标记这是选项内容的WebView，需要简化处理，避免WebView默认样式
        holder.wfs_choice.setTag(R.id.tag_option_item, true);
        // No base URL is given, so relative paths in the option HTML are not resolved against any
        // site.
        holder.wfs_choice.loadDataWithBaseURL(null, choiceBean.getOption(), "text/html", "utf-8", null);
    }

    @Override
    public int getItemCount() {
        // Zero until setNewData has assigned choiceBeanList.
        return choiceBeanList == null ? 0 : choiceBeanList.size();
    }

    /**
     * Views are looked up once per holder; binding null-checks ll_choice before each use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_item;
        private LinearLayout ll_choice;
        private ImageView iv_select;
        private TextView tv_option;
        private WebViewFontScaleText wfs_choice;
        /**
         * Created on the first bind of this holder and reused on every later bind.
         */
        private android.view.ViewTreeObserver.OnPreDrawListener preDrawListener;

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
