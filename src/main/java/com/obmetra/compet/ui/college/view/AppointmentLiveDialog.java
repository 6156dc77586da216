/*
 * Shows a full-screen dialog with a cover image for a live session and reports a view to the
 * server when shown. It can also save the drawn cover as a JPEG in the device's Pictures folder.
 * setCover stores the image URL and id and loads the image, and show() sends addLiveLookNum with
 * that id. saveCardPicture draws iv_cover into a bitmap and hands it to saveImage. saveImage uses
 * StorageCompat on Android 10 and later and writes the file directly on older versions. builder()
 * must run before any other method.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.CommonImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppointmentLiveDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private TextView tv_save_picture;
    private CommonImageView iv_cover;
    private ImageView iv_close;
    /**
     * Both are filled by setCover. The id is used for the view-count request and as part of the
     * saved file name.
     */
    private String cardUrl,id;

    public AppointmentLiveDialog(Context context) {
        this.context = context;
    }
    public AppointmentLiveDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_appointment_live_dialog, null);
        // 获取自定义Dialog布局中的控件
        ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
        tv_save_picture = view.findViewById(R.id.tv_save_picture);
        iv_cover = view.findViewById(R.id.iv_cover);
        iv_close = view.findViewById(R.id.iv_close);
        // Only the close icon is wired here. The save button gets its listener from
        // setSavePicture.
        iv_close.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        return this;

    }

    // 设置点击外部Dislog消失
    public AppointmentLiveDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }

    public AppointmentLiveDialog setCover(String cardUrl,String id) {
        this.cardUrl = cardUrl;
        this.id = id;
        // Glide loads the image asynchronously, so iv_cover may still be empty for a short time
        // after this returns.
        Glide.with(context).load(cardUrl).into(iv_cover);
        return this;
    }


    public void show(){
        dialog.show();

        // The view is counted on every show() call, and both results are ignored. The dialog stays
        // open whether the request succeeds or fails.
        RetrofitUtil.getInstance().addLiveLookNum(ApiConstants.BASE_API_URL,id,new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(String appException) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dialog.cancel();
        }
    }

    public AppointmentLiveDialog setSavePicture(final View.OnClickListener listener){
        // Runs the caller's listener first, then dismisses the dialog. The cover view is therefore
        // still shown while the listener runs.
        tv_save_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void saveCardPicture(){
        Bitmap bitmap = loadBitmapFromView(iv_cover);
        // The file name joins the current time string with the session id, so repeated saves of
        // one card differ as long as the time string changes.
        saveImage(TimeStampUtils.getStringTime() + id,bitmap);

        dialog.cancel();
    }

    private Bitmap loadBitmapFromView(View v) {
        // The view must already have a non-zero size, because Bitmap.createBitmap rejects a width
        // or height of 0.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        /** 如果不设置canvas画布为白色，则生成透明 */
        c.drawColor(Color.WHITE);
        // Lays the view out at the origin with its own size, so it draws into the bitmap from its
        // top-left corner.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }
    private void saveImage(String imageName, Bitmap bmp) {
        // Android 10 (Q) and later use scoped storage, so the bitmap goes through StorageCompat
        // instead of a direct file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean saveResult = StorageCompat.saveBitmapToPictures(context, bmp, imageName);
            ToastsUtils.toastCenter(context, saveResult ? "保存成功" : "保存失败");
        } else {
            // Targets the public Pictures directory on external storage and creates it if it is
            // missing.
            File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            String fileName = imageName + ".jpg";
            File file = new File(appDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Quality 100 gives the largest JPEG. A false result from compress becomes an
                // IOException, so it reaches the failure toast below.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
                fos.close();
                ToastsUtils.toastCenter(context, "保存成功");
                // 通知系统相册刷新
                Uri uri = Uri.fromFile(file);
                // Asks the media scanner to index the new file, so it appears in the gallery
                // without a rescan.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                context.sendBroadcast(intent);
            } catch (IOException e) {
                // On an IOException the error is logged and a failure toast is shown.
                e.printStackTrace();
                ToastsUtils.toastCenter(context, "保存失败");
            }
        }
    }
}
