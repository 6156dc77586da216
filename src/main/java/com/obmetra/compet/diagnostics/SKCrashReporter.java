package com.obmetra.compet.diagnostics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 崩溃上报: an uncaught exception is written as a JSON report into the app's files before the
 * process dies (the previous handler still runs); at the next start the saved reports are sent to
 * api/v1/diagnostics/report and deleted once the server has them.
 */
public class SKCrashReporter implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "SKCrashReporter";
    private static SKCrashReporter instance;

    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    public static synchronized SKCrashReporter getInstance() {
        if (instance == null) {
            instance = new SKCrashReporter();
        }
        return instance;
    }

    public void start(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        uploadSavedReports();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            save(thread, throwable);
        } catch (IOException | JSONException | RuntimeException e) {
            LogcatUtil.e(TAG, "saving the crash report failed: " + e);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    private File reportDir() {
        return new File(context.getFilesDir(), "crash");
    }

    private void save(Thread thread, Throwable throwable) throws IOException, JSONException {
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always there
        }
        JSONObject report = new JSONObject()
                .put("type", "crash")
                .put("time", System.currentTimeMillis())
                .put("app_version", version)
                .put("os_version", Build.VERSION.RELEASE)
                .put("device", Build.MANUFACTURER + " " + Build.MODEL)
                .put("thread", thread.getName())
                .put("content", stack.toString());
        File dir = reportDir();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "crash_" + System.currentTimeMillis() + ".json"))) {
            out.write(report.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void uploadSavedReports() {
        File[] reports = reportDir().listFiles();
        if (reports == null) {
            return;
        }
        for (final File report : reports) {
            String body;
            try {
                body = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                report.delete();
                continue;
            }
            RetrofitUtil.getInstance().uploadDiagnostics(ApiConstants.BASE_APIV4_URL, body, LoginUtil.getEduToken(), new NetCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    report.delete();
                }

                @Override
                public void onError(String msg) {
                    LogcatUtil.e(TAG, "report kept for the next start: " + msg);
                }
            });
        }
    }
}
