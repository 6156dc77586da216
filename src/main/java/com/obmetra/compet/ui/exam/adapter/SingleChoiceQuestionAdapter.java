/*
 * Shows a single-choice question's options, lets the user pick one by tapping, and reports the
 * result through OnItem after a 2 s delay. The constructor fixes the display order. With shuffling
 * on, it either restores the order saved in answerSort or shuffles and saves a new one; with
 * shuffling off, it saves the list's own order. onBindViewHolder styles each row for the theme,
 * marks the chosen option, reloads option HTML only when it changed, and tags the tappable views
 * with their position. ViewHolder.onClick reads that tag, replaces the answer with the tapped
 * order, and schedules the callback. setLocked blocks taps, and flushPendingSave delivers a
 * pending callback at once.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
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
import com.obmetra.compet.ui.exam.view.ChoiceOptionTouchHelper;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAudioSkinHelper;
import com.obmetra.compet.ui.exam.view.FontSizeUtils;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleChoiceQuestionAdapter extends RecyclerView.Adapter<SingleChoiceQuestionAdapter.ViewHolder> {
    private Context mContext;
    private boolean isAudioOne;
    private String questionId;
    private ResultBean resultBean;
    private List<ChoiceBean> choiceBeanList;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so the
     * delayed report runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Non-null exactly while a report is scheduled and not yet delivered; flushPendingSave relies
     * on this.
     */
    private Runnable runnable;
    private OnItem onItem;
    /**
     * Checked only in onClick; changing it does not redraw rows.
     */
    private boolean locked;

    public SingleChoiceQuestionAdapter(Context context, PaperInfoBean paperInfoBean, PaperDataBean paperDataBean) {
        this(context, paperInfoBean, paperDataBean, false);
    }

    /**
     * Requires the paper to have at least one result entry. setAnswerSort here and onClick later
     * both write to that first result object.
     */
    public SingleChoiceQuestionAdapter(Context context, PaperInfoBean paperInfoBean, PaperDataBean paperDataBean, boolean isAudioOne) {
        this.mContext = context;
        this.isAudioOne = isAudioOne;
        this.questionId = (paperDataBean != null) ? paperDataBean.getId() : null;
        resultBean = paperDataBean.getResult().get(0);
        choiceBeanList = paperDataBean.getChoice();
        if (paperInfoBean.getAnswer_shuffle() == 1) {
            if(resultBean.getAnswerSort().size()>0){
                // Sorts choiceBeanList in place by saved position. With answerSort [C, A, B] and 3
                // options, C maps to 3, A to 2 and B to 1, and returning index2 - index1 puts
                // higher values first, giving C, A, B. Orders absent from answerSort keep -1 and
                // sort after all saved ones.
                Collections.sort(choiceBeanList, (choiceBean1, choiceBean2) -> {
                    int index1 = resultBean.getAnswerSort().indexOf(choiceBean1.getOrder());
                    int index2 = resultBean.getAnswerSort().indexOf(choiceBean2.getOrder());

                    if (index1 != -1) {
                        index1 = choiceBeanList.size() - index1;
                    }
                    if (index2 != -1) {
                        index2 = choiceBeanList.size() - index2;
                    }

                    return index2 - index1;
                });
            }else{
                // Shuffles in place and then records the new order, so a later adapter built on
                // the same result restores it through the branch above.
                Collections.shuffle(choiceBeanList);
                List<String> answerSort = new ArrayList<>();
                for (int i = 0; i < choiceBeanList.size(); i++) {
                    answerSort.add(choiceBeanList.get(i).getOrder());
                }
                resultBean.setAnswerSort(answerSort);
            }
        } else {
            // Without shuffling, answerSort is overwritten with the list's current order.
            List<String> answerSort = new ArrayList<>();
            for (int i = 0; i < choiceBeanList.size(); i++) {
                answerSort.add(choiceBeanList.get(i).getOrder());
            }
            resultBean.setAnswerSort(answerSort);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_choice_question, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Forces the option label font and size on every bind. The pre-draw listener is added only
     * once per holder, so rebinding does not stack listeners.
     */
    void setOptionFont(ViewHolder holder){
        holder.tv_option.getTextSize();
        FontUtils.setFixedFont(holder.tv_option,true);
        float sizeDp = 14f;
        // 14 sp converted to pixels with the display metrics, which include the user's font scale,
        // and then applied as a pixel size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeDp, holder.tv_option.getContext().getResources().getDisplayMetrics());
        holder.tv_option.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        final TextView finalTextView = holder.tv_option;
        if (holder.preDrawListener == null) {
            holder.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    FontUtils.ensureFixedFont(finalTextView);
                    // Returning true lets the current draw pass go ahead after the font is
                    // reapplied.
                    return true;
                }
            };
            holder.tv_option.getViewTreeObserver().addOnPreDrawListener(holder.preDrawListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChoiceBean choiceBean = choiceBeanList.get(position);
        holder.wfs_choice.setTag(R.id.tag_option_item, true);
        // The row counts as selected when its order is in the answer list; onClick keeps that list
        // to at most one entry.
        if(resultBean.getAnswer().contains(choiceBean.getOrder())){
            holder.iv_select.setSelected(true);
        }else{
            holder.iv_select.setSelected(false);
        }

        setOptionFont(holder);

        holder.tv_option.setText(StringUtils.intChangeAlpha(position)+".");
        boolean darkMode = DarkModeUtils.isDarkMode(mContext);

        if (darkMode) {
            holder.tv_option.setTextColor(0xFFE0E0E0);
        } else {
            holder.tv_option.setTextColor(0xFF3E3E3E);
        }

        // Chosen here and copied into finalBgRes for the posted task; the light-mode resource is
        // not applied, because light mode uses a rounded GradientDrawable instead.
        int bgRes; 

        // The label and icon backgrounds are cleared, so only the row's background shows behind
        // them.
        holder.iv_select.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        holder.iv_select.setBackgroundResource(0);
        holder.tv_option.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        holder.tv_option.setBackgroundResource(0);
        
        if (darkMode) {
            bgRes = R.drawable.bg_border4_dark_solid;

            holder.itemView.setBackgroundResource(bgRes);
            holder.rl_item.setBackgroundResource(bgRes);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(0xFF333333);
            }
            holder.wfs_choice.setBackgroundColor(0xFF333333);
        } else {
            bgRes = R.drawable.bg_border4_white_solid;

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(android.graphics.Color.WHITE);
            float radius = mContext.getResources().getDimension(R.dimen.dp_4);
            gradientDrawable.setCornerRadius(radius);
            
            holder.itemView.setBackground(gradientDrawable);
            holder.rl_item.setBackground(gradientDrawable);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(android.graphics.Color.WHITE);
            }
            holder.wfs_choice.setBackgroundColor(android.graphics.Color.WHITE);
        }

        final int finalBgRes = bgRes;
        // Runs after the current main-thread work and writes the theme background again, so this
        // task's write comes after the background set above.
        holder.rl_item.post(() -> {

            if (holder.iv_select != null) {
                holder.iv_select.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                holder.iv_select.setBackgroundResource(0);
            }
            if (holder.tv_option != null) {
                holder.tv_option.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                holder.tv_option.setBackgroundResource(0);
            }
            
            if (darkMode) {
                if (holder.rl_item != null) {
                    holder.rl_item.setBackgroundResource(finalBgRes);
                }
                if (holder.itemView != null) {
                    holder.itemView.setBackgroundResource(finalBgRes);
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
        });

        // Light mode only: 100 ms later the white rounded background is applied to both views once
        // more.
        if (!darkMode) {
            holder.rl_item.postDelayed(() -> {

                if (holder.rl_item != null && holder.itemView != null) {
                    GradientDrawable backgroundDrawable2 = new GradientDrawable();
                    backgroundDrawable2.setShape(GradientDrawable.RECTANGLE);
                    backgroundDrawable2.setColor(android.graphics.Color.WHITE);
                    float backgroundRadius2 = holder.rl_item.getResources().getDimension(R.dimen.dp_4);
                    backgroundDrawable2.setCornerRadius(backgroundRadius2);
                    holder.rl_item.setBackground(backgroundDrawable2);
                    holder.itemView.setBackground(backgroundDrawable2);
                }
            }, 100);
        }
        holder.wfs_choice.setEnableTextMark(true);
        holder.wfs_choice.setCustomFont();
        holder.wfs_choice.setAudioOnePlay(isAudioOne);
        holder.wfs_choice.setOnLongClickListener(v -> false);
        holder.wfs_choice.setFocusable(true);
        holder.wfs_choice.setFocusableInTouchMode(true);
        // The stored font size level is mapped to a WebView scale and applied on every bind, so a
        // change shows on the next redraw.
        int level = FontSizeUtils.getFontSize(mContext);
        int webViewFontScale = FontSizeUtils.getWebViewFontScale(level);
        holder.wfs_choice.refreshFontScale(webViewFontScale);
        String optionHtml = choiceBean.getOption();
        boolean hasAudio = ExamAudioSkinHelper.containsAudio(optionHtml);
        
        // Options containing audio hide the overlay v_view so touches reach the web view, which
        // leaves rl_item as this row's only click target. Other options keep the overlay clickable
        // and attach it to the web view through ChoiceOptionTouchHelper.
        if(hasAudio){

            holder.v_view.setOnTouchListener(null);
            holder.v_view.setClickable(false);
            holder.v_view.setVisibility(View.GONE);
        } else {
            holder.v_view.setVisibility(View.VISIBLE);
            holder.v_view.setClickable(true);
            ChoiceOptionTouchHelper.attach(holder.v_view, holder.wfs_choice);
        }

        final String finalOptionHtml = optionHtml;
        // The default tag holds the last HTML loaded into this web view. The keyed tag_option_item
        // tag is stored separately and does not affect it.
        String oldTag = (String) holder.wfs_choice.getTag();
        // Reloads only when the HTML differs, so the notifyDataSetChanged after each tap does not
        // reload unchanged options. A null option leaves both values null and reloads on every
        // bind.
        if (oldTag == null || !oldTag.equals(finalOptionHtml)) {
            holder.wfs_choice.setTag(finalOptionHtml);
            if (questionId != null) {
                // The audio context key uses the display position, for example "option_2" for the
                // third row.
                holder.wfs_choice.setAudioContext(questionId, "option_" + position);
            }
            holder.wfs_choice.loadDataWithBaseURL(null, finalOptionHtml, "text/html", "utf-8", null);
        }

        // Both tappable views carry the position, which onClick uses to find the tapped option.
        holder.rl_item.setTag(position);

        holder.v_view.setTag(position);
    }

    @Override
    public int getItemCount() {
        return choiceBeanList == null ? 0 : choiceBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;

        private LinearLayout ll_choice;
        private ImageView iv_select;
        private TextView tv_option;
        private WebViewFontScaleText wfs_choice;
        private View v_view;
        private ViewTreeObserver.OnPreDrawListener preDrawListener;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            ll_choice = itemView.findViewById(R.id.ll_choice);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_option = itemView.findViewById(R.id.tv_option);
            wfs_choice = itemView.findViewById(R.id.wfs_choice);
            v_view = itemView.findViewById(R.id.v_view);
            rl_item.setOnClickListener(this);
            v_view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While locked, taps are ignored and no report is scheduled.
            if (locked) {
                return;
            }
            List<String> chooseAnswer = resultBean.getAnswer();
            String order = choiceBeanList.get((Integer) v.getTag()).getOrder();
            // Tapping the option that is already chosen changes nothing and does not reschedule
            // the report.
            if(chooseAnswer.contains(order)){
                return;
            }
            // Clearing before adding keeps at most one answer. The stored value is the order of
            // the option at the position set as the tapped view's tag in onBindViewHolder.
            chooseAnswer.clear();
            chooseAnswer.add(order);
            // Every row is redrawn so the previous selection is unmarked.
            notifyDataSetChanged();
            // Each new pick cancels the pending report, so only the last pick within the 2 s
            // window is reported. Taps at 0 s and 1.5 s produce one callback at 3.5 s.
            if(runnable!=null){
                handler.removeCallbacks(runnable);
            }
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Cleared before the callback runs, so flushPendingSave no longer sees a
                    // pending report.
                    runnable = null;
                    if (onItem != null) {
                        onItem.setOnItem(resultBean);
                    }
                }
            };
            handler.postDelayed(runnable, 2000);
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(ResultBean resultBean);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Acts only when a report is pending: it cancels the timer and calls OnItem synchronously. A
     * second call, or a call after the timer fired, does nothing.
     */
    public void flushPendingSave() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            if (onItem != null && resultBean != null) {
                onItem.setOnItem(resultBean);
            }
        }
    }
}
