/*
 * Previews an image in a dialog and can write the rendered preview to the device's pictures
 * storage. builder() must run first, because it inflates the layout, creates the Dialog and routes
 * the close and save taps to onClick. A save tap does not save anything itself; it only calls the
 * registered OnItem. savePicture is the method that renders iv_image into a bitmap, stores it by
 * Android version, shows a toast and closes the dialog. With no OnItem registered, the save button
 * does nothing.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavePictureScanDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private RelativeLayout rl_dialog;

    //展示图
    private ImageView iv_image;
    //保存图片
    private TextView tv_save_picture;
    //关闭
    private ImageView iv_close;
    //保存图片
    private Bitmap mBitmap;

    /**
     * Set through setOnItemClick and null until then, which onClick checks for.
     */
    private OnItem onItem;
    public SavePictureScanDialog(Context context) {
        this.context = context;
    }

    public SavePictureScanDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_save_picture_scan, null);

        // 获取自定义Dialog布局中的控件
        rl_dialog = view.findViewById(R.id.rl_dialog);
        //展示图
        iv_image = view.findViewById(R.id.iv_image);
        //保存图片
        tv_save_picture = view.findViewById(R.id.tv_save_picture);
        //关闭
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        //保存图片
        tv_save_picture.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整cancel、dismiss区域
        rl_dialog.setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return  this;
    }

    public SavePictureScanDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    /**
     * Null and empty strings both hide the preview. Otherwise Glide loads the image with a corner
     * radius of 10 and the book placeholder.
     */
    public SavePictureScanDialog setImage(String image) {
        if (image == null) {
            iv_image.setVisibility(View.GONE);
        } else {
            if (image.equals("")) {
                iv_image.setVisibility(View.GONE);
            } else {
                iv_image.setVisibility(View.VISIBLE);

                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, image,
                        iv_image, R.mipmap.place_book_image, 10);
            }
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, since this one listener serves both the close icon and the
        // save text.
        int id = v.getId();
        //关闭
        if (id == R.id.iv_close) {
            closeDialog();
        //保存图片
        } else if (id == R.id.tv_save_picture) {
            if (onItem != null) {
                onItem.savePicture();
            }
        }
    }


    /**
     * 保存图片功能
     */
    public void savePicture() {
        //保存图片
        mBitmap = loadBitmapFromView(iv_image);
        // A null bitmap means the preview had no size, for example when setImage hid it with GONE
        // so its width is 0. In that case the failure toast shows and the dialog closes.
        if (mBitmap == null) {
            ToastsUtils.toastCenter(context, "保存失败");
            closeDialog();
            return;
        }
        // The file name is "tour" followed by the TimeStampUtils string. The dialog closes after
        // either storage path returns.
        saveImage("tour" +
                TimeStampUtils.getStringTime(), mBitmap);
        //关闭弹窗
        closeDialog();
    }

    /**
     * view转Bitmap
     * @param view
     * @return
     */
    private Bitmap loadBitmapFromView(View view) {
        // The view's current laid-out size is used, so the view must already have been measured
        // and laid out on screen.
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 300 by 400 preview needs 480000 bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * 保存图片到本地
     * @param imageName
     * @param bmp
     */
    public void saveImage(String imageName, Bitmap bmp) {
        //先判断Android版本是否大于等于29
        if(Build.VERSION.SDK_INT >= 29)
        {
            // On API 29 and above, saving is handed to StorageCompat and its boolean result alone
            // picks the toast; the direct file path below is not reached.
            boolean save = StorageCompat.saveBitmapToPictures(context, bmp, imageName);
            if(!save)
            {
                ToastsUtils.toastCenter(context, "保存失败");
            }else
            {
                ToastsUtils.toastCenter(context, "保存成功");
            }
            return;
        }

        // This null check applies only to the older path, where a null bitmap returns without any
        // toast.
        if (bmp == null) {
            return;
        }
        // Targets the Pictures folder under the external storage root, and mkdir creates only that
        // last folder.
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name gets a .jpg extension to match the JPEG encoding below.
        String fileName = imageName + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting. A false return becomes an IOException,
                // so it reaches the same cleanup as a write error.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } finally {
                // Closing in finally releases the stream whether compression succeeded or threw.
                fos.close();
            }

            ToastsUtils.toastCenter(context, "保存成功");
            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent only after the stream has been closed, so the scanner
            // reads a complete file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            // An IOException is logged, the partial file is removed and a failure toast is shown.
            e.printStackTrace();
            file.delete();
            ToastsUtils.toastCenter(context, "保存失败");
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }


    //关闭弹窗
    public void closeDialog() {
        // Cancelling only while the dialog is showing makes repeated calls harmless, such as a
        // save that follows a close.
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * The caller implements this to react to the save tap; the public savePicture can be called
     * from inside this callback.
     */
    public interface OnItem {
        void savePicture();
    }
}
