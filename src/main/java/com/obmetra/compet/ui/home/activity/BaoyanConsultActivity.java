/*
 * Shows a poster image and lets the user save it to the device's pictures. initView reads the
 * poster URL and a link URL from the launching Intent, loads the poster with Glide, and makes a
 * tap on the poster start a save. Saving fetches the bitmap on a background thread, then returns
 * to the UI thread to write it: through StorageCompat on Android 10 and later, or as a JPEG file
 * in a public Pictures subfolder on older versions. Every failure ends in a toast rather than an
 * exception reaching the caller.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

/**
 * <pre>
 *     desc   : 保研咨询页面
 * </pre>
 */
public class BaoyanConsultActivity extends BaseActivity {

    /**
     * Intent extra keys. Callers put the poster image URL and the link URL under these before
     * starting the activity. Either may be absent, and then the matching field stays null.
     */
    public static final String EXTRA_POSTER_URL = "extra_poster_url";
    public static final String EXTRA_WX_URL = "extra_wx_url";

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    /**
     * Both are read once in initView. The save and open methods check them with TextUtils.isEmpty
     * before use, so null and an empty string behave the same.
     */
    private String posterUrl;
    private String wxUrl;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_baoyan_consult;
    }

    @Override
    protected void initView() {
        posterUrl = getIntent().getStringExtra(EXTRA_POSTER_URL);
        wxUrl = getIntent().getStringExtra(EXTRA_WX_URL);

        tvTopTitle.setText(R.string.baoyan_consult_title);

        // With no URL the Glide load is skipped and the image view stays empty. The click listener
        // is still attached, so a tap then only shows the missing-poster toast.
        if (!TextUtils.isEmpty(posterUrl)) {
            Glide.with(this).load(posterUrl).into(ivPoster);
        }

        // 点击海报：保存到相册
        ivPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePosterToGallery();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_top_turn)
    public void onBack(View view) {
        finish();
    }

    /**
     * 底部弹窗：打开链接 / 保存海报
     */
    private void showPosterActions() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CodeAddFriendBottomSheetTheme);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_code_add_friend_action_sheet, null);
        dialog.setContentView(sheetView);

        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }

        sheetView.findViewById(R.id.tv_action_primary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openWxUrl();
            }
        });

        sheetView.findViewById(R.id.tv_action_secondary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                savePosterToGallery();
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the URI. The
     * broad catch below turns that, or any other failure, into a toast instead of a crash.
     */
    private void openWxUrl() {
        if (TextUtils.isEmpty(wxUrl)) {
            ToastsUtils.toastCenter(this, "暂无跳转链接");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wxUrl));
            startActivity(intent);
        } catch (Exception e) {
            ToastsUtils.toastCenter(this, "无法打开链接");
        }
    }

    private void savePosterToGallery() {
        if (TextUtils.isEmpty(posterUrl)) {
            ToastsUtils.toastCenter(this, "暂无海报图片");
            return;
        }

        // Glide's submit().get() blocks until the image arrives, so it cannot run on the main
        // thread. A plain thread does the fetch and hands the result back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(BaoyanConsultActivity.this).asBitmap().load(posterUrl).submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }

                // The copy is needed because the inner Runnable can only capture an effectively
                // final variable. bitmap is still null when the request failed or was interrupted,
                // and that null becomes the load-failure toast.
                final Bitmap finalBitmap = bitmap;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalBitmap == null) {
                            ToastsUtils.toastCenter(BaoyanConsultActivity.this, "图片加载失败");
                            return;
                        }
                        boolean ok = saveBitmapToPictures(finalBitmap);
                        ToastsUtils.toastCenter(BaoyanConsultActivity.this, ok ? "保存成功" : "保存失败");
                    }
                });
            }
        }).start();
    }

    /**
     * Returns true only when the image was written. From API 29 (Q) it delegates to StorageCompat
     * with a name of "baoyan_" plus the millisecond clock. Below that it writes the file itself.
     */
    private boolean saveBitmapToPictures(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String displayName = "baoyan_" + System.currentTimeMillis();
            return StorageCompat.saveBitmapToPictures(this, bitmap, displayName);
        }

        // mkdirs returns false when the folder already exists, so existence is checked first.
        // Otherwise every save after the first would fail here.
        File picDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "saikr");
        if (!picDir.exists() && !picDir.mkdirs()) {
            return false;
        }

        String fileName = "baoyan_" + System.currentTimeMillis() + ".jpg";
        File outFile = new File(picDir, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFile);
            // Saves as JPEG at quality 100. A false result from compress is turned into an
            // IOException so it takes the same catch path and returns false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();

            // The media scanner broadcast makes gallery apps index the new file. Without it the
            // image may not appear until the next scan.
            Intent notifyIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            notifyIntent.setData(Uri.fromFile(outFile));
            sendBroadcast(notifyIntent);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and on failure. A close error is ignored because the result has
            // already been decided.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
