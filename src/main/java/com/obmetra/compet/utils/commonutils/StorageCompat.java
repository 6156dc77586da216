package com.obmetra.compet.utils.commonutils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File access that works the same on every Android version: saving a picture to the shared
 * Pictures collection, picking a picture or video, a temporary file for the camera, and a private
 * copy of picked content whose path an upload can read.
 */
public class StorageCompat {

    private static final String TAG = "StorageCompat";

    /**
     * Saves the bitmap as a JPEG in the shared Pictures collection under the given name (".jpg" is
     * added when the name has no extension). True when it was written.
     */
    public static boolean saveBitmapToPictures(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return false;
        }
        String fileName = name == null ? String.valueOf(System.currentTimeMillis()) : name.substring(name.lastIndexOf('/') + 1);
        if (!fileName.contains(".")) {
            fileName = fileName + ".jpg";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                LogcatUtil.e(TAG, "saveBitmapToPictures: " + e);
                resolver.delete(uri, null, null);
                return false;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            LogcatUtil.e(TAG, "saveBitmapToPictures: " + e);
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /** An intent that lets the user pick one video (true) or one picture (false). */
    public static Intent createVisualMediaPickerIntent(boolean video) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                video ? "video/*" : "image/*");
        return intent;
    }

    /** A new empty file in the app's cache for the camera to write a photo into (through FileProvider). */
    public static File createCameraTempFile(Context context) {
        File dir = new File(context.getCacheDir(), "camera");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Copies picked content into the app's cache and returns the copy's path, or null when the
     * content can't be read.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        if (extension == null) {
            String path = uri.getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            extension = dot >= 0 ? path.substring(dot + 1) : "tmp";
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "." + extension);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            LogcatUtil.e(TAG, "copyUriToCache " + uri + ": " + e);
            file.delete();
            return null;
        }
    }
}
