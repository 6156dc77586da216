/*
 * Renders the options of a true/false question as rows, each with a letter label, a selection icon
 * and the option's HTML loaded into a WebViewFontScaleText. The constructor takes the first
 * ResultBean from the question and its choice list. Tapping a row or its overlay view replaces the
 * answer with that option's order and rebinds every row to move the selection mark. The tap also
 * queues a 2000 ms callback that hands the ResultBean to OnItem, and flushPendingSave can fire
 * that callback early. Binding applies dark or light backgrounds, and reapplies them after layout
 * and, in light mode, again 100 ms later. It also picks the overlay or the WebView to take
 * touches, depending on whether the option contains audio.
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
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.view.ChoiceOptionTouchHelper;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAudioSkinHelper;
import com.obmetra.compet.ui.exam.view.FontSizeUtils;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.FontUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;

import java.util.List;

/**
 * 判断题
 */
public class JudgeQuestionAdapter extends RecyclerView.Adapter<JudgeQuestionAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The no-argument Handler uses the looper of the thread that creates the adapter.
     */
    private Handler handler = new Handler();
    /**
     * Non-null only while the 2000 ms save callback is still queued.
     */
    private Runnable runnable;
    private OnItem onItem;
    /** 锁定后点击选项不再改变作答 */
    private boolean locked;

    /** 当前题目 ID，用于音频定位 */
    private String questionId;

    private List<ChoiceBean> choiceBeanList;
    private ResultBean resultBean;

    public JudgeQuestionAdapter(Context mContext, PaperDataBean dataBean) {
        this.mContext = mContext;
        this.questionId = dataBean != null ? dataBean.getId() : null;
        // Only the first result entry is used; its answer list is the one clicks rewrite and the
        // object passed to OnItem.
        this.resultBean = (ResultBean) dataBean.getResult().get(0);
        // Kept by reference; the row count and each row's order and HTML come from this list.
        this.choiceBeanList = dataBean.getChoice();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_choice_question, parent, false);
        return new ViewHolder(view);
    }

    void setOptionFont(ViewHolder holder) {
        // 选项A/B/C... 用独立排印字号，不跟题干走
        FontUtils.setFixedFont(holder.tv_option, true);
        // Converted through display metrics; for example, at a scaled density of 3.0, 14 sp
        // becomes 42 px.
        final float optionTextSizeSp = 14f;
        float targetSizePx = TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_SP, optionTextSizeSp,
                holder.tv_option.getContext().getResources().getDisplayMetrics());
        holder.tv_option.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, targetSizePx);
        
        // 再次确保字体是固定排印字体
        final TextView finalTextView = holder.tv_option;
        // The listener is added only once per holder, so rebinding a recycled row does not stack
        // extra pre-draw listeners on the same TextView.
        if (holder.preDrawListener == null) {
            holder.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    FontUtils.ensureFixedFont(finalTextView);
                    // Returning true lets the frame draw after the font check.
                    return true;
                }
            };
            holder.tv_option.getViewTreeObserver().addOnPreDrawListener(holder.preDrawListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChoiceBean choiceBean = choiceBeanList.get(position);

        holder.wfs_choice.setTag(R.id.tag_option_item, Boolean.TRUE);

        // A row is marked selected when its order appears in the answer list; after a tap, only
        // the tapped option's order is there.
        if (resultBean.getAnswer().contains(choiceBean.getOrder())) {
            holder.iv_select.setSelected(true);
        } else {
            holder.iv_select.setSelected(false);
        }
        setOptionFont(holder);

        holder.tv_option.setText(StringUtils.intChangeAlpha(position) + ".");
        boolean darkMode = DarkModeUtils.isDarkMode(mContext);
        holder.tv_option.setTextColor(darkMode ? 0xFFE0E0E0 : 0xFF3E3E3E);
        
        // 设置背景
        int backgroundRes;
        // backgroundRes is applied only on the dark path, here and again in the posted runnable
        // below.
        if (darkMode) {
            backgroundRes = R.drawable.bg_border4_dark_solid;
        } else {
            backgroundRes = R.drawable.bg_border4_white_solid;
        }
        
        // 暗黑模式下预设深色背景资源
        if (darkMode) {
            holder.itemView.setBackgroundResource(backgroundRes);
            holder.rl_item.setBackgroundResource(backgroundRes);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(0xFF333333);
            }
            // 确保WebView背景也是深色
            holder.wfs_choice.setBackgroundColor(0xFF333333);
            // 移除组件的默认背景，让圆角背景显示出来
            holder.iv_select.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            holder.iv_select.setBackgroundResource(0); // 移除默认背景
            holder.tv_option.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            holder.tv_option.setBackgroundResource(0); // 移除默认背景
        } else {
            // 使用 background 而不是 backgroundColor，确保圆角生效
            // 创建白色圆角背景
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(0xFFFFFFFF);
            gd.setCornerRadius(mContext.getResources().getDimension(R.dimen.dp_4));
            holder.itemView.setBackground(gd);
            holder.rl_item.setBackground(gd);
            if (holder.ll_choice != null) {
                holder.ll_choice.setBackgroundColor(0xFFFFFFFF);
            }
            // 确保WebView背景是白色
            holder.wfs_choice.setBackgroundColor(0xFFFFFFFF);
        }
        
        // 确保背景生效（在布局完成后）
        int finalBackgroundRes = backgroundRes;
        // Runs after the current layout pass; it clears the child backgrounds again and reapplies
        // the row background for the current mode.
        holder.rl_item.post(() -> {
            // 确保组件的默认背景被移除，让圆角背景显示
            if (holder.iv_select != null) {
                holder.iv_select.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                holder.iv_select.setBackgroundResource(0);
            }
            if (holder.tv_option != null) {
                holder.tv_option.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                holder.tv_option.setBackgroundResource(0);
            }
            
            // 暗黑模式下保持预设的深色资源
            if (darkMode) {
                if (holder.rl_item != null) {
                    holder.rl_item.setBackgroundResource(finalBackgroundRes);
                }
                if (holder.itemView != null) {
                    holder.itemView.setBackgroundResource(finalBackgroundRes);
                }
            } else {
                // 亮色模式才强制设置白色圆角背景
                if (holder.rl_item != null) {
                    // 确保圆角背景正确设置
                    android.graphics.drawable.GradientDrawable finalGd = new android.graphics.drawable.GradientDrawable();
                    finalGd.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                    finalGd.setColor(0xFFFFFFFF);
                    finalGd.setCornerRadius(holder.rl_item.getResources().getDimension(R.dimen.dp_4));
                    
                    holder.rl_item.setBackground(finalGd);
                    holder.itemView.setBackground(finalGd);
                }
            }
        });
        
        // 延迟再次设置背景，确保最终生效
        // 暗黑模式下不覆盖背景，保持深色资源
        if (!darkMode) {
            // Light mode only: 100 ms later, fresh rounded white drawables are set again on
            // rl_item and itemView.
            holder.rl_item.postDelayed(() -> {
                if (holder.rl_item != null && holder.itemView != null) {
                    // 确保圆角背景正确设置
                    android.graphics.drawable.GradientDrawable finalGd = new android.graphics.drawable.GradientDrawable();
                    finalGd.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                    finalGd.setColor(0xFFFFFFFF);
                    finalGd.setCornerRadius(holder.rl_item.getResources().getDimension(R.dimen.dp_4));
                    
                    holder.rl_item.setBackground(finalGd);
                    holder.itemView.setBackground(finalGd);
                }
            }, 100);
        }
        
        // 启用文字标记
        holder.wfs_choice.setEnableTextMark(true);
        
        // 设置固定字体
        holder.wfs_choice.setCustomFont();
        
        // 不消费长按和触摸事件，交给WebView自己处理
        holder.wfs_choice.setOnLongClickListener(v -> {
            // Returning false leaves long presses to the WebView.
            return false;
        });
        
        holder.wfs_choice.setOnTouchListener((v, event) -> {
            // Returning false lets touch events reach the WebView's own handling.
            return false;
        });
        
        // 确保WebView可以接收事件
        holder.wfs_choice.setFocusable(true);
        holder.wfs_choice.setFocusableInTouchMode(true);
        
        // 按用户设置的字号刷新WebView缩放
        int fontPercent = FontSizeUtils.getFontSize(mContext);
        // The stored font percentage is mapped to a WebView scale by FontSizeUtils before it is
        // applied.
        int fontScale = FontSizeUtils.getWebViewFontScale(fontPercent);
        holder.wfs_choice.refreshFontScale(fontScale);
        
        if (questionId != null) {
            // The audio key is "option_" plus the position; for example, the second option gets
            // "option_1".
            holder.wfs_choice.setAudioContext(questionId, "option_" + position);
        }
        // The option's HTML is loaded with a null base URL as UTF-8 text/html.
        holder.wfs_choice.loadDataWithBaseURL(null, choiceBean.getOption(), "text/html", "utf-8", null);
        
        // 选项内容含音频时交给WebView处理，否则用透明View处理选项点击
        if (ExamAudioSkinHelper.containsAudio(choiceBean.getOption())) {
            // 有音频时，移除透明View的触摸事件，让WebView处理
            holder.v_view.setOnTouchListener(null);
            // With the overlay gone, taps on the option body go to the WebView, while rl_item
            // still routes clicks to onClick.
            holder.v_view.setClickable(false);
            holder.v_view.setVisibility(View.GONE);
        } else {
            // 没有音频时，设置透明View覆盖WebView以处理选项点击
            holder.v_view.setVisibility(View.VISIBLE);
            holder.v_view.setClickable(true);
            // 使用 ChoiceOptionTouchHelper 设置触摸监听器，让 WebView 有机会处理触摸事件
            ChoiceOptionTouchHelper.attach(holder.v_view, holder.wfs_choice);
        }

        // Both tags hold the bind position that onClick casts back to int; every tap rebinds all
        // rows, so the tags follow the list.
        holder.rl_item.setTag(position);
        holder.v_view.setTag(position);
    }

    @Override
    public int getItemCount() {
        return choiceBeanList == null ? 0 : choiceBeanList.size();
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public void setLocked(boolean locked) {
        // No rebind here; the flag is read only in onClick, so it affects the next tap.
        this.locked = locked;
    }

    /** 若 2s 延时 Runnable 尚未执行，立刻回调以持久化当前选项。 */
    public void flushPendingSave() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            // Fires only if a save was still queued, handing over the same ResultBean the delayed
            // runnable would pass.
            if (onItem != null && resultBean != null) {
                onItem.setOnItem(resultBean);
            }
        }
    }

    public interface OnItem {
        void setOnItem(ResultBean resultBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private WebViewFontScaleText wfs_choice;
        private RelativeLayout rl_item;
        private LinearLayout ll_choice;
        private ImageView iv_select;
        private TextView tv_option;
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

            // Both the row and the overlay route taps to the same onClick.
            rl_item.setOnClickListener(this);
            v_view.setOnClickListener(this);
            // Returning false together with setLongClickable(false) keeps the overlay from taking
            // long presses.
            v_view.setOnLongClickListener(v -> false);
            v_view.setLongClickable(false);
        }

        @Override
        public void onClick(View view) {
            if (locked) {
                return;
            }
            List<String> answerList = resultBean.getAnswer();
            // Clear-then-add keeps a single answer; for example, tapping the second option leaves
            // only that option's order in the list.
            answerList.clear();
            int position = (int) view.getTag();
            answerList.add(choiceBeanList.get(position).getOrder());
            // Rebinds every row so each row's iv_select matches the new answer.
            notifyDataSetChanged();
            if (runnable != null) {
                // Dropping the earlier runnable means rapid taps produce one callback, 2000 ms
                // after the last tap.
                handler.removeCallbacks(runnable);
            }
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Cleared before the callback, so a flushPendingSave after it runs does not
                    // report the same answer again.
                    runnable = null;
                    if (onItem != null) {
                        onItem.setOnItem(resultBean);
                    }
                }
            };
            handler.postDelayed(runnable, 2000);
        }
    }
}
