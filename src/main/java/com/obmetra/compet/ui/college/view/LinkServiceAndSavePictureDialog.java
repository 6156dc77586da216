/*
 * Shows a contact image loaded by URL inside a scroll view and lets the user save it to the
 * device's pictures. setService loads the image, then waits for layout and caps the scroll view at
 * 1500 pixels when the image is taller. The save button only forwards to the OnItem callback.
 * saveCardPicture renders the image view into a white-backed bitmap, names it from a timestamp and
 * the nickname, writes it and closes the dialog. saveImage uses StorageCompat on Android 10 and
 * later, and a direct JPEG file in the public Pictures folder before that.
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 弹出的Dialog
 */
public class LinkServiceAndSavePictureDialog implements View.OnClickListener {
    //上下文对象
    private Context context;
    //弹窗对象
    private Dialog dialog;
    //取消按钮
    private ImageView iv_close;
    //整个dialog
    private RelativeLayout rl_dialog;
    //名片
    private ImageView iv_service;
    //保存图片
    private LinearLayout ll_save_picture;

    /**
     * Holds the last rendered bitmap; each saveCardPicture call replaces it.
     */
    private Bitmap mBitmap;
    /**
     * Nickname from setService, appended to the timestamp to form the saved file name.
     */
    private String title;
    private ScrollView sv_image;
    private LinearLayout ll_image;


    /**
     * Only the context is stored; builder must run before any other method.
     */
    public LinkServiceAndSavePictureDialog(Context context) {
        this.context = context;
    }

    /**
     * 功能：建立弹 出对话框
     *
     * @return LinkServiceAndSavePictureDialog
     */
    public LinkServiceAndSavePictureDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_link_service_and_save_picture, null);

        // 获取自定义Dialog布局中的控件
        rl_dialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);
        sv_image = view.findViewById(R.id.sv_image);
        ll_image = view.findViewById(R.id.ll_image);
        iv_service = (ImageView) view.findViewById(R.id.iv_service);
        ll_save_picture = view.findViewById(R.id.ll_save_picture);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(this);
        ll_save_picture.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        rl_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 功能:设置是否可以按取消按钮关闭dialog
     */
    public LinkServiceAndSavePictureDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 功能:设置二维码
     */
    public LinkServiceAndSavePictureDialog setService(String imageUrl, String nickname) {
        title = nickname;
        // Null and empty URLs both hide the image view; any other value is loaded with Glide.
        if (imageUrl == null) {
            iv_service.setVisibility(View.GONE);
        } else if (imageUrl.equals("")) {
            iv_service.setVisibility(View.GONE);
        } else {
            iv_service.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(iv_service);
        }
        // The height is known only after layout, so the check runs in a global layout listener.
        iv_service.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int h = iv_service.getHeight();
                // While the height is still 0 the listener returns before the removal at the end,
                // so the check repeats on a later layout pass.
                if (h == 0) {//重新添加监听，等待正确值回来
                    iv_service.getViewTreeObserver().addOnGlobalLayoutListener(this);
                    return;
                }else{
                    // Only images taller than 1500 pixels limit the scroll view, e.g. a 2400-pixel
                    // image is shown in a 1500-pixel scroll area; shorter ones leave its size
                    // alone.
                    if(h>1500){
                        ViewGroup.LayoutParams lp;
                        lp = sv_image.getLayoutParams();
                        lp.height = 1500;
                        sv_image.setLayoutParams(lp);
                    }
                }
                // Removing the listener once a height is seen stops the check from running on
                // every later layout.
                iv_service.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return this;
    }

    /**
     * 功能:显示Dialog
     */
    public void show() {
        dialog.show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                //关闭
                closeDialog();
                break;
            case R.id.ll_save_picture:
                //保存图片
                if(onItem!= null){
                    // The dialog does not save by itself; the callback decides whether to call
                    // saveCardPicture.
                    onItem.savePicture();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Renders the image view, saves it under a timestamp-plus-nickname name and closes the dialog
     * whether or not the save worked.
     */
    public void saveCardPicture() {
        mBitmap = loadBitmapFromView(iv_service);
        // The timestamp comes first, so saves under the same nickname get distinct names as long
        // as getStringTime returns different strings.
        String format = TimeStampUtils.getStringTime();
        if (mBitmap != null) {
            saveImage(format + title, mBitmap);
        } else {
            ToastsUtils.toastCenter(context, "保存失败");
        }
        closeDialog();
    }

    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        // A view with no width or height yields no bitmap, since createBitmap would throw.
        if (w <= 0 || h <= 0) {
            return null;
        }
        // Draws into a new ARGB_8888 bitmap of the view's current size.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        /** 如果不设置canvas画布为白色，则生成透明 */
        c.drawColor(Color.WHITE);

        // Laying the view out at 0,0 with its own size makes draw paint it at the bitmap's origin.
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    public void saveImage(String bmpName, Bitmap bmp) {
        //进行适配android10分区存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 (Q) and later the save goes through StorageCompat and a toast reports
            // its boolean result; the file steps below run only on older versions.
            boolean result = StorageCompat.saveBitmapToPictures(context, bmp, bmpName);
            String message;
            if (result) {
                message = "保存成功";
            } else {
                message = "保存失败";
            }
            ToastsUtils.toastCenter(context, message);
            return;
        }
        // Below Q a null bitmap ends the method with no toast.
        if (bmp == null)
            return;
        File appDir = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator
                        + Environment.DIRECTORY_PICTURES
                        + File.separator);

        // If the folder cannot be created, opening the stream below throws FileNotFoundException,
        // an IOException, which the catch turns into a failure toast.
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The name gets a .jpg extension, and an existing file with that name is overwritten.
        File file = new File(appDir, bmpName + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; a false return from compress is turned into
            // an IOException so it reaches the same failure toast.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
            ToastsUtils.toastCenter(context, "保存成功");
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast registers the new file so it appears in gallery
            // listings.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            // On a write error a failure toast is shown and the dialog still closes.
            e.printStackTrace();
            ToastsUtils.toastCenter(context, "保存失败");
        }
    }

    /**
     * 功能:设置保存图片的点击操作
     */
    private OnItem onItem;

    /**
     * Implemented by the host to act on the save button, typically by calling saveCardPicture.
     */
    public interface OnItem {
        void savePicture();
    }

    public void setOnItemClick(OnItem onItem1) {
        this.onItem = onItem1;
    }

    /**
     * Cancels only when showing, so calling it on a dialog that is not showing does nothing.
     */
    public void closeDialog() {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
