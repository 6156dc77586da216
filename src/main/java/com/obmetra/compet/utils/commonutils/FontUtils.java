package com.obmetra.compet.utils.commonutils;

import android.graphics.Typeface;
import android.widget.TextView;

import java.io.File;

/**
 * Gives a TextView the fixed face that exam text uses whatever the system font setting, as
 * FixedFontTextView does for its own class: the system Roboto (Regular or Bold), or MONOSPACE
 * where that file can't be read.
 */
public class FontUtils {

    private static Typeface regular;
    private static Typeface bold;

    public static void setFixedFont(TextView textView) {
        setFixedFont(textView, false);
    }

    public static void setFixedFont(TextView textView, boolean isBold) {
        Typeface typeface = isBold ? getBold() : getRegular();
        textView.setTypeface(typeface);
        textView.getPaint().setTypeface(typeface);
    }

    /** Puts the regular fixed face back when something replaced the fixed face (regular or bold). */
    public static void ensureFixedFont(TextView textView) {
        Typeface current = textView.getTypeface();
        if (current != getRegular() && current != getBold()) {
            setFixedFont(textView, false);
        }
    }

    private static synchronized Typeface getRegular() {
        if (regular == null) {
            regular = load("/system/fonts/Roboto-Regular.ttf", Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
        }
        return regular;
    }

    private static synchronized Typeface getBold() {
        if (bold == null) {
            bold = load("/system/fonts/Roboto-Bold.ttf", Typeface.create(getRegular(), Typeface.BOLD));
        }
        return bold;
    }

    private static Typeface load(String path, Typeface fallback) {
        try {
            File file = new File(path);
            if (file.exists() && file.canRead()) {
                return Typeface.createFromFile(file);
            }
        } catch (RuntimeException e) {
            LogcatUtil.w("FontUtils", "load " + path + ": " + e);
        }
        return fallback;
    }
}
