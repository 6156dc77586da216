package com.obmetra.compet.ui.exam.view;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The exam screens' own day/night setting. It is kept with the other exam settings and does not
 * change the app's theme: the screens recolour themselves when it changes.
 */
public class DarkModeUtils {

    private static final String SP_NAME = "exam_settings_sp";
    private static final String KEY_NIGHT_MODE = "exam_night_mode_sp";

    /** True when the saved mode is AppCompatDelegate.MODE_NIGHT_YES. Day until a mode is saved. */
    public static boolean isDarkMode(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_NO) == AppCompatDelegate.MODE_NIGHT_YES;
    }

    /**
     * Saves the mode (AppCompatDelegate.MODE_NIGHT_NO = 1 or MODE_NIGHT_YES = 2) before returning,
     * so that the recolouring that follows already reads it.
     */
    public static void setNightModelSync(Context context, int nightMode) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(KEY_NIGHT_MODE, nightMode).commit();
    }
}
