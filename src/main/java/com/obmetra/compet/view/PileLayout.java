package com.obmetra.compet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 叠放的圆形头像：每个头像压住前一个的一部分
 */
public class PileLayout extends FrameLayout {

    private boolean rightToLeft;

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true: the left avatar lies on top of the one to its right; false: the right one on top.
     */
    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int step = size * 2 / 3;
        for (int i = 0; i < urls.size(); i++) {
            // Views added later are drawn above the earlier ones.
            int index = rightToLeft ? urls.size() - 1 - i : i;
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = index * step;
            addView(avatar, params);
            Glide.with(getContext()).load(urls.get(index)).apply(RequestOptions.circleCropTransform()).into(avatar);
        }
    }
}
