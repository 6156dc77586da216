/*
 * Shows one image full screen on a black status bar and navigation bar, and closes on any tap,
 * whether on the picture or outside it. The image address arrives as the imgUrl intent extra.
 */
package com.obmetra.compet.ui.mine.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.imagepreview.PhotoView;
import com.obmetra.compet.imagepreview.PhotoViewAttacher;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

public class BigPictureActivity extends BaseActivity implements PhotoViewAttacher.OnPhotoTapListener{
    @Override
    protected int getActivityLayout(){
        return R.layout.activity_big_picture;
    }
    @Override
    protected void initData(){

    }
    @Override
    protected void initView(){
        DisplayUtils.setStatusBarColor(BigPictureActivity.this, R.color.black);
        //把虚拟按键染黑
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        imgUrl = getIntent().getStringExtra("imgUrl");//大图
        // 去掉链接中的查询参数
        if (imgUrl != null) {
            // Everything from the first "?" onward is dropped, so "a.jpg?w=200" becomes "a.jpg". A
            // missing extra leaves imgUrl null, and no image is loaded.
            if (imgUrl.contains("?")) {
                imgUrl = imgUrl.substring(0, imgUrl.indexOf("?"));
            }
            GlideLoadUtils.getInstance().glideLoadImage(this, imgUrl, img, R.mipmap.place_book_image);
        }
        img.setOnPhotoTapListener(this);
    }
    private String imgUrl;
    @BindView(R.id.img)
    PhotoView img;

    /**
     * This callback and onOutsidePhotoTap both finish, so every tap closes the screen.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

    @Override
    public void onOutsidePhotoTap() {
        finish();
    }
}
