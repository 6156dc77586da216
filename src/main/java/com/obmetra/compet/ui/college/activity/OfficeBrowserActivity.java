package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文档预览：下载 intent_office_file_url 到缓存目录并显示进度，下载完成后交给系统里能打开该类型文件的阅读器。
 */
public class OfficeBrowserActivity extends BaseActivity {

    @BindView(R.id.rl_browser)
    RelativeLayout rlBrowser;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String fileUrl;
    private String fileName;
    private Call call;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_office_browser;
    }

    @Override
    protected void initView() {
        fileUrl = getIntent().getStringExtra("intent_office_file_url");
        fileName = getIntent().getStringExtra("intent_office_file_name");
        if (TextUtils.isEmpty(fileName)) {
            fileName = TextUtils.isEmpty(fileUrl) ? "preview_file" : Uri.parse(fileUrl).getLastPathSegment();
            if (TextUtils.isEmpty(fileName)) {
                fileName = "preview_file";
            }
        }
        tvTitle.setText(fileName);
        pbProgress.setMax(100);
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(fileUrl)) {
            tvProgress.setText("文件地址无效");
            return;
        }
        File dir = new File(getCacheDir(), "office");
        dir.mkdirs();
        File target = new File(dir, new File(fileName).getName());
        if (target.exists() && target.length() > 0) {
            onDownloaded(target);
            return;
        }
        download(target);
    }

    private void download(final File target) {
        tvProgress.setText("0%");
        call = new OkHttpClient().newCall(new Request.Builder().url(fileUrl).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogcatUtil.e("OfficeBrowserActivity", "download failed: " + e.getMessage());
                target.delete();
                runOnUiThread(() -> tvProgress.setText("文件下载失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            final int percent = (int) (done * 100 / total);
                            runOnUiThread(() -> {
                                pbProgress.setProgress(percent);
                                tvProgress.setText(percent + "%");
                            });
                        }
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                runOnUiThread(() -> onDownloaded(target));
            }
        });
    }

    private void onDownloaded(File file) {
        if (isFinishing()) {
            return;
        }
        pbProgress.setProgress(100);
        tvProgress.setText("100%");
        Uri uri = FileProvider.getUriForFile(this, "com.obmetra.compet.fileprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            tvProgress.setText("没有可以打开该文件的应用");
            return;
        }
        startActivity(intent);
    }

    @OnClick(R.id.iv_turn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
