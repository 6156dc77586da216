package com.obmetra.compet.utils.commonutils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small file cache in the app's cache folder: values are stored under a key with a lifetime in
 * seconds and read back until they expire.
 */
public class ACache {

    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        }
        return instance;
    }

    /** Keeps the value for saveTimeSeconds seconds. */
    public void put(String key, JSONObject value, int saveTimeSeconds) {
        dir.mkdirs();
        long expiry = System.currentTimeMillis() + saveTimeSeconds * 1000L;
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName(key)))) {
            out.write((expiry + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogcatUtil.e("ACache", "put " + key + ": " + e);
        }
    }

    /** The value under the key, or null when there is none or it has expired (it is then dropped). */
    public JSONObject getAsJSONObject(String key) {
        File file = new File(dir, fileName(key));
        if (!file.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            if (newline < 0 || System.currentTimeMillis() > Long.parseLong(text.substring(0, newline))) {
                file.delete();
                return null;
            }
            return new JSONObject(text.substring(newline + 1));
        } catch (IOException | JSONException | NumberFormatException e) {
            file.delete();
            return null;
        }
    }

    private static String fileName(String key) {
        return String.valueOf(key.hashCode());
    }
}
