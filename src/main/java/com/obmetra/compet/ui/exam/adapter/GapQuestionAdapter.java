/*
 * Shows one numbered EditText per fill-in blank and keeps each ChoiceBean's option text in step
 * with what is typed. Typing writes straight into the bean and cancels any queued save. When
 * saving is enabled, losing focus writes the field and queues a save that runs 2000 ms later on
 * the main thread: it re-reads every field it can find through the attached RecyclerView, then
 * fires the OnItem callback. Regaining focus cancels the queued save, and flushPendingSave runs it
 * at once. setRecyclerView must be called before any view text can be re-read.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.utils.commonutils.FontUtils;

import java.util.List;

/**
 * 填空
 */
public class GapQuestionAdapter extends RecyclerView.Adapter<GapQuestionAdapter.Holder> {
    private Context context;
    private OnItem onItem;
    private List<ChoiceBean> list; // 只用 option 承载文本
    /**
     * Bound to the main looper, so the delayed save runs on the UI thread, where reading EditText
     * views is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while a save is queued; cancelPendingSave and flushPendingSave both key off
     * this.
     */
    private Runnable saveRunnable;
    /**
     * Without this, syncAllChoicesFromViews returns early and the beans keep only what the text
     * watcher and focus listener wrote.
     */
    private RecyclerView recyclerView;
    /**
     * Defaults to false, so focus changes are ignored and no save is scheduled until it is
     * enabled.
     */
    private boolean saveEnabled;
    private boolean locked;

    private static final long SAVE_DELAY_MS = 2000L;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public GapQuestionAdapter(Context context) {
        this.context = context;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // Rebinds every row so each EditText's enabled and focusable state follows the new flag.
        notifyDataSetChanged();
    }

    public void setNewData(List<ChoiceBean> data) {
        // Kept by reference: edits call setOption on the caller's own beans, and getChoiceList
        // hands back this same list.
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Also called on every text change, so a keystroke drops a queued save; only a later focus
     * loss queues a new one.
     */
    public void cancelPendingSave() {
        if (saveRunnable != null) {
            handler.removeCallbacks(saveRunnable);
            saveRunnable = null;
        }
    }

    /** 若有待执行的保存：合并最新 EditText 文本并立刻回调 */
    public void flushPendingSave() {
        // Does nothing, and fires no callback, when no save is queued.
        if (saveRunnable != null) {
            handler.removeCallbacks(saveRunnable);
            saveRunnable = null;
            syncAllChoicesFromViews();
            if (onItem != null) {
                onItem.setOnItem();
            }
        }
    }

    /**
     * 读取当前填空内容。
     */
    public List<ChoiceBean> getChoiceList() {
        return list;
    }

    private void updateChoiceAtPosition(int position, String text) {
        // Rejects boundPosition -1 from a holder that was never bound, and indexes past the end
        // after the list has shrunk.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        ChoiceBean bean = list.get(position);
        // Null becomes "", so an updated bean never holds a null option.
        String safe = text == null ? "" : text;
        bean.setOption(safe);
    }

    public void syncAllChoicesFromViews() {
        if (list == null || list.isEmpty()) {
            return;
        }
        RecyclerView rv = recyclerView;
        if (rv == null) {
            return;
        }
        // A position whose row is not attached yields null and keeps its stored text instead of
        // being blanked.
        for (int i = 0; i < list.size(); i++) {
            String fromView = readTextForPosition(rv, i);
            if (fromView != null) {
                updateChoiceAtPosition(i, fromView);
            }
        }
    }

    /** 优先按 Adapter 位置取 ViewHolder；取不到时遍历子 View，按其 adapter 位置兜底 */
    private String readTextForPosition(RecyclerView rv, int position) {
        // This can return null while the layout is changing; the loop below then checks each
        // attached child's own adapter position.
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        if (vh instanceof Holder) {
            Holder h = (Holder) vh;
            if (h.et_answer != null && h.et_answer.getText() != null) {
                return h.et_answer.getText().toString();
            }
        }
        for (int j = 0; j < rv.getChildCount(); j++) {
            View child = rv.getChildAt(j);
            if (child == null) {
                continue;
            }
            // Children being removed report NO_POSITION (-1), which never equals a valid index i.
            int cap = rv.getChildAdapterPosition(child);
            if (cap == position) {
                EditText et = child.findViewById(R.id.et_answer);
                if (et != null && et.getText() != null) {
                    return et.getText().toString();
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_gap_question_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // With no list, or a position past its end, the row is left as it was.
        if (list == null || position >= list.size()) {
            return;
        }
        ChoiceBean bean = list.get(position);

        holder.boundPosition = position;
        // 1-based label: position 0 shows "1".
        holder.tv_question_title.setText((position + 1) + "");
        FontUtils.setFixedFont(holder.tv_question_title);
        // Brackets the programmatic setText so afterTextChanged returns early instead of writing
        // the bound text back and cancelling a queued save.
        holder.suppressWatcher = true;
        holder.et_answer.setText(bean.getOption() != null ? bean.getOption() : "");
        holder.suppressWatcher = false;
        // Clearing all three flags keeps a locked field from taking focus or input.
        holder.et_answer.setEnabled(!locked);
        holder.et_answer.setFocusable(!locked);
        holder.et_answer.setFocusableInTouchMode(!locked);
        FontUtils.setFixedFont(holder.et_answer);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_question_title;
        private EditText et_answer;
        /** 失焦/无 adapter 位置时用于取数的列表下标 */
        private int boundPosition = -1;
        /** 程序 setText 时不触发保存，避免绑定阶段误写或空内容覆盖 */
        private boolean suppressWatcher;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_question_title = itemView.findViewById(R.id.tv_question_title);
            et_answer = itemView.findViewById(R.id.et_answer);

            et_answer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (suppressWatcher || locked) {
                        return;
                    }
                    // A holder waiting to be rebound reports NO_POSITION; the index from its last
                    // bind is used instead.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        pos = boundPosition;
                    }
                    updateChoiceAtPosition(pos, s != null ? s.toString() : "");
                    // Editing text never triggers a save by itself; a save is only queued when the
                    // field loses focus.
                    cancelPendingSave();
                }
            });

            et_answer.setOnFocusChangeListener((v, hasFocus) -> {
                if (suppressWatcher || !saveEnabled) {
                    return;
                }
                if (hasFocus) {
                    cancelPendingSave();
                    return;
                }
                // Same fallback as in afterTextChanged, so the text left in the field is stored
                // under the row it was bound to.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    pos = boundPosition;
                }
                if (et_answer.getText() != null) {
                    updateChoiceAtPosition(pos, et_answer.getText().toString());
                }
                scheduleSaveAfterEditing();
            });
        }
    }

    private void scheduleSaveAfterEditing() {
        if (!saveEnabled) {
            return;
        }
        // Clears the old runnable first, so only one save is queued and each focus loss restarts
        // the 2000 ms wait.
        cancelPendingSave();
        saveRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before the callback runs, so a flushPendingSave afterwards finds nothing
                // pending and does not fire twice.
                saveRunnable = null;
                syncAllChoicesFromViews();
                if (onItem != null) {
                    onItem.setOnItem();
                }
            }
        };
        handler.postDelayed(saveRunnable, SAVE_DELAY_MS);
    }

    /** 保存回调：由本类 2s 延时或 flush 触发 */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * The callback carries no data; the listener reads the answers through getChoiceList.
     */
    public interface OnItem {
        void setOnItem();
    }
}
