package com.obmetra.compet.ui.enter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.enter.adapter.LeadAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：可左右滑动的若干页，底部圆点指示当前页。最后一页点击进入首页（PageFragmentUtil）。
 * Its context must be a FragmentActivity, whose fragment manager hosts the pages.
 */
public class PageFragmentLayout extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private int dotOffRes;
    private int dotOnRes;

    public PageFragmentLayout(Context context) {
        this(context, null);
    }

    public PageFragmentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageFragmentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // A pager of fragments needs an id for the fragment manager to put its pages in.
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsLayout = new LinearLayout(context);
        dotsLayout.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        dotsParams.bottomMargin = DisplayUtils.dip2px(context, 30);
        addView(dotsLayout, dotsParams);
    }

    /**
     * @param layoutRes the pages' layouts, in order
     * @param dotOff    drawable of the dots of the other pages
     * @param dotOn     drawable of the current page's dot
     */
    public void setUpViews(int[] layoutRes, int dotOff, int dotOn) {
        this.dotOffRes = dotOff;
        this.dotOnRes = dotOn;
        List<PageFragmentUtil> pages = new ArrayList<>();
        dotsLayout.removeAllViews();
        int dotSize = DisplayUtils.dip2px(getContext(), 8);
        for (int i = 0; i < layoutRes.length; i++) {
            pages.add(PageFragmentUtil.newInstance(layoutRes[i], i == layoutRes.length - 1));
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = dotSize / 2;
            params.rightMargin = dotSize / 2;
            dotsLayout.addView(dot, params);
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        viewPager.setAdapter(new LeadAdapter(activity.getSupportFragmentManager(), pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ((ImageView) dotsLayout.getChildAt(i)).setImageResource(i == position ? dotOnRes : dotOffRes);
        }
    }
}
