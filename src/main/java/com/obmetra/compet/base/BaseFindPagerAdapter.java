package com.obmetra.compet.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

/**
 * Pager over a post's pictures; a tap on a picture asks the host to preview it from that position.
 */
public class BaseFindPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<GroundChildBean> images;
    private OnClickPreviewItem onClickPreviewItem;

    public BaseFindPagerAdapter(Context context, List<GroundChildBean> images) {
        this.context = context;
        this.images = images;
    }

    public interface OnClickPreviewItem {
        void setOnClickPreviewItem(int position);
    }

    public void setOnClickPreviewClick(OnClickPreviewItem onClickPreviewItem) {
        this.onClickPreviewItem = onClickPreviewItem;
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
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideLoadUtils.getInstance().glideLoadImage(context, images.get(position).getUrl(), imageView, R.mipmap.place_find_topic_image);
        imageView.setOnClickListener(v -> {
            if (onClickPreviewItem != null) {
                onClickPreviewItem.setOnClickPreviewItem(position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
