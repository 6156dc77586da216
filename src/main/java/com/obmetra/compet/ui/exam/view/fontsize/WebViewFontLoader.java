/*
 * Copies font files from the app's assets into the cache directory and returns their absolute
 * paths, optionally as Base64 text. Three maps hold shared state: asset path to file path, asset
 * path to an in-flight Future so concurrent async requests share one load, and asset path to
 * Base64. A file counts as valid only if it exists and is larger than 1024 bytes. Async loads run
 * FontLoadTask on a two-thread pool. Sync loads run the same task on the caller's thread.
 */
package com.obmetra.compet.ui.exam.view.fontsize;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * WebView字体加载管理类
 * 提供线程安全的字体加载和缓存机制
 */
public class WebViewFontLoader {
    
    private static final String TAG = "WebViewFontLoader";
    
    // 双线程执行器，用于字体加载
    private static final ExecutorService FONT_EXECUTOR = Executors.newFixedThreadPool(2, 
        new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);
            @Override
            public Thread newThread(Runnable r) {
                // Threads are named FontLoader-1, FontLoader-2 and so on. The pool is fixed at
                // two, so at most two jobs run at once, and that includes the jobs below that only
                // wait on Futures.
                Thread thread = new Thread(r, "FontLoader-" + threadNumber.getAndIncrement());
                thread.setPriority(Thread.MIN_PRIORITY); // 设置最低优先级，避免影响其他任务
                return thread;
            }
        });
    
    // 字体文件路径缓存
    private static final ConcurrentHashMap<String, String> FONT_CACHE = new ConcurrentHashMap<>();
    
    // 字体加载任务Future缓存，用于线程安全
    private static final ConcurrentHashMap<String, Future<String>> LOADING_TASKS = new ConcurrentHashMap<>();
    
    // 字体base64编码缓存，避免重复转换
    private static final ConcurrentHashMap<String, String> BASE64_CACHE = new ConcurrentHashMap<>();
    
    // 字体加载完成回调接口
    public interface FontLoadCallback {
        /**
         * Gets the absolute path of the cached font file. After a load it runs on the main thread;
         * after an immediate cache hit it runs on the caller's thread.
         */
        void onFontReady(String fontPath);
    }
    
    /**
     * 异步准备字体文件，WebView渲染不等待字体加载
     * @param context 应用上下文
     * @param fontAssetPath 字体在assets中的路径
     * @param callback 字体加载完成回调，可为null
     */
    public static void prepareFontFileAsync(Context context, String fontAssetPath, FontLoadCallback callback) {
        // 检查缓存
        String cachedPath = getCachedFontPath(context, fontAssetPath);
        if (cachedPath != null) {
            if (callback != null) {
                callback.onFontReady(cachedPath);
            }
            return;
        }
        
        // 使用ApplicationContext避免Activity泄漏
        Context appContext = context.getApplicationContext();
        
        // 检查是否已经有加载任务在执行
        Future<String> existingTask = LOADING_TASKS.get(fontAssetPath);
        // A second request for the same asset path while a load is running starts no new copy.
        // With a callback, a pool job blocks on the shared Future and posts any non-null result to
        // the main thread; a failure is only logged.
        if (existingTask != null) {
            // 如果有任务正在执行，等待其完成并通知回调
            if (callback != null) {
                FONT_EXECUTOR.execute(() -> {
                    try {
                        String result = existingTask.get();
                        if (result != null && callback != null) {
                            runOnUiThread(() -> callback.onFontReady(result));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "等待字体加载失败", e);
                    }
                });
            }
            return;
        }
        
        // 创建新的加载任务
        FontLoadTask task = new FontLoadTask(appContext, fontAssetPath, callback);
        Future<String> future = FONT_EXECUTOR.submit(task);
        LOADING_TASKS.put(fontAssetPath, future);
        
        // 设置任务完成后的处理
        FONT_EXECUTOR.execute(() -> {
            // This follow-up job waits for the load. The finally block removes the in-flight entry
            // on both success and failure, so the next call after a failed load starts a fresh
            // one.
            try {
                String result = future.get();
                if (result != null) {
                    FONT_CACHE.put(fontAssetPath, result);
                }
            } catch (Exception e) {
                Log.e(TAG, "字体加载异常", e);
            } finally {
                LOADING_TASKS.remove(fontAssetPath);
            }
        });
    }
    
    /**
     * 同步准备字体文件（WebView渲染前使用）
     * 会等待字体加载完成后返回
     */
    public static String prepareFontFileSync(Context context, String fontAssetPath) {
        // Lookup order is an in-flight Future (blocking until it ends), then the validated cache,
        // then a copy on the calling thread with no callback. A failed in-flight load falls
        // through to a fresh copy, and any exception ends in null.
        try {
            // 先检查是否有正在加载的任务
            Future<String> existingTask = LOADING_TASKS.get(fontAssetPath);
            if (existingTask != null) {
                try {
                    String result = existingTask.get();
                    if (result != null) {
                        Log.d(TAG, "prepareFontFileSync: 等待加载任务完成: " + fontAssetPath + " -> " + result);
                        return result;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "等待字体加载任务完成失败: " + fontAssetPath, e);
                }
            }
            
            // 检查缓存，确保文件路径是最新的（处理文件被删除的情况）
            String cachedPath = getCachedFontPath(context, fontAssetPath);
            if (cachedPath != null) {
                Log.d(TAG, "prepareFontFileSync: 从缓存获取: " + fontAssetPath + " -> " + cachedPath);
                return cachedPath;
            }
            
            Log.d(TAG, "prepareFontFileSync: 开始同步加载: " + fontAssetPath);
            // 同步加载
            FontLoadTask task = new FontLoadTask(context.getApplicationContext(), fontAssetPath, null);
            return task.call();
        } catch (Exception e) {
            Log.e(TAG, "同步加载字体失败: " + fontAssetPath, e);
            return null;
        }
    }
    
    /**
     * 预加载WebView所需的字体
     * 在WebView创建前就开始加载，确保首次打开时字体已准备好
     */
    public static void preloadFontsForWebView(Context context, List<String> fontPaths) {
        // One pool job handles the whole list in order, so one failed font is logged and the rest
        // still load. The skip test only checks for a FONT_CACHE key and does not check the file.
        FONT_EXECUTOR.execute(() -> {
            for (String fontPath : fontPaths) {
                // 只预加载未缓存的字体
                if (!FONT_CACHE.containsKey(fontPath)) {
                    Log.d(TAG, "preloadFontsForWebView: 开始预加载: " + fontPath);
                    String resultPath = prepareFontFileSync(context, fontPath);
                    if (resultPath != null) {
                        Log.d(TAG, "preloadFontsForWebView: 预加载成功: " + fontPath + " -> " + resultPath);
                    } else {
                        Log.e(TAG, "preloadFontsForWebView: 预加载失败: " + fontPath);
                    }
                } else {
                    Log.d(TAG, "preloadFontsForWebView: 字体已在缓存中: " + fontPath);
                }
            }
            Log.d(TAG, "preloadFontsForWebView: 所有字体预加载完成");
        });
    }
    
    /**
     * 获取已缓存的字体路径
     * 会验证文件是否存在且有效，内存缓存失效时再检查缓存目录
     */
    public static String getCachedFontPath(Context context, String fontAssetPath) {
        // 先检查内存缓存
        String cachedPath = FONT_CACHE.get(fontAssetPath);
        // A stale memory entry (file missing, or 1024 bytes or less) is removed, and the check
        // falls through to the disk.
        if (cachedPath != null) {
            File file = new File(cachedPath);
            if (file.exists() && file.length() > 1024) {
                return cachedPath;
            } else {
                // 文件不存在或无效，清除内存缓存
                FONT_CACHE.remove(fontAssetPath);
            }
        }
        
        // 检查文件系统，确认缓存文件确实存在
        try {
            File cacheDir = context.getCacheDir();
            // The cache file is named after the last path segment: fonts/a.ttf maps to
            // cacheDir/a.ttf. Two asset paths with the same final name therefore share one file.
            String fileName = new File(fontAssetPath).getName();
            File cacheFile = new File(cacheDir, fileName);
            if (cacheFile.exists() && cacheFile.length() > 1024) {
                String absolutePath = cacheFile.getAbsolutePath();
                // 更新内存缓存
                FONT_CACHE.put(fontAssetPath, absolutePath);
                return absolutePath;
            }
        } catch (Exception e) {
            // 忽略错误
        }
        return null;
    }
    
    /**
     * 获取已缓存的字体路径（兼容旧接口）
     * @deprecated 使用 getCachedFontPath(Context, String) 代替
     */
    @Deprecated
    public static String getCachedFontPath(String fontAssetPath) {
        // Returns the raw map entry with no file check and no disk fallback.
        return FONT_CACHE.get(fontAssetPath);
    }
    
    /**
     * 检查字体是否已准备好
     */
    public static boolean isFontReady(String fontAssetPath) {
        // Reads only the memory cache and, unlike getCachedFontPath, leaves a stale entry in
        // place.
        String cachedPath = FONT_CACHE.get(fontAssetPath);
        return cachedPath != null && new File(cachedPath).exists() && new File(cachedPath).length() > 1024;
    }
    
    /**
     * 获取字体文件的base64编码
     * 使用缓存避免重复转换
     */
    public static String getFontBase64(Context context, String fontAssetPath) {
        // 先检查base64缓存
        String cachedBase64 = BASE64_CACHE.get(fontAssetPath);
        // A Base64 hit is returned without checking the file, and clearCache does not empty this
        // map.
        if (cachedBase64 != null) {
            Log.d(TAG, "getFontBase64: 从缓存获取 base64: " + fontAssetPath);
            return cachedBase64;
        }
        
        // 获取字体文件路径
        String fontPath = getCachedFontPath(context, fontAssetPath);
        if (fontPath == null) {
            fontPath = prepareFontFileSync(context, fontAssetPath);
        }
        
        if (fontPath == null) {
            return null;
        }
        
        File fontFile = new File(fontPath);
        if (!fontFile.exists() || fontFile.length() == 0) {
            Log.e(TAG, "字体文件不存在或为空: " + fontPath);
            return null;
        }
        
        try {
            // 读取文件并转换为base64
            byte[] fontBytes = new byte[(int) fontFile.length()];
            try (FileInputStream fis = new FileInputStream(fontFile)) {
                // One read call must fill the whole array; a shorter count returns null instead of
                // reading again.
                int bytesRead = fis.read(fontBytes);
                if (bytesRead != fontBytes.length) {
                    Log.e(TAG, "字体文件读取不完整: " + fontPath);
                    return null;
                }
            }
            
            String base64;
            // Both encoders produce the standard alphabet with padding and no line breaks, so the
            // cached string is the same on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                base64 = Base64.getEncoder().encodeToString(fontBytes);
            } else {
                base64 = android.util.Base64.encodeToString(fontBytes, android.util.Base64.NO_WRAP);
            }
            
            // 缓存base64字符串，避免重复转换
            BASE64_CACHE.put(fontAssetPath, base64);
            Log.d(TAG, "字体文件转换为 base64 成功: " + fontAssetPath + ", 大小: " + base64.length() + ", 已缓存");
            return base64;
        } catch (Exception e) {
            Log.e(TAG, "转换字体文件为 base64 失败: " + fontPath, e);
            return null;
        }
    }
    
    /**
     * Copies one asset into the cache directory and returns its absolute path. Every path that
     * returns a value also posts the callback, if there is one, to the main thread. An unreadable
     * asset, an oversized copy or a missing output file throws an exception instead.
     */
    private static class FontLoadTask implements Callable<String> {
        private final Context context;
        private final String fontAssetPath;
        private final FontLoadCallback callback;
        
        FontLoadTask(Context context, String fontAssetPath, FontLoadCallback callback) {
            this.context = context;
            this.fontAssetPath = fontAssetPath;
            this.callback = callback;
        }
        
        @Override
        public String call() throws Exception {
            // 双重检查，可能在其他线程已完成加载
            String cachedPath = FONT_CACHE.get(fontAssetPath);
            if (cachedPath != null) {
                if (callback != null) {
                    runOnUiThread(() -> callback.onFontReady(cachedPath));
                }
                return cachedPath;
            }
            
            // 获取缓存目录
            File cacheDir = context.getCacheDir();
            String fileName = new File(fontAssetPath).getName();
            File cacheFile = new File(cacheDir, fileName);
            
            // 使用synchronized确保线程安全
            synchronized (FontLoadTask.class) {
                // 再次检查，可能其他线程已完成
                String lockedPath = FONT_CACHE.get(fontAssetPath);
                // The lock is shared by every FontLoadTask, so copies of different fonts also run
                // one at a time; this second check catches a copy finished while this task waited.
                if (lockedPath != null) {
                    if (callback != null) {
                        runOnUiThread(() -> callback.onFontReady(lockedPath));
                    }
                    return lockedPath;
                }
                
                // 检查文件是否已存在且有效
                if (cacheFile.exists() && cacheFile.length() > 1024) {
                    String resultPath = cacheFile.getAbsolutePath();
                    FONT_CACHE.put(fontAssetPath, resultPath);
                    if (callback != null) {
                        runOnUiThread(() -> callback.onFontReady(resultPath));
                    }
                    return resultPath;
                }
                
                // 使用临时文件，避免竞态条件
                File tempFile = new File(cacheDir, fileName + ".tmp");
                
                // The asset is written to name.tmp and renamed only after the copy completes, so
                // the size checks never see a half-written file under the final name.
                try (InputStream is = context.getAssets().open(fontAssetPath);
                     FileOutputStream fos = new FileOutputStream(tempFile)) {
                    
                    // 16KB缓冲区
                    byte[] buffer = new byte[16384];
                    int length;
                    long totalBytes = 0;
                    
                    // The 10 MB limit (10,485,760 bytes) is checked after each 16 KB write, so the
                    // temp file can grow by up to one more chunk before the IOException is thrown.
                    while ((length = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                        totalBytes += length;
                        
                        // 限制最大文件大小，防止异常文件
                        if (totalBytes > 10 * 1024 * 1024) { // 10MB
                            throw new IOException("字体文件过大: " + fontAssetPath);
                        }
                    }
                }
                
                // 重命名临时文件为最终文件
                if (tempFile.renameTo(cacheFile)) {
                    Log.i(TAG, "字体文件复制完成: " + cacheFile.getAbsolutePath());
                    String resultPath = cacheFile.getAbsolutePath();
                    FONT_CACHE.put(fontAssetPath, resultPath);
                    
                    if (callback != null) {
                        runOnUiThread(() -> callback.onFontReady(resultPath));
                    }
                    
                    return resultPath;
                } else {
                    // 如果重命名失败，直接使用临时文件
                    if (tempFile.exists()) {
                        // When the rename fails, the temp file's path is cached and returned, so a
                        // cached path may end in .tmp.
                        String resultPath = tempFile.getAbsolutePath();
                        FONT_CACHE.put(fontAssetPath, resultPath);
                        if (callback != null) {
                            runOnUiThread(() -> callback.onFontReady(resultPath));
                        }
                        return resultPath;
                    } else {
                        throw new IOException("无法创建字体文件");
                    }
                }
            }
        }
    }
    
    /**
     * 在UI线程执行任务
     */
    private static void runOnUiThread(Runnable runnable) {
        // Runs the callback inline when already on the main thread; otherwise it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
    
    /**
     * 清理缓存
     * 同时清理文件系统中的缓存文件
     */
    public static void clearCache(Context context) {
        // The maps are cleared at once, but loads already queued or running are not cancelled and
        // may add paths back when they finish.
        FONT_CACHE.clear();
        LOADING_TASKS.clear();
        
        // 清理文件系统中的缓存文件（异步，避免阻塞）
        FONT_EXECUTOR.execute(() -> {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                // Only names ending in .ttf, .otf or .woff are deleted; other cache files and .tmp
                // leftovers stay, and each delete result is ignored.
                File[] fontFiles = cacheDir.listFiles((dir, name) -> {
                    // 只清理字体文件，不影响其他缓存
                    return name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".woff");
                });
                if (fontFiles != null) {
                    for (File file : fontFiles) {
                        file.delete();
                    }
                }
            }
        });
    }
}
