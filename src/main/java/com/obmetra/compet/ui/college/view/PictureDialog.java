/*
 * Shows one image, loaded by Glide from a URL, in a Dialog that spans the screen width. builder()
 * must be called first, because it inflates the layout, finds the PhotoView and creates the Dialog
 * that setCancelable, setImage, cancel and show all use. This instance is the PhotoView's tap
 * listener, so a tap on the photo or outside it cancels the dialog.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.imagepreview.PhotoView;
import com.obmetra.compet.imagepreview.PhotoViewAttacher;

public class PictureDialog implements PhotoViewAttacher.OnPhotoTapListener {
    private Context context;
    private Dialog dialog;
    private PhotoView pv_big_picture;
    private RelativeLayout rl_dialog;


    public PictureDialog(Context context) {
        this.context = context;
    }

    public PictureDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_picture_preview, null);

        // 获取自定义Dialog布局中的控件
        rl_dialog = view.findViewById(R.id.rl_dialog);
        //大图
        pv_big_picture = view.findViewById(R.id.pv_big_picture);
        // Registering this object sends both tap callbacks below to the same dialog that builder()
        // creates next.
        pv_big_picture.setOnPhotoTapListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整Dialog位置
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width MATCH_PARENT and height WRAP_CONTENT make the window as wide as the screen, and
        // onWindowAttributesChanged pushes the edited attributes to it. After that, the root
        // layout gets -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) in the same way.
        dialog.onWindowAttributesChanged(lp);


        // 调整cancel、dismiss区域
        rl_dialog.setLayoutParams( new FrameLayout.LayoutParams( -1,
                -2));
        return  this;
    }

    public PictureDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public void cancel() {
        // Dismisses directly instead of cancelling, so any cancel listener on the Dialog is not
        // invoked.
        dialog.dismiss();
    }

    public PictureDialog setImage(String url) {
        // Glide loads the image asynchronously into the PhotoView, and the URL is passed on as
        // given.
        Glide.with(context)
                .load(url)
                .into(pv_big_picture);
        return this;
    }

    public void show() {
        dialog.show();
    }





    @Override
    public void onPhotoTap(View view, float x, float y) {
        //点击图片的回调
        dialog.cancel();
    }

    @Override
    public void onOutsidePhotoTap() {
        //点击边框的回调
        dialog.cancel();

    }
}
