package com.obmetra.compet.ui.community.util.cache;

import android.content.Context;

import com.obmetra.compet.utils.networkutils.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Downloads the videos of the pages next to the one playing into ProxyVideoCacheManager's folder,
 * so that they start from the local copy: getPlayUrl gives the cached file once it is complete,
 * else the network URL. Preloading pauses while the pager is dragged and resumes, for the pages
 * ahead in the scroll direction, when it rests.
 */
public class PreloadManager {

    /** How many pages ahead of the current one are preloaded. */
    private static final int PRELOAD_LENGTH = 2;

    private static PreloadManager instance;

    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Page position of each added URL, in the order they were added. */
    private final Map<String, Integer> tasks = new LinkedHashMap<>();
    private final Map<String, Future<?>> running = new LinkedHashMap<>();
    private boolean paused;

    private PreloadManager(Context context) {
        cacheDir = ProxyVideoCacheManager.getCacheDir(context.getApplicationContext());
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context);
        }
        return instance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        if (url == null || url.isEmpty()) {
            return;
        }
        tasks.put(url, position);
        if (!paused) {
            start(url);
        }
    }

    public synchronized void removePreloadTask(String url) {
        tasks.remove(url);
        cancel(url);
    }

    public synchronized void removeAllPreloadTask() {
        for (String url : running.keySet().toArray(new String[0])) {
            cancel(url);
        }
        tasks.clear();
    }

    /** Stops the downloads that are not ahead of the current page in the scroll direction. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        paused = true;
        for (Map.Entry<String, Integer> task : tasks.entrySet()) {
            if (!isAhead(task.getValue(), position, isReverseScroll)) {
                cancel(task.getKey());
            }
        }
    }

    /** Restarts the downloads of the pages ahead of the current one in the scroll direction. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
        for (Map.Entry<String, Integer> task : tasks.entrySet()) {
            if (isAhead(task.getValue(), position, isReverseScroll)) {
                start(task.getKey());
            }
        }
    }

    /** The cached file when the whole video is there, else the URL itself. */
    public String getPlayUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private static boolean isAhead(int page, int position, boolean isReverseScroll) {
        int distance = isReverseScroll ? position - page : page - position;
        return distance >= 1 && distance <= PRELOAD_LENGTH;
    }

    private File cacheFile(String url) {
        return new File(cacheDir, HttpUtil.md5(url));
    }

    private void start(final String url) {
        if (running.containsKey(url) || cacheFile(url).exists()) {
            return;
        }
        final Future<?>[] self = new Future<?>[1];
        self[0] = executor.submit(() -> {
            download(url);
            synchronized (PreloadManager.this) {
                if (running.get(url) == self[0]) {
                    running.remove(url);
                }
            }
        });
        running.put(url, self[0]);
    }

    private void cancel(String url) {
        Future<?> future = running.remove(url);
        if (future != null) {
            future.cancel(true);
        }
    }

    private void download(String url) {
        File target = cacheFile(url);
        File partial = new File(cacheDir, target.getName() + ".download");
        cacheDir.mkdirs();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                }
            }
            partial.renameTo(target);
        } catch (IOException | IllegalArgumentException e) {
            partial.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (!target.exists()) {
                partial.delete();
            }
        }
    }
}
