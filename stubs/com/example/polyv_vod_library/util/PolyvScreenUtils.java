// Stand-in for the Polyv VOD demo module's screen utility (com.example.polyv_vod_library, a local module no registry serves).
package com.example.polyv_vod_library.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class PolyvScreenUtils {
    /** The height of a 16:9 player as wide as the screen. */
    public static int generateHeight16_9(Activity activity) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        return width * 9 / 16;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
