package com.obmetra.compet.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * 滚轮列表：显示选中项及其上下各两项（视图来自Adapter），上下拖动逐项切换，
 * 手指抬起时回调OnEndFlingListener，getSelectedItemPosition()为选中项。
 */
public class TosGallery extends LinearLayout {

    public interface OnEndFlingListener {
        void onEndFling(TosGallery v);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private static final int VISIBLE_ITEMS = 5;

    private Adapter adapter;
    private int selectedPosition;
    private OnEndFlingListener onEndFlingListener;
    private float lastY;
    private float dragDistance;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setSelection(selectedPosition);
            rebuild();
        }
    };

    public TosGallery(Context context) {
        this(context, null);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TosGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnEndFlingListener(OnEndFlingListener listener) {
        this.onEndFlingListener = listener;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelection(int position) {
        int count = adapter == null ? 0 : adapter.getCount();
        int clamped = count == 0 ? Math.max(0, position) : Math.max(0, Math.min(count - 1, position));
        if (clamped != selectedPosition) {
            selectedPosition = clamped;
            rebuild();
        }
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int half = VISIBLE_ITEMS / 2;
        int itemHeight = 0;
        for (int offset = -half; offset <= half; offset++) {
            int index = selectedPosition + offset;
            if (index >= 0 && index < adapter.getCount()) {
                View item = adapter.getView(index, null, this);
                android.view.ViewGroup.LayoutParams lp = item.getLayoutParams();
                int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
                itemHeight = Math.max(itemHeight, height);
                item.setAlpha(offset == 0 ? 1f : 0.4f);
                addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            } else {
                addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(itemHeight, 0)));
            }
        }
        for (int i = 0; i < half - selectedPosition && i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().height = Math.max(itemHeight, 0);
        }
    }

    private float itemHeight() {
        View center = getChildAt(getChildCount() / 2);
        float height = center == null ? 0 : center.getHeight();
        return height > 0 ? height : 50 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragDistance = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragDistance += event.getY() - lastY;
                lastY = event.getY();
                float step = itemHeight();
                while (dragDistance >= step) {
                    dragDistance -= step;
                    setSelection(selectedPosition - 1);
                }
                while (dragDistance <= -step) {
                    dragDistance += step;
                    setSelection(selectedPosition + 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onEndFlingListener != null) {
                    onEndFlingListener.onEndFling(this);
                }
                return true;
            default:
                return true;
        }
    }
}
