/*
 * Stores the exam font size choice, one of three levels, in a private SharedPreferences file, and
 * maps a level to a text-size offset or a WebView scale index.
 */
package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.content.SharedPreferences;

public class FontSizeUtils {
    public static final int FONT_SIZE_SMALL = 0;
    public static final int FONT_SIZE_MIDDLE = 1;
    public static final int FONT_SIZE_BIG = 2;

    private static final String SP_NAME = "exam_settings_sp";
    private static final String KEY_FONT_SIZE = "exam_font_size_sp";
    private static final int DEFAULT_FONT_SIZE = FONT_SIZE_MIDDLE;

    public static int getFontSize(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(KEY_FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    /**
     * Any int is saved as given; the mapping methods treat unknown values like the middle level.
     */
    public static void setFontSize(Context context, int size) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(KEY_FONT_SIZE, size).apply();
    }

    /**
     * Offsets of -2, 0 and +2 around the middle size.
     */
    public static float getFontScale(int size) {
        switch (size) {
            case FONT_SIZE_SMALL: return -2;
            case FONT_SIZE_MIDDLE: return 0;  // 不调整
            case FONT_SIZE_BIG: return 2;
            default: return 0;
        }
    }

    /**
     * Index from 0 to 2; unknown levels give 1, the same as the middle level.
     */
    public static int getWebViewFontScale(int size) {
        switch (size) {
            case FONT_SIZE_SMALL: return 0;
            case FONT_SIZE_MIDDLE: return 1;
            case FONT_SIZE_BIG: return 2;
            default: return 1;
        }
    }
}
