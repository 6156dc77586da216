// Stand-in for the Qiniu cloud-storage upload SDK 8.x (com.qiniu.android; the registry serves only 7.x, whose API differs).
// Uploads go to the backend replacement instead of Qiniu's hosts: the bytes of the file or data are POSTed to
// <compet.api.host>upload/file?key=<key> (the system property that points the app at the replacement), which keeps
// them and serves them back under files/<key>. Progress and cancellation go through the handlers of the
// UploadOptions; the completion handler gets a ResponseInfo, the key and the server's JSON answer, on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class UploadManager {
    public static final String HOST_PROPERTY = "compet.api.host";
    private final Configuration configuration;

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completion, UploadOptions options) {
        put(filePath == null ? null : new File(filePath), key, token, completion, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler completion, UploadOptions options) {
        if (file == null || !file.isFile()) {
            finish(completion, key, new ResponseInfo(ResponseInfo.InvalidArgument, "no file to upload: " + file), null);
            return;
        }
        start(key, token, file.length(), () -> new FileInputStream(file), completion, options);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler completion, UploadOptions options) {
        if (data == null) {
            finish(completion, key, new ResponseInfo(ResponseInfo.InvalidArgument, "no data to upload"), null);
            return;
        }
        start(key, token, data.length, () -> new ByteArrayInputStream(data), completion, options);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private void start(String key, String token, long length, Source source, UpCompletionHandler completion, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            try {
                String host = System.getProperty(HOST_PROPERTY);
                if (host == null || host.isEmpty()) {
                    throw new IOException("upload host not set: system property " + HOST_PROPERTY);
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl(host, key, options)).openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setFixedLengthStreamingMode(length);
                connection.setRequestProperty("Authorization", "UpToken " + token);
                connection.setRequestProperty("Content-Type",
                        options != null && options.mimeType != null ? options.mimeType : "application/octet-stream");
                if (!send(source, connection, key, length, options)) {
                    finish(completion, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user"), null);
                    return;
                }
                int status = connection.getResponseCode();
                String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                connection.disconnect();
                response = parse(body);
                info = new ResponseInfo(status, status == 200 ? null : "upload failed: " + body);
            } catch (IOException e) {
                info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()));
            }
            finish(completion, key, info, response);
        }, "qiniu-upload").start();
    }

    private static String uploadUrl(String host, String key, UploadOptions options) throws IOException {
        StringBuilder url = new StringBuilder(host);
        if (!host.endsWith("/")) {
            url.append('/');
        }
        url.append("upload/file?key=").append(URLEncoder.encode(key == null ? "" : key, "UTF-8"));
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                url.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        return url.toString();
    }

    /** Writes the bytes chunk by chunk; false when the cancellation signal stopped it (the request is dropped). */
    private boolean send(Source source, HttpURLConnection connection, String key, long length, UploadOptions options) throws IOException {
        byte[] buffer = new byte[Math.max(1, Math.min(configuration.chunkSize, 64 * 1024))];
        long sent = 0;
        try (InputStream in = source.open()) {
            OutputStream out = null;
            int n;
            while (true) {
                if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    connection.disconnect();
                    return false;
                }
                n = in.read(buffer);
                if (n < 0) {
                    break;
                }
                if (out == null) {
                    out = connection.getOutputStream();
                }
                out.write(buffer, 0, n);
                sent += n;
                if (options != null && options.progressHandler != null && length > 0) {
                    double percent = (double) sent / length;
                    new Handler(Looper.getMainLooper()).post(() -> options.progressHandler.progress(key, percent));
                }
            }
            if (out == null) {
                out = connection.getOutputStream();
            }
            out.close();
        }
        return true;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toString("UTF-8");
    }

    private static JSONObject parse(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }

    private static void finish(UpCompletionHandler completion, String key, ResponseInfo info, JSONObject response) {
        new Handler(Looper.getMainLooper()).post(() -> completion.complete(key, info, response));
    }
}
