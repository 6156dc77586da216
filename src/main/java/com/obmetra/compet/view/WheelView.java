package com.obmetra.compet.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 滚轮选择器：显示当前项及其上下若干项，上下拖动逐项切换，点击上下的项即选中它。
 * getCurrentItem() gives the selected index. Items come from the adapter's views.
 */
public class WheelView extends LinearLayout {

    /** The two adapter interfaces of the app hand out items the same way. */
    private interface ItemSource {
        int getItemsCount();

        View getItem(int index, View convertView, ViewGroup parent);

        View getEmptyItem(View convertView, ViewGroup parent);

        void registerDataSetObserver(DataSetObserver observer);

        void unregisterDataSetObserver(DataSetObserver observer);
    }

    private ItemSource source;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private float lastY;
    private float dragDistance;
    private float downY;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(currentItem);
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(final com.obmetra.compet.adapter.WheelViewAdapter adapter) {
        setSource(new ItemSource() {
            public int getItemsCount() {
                return adapter.getItemsCount();
            }

            public View getItem(int index, View convertView, ViewGroup parent) {
                return adapter.getItem(index, convertView, parent);
            }

            public View getEmptyItem(View convertView, ViewGroup parent) {
                return adapter.getEmptyItem(convertView, parent);
            }

            public void registerDataSetObserver(DataSetObserver o) {
                adapter.registerDataSetObserver(o);
            }

            public void unregisterDataSetObserver(DataSetObserver o) {
                adapter.unregisterDataSetObserver(o);
            }
        });
    }

    public void setViewAdapter(final com.obmetra.compet.ui.mine.adapter.WheelViewAdapter adapter) {
        setSource(new ItemSource() {
            public int getItemsCount() {
                return adapter.getItemsCount();
            }

            public View getItem(int index, View convertView, ViewGroup parent) {
                return adapter.getItem(index, convertView, parent);
            }

            public View getEmptyItem(View convertView, ViewGroup parent) {
                return adapter.getEmptyItem(convertView, parent);
            }

            public void registerDataSetObserver(DataSetObserver o) {
                adapter.registerDataSetObserver(o);
            }

            public void unregisterDataSetObserver(DataSetObserver o) {
                adapter.unregisterDataSetObserver(o);
            }
        });
    }

    private void setSource(ItemSource newSource) {
        if (source != null) {
            source.unregisterDataSetObserver(observer);
        }
        source = newSource;
        source.registerDataSetObserver(observer);
        setCurrentItem(currentItem);
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item; out of range it wraps round when cyclic, otherwise stops at the ends.
     */
    public void setCurrentItem(int index) {
        int count = source == null ? 0 : source.getItemsCount();
        if (count == 0) {
            currentItem = Math.max(0, index);
            return;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index != currentItem) {
            currentItem = index;
            rebuild();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (source == null) {
            return;
        }
        int count = source.getItemsCount();
        int half = visibleItems / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            View item = index >= 0 && index < count ? source.getItem(index, null, this) : source.getEmptyItem(null, this);
            if (item == null) {
                item = new View(getContext());
            }
            // The farther from the centre, the fainter.
            item.setAlpha(1f - Math.abs(offset) * 0.6f / (half + 1));
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private float itemHeight() {
        View center = getChildAt(getChildCount() / 2);
        float height = center == null ? 0 : center.getHeight();
        return height > 0 ? height : 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downY = lastY;
                dragDistance = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragDistance += event.getY() - lastY;
                lastY = event.getY();
                float step = itemHeight();
                while (dragDistance >= step) {
                    dragDistance -= step;
                    setCurrentItem(currentItem - 1);
                }
                while (dragDistance <= -step) {
                    dragDistance += step;
                    setCurrentItem(currentItem + 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < itemHeight() / 4) {
                    // A tap selects the item under the finger.
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                            setCurrentItem(currentItem + i - getChildCount() / 2);
                            break;
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View center = getChildAt(getChildCount() / 2);
        if (center != null) {
            canvas.drawLine(0, center.getTop(), getWidth(), center.getTop(), linePaint);
            canvas.drawLine(0, center.getBottom(), getWidth(), center.getBottom(), linePaint);
        }
    }
}
