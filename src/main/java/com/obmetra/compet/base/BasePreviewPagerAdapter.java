package com.obmetra.compet.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obmetra.compet.ui.community.entity.GroundChildBean;

import java.util.List;

/**
 * Full-screen pager over pictures, each shown whole; a tap on a picture is reported to the host.
 */
public class BasePreviewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<GroundChildBean> images;
    private OnItem onItem;

    public BasePreviewPagerAdapter(Context context, List<GroundChildBean> images) {
        this.context = context;
        this.images = images;
    }

    public interface OnItem {
        void setOnItem();
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(images.get(position).getUrl()).into(imageView);
        imageView.setOnClickListener(v -> {
            if (onItem != null) {
                onItem.setOnItem();
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
