/*
 * A TextView whose every constructor applies the bold heiti font from assets; the code sets no
 * italic style.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ItalicTextView extends AppCompatTextView {


    public ItalicTextView(Context context) {
        super(context);
        init(context);
    }

    public ItalicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Runs for each instance, so each one loads the font asset again; Typeface.createFromAsset
     * throws if the file is missing.
     */
    private void init(Context context) {
        Typeface typeface = Typeface.createFromAsset(
                context.getAssets(), "font/heiti_bold.ttf");
        setTypeface(typeface);
    }

}
