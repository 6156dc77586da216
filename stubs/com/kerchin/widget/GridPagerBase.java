// Part of the stand-in for the local module com.kerchin.widget (no registry serves it): the pager that
// both GridViewPager (jingangqu) and GridViewPagerTwo (huati) are. It shows its items as pages of a grid,
// pageSize items a page, each an icon (loaded with Glide) above its title, and reports a tap on an item.
package com.kerchin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public abstract class GridPagerBase<T> extends ViewPager {

    private int pageSize = 10;
    private final List<T> items = new ArrayList<>();

    public GridPagerBase(Context context) {
        this(context, null);
    }

    public GridPagerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract String iconOf(T item);

    protected abstract String titleOf(T item);

    /** A tap on the item at position (within page pagePos). */
    protected abstract void onItemClick(int pagePos, int position, T item);

    public void setPageSize(int pageSize) {
        this.pageSize = Math.max(1, pageSize);
    }

    /** Shows these items, from the first page. */
    public void init(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        setAdapter(new GridPages());
        requestLayout();
    }

    /** Up to five items make one row; more make two rows. */
    private int columns() {
        return pageSize > 5 ? (pageSize + 1) / 2 : pageSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A pager has no height of its own: it is as high as its highest page. The first pass
        // makes the pages.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private View cell(final int pagePos, final int position, final T item) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int iconSize = (int) (40 * density);
        cell.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        Glide.with(context).load(iconOf(item)).into(icon);
        TextView title = new TextView(context);
        title.setText(titleOf(item));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        cell.addView(title);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(pagePos, position, item);
            }
        });
        return cell;
    }

    private class GridPages extends PagerAdapter {
        @Override
        public int getCount() {
            return (items.size() + pageSize - 1) / pageSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pagePos) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            int columns = columns();
            LinearLayout row = null;
            for (int i = 0; i < pageSize; i++) {
                if (i % columns == 0) {
                    row = new LinearLayout(getContext());
                    page.addView(row, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                int index = pagePos * pageSize + i;
                View cell = index < items.size() ? cell(pagePos, i, items.get(index)) : new View(getContext());
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
