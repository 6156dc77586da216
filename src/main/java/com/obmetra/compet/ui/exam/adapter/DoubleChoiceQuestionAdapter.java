/*
 * Shows the choices of a multiple-answer question in a RecyclerView and records which ones the
 * user picks. The constructor fixes the display order in one of three ways: it restores a saved
 * order, or it shuffles and saves a new one, or it saves the given order into the first result
 * bean's answer sort. Binding renders each choice as HTML in a font-scaled WebView with a letter
 * label, a selected mark and a light or dark background, and tags the clickable views with their
 * position. A tap toggles that choice's order string in the shared result bean's answer list and
 * schedules a callback two seconds later. flushPendingSave delivers a waiting callback at once,
 * and setLocked stops further toggles.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.annotation.SuppressLint;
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

public class DoubleChoiceQuestionAdapter extends RecyclerView.Adapter<DoubleChoiceQuestionAdapter.ViewHolder> {
    /**
     * The same handler both posts and cancels the delayed save, because removeCallbacks only
     * removes what this handler posted.
     */
    private final Handler handler = new Handler();
    private List<ChoiceBean> choiceBeanList;
    /**
     * The first result of the paper data; its answer list and answer sort are changed in place,
     * and this same object is passed to the OnItem callback.
     */
    private ResultBean resultBean;
    private Context mContext;
    private OnItem onItem;
    /**
     * The save that is waiting to run, or null when none is scheduled; it is cleared when it runs
     * or when it is flushed.
     */
    private Runnable runnable;
    /**
     * While true, onClick returns before touching the answer; binding still shows the selections
     * already made.
     */
    private boolean locked;
    private boolean isAudioOne;
    /**
     * Used with "option_" plus the position as the audio context of each option; when it is null,
     * no audio context is set.
     */
    private String questionId;

    public DoubleChoiceQuestionAdapter(Context mContext, PaperInfoBean paperInfo, PaperDataBean paperData) {
        this(mContext, paperInfo, paperData, false);
    }

    /**
     * The first result bean is taken with get(0), so the result list must hold at least one entry.
     */
    public DoubleChoiceQuestionAdapter(Context mContext, PaperInfoBean paperInfo, PaperDataBean paperData, boolean isAudioOne) {
        this.mContext = mContext;
        this.isAudioOne = isAudioOne;
        this.questionId = paperData != null ? paperData.getId() : null;
        List<ResultBean> resultBeanList = paperData.getResult();
        resultBean = resultBeanList.get(0);
        choiceBeanList = paperData.getChoice();
        // Only the value 1 turns on shuffling; any other value keeps the list order and writes it
        // as the answer sort.
        if (paperInfo.getAnswer_shuffle() == 1) {
            if (resultBean.getAnswerSort().size() > 0) {
                // 按已保存的选项顺序还原
                Collections.sort(choiceBeanList, (oResListResultItemBean, t1) -> {
                    // Each choice is ranked by its index in the saved sort: a found index becomes
                    // size minus index, and the comparator returns j minus i. For indexes below
                    // the choice count, this puts choices in saved order and places orders missing
                    // from the sort (index -1) after them. Example with four choices and saved
                    // sort [C, A, D, B]: C maps to 4 and A maps to 3, so compare(A, C) = 4 - 3 = 1
                    // and A comes after C.
                    int i = resultBean.getAnswerSort().indexOf(oResListResultItemBean.getOrder());
                    int j = resultBean.getAnswerSort().indexOf(t1.getOrder());
                    if (i != -1) {
                        i = choiceBeanList.size() - i;
                    }
                    if (j != -1) {
                        j = choiceBeanList.size() - j;
                    }
                    return j - i;
                });
            } else {
                // The choice list itself is shuffled, and the resulting orders are stored so that
                // later constructions restore the same order through the branch above.
                Collections.shuffle(choiceBeanList);
                List<String> sort = new ArrayList<>();
                for (int i = 0; i < choiceBeanList.size(); i++) {
                    sort.add(choiceBeanList.get(i).getOrder());
                }
                resultBean.setAnswerSort(sort);
            }
        } else {
            // Without shuffling, the natural order is still written, replacing any earlier saved
            // sort.
            List<String> sort = new ArrayList<>();
            for (int i = 0; i < choiceBeanList.size(); i++) {
                sort.add(choiceBeanList.get(i).getOrder());
            }
            resultBean.setAnswerSort(sort);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_double_choice_question, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint({"NewApi", "WebViewApiAvailability"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The position indexes choiceBeanList in the order fixed by the constructor, so rows
        // follow the displayed order.
        ChoiceBean choiceBean = choiceBeanList.get(position);
        // Marks the WebView as an option under a keyed tag, which is separate from the plain tag
        // that later holds the loaded HTML.
        viewHolder.wfs_choice.setTag(R.id.tag_option_item, Boolean.TRUE);
        // 回答选项
        boolean selected = false;
        List<String> answer = resultBean.getAnswer();
        // Selection is read from resultBean on every bind rather than kept in the holder, so a
        // recycled holder shows the state of its new choice.
        if (answer != null && isOrderInAnswer(answer, choiceBean.getOrder())) {
            selected = true;
        }
        viewHolder.iv_select.setSelected(selected);
        viewHolder.rl_item.setSelected(selected);
        // 选项，A，B，C，D
        setOptionFont(viewHolder);
        // The label comes from the display position, not from the choice's order value, so after
        // shuffling the first row is still labelled from position 0.
        viewHolder.tv_option.setText(StringUtils.intChangeAlpha(position) + ".");
        
        // 使用自定义的深色模式检测工具
        boolean isDarkMode = com.obmetra.compet.ui.exam.view.DarkModeUtils.isDarkMode(mContext);
        // Light grey text on the dark theme, dark grey otherwise.
        viewHolder.tv_option.setTextColor(isDarkMode ? 0xFFE0E0E0 : 0xFF3E3E3E);
        
        // 背景资源
        int bgResId = isDarkMode ? R.drawable.bg_border4_dark_solid : R.drawable.bg_border4_white_solid;
        
        // 在深色模式下，使用深色背景drawable
        if (isDarkMode) {
            // Both the row and the item view take the dark drawable, and the label and the mark
            // lose any background of their own.
            viewHolder.itemView.setBackgroundResource(bgResId);
            viewHolder.rl_item.setBackgroundResource(bgResId);
            if (viewHolder.ll_choice != null) {
                viewHolder.ll_choice.setBackgroundColor(0xFF333333); // 深灰色作为容器背景
            }
            viewHolder.wfs_choice.setBackgroundColor(0xFF333333); // 深灰色作为WebView背景
            viewHolder.iv_select.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            viewHolder.iv_select.setBackgroundResource(0);
            viewHolder.tv_option.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            viewHolder.tv_option.setBackgroundResource(0);
        } else {
            // 浅色模式：使用纯色白色圆角背景
            android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
            shape.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
            shape.setColor(0xFFFFFFFF);
            shape.setCornerRadius(mContext.getResources().getDimension(R.dimen.dp_4));
            viewHolder.itemView.setBackground(shape);
            viewHolder.rl_item.setBackground(shape);
            if (viewHolder.ll_choice != null) {
                viewHolder.ll_choice.setBackgroundColor(0xFFFFFFFF); // 白色背景
            }
            viewHolder.wfs_choice.setBackgroundColor(0xFFFFFFFF); // 白色背景
        }
        
        // 在 View 布局后再次设置背景
        final int finalBgResId = bgResId;
        final boolean finalIsDarkMode = isDarkMode;
        // Runs after the current layout pass and sets these backgrounds again, so they are the
        // last ones applied even if another background was set on these views after binding.
        viewHolder.rl_item.post(() -> {
            // 先确保透明背景已设置
            if (viewHolder.iv_select != null) {
                viewHolder.iv_select.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                viewHolder.iv_select.setBackgroundResource(0);
            }
            if (viewHolder.tv_option != null) {
                viewHolder.tv_option.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                viewHolder.tv_option.setBackgroundResource(0);
            }
            
            // 然后设置选项框背景
            if (finalIsDarkMode) {
                // 深色模式：使用深色solid背景drawable
                if (viewHolder.rl_item != null) {
                    viewHolder.rl_item.setBackgroundResource(finalBgResId);
                }
                if (viewHolder.itemView != null) {
                    viewHolder.itemView.setBackgroundResource(finalBgResId);
                }
            } else {
                // 浅色模式：使用纯色白色圆角背景
                if (viewHolder.rl_item != null) {
                    android.graphics.drawable.GradientDrawable bgShape = new android.graphics.drawable.GradientDrawable();
                    bgShape.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                    bgShape.setColor(0xFFFFFFFF);
                    bgShape.setCornerRadius(viewHolder.rl_item.getResources().getDimension(R.dimen.dp_4));
                    viewHolder.rl_item.setBackground(bgShape);
                    viewHolder.itemView.setBackground(bgShape);
                }
            }
        });
        
        // 浅色模式下延迟再次设置背景
        if (!isDarkMode) {
            // On the light theme, the white rounded background is applied a third time, 100 ms
            // later.
            viewHolder.rl_item.postDelayed(() -> {
                if (viewHolder.rl_item != null && viewHolder.itemView != null) {
                    android.graphics.drawable.GradientDrawable bgShape = new android.graphics.drawable.GradientDrawable();
                    bgShape.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                    bgShape.setColor(0xFFFFFFFF);
                    bgShape.setCornerRadius(viewHolder.rl_item.getResources().getDimension(R.dimen.dp_4));
                    viewHolder.rl_item.setBackground(bgShape);
                    viewHolder.itemView.setBackground(bgShape);
                }
            }, 100);
        }
        
        // 启用文本批注
        viewHolder.wfs_choice.setEnableTextMark(true);
        viewHolder.wfs_choice.setCustomFont();
        viewHolder.wfs_choice.setAudioOnePlay(isAudioOne);
        // Returning false does not consume the long press, so the WebView's own long-press
        // handling still runs.
        viewHolder.wfs_choice.setOnLongClickListener(v -> false);
        viewHolder.wfs_choice.setFocusable(true);
        viewHolder.wfs_choice.setFocusableInTouchMode(true);
        // 应用字体大小设置
        int fontSize = FontSizeUtils.getFontSize(mContext);
        int webViewFontScale = FontSizeUtils.getWebViewFontScale(fontSize);
        viewHolder.wfs_choice.refreshFontScale(webViewFontScale);
        String html = choiceBean.getOption();
        // 选项含音频时把触摸交给 WebView，隐藏 v_view；否则由 v_view 处理整块点击
        if (ExamAudioSkinHelper.containsAudio(html)) {
            viewHolder.v_view.setOnTouchListener(null);
            viewHolder.v_view.setClickable(false);
            viewHolder.v_view.setVisibility(View.GONE);
        } else {
            // Visibility and clickability are set again here because the audio branch turns them
            // off on a holder that may be reused.
            viewHolder.v_view.setVisibility(View.VISIBLE);
            viewHolder.v_view.setClickable(true);
            ChoiceOptionTouchHelper.attach(viewHolder.v_view, viewHolder.wfs_choice);
        }
        final String currentOption = html;
        // The plain tag holds the HTML last loaded into this WebView; the page reloads only when
        // the HTML differs, so rebinding the same option after a tap keeps the loaded page.
        final String loadTag = (String) viewHolder.wfs_choice.getTag();
        if (loadTag == null || !loadTag.equals(currentOption)) {
            viewHolder.wfs_choice.setTag(currentOption);
            if (questionId != null) {
                viewHolder.wfs_choice.setAudioContext(questionId, "option_" + position);
            }
            viewHolder.wfs_choice.loadDataWithBaseURL(null, currentOption, "text/html", "utf-8", null);
        }
        // onClick reads these tags to find the choice; they are refreshed on every bind because
        // holders move between positions.
        viewHolder.rl_item.setTag(position);
        viewHolder.v_view.setTag(position);
    }

    @Override
    public int getItemCount() {
        return choiceBeanList == null ? 0 : choiceBeanList.size();
    }

    /**
     * Sets a fixed font and the pixel value of 14sp for this display on the label. The pre-draw
     * listener is registered only once per holder: the early return stops rebinding from stacking
     * listeners. On each draw the listener applies the fixed font again and returns true so that
     * drawing goes ahead.
     */
    void setOptionFont(@NonNull ViewHolder viewHolder) {
        FontUtils.setFixedFont(viewHolder.tv_option, true);
        float sp14Px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                viewHolder.tv_option.getContext().getResources().getDisplayMetrics());
        viewHolder.tv_option.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp14Px);
        TextView finalTextView = viewHolder.tv_option;
        if (viewHolder.fontPreDrawListener != null) {
            return;
        }
        viewHolder.fontPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override public boolean onPreDraw() {
                    com.obmetra.compet.utils.commonutils.FontUtils.ensureFixedFont(finalTextView);
                    return true;
                }
            };
        viewHolder.tv_option.getViewTreeObserver().addOnPreDrawListener(viewHolder.fontPreDrawListener);
    }

    /**
     * Holds a single callback, replaced on each call; null means the delayed save only clears its
     * own state.
     */
    public void setOnItemClick(DoubleChoiceQuestionAdapter.OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private LinearLayout ll_choice;
        private ImageView iv_select;
        private TextView tv_option;
        private WebViewFontScaleText wfs_choice;
        private View v_view;
        /**
         * The listener registered by setOptionFont; a non-null value means it is already attached
         * to the label's view tree observer.
         */
        private ViewTreeObserver.OnPreDrawListener fontPreDrawListener;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            ll_choice = itemView.findViewById(R.id.ll_choice);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_option = itemView.findViewById(R.id.tv_option);
            wfs_choice = itemView.findViewById(R.id.wfs_choice);
            v_view = itemView.findViewById(R.id.v_view);
            // The row and the overlay share one click handler, and both carry the position tag.
            rl_item.setOnClickListener(this);
            v_view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (locked) {
                return;
            }
            int position = (int) view.getTag();
            String order = choiceBeanList.get(position).getOrder();
            // The answer list is created when missing and stored back on resultBean, so later
            // reads and the callback see it.
            List<String> answerList = resultBean.getAnswer();
            if (answerList == null) {
                answerList = new ArrayList<>();
                resultBean.setAnswer(answerList);
            }
            boolean satisfy = false;
            // A tap toggles the choice: an order already in the answer is removed, otherwise it is
            // appended, so the answer keeps the order of taps. Example: with answer [B], tapping A
            // gives [B, A], and then tapping B gives [A].
            for (int i = answerList.size() - 1; i >= 0; i--) {
                if (order.equals(String.valueOf(answerList.get(i)))) {
                    answerList.remove(i);
                    satisfy = true;
                    break;
                }
            }
            if (!satisfy) {
                answerList.add(order);
            }
            // Only this holder's views are updated; the adapter is not notified.
            rl_item.setSelected(!satisfy);
            iv_select.setSelected(!satisfy);
            // Each tap cancels the waiting save and schedules a new one 2000 ms later, so three
            // taps within two seconds produce one callback carrying the final answer.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            runnable = new Runnable() {
                @Override
                public void run() {
                    // The field is cleared before the callback, so flushPendingSave afterwards
                    // finds nothing waiting and sends no second callback.
                    runnable = null;
                    if (onItem != null) {
                        onItem.setOnItem(resultBean);
                    }
                }
            };
            handler.postDelayed(runnable, 2000);
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Sends a waiting save at once and cancels its delayed run; when nothing is waiting, it does
     * nothing.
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

    /**
     * Returns a new list, so the caller's edits leave resultBean untouched; the list is empty when
     * there is no answer yet.
     */
    public List<String> getCurrentAnswerCopy() {
        List<String> answer = resultBean.getAnswer();
        return answer != null ? new ArrayList<>(answer) : new ArrayList<>();
    }

    /**
     * Receives the shared resultBean itself, whose answer list onClick keeps changing.
     */
    public interface OnItem {
        void setOnItem(ResultBean resultBean);
    }

    private static boolean isOrderInAnswer(@NonNull List<String> answer, @NonNull String order) {
        if (answer == null) {
            return false;
        }
        // String.valueOf turns a null entry into "null" rather than throwing, and equals then
        // compares it like any other string.
        for (String item : answer) {
            if (order.equals(String.valueOf(item))) {
                return true;
            }
        }
        return false;
    }
}
