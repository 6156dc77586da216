// Stand-in for XBanner (com.stx.xhb.xbanner.XBanner), which no registry serves: a banner that pages
// through its items (a ViewPager, one page per item, an ImageView or the given item layout), filled by
// the XBannerAdapter that the app hands in, reporting a tap on a page to its OnItemClickListener and
// turning to the next page every few seconds while auto play runs.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    private static final int AUTO_PLAY_INTERVAL_MS = 5000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private final List<Object> mData = new ArrayList<>();
    private int mItemLayoutRes;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mAutoPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (mAutoPlaying && count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, AUTO_PLAY_INTERVAL_MS);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagesAdapter());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One ImageView page per item. */
    public void setBannerData(List<?> models) {
        setBannerData(0, models);
    }

    /** One page per item, each inflated from layoutResId. */
    public void setBannerData(int layoutResId, List<?> models) {
        mItemLayoutRes = layoutResId;
        mData.clear();
        if (models != null) {
            mData.addAll(models);
        }
        refreshPages();
        if (mAutoPlaying) {
            startAutoPlay();
        }
    }

    /** The adapter fills each page; pages already shown are filled again. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        refreshPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setPageTransformer(Transformer transformer) {
        // Default is the ViewPager's own slide.
        mViewPager.setPageTransformer(false, null);
    }

    public void startAutoPlay() {
        mAutoPlaying = true;
        removeCallbacks(mAutoPlayTask);
        postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL_MS);
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    private void refreshPages() {
        mViewPager.setAdapter(new PagesAdapter());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View page;
            if (mItemLayoutRes != 0) {
                page = LayoutInflater.from(getContext()).inflate(mItemLayoutRes, container, false);
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = imageView;
            }
            final Object model = mData.get(position);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, page, position);
                    }
                }
            });
            container.addView(page);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
