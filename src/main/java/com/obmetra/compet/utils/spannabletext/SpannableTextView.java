package com.obmetra.compet.utils.spannabletext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 由若干段(Slice)拼成的文字：每段可有自己的颜色与点击回调，或显示为图片。addSlice后display()显示。
 */
@SuppressLint("AppCompatCustomView")
public class SpannableTextView extends TextView {

    private final List<Slice> slices = new ArrayList<>();

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSlice(Slice slice) {
        slices.add(slice);
    }

    public void reset() {
        slices.clear();
        setText("");
    }

    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean clickable = false;
        for (final Slice slice : slices) {
            int start = builder.length();
            builder.append(slice.text);
            int end = builder.length();
            if (slice.imageResource != 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), slice.imageResource);
                if (drawable != null) {
                    int height = (int) getTextSize();
                    int width = drawable.getIntrinsicHeight() > 0
                            ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
                    drawable.setBounds(0, 0, width, height);
                    builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                continue;
            }
            if (slice.hasTextColor) {
                builder.setSpan(new ForegroundColorSpan(slice.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (slice.onTextClick != null) {
                clickable = true;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        slice.onTextClick.onTextClick(widget, slice);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Keeps the slice's own colour, without underline.
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (clickable) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(builder);
    }
}
