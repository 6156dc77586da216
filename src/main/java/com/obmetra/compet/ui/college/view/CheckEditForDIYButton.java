/*
 * Watches a set of EditTexts and, after each edit, tells a listener whether every field holds
 * non-blank text. addEditText registers this watcher on each field. afterTextChanged runs the
 * blank check and reports the result. cancelListener stops the reports without removing the
 * watchers.
 */
package com.obmetra.compet.ui.college.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class CheckEditForDIYButton implements TextWatcher {

    private EditText[] mEditTexts;
    private EditTextChangeListener mListener;

    public void setListener(EditTextChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 解除绑定
     */
    public void cancelListener() {
        mListener = null;
    }

    /**
     * 注册edittext
     */
    public void addEditText(EditText... editTexts) {
        // Replaces any earlier array. Fields registered before keep this watcher but are no longer
        // checked.
        this.mEditTexts = editTexts;
        for (EditText e : mEditTexts) {
            e.addTextChangedListener(this);
        }
    }

    /**
     * 是否有edittext为空
     */
    private boolean allEditIsEmpty() {
        for (EditText e : mEditTexts) {
            // Returns true as soon as any field is empty or whitespace-only. For example, "a" and
            // "  " give true.
            if (TextUtils.isEmpty(e.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // If no listener is set, or cancelListener cleared it, edits are ignored.
        if (mListener == null) {
            return;
        }
        if (allEditIsEmpty()) {
            // false means at least one field is blank, and true means all fields have content.
            mListener.allHasContent(false);
        } else {
            mListener.allHasContent(true);
        }
    }
}
