/*
 * Full-screen viewer for one image: it paints the status bar black and loads the "imgUrl" intent
 * extra into the ImageView with Glide. The same placeholder drawable is used while loading, for a
 * null model and on error, and a thumbnail is drawn from that drawable via GlideUtils. Tapping the
 * image closes the screen.
 */
package com.obmetra.compet.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.GlideUtils;

/**
 * @Description: 显示图片详情界面
 */
public class ImageShower extends BaseActivity implements View.OnClickListener {
    private ImageView imageView;
    private String image_url;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        DisplayUtils.setStatusBarColor(this, R.color.black);
        image_url = getIntent().getStringExtra("imgUrl");
        imageView = (ImageView) findViewById(R.id.img);
        imageView.setOnClickListener(this);

        // When no "imgUrl" extra was passed, Glide is never called and the view keeps whatever the
        // layout gives it.
        if (image_url != null) {
            Glide.with(this).load(image_url)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.place_book_image)
                            .fallback(R.mipmap.place_book_image).error(R.mipmap.place_book_image))
                    .thumbnail(GlideUtils.getInstance().loadTransform(this, R.mipmap.place_book_image, 20))
                    .into(imageView);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.imageshower;
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
