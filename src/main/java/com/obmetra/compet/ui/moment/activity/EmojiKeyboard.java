package com.obmetra.compet.ui.moment.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.obmetra.compet.view.richeditor.EmojiView;
import com.obmetra.compet.view.richeditor.RichEditor;

/**
 * Switches a comment input between the soft keyboard and the emoji panel: the smile button shows
 * the panel in place of the keyboard, or brings the keyboard back; touching the text brings the
 * keyboard back too.
 */
public class EmojiKeyboard {

    private final RichEditor editText;
    private final EmojiView emojiView;
    private final InputMethodManager inputMethodManager;

    public EmojiKeyboard(Activity activity, RichEditor editText, EmojiView emojiView, ImageView smileButton) {
        this.editText = editText;
        this.emojiView = emojiView;
        this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        smileButton.setOnClickListener(v -> {
            if (emojiView.getVisibility() == View.VISIBLE) {
                showKeyboard();
            } else {
                showEmojiPanel();
            }
        });
        editText.setOnClickListener(v -> {
            if (emojiView.getVisibility() == View.VISIBLE) {
                showKeyboard();
            }
        });
    }

    private void showEmojiPanel() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        emojiView.setVisibility(View.VISIBLE);
    }

    private void showKeyboard() {
        emojiView.setVisibility(View.GONE);
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
