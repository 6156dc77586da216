/*
 * Full-screen image preview dialog: a ViewPager shows each GroundChildBean through
 * BasePreviewPagerAdapter, next to a row of dot indicators whose white dot marks the current page.
 * onCreate builds one dot per image, highlights the starting position and jumps to it.
 * onPageScrolled then moves the highlight as pages change. Tapping an image in the adapter calls
 * setOnItem, which cancels the dialog.
 */
package com.obmetra.compet.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BasePreviewPagerAdapter;
import com.obmetra.compet.ui.community.entity.GroundChildBean;

import java.util.List;

/**
 * 图片预览页面
 */
public class PicturePreviewDialog extends AppCompatDialog implements DialogInterface.OnCancelListener, ViewPager.OnPageChangeListener, BasePreviewPagerAdapter.OnItem {

    private FragmentActivity              context;
    private List<GroundChildBean>         imgList;
    private ViewPager                     viewpager;
    private View                          view;
    private LinearLayout                  points;
    /**
     * Starting page. It must satisfy 0 ≤ currentPosition < imgList.size(), because it indexes both
     * the dot row and the pager directly.
     */
    private int                           currentPosition;

    /**
     * @param context         上下文
     * @param imgList         图片集合
     * @param currentPosition 图片位置
     */
    public PicturePreviewDialog(FragmentActivity context, List<GroundChildBean> imgList, int currentPosition) {
        super(context, R.style.CareDialogStyle);
        this.context = context;
        this.imgList = imgList;
        this.currentPosition = currentPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(context).inflate(R.layout.sk_view_preview_dialog, null);
        Window window = getWindow();

        // The window is centered and sized to the whole screen with padding removed. The cutout
        // and system-bar settings below let the preview draw edge to edge under transparent bars.
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);


        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= 28) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//异形屏区域
        }
        getWindow().setAttributes(attributes);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        setContentView(view);
        this.viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        this.points = (LinearLayout) view.findViewById(R.id.points);
        viewpager.setOnPageChangeListener(this);
        BasePreviewPagerAdapter adapter = new BasePreviewPagerAdapter(context, imgList);
        viewpager.setAdapter(adapter);
        adapter.setOnItemClick(this);

        // Adds one gray dot per image, 20×20 with a 10 left margin. LinearLayout.LayoutParams
        // takes raw pixels, so the dot size varies with screen density.
        for (int i = 0; i < imgList.size(); i++) {
            ImageView points = new ImageView(context);
            points.setBackgroundResource(R.drawable.sk_shape_gray);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 10;
            points.setLayoutParams(params);
            this.points.addView(points);
        }

        // Highlights the starting dot before moving the pager there.
        this.points.getChildAt(currentPosition).setBackgroundResource(R.drawable.sk_shape_white);
        this.viewpager.setCurrentItem(currentPosition);

        setCanceledOnTouchOutside(true);
    }

    /**
     * Index of the dot that is currently white, so onPageScrolled can turn it back to gray; it
     * starts at 0.
     */
    private int prePosition;

    @Override
    public void onPageScrolled(int position, float v, int i1) {
        // Folds the page index into dot range: with 3 images, position 4 gives dot 1.
        position = position % imgList.size();
        // Grays the previous dot before whitening the new one, so when both are the same index the
        // dot ends white.
        this.points.getChildAt(prePosition).setBackgroundResource(R.drawable.sk_shape_gray);
        this.points.getChildAt(position).setBackgroundResource(R.drawable.sk_shape_white);
        prePosition = position;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void setOnItem() {
        // The adapter calls this on an image tap, and cancel closes the preview.
        cancel();
    }

}
