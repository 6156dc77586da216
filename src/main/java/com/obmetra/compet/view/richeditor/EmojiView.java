/*
 * Builds a panel with an eight-column grid of the 102 emoji codes and a delete button, and
 * forwards both kinds of tap to one listener. Taps on an emoji come from EmojiAdapter through
 * setOnItem, which passes the code on as setOnEmojiClick; the delete button calls setOnDelete.
 * Inserting or deleting text is left to whoever registers through setOnEventItem.
 */
package com.obmetra.compet.view.richeditor;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, EmojiAdapter.onItem {

    RecyclerView rv_emoji;
    LinearLayout ll_delete;
    private List<String> keyList;

    public EmojiView(Context context) {
        super(context);
        initView(context);
    }

    public EmojiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        keyList = new ArrayList<>();
        // Builds "[em_1]" through "[em_102]", the same codes EmojiUtil maps, so every cell finds
        // an image once EmojiUtil.initView has run.
        for (int i = 0; i < 102; i++) {
            keyList.add("[em_" + (i + 1) + "]");
        }

        // Because attachToRoot is true, the layout is added as this view's child and the returned
        // view is this panel itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_emoji_container, this, true);
        rv_emoji = view.findViewById(R.id.rv_emoji);
        ll_delete = view.findViewById(R.id.ll_delete);
        ll_delete.setOnClickListener(this);
        ll_delete.setOnLongClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 8);
        rv_emoji.setLayoutManager(gridLayoutManager);
        EmojiAdapter emojiAdapter = new EmojiAdapter(context, keyList);
        rv_emoji.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClick(this);

    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so holding the delete button does not also fire
        // onClick and delete once on release.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_delete) {
            if (onItem != null) {
                onItem.setOnDelete();
            }
        }
    }


    private OnItem onItem;

    @Override
    public void setOnItem(View view, String key) {
        if (onItem != null) {
            onItem.setOnEmojiClick(key);
        }
    }

    public void setOnEventItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnEmojiClick(String str);

        void setOnDelete();
    }

    //隐藏软件盘
    public void hideKeyboard(Activity activity) {
        // The keyboard is hidden only when the window's soft input mode is not the hidden state
        // and some view has focus, since the window token comes from the focused view.
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity.getCurrentFocus() != null) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
