package com.obmetra.compet.ui.community.util.cache;

import android.content.Context;

import java.io.File;

/**
 * The folder where short videos are cached for playback, and its clearing.
 */
public class ProxyVideoCacheManager {

    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }

    /** Deletes every cached video. */
    public static void clearAllCache(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
