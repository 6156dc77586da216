package com.obmetra.compet.view.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可输入表情的输入框：文字里的表情键（如"[em_1]"）显示为表情图片
 */
@SuppressLint("AppCompatCustomView")
public class RichEditor extends EditText {

    private static final Pattern EMOJI_KEY = Pattern.compile("\\[em_\\d+\\]");

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the text, each known emoji key drawn as its image at the text's size.
     */
    public void handleText(String text) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = EMOJI_KEY.matcher(text);
        int size = (int) (getTextSize() * 1.3f);
        while (matcher.find()) {
            int res = EmojiUtil.getValue(matcher.group());
            if (res == -1) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(getContext(), res);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
