/*
 * A TextView that always renders in the bold Source Han Serif CN font bundled in the app's assets.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HanSerifCNTextView extends AppCompatTextView {


    public HanSerifCNTextView(Context context) {
        super(context);
        init(context);
    }

    public HanSerifCNTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HanSerifCNTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Called from every constructor, so each instance loads the font file from assets again;
     * Typeface.createFromAsset throws if the asset is missing.
     */
    private void init(Context context) {
        Typeface typeface = Typeface.createFromAsset(
                context.getAssets(), "font/SourceHanSerifCN-Bold.otf");
        setTypeface(typeface);
    }

}
