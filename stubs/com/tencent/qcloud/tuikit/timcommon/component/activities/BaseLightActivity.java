// Stand-in for Tencent's TUIKit common module (com.tencent.qcloud.tuikit.timcommon, a source module not served by any registry).
// The base of the chat pages: the content keeps clear of the keyboard by the bottom inset the page chooses.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class BaseLightActivity extends AppCompatActivity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), resolveContentBottomInset(ime));
            return insets;
        });
    }

    /** The bottom padding of the content while the keyboard takes imeInset pixels. */
    protected int resolveContentBottomInset(int imeInset) {
        return imeInset;
    }

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
