package com.obmetra.compet.ui.college.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框都有内容时按钮可点：在CheckEditForDIYButton的通知之外，直接切换按钮的enabled状态
 */
public class CheckEditForButton extends CheckEditForDIYButton {

    private final View button;
    private EditText[] editTexts = new EditText[0];

    public CheckEditForButton(View button) {
        this.button = button;
    }

    @Override
    public void addEditText(EditText... editTexts) {
        super.addEditText(editTexts);
        this.editTexts = editTexts;
        button.setEnabled(allHasContent());
    }

    private boolean allHasContent() {
        for (EditText e : editTexts) {
            if (TextUtils.isEmpty(e.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setEnabled(allHasContent());
        super.afterTextChanged(s);
    }
}
