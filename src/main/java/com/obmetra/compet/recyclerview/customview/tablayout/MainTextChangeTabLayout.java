/*
 * A horizontally scrolling tab strip bound to a ViewPager: it fills one LinearLayout with one
 * child per page, built either from an inflated title/icon layout per adapter title or from
 * caller-supplied custom views. It then draws a line, triangle or block indicator over that row.
 * onPageScrolled feeds mCurrentTab and mCurrentPositionOffset, which scrollToCurrentTab and onDraw
 * (through calcIndicatorRect) use to scroll the strip and slide the indicator between two tabs.
 * onPageSelected restyles titles, icon selection and icon scale and forwards the position to the
 * OnTabSelectListener. Mode and the custom-view list are read while tabs are built, so set them
 * before setupWithViewPager or call notifyDataSetChanged afterwards.
 */
package com.obmetra.compet.recyclerview.customview.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 文字改变
 */
@ViewPager.DecorView
public class MainTextChangeTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Reused by onDraw for the triangle style; it is reset before each use, so no shape carries
     * over between frames.
     */
    private Path mTrianglePath = new Path();
    /**
     * Horizontal extent of the indicator in tab-container coordinates, written by
     * calcIndicatorRect; onDraw adds the left padding. Top and bottom are never set and stay 0.
     */
    private Rect mIndicatorRect = new Rect();
    /**
     * Left and right edges of the current tab, interpolated toward the next tab while paging;
     * scrollToCurrentTab uses its width to centre the strip.
     */
    private Rect mTabRect = new Rect();
    /**
     * Shared by the line and block styles; color, bounds and corner radius are all set again on
     * every draw before it is drawn.
     */
    private GradientDrawable mIndicatorDrawable = new GradientDrawable();

    /**
     * Used only to measure title widths at the selected text size for the title-width line
     * indicator; it never draws.
     */
    private Paint mTextPaint;
    private Paint mTrianglePaint;
    /**
     * Sole child of this scroll view. Child index equals page index, which the click handlers,
     * scrolling and indicator math all rely on.
     */
    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    /**
     * Number of tabs currently built; 0 makes scrollToCurrentTab and onDraw return early.
     */
    private int mTabCount;

    private int mCurrentTab;
    private int mTextSelectColor;
    private int mTextUnSelectColor;
    /**
     * Fraction from 0 to 1 of the way from mCurrentTab to the next page, as last reported by
     * onPageScrolled.
     */
    private float mCurrentPositionOffset;
    private float mSelectTextSize;
    private float mUnSelectTextSize;
    private int mIndicatorStyle;

    /**
     * For the block style a negative value means "fill the height minus the top and bottom
     * margins"; onDraw resolves it once and stores the result here.
     */
    private float mIndicatorHeight;
    /**
     * 0 selects automatic width (for the line style, the measured title width); a positive value
     * gives a fixed-width indicator centred on the tab.
     */
    private float mIndicatorWidth;
    private float mIndicatorCornerRadius;
    private float mIndicatorMarginLeft;
    private float mIndicatorMarginTop;
    private float mIndicatorMarginRight;
    private float mIndicatorMarginBottom;

    private int mIndicatorGravity;
    private int mIndicatorColor;
    /**
     * Per-side gap between the tab edge and its title text for the title-width line indicator,
     * interpolated toward the next tab while paging.
     */
    private float margin;
    /**
     * Last scroll position applied, so scrollToCurrentTab skips scrollTo when nothing moved.
     */
    private int mLastScrollX;
    /**
     * Left and right padding that updateTabStates puts on built-in titles; top and bottom padding
     * are set to 0.
     */
    private float mTabPadding;
    private boolean mTextAllCaps;
    private int mMode;
    private OnTabSelectListener mListener;
    /**
     * Values read from the tl_indicator_style attribute and accepted by setIndicatorStyle; any
     * other value falls through to the line branch in onDraw.
     */
    public static final int INDICATOR_LINE = 0;
    public static final int INDICATOR_TRIANGLE = 1;
    public static final int INDICATOR_BLOCK = 2;

    @IntDef({INDICATOR_LINE, INDICATOR_TRIANGLE, INDICATOR_BLOCK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IndicatorStyle {

    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }


    /**
     * Tab width rules used in addTab and addCustomTab: wrap content and scroll, one screen width
     * divided evenly, or equal weights across the container width.
     */
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_FIT_CONTENT = 2;

    @IntDef({MODE_SCROLLABLE, MODE_FIXED, MODE_FIT_CONTENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {

    }

    /**
     * Only the line style reads these; triangle is always drawn at the bottom and block always
     * fills between its margins.
     */
    public static final int GRAVITY_BOTTOM = 0;
    public static final int GRAVITY_TOP = 1;

    @IntDef({GRAVITY_BOTTOM, GRAVITY_TOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabGravity {

    }

    private Context mContext;

    public MainTextChangeTabLayout(Context context) {
        this(context, null);
    }

    public MainTextChangeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the empty container and reads styling attributes; no tabs exist until
     * notifyDataSetChanged runs.
     */
    public MainTextChangeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setHorizontalScrollBarEnabled(false);

        // Clipping is turned off on both this view and the container, so children such as icons
        // scaled above 1 can draw past their own bounds.
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setBaselineAligned(false);
        mTabsContainer.setClipChildren(false);
        this.setClipChildren(false);
        // Index 0 with WRAP_CONTENT width lets the row grow wider than this view and scroll; the
        // fixed and fit-content modes later overwrite this width.
        addView(mTabsContainer, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout, defStyleAttr, 0);
        // The style-dependent fallbacks here and below read mIndicatorStyle, so their result
        // depends on what that field holds when each line runs; the style itself is assigned from
        // the attributes first.
        mIndicatorStyle = ta.getInt(R.styleable.CommonTabLayout_tl_indicator_style, INDICATOR_LINE);
        // Default height depends on style: 4dp for triangle, 2dp for line, and -1dp for block,
        // which onDraw turns into a full-height block when the result is negative.
        mIndicatorHeight = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_indicator_height, DisplayUtils.dip2px(context, mIndicatorStyle == INDICATOR_TRIANGLE ? 4 : (mIndicatorStyle == INDICATOR_BLOCK ? -1 : 2)));
        mIndicatorWidth = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_indicator_width, 0);
        // Defaults to 0, a fully transparent color, so no indicator is visible unless the
        // attribute is set.
        mIndicatorColor = ta.getColor(R.styleable.CommonTabLayout_tl_indicator_color, 0);
        mIndicatorCornerRadius = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_corner_radius, DisplayUtils.dip2px(context, mIndicatorStyle == INDICATOR_BLOCK ? -1 : 0));
        // Block style gets inset margins by default (10dp left and right, 7dp top and bottom); the
        // other styles default to no margin.
        mIndicatorMarginLeft = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_margin_left, DisplayUtils.dip2px(context, mIndicatorStyle == INDICATOR_BLOCK ? 10 : 0));
        mIndicatorMarginTop = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_margin_top, DisplayUtils.dip2px(context, mIndicatorStyle == INDICATOR_BLOCK ? 7 : 0));
        mIndicatorMarginRight = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_margin_right, DisplayUtils.dip2px(context, mIndicatorStyle == INDICATOR_BLOCK ? 10 : 0));
        mIndicatorMarginBottom = ta.getDimension(R.styleable.CommonTabLayout_tl_indicator_margin_bottom, DisplayUtils.dip2px(context, mIndicatorStyle == INDICATOR_BLOCK ? 7 : 0));
        mTabPadding = ta.getDimension(R.styleable.CommonTabLayout_tl_tab_padding, DisplayUtils.dip2px(context, 10));
        mIndicatorGravity = ta.getInt(R.styleable.CommonTabLayout_tl_indicator_gravity, GRAVITY_BOTTOM);
        // A 0 result here is treated as "unset" and replaced with a default color just below.
        mTextSelectColor = ta.getColor(R.styleable.CommonTabLayout_tl_text_select_color, 0);
        mTextUnSelectColor = ta.getColor(R.styleable.CommonTabLayout_tl_text_unselect_color, 0);
        mSelectTextSize = ta.getDimension(R.styleable.CommonTabLayout_tl_text_select_size, DisplayUtils.dip2px(context, 14));
        mUnSelectTextSize = ta.getDimension(R.styleable.CommonTabLayout_tl_text_unselect_size, DisplayUtils.dip2px(context, 14));
        mTextAllCaps = ta.getBoolean(R.styleable.CommonTabLayout_tl_text_all_caps, false);
        mMode = ta.getInt(R.styleable.CommonTabLayout_tl_mode, MODE_SCROLLABLE);
        ta.recycle();

        // Because 0 is the unset marker, an attribute explicitly set to fully transparent black is
        // also replaced.
        if (mTextSelectColor == 0) {
            mTextSelectColor = Color.parseColor("#333333");
        }
        if (mTextUnSelectColor == 0) {
            mTextUnSelectColor = Color.parseColor("#AAAAAA");
        }
        // Forces both text colors to be opaque while keeping their RGB, e.g. 0x80FF0000 becomes
        // 0xFFFF0000.
        if (Color.alpha(mTextSelectColor) < 255)
            mTextSelectColor = Color.argb(255, Color.red(mTextSelectColor),
                    Color.green(mTextSelectColor), Color.blue(mTextSelectColor));
        if (Color.alpha(mTextUnSelectColor) < 255)
            mTextUnSelectColor = Color.argb(255, Color.red(mTextUnSelectColor),
                    Color.green(mTextUnSelectColor), Color.blue(mTextUnSelectColor));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mTrianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // 手动设置Tab模式
    public void setTabMode(@Mode int mode) {
        // Children keep the LayoutParams chosen in addTab, so a new width rule fully applies only
        // after notifyDataSetChanged rebuilds the tabs.
        if (mode != mMode) {
            mMode = mode;
            // 触发重新布局与重绘，确保Tab宽度重新计算
            requestLayout();
            invalidate();
        }
    }

    public int getTabMode() {
        return mMode;
    }


    /**
     * When non-empty, these views become the tabs instead of inflated title layouts, and styling
     * is left to their own selected-state drawables.
     */
    private List<View> customViews = new ArrayList<>();

    // 设置自定义Tab View
    public void setCustomViews(List<View> customViews) {
        // The previously stored list object is emptied in place, which the caller that passed it
        // in also sees; passing null or an empty list switches back to adapter titles.
        if (this.customViews != null && this.customViews != customViews) {
            this.customViews.clear();
        }
        this.customViews = customViews;
    }


    /**
     * Removing before adding keeps repeated calls from registering this listener twice.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null)
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be null!");

        this.mViewPager = viewPager;
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        notifyDataSetChanged();
    }

    /**
     * Rebuilds every tab from scratch; with no custom views it needs mViewPager to be set, because
     * it reads the adapter count and titles.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();

        // 适配模式下，设置容器为父容器宽度
        if (mMode == MODE_FIXED || mMode == MODE_FIT_CONTENT) {
            //获取控件有效宽度
            int tabLayoutWidth = getWidth();
            // Example: before the first measure getWidth() is 0, so on a 1080px screen with 20px
            // side padding the container becomes 1040px wide.
            if (tabLayoutWidth <= 0) {
                // 控件刚加载时可能还没测量完毕，用屏幕宽度(px)作为兜底
                tabLayoutWidth = DisplayUtils.getScreenWidthPixels(mContext);

            }
            // 减去左右内边距，得到tab容器可用宽度
            int availableWidth = tabLayoutWidth - getPaddingLeft() - getPaddingRight();
            // 可用宽度大于0,则使用可用宽度结果。否则使用总的宽度结果
            tabLayoutWidth = availableWidth > 0 ? availableWidth : tabLayoutWidth;
            // 将tab容器的宽度被设置成可用宽度,单位px
            mTabsContainer.getLayoutParams().width = tabLayoutWidth;
        }

        // The tab count comes from the custom list here, not from the adapter, so the two can
        // differ.
        if (customViews != null && customViews.size() > 0) {
            mTabCount = customViews.size();
            for (int i = 0; i < customViews.size(); i++) {
                addCustomTab(i, customViews.get(i));
            }
        } else {
            mTabCount = mViewPager.getAdapter().getCount();
            View tabView;
            for (int i = 0; i < mTabCount; i++) {
                // The inflated layout is expected to contain tv_tab_title, iv_tab_new and
                // iv_tab_icon; each lookup is null-checked before use.
                tabView = View.inflate(mContext, R.layout.layout_tab_text4, null);
                CharSequence title = mViewPager.getAdapter().getPageTitle(i);
                // 不做判断可能空指针
                addTab(i, title != null ? title.toString() : "", tabView);
            }
        }
        // Styles tabs against the existing mCurrentTab, which is 0 until paging has reported a
        // position.
        updateTabStates();

        // Posted so icon scaling runs after the rebuilt tabs have been laid out and have real
        // widths.
        if (mMode == MODE_FIT_CONTENT) {
            postFitContentIconScaleRefresh();
        }
    }

    private void postFitContentIconScaleRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                refreshFitContentIconScale();
            }
        });
    }

    /**
     * Walks the built-in tabs and re-runs icon scaling for each, treating the tab at mCurrentTab
     * as selected; tabs without a title view are skipped.
     */
    private void refreshFitContentIconScale() {
        if (mMode != MODE_FIT_CONTENT || mTabsContainer == null) {
            return;
        }

        for (int i = 0; i < mTabCount; i++) {
            View childView = mTabsContainer.getChildAt(i);
            if (childView == null) {
                continue;
            }
            TextView tvTitle = childView.findViewById(R.id.tv_tab_title);
            ImageView ivIcon = childView.findViewById(R.id.iv_tab_icon);
            if (tvTitle == null) {
                continue;
            }
            adjustIconScaleIfNeeded(ivIcon, tvTitle.getText(), i == mCurrentTab, i);
        }
    }

    /**
     * True for the fixed literal title or for the name LoginUtil returns for the app version name.
     * Only the configured-name comparison trims the title; a null or empty configured name leaves
     * only the literal match.
     */
    private boolean isConfiguredNewsTabTitle(CharSequence title) {
        if (title == null) {
            return false;
        }
        if ("资讯".contentEquals(title)) {
            return true;
        }
        String configuredName = LoginUtil.getNewName(SKApp.getInstance().getVersionName());
        return configuredName != null
                && configuredName.length() > 0
                && configuredName.contentEquals(title.toString().trim());
    }

    /**
     * These are the titles addTab shows as an icon instead of text; a title added there without
     * being added here gets no icon scaling.
     */
    private boolean isHomeIconTabTitle(@Nullable String title) {
        if (title == null) {
            return false;
        }
        return "精选".equals(title)
                || "竞赛专题".equals(title)
                || "竞赛广场".equals(title)
                || "活动广场".equals(title)
                || "保研讲座".equals(title)
                || "保研升学".equals(title);
    }

    /**
     * Clears the fake bold that the other styling branch may have set, then applies a real bold or
     * normal style on the current typeface, falling back to the default typeface.
     */
    private void applyNewsTabTypeface(TextView tvTitle, boolean selected) {
        if (tvTitle == null) {
            return;
        }
        tvTitle.getPaint().setFakeBoldText(false);
        Typeface typeface = tvTitle.getTypeface();
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        tvTitle.setTypeface(typeface, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Same size whether selected or not: the unselected size plus 2sp. For example, if 14dp
     * converts to 42px and 2sp to 6px, the result is 48px.
     */
    private float getNewsTabTitleSizePx() {
        return mUnSelectTextSize + DisplayUtils.sp2px(mContext, 2);
    }

    /**
     * Gives the title block full cell width, centred, so the title sits in the middle of an
     * equal-weight cell; the params are RelativeLayout ones, so rl_title's parent needs to be a
     * RelativeLayout for them to take effect.
     */
    private void configureFitContentTabItem(View tabView) {
        if (tabView == null) {
            return;
        }
        View titleLayout = tabView.findViewById(R.id.rl_title);
        if (titleLayout != null) {
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleLayout.setLayoutParams(titleParams);
        }
    }

    /**
     * In fit-content mode the container is pinned to the width actually offered minus padding
     * before measuring, so the weighted tabs share the real width instead of the screen-width
     * fallback. Example: EXACTLY 720px with 16px side padding gives 688px. An UNSPECIFIED width
     * carries no usable size, so it is skipped.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMode == MODE_FIT_CONTENT && mTabsContainer != null && mTabCount > 0) {
            int measuredMode = MeasureSpec.getMode(widthMeasureSpec);
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            if (measuredWidth > 0 && measuredMode != MeasureSpec.UNSPECIFIED) {
                int availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
                if (availableWidth > 0) {
                    ViewGroup.LayoutParams containerLp = mTabsContainer.getLayoutParams();
                    if (containerLp != null && containerLp.width != availableWidth) {
                        containerLp.width = availableWidth;
                        mTabsContainer.setLayoutParams(containerLp);
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A changed layout means cell widths may have changed, so fit-content icon sizes are computed
     * again.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mMode == MODE_FIT_CONTENT && mTabCount > 0 && changed) {
            refreshFitContentIconScale();
        }
    }

    /**
     * Only a news-title tab that shows text and no visible icon is moved down 3dp; every other
     * visible title is reset to 0, so a tab that later gains an icon or a different title loses
     * the offset.
     */
    private void applyPureTextTabVerticalOffset(View tabView) {
        if (tabView == null) return;

        TextView tvTitle = tabView.findViewById(R.id.tv_tab_title);
        ImageView ivIcon = tabView.findViewById(R.id.iv_tab_icon);
        if (tvTitle == null || tvTitle.getVisibility() != View.VISIBLE) {
            return;
        }

        if (!isConfiguredNewsTabTitle(tvTitle.getText())) {
            tvTitle.setTranslationY(0f);
            return;
        }

        boolean hasVisibleIcon = ivIcon != null && ivIcon.getVisibility() == View.VISIBLE;
        if (hasVisibleIcon) {
            tvTitle.setTranslationY(0f);
            return;
        }

        // 仅纯文本（无图标）下沉
        tvTitle.setTranslationY(DisplayUtils.dip2px(mContext, 3));
    }

    /**
     * title must not be null, because it is compared with equals; notifyDataSetChanged passes an
     * empty string for a missing page title.
     */
    private void addTab(int position, String title, View tabView) {
        TextView tvTitle = (TextView) tabView.findViewById(R.id.tv_tab_title);
        ImageView ivNew = tabView.findViewById(R.id.iv_tab_new);
        ImageView ivIcon = tabView.findViewById(R.id.iv_tab_icon);

        if (tvTitle != null) {
            if (title != null) {
                tvTitle.setText(title);
            }
        }

        // Every branch sets all three views' visibility explicitly: icon titles hide the text and
        // show a selector drawable, and all other titles show only text.
        if (title.equals("关注")) {
            if (ivNew != null) {
                ivNew.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (ivIcon != null) {
                ivIcon.setVisibility(View.GONE);
            }
        } else if (title.equals("精选")) {
            if (ivNew != null) {
                ivNew.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.GONE);
            }
            if (ivIcon != null) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.sk_selector_home_subject_jjingxuan);
            }
        } else if (title.equals("竞赛专题") || title.equals("竞赛广场")) {
            if (ivNew != null) {
                ivNew.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.GONE);
            }
            if (ivIcon != null) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.sk_selector_home_subject_compete);
            }
        } else if (title.equals("活动广场")) {
            if (ivNew != null) {
                ivNew.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.GONE);
            }
            if (ivIcon != null) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.sk_selector_home_active);
            }
        } else if (title.equals("游学")) {
            if (ivNew != null) {
                ivNew.setVisibility(View.VISIBLE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (ivIcon != null) {
                ivIcon.setVisibility(View.GONE);
            }
        } else if (title.equals("保研讲座") || title.equals("保研升学")) {
            if (ivNew != null) {
                ivNew.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.GONE);
            }
            if (ivIcon != null) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.sk_selector_home_moment);
            }
        } else {
            if (ivNew != null) {
                ivNew.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (ivIcon != null) {
                ivIcon.setVisibility(View.GONE);
            }
        }

        // Runs after visibility is settled because the offset depends on whether the icon is
        // visible.
        applyPureTextTabVerticalOffset(tabView);

        // The position is looked up from the clicked view at click time, so it matches the child's
        // real index. Tapping the current tab does nothing; otherwise the pager jumps without
        // animation and the listener is called directly only if the page did not change.
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mTabsContainer.indexOfChild(v);
                if (position != -1) {
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position, false);

                        // 若外部有监听且翻页未触发onPageSelected，需要手动回调
                        if (mListener != null && mViewPager.getCurrentItem() != position) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            }
        });

        // 根据模式，设置Tab宽度
        LinearLayout.LayoutParams params;
        // Example: a 1080px screen with 4 tabs gives 270px per tab, regardless of the container
        // width set in notifyDataSetChanged.
        if (mMode == MODE_FIXED) {
            // 固定宽度，每个Tab占满容器/均分
            params = new LinearLayout.LayoutParams(
                    DisplayUtils.getScreenWidthPixels(mContext) / mTabCount,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        } else if (mMode == MODE_FIT_CONTENT) {
            // 关键：Tab宽度等分，自动填满父容器，无文字两侧留白
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            // Zero width plus weight 1 makes LinearLayout split the container width evenly among
            // the tabs.
            configureFitContentTabItem(tabView);
        } else {
            // 自适应宽度
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }
        // Inserted at its page index so child order matches the pager.
        mTabsContainer.addView(tabView, position, params);
    }

    /**
     * Same click handling and width rules as addTab, but the view's content and visibility are
     * left untouched; fixed mode divides by the custom list size.
     */
    private void addCustomTab(int position, View tabView) {
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mTabsContainer.indexOfChild(v);
                if (position != -1) {
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position, false);

                        // 若外部有监听且翻页未触发onPageSelected，需要手动回调
                        if (mListener != null && mViewPager.getCurrentItem() != position) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            }
        });

        // 根据模式，设置Tab宽度
        LinearLayout.LayoutParams params;
        if (mMode == MODE_FIXED) {
            // 固定宽度，每个Tab占满容器/均分
            params = new LinearLayout.LayoutParams(
                    DisplayUtils.getScreenWidthPixels(mContext) / customViews.size(),
                    LinearLayout.LayoutParams.MATCH_PARENT);
        } else if (mMode == MODE_FIT_CONTENT) {
            // 关键：Tab宽度等分，自动填满父容器，无文字两侧留白
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            configureFitContentTabItem(tabView);
        } else {
            // 自适应宽度
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
        }
        mTabsContainer.addView(tabView, position, params);
    }

    /**
     * 根据「当前选中的tab」，刷新所有Tab的按钮、文字、切图状态
     * 作用：初始化加载、适配器刷新时，给所有Tab设置选中/未选中样式
     * 调用时机：首次初始化、notifyDataSetChanged 数据更新后执行
     */
    private void updateTabStates() {
        // 是否使用自定义Tab布局
        if (customViews != null && customViews.size() > 0) {
            /**
             * 【自由自定义状态控制模式】
             * 这里只负责：哪个 Tab 被选中，就调用它的 setSelected(true)
             * ❗ 不涉及文字、颜色、字号、图标（完全由用户自己在 xml 里写状态）
             * 适用于自定义布局 Tab，灵活度最高
             */
            for (int i = 0; i < customViews.size(); i++) {
                // 获取当前索引下的 Tab 视图容器
                View tabView = mTabsContainer.getChildAt(i);
                if (tabView != null) {
                    // 核心功能：设置选中状态
                    // 选中Tab → selected=true
                    // 非选中Tab → selected=false
                    // 样式变化全部交给 XML 状态选择器：默认色、按下色、选中色自己 100% 控制
                    tabView.setSelected(i == mCurrentTab);
                }
            }
        } else {
            // Built-in tabs: news titles get fixed colors and one size with a real bold typeface,
            // while other titles switch between the configured select/unselect color and size with
            // fake bold.
            for (int i = 0; i < mTabCount; i++) {
                // 获取第 i 个 Tab 的视图容器（每个Tab对应一个父布局）
                View tabView = mTabsContainer.getChildAt(i);
                if (tabView != null) {
                    // 获取Tab内部元素：文字、新标记、图标
                    // 通过ID找到Tab布局中的三个控件，方便后续修改样式
                    TextView tvTitle = (TextView) tabView.findViewById(R.id.tv_tab_title);
                    ImageView ivNew = tabView.findViewById(R.id.iv_tab_new);
                    ImageView ivIcon = tabView.findViewById(R.id.iv_tab_icon);

                    // 【仅当使用内置文本布局时，自动设置文字样式】
                    if (tvTitle != null) {
                        // 配置文本样式（选中/未选中颜色、大小、粗体、间距）
                        if (isConfiguredNewsTabTitle(tvTitle.getText())) {
                            tvTitle.setTextColor(i == mCurrentTab ? Color.parseColor("#333333") : Color.parseColor("#666666"));
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getNewsTabTitleSizePx());
                            applyNewsTabTypeface(tvTitle, i == mCurrentTab);
                        } else {
                            tvTitle.setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnSelectColor);
                            if (i == mCurrentTab) {
                                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                                tvTitle.getPaint().setFakeBoldText(true);
                            } else {
                                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnSelectTextSize);
                                tvTitle.getPaint().setFakeBoldText(false);
                            }
                        }
                        // 设置文字左右内边距，上下为0
                        tvTitle.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
                        // Reapplied here because the title text and icon visibility may have
                        // changed since addTab.
                        applyPureTextTabVerticalOffset(tabView);

                        // 如果开启「文字全大写」，将文字全部转成大写
                        if (mTextAllCaps) {
                            CharSequence text = tvTitle.getText();
                            if (text != null) {
                                tvTitle.setText(text.toString().toUpperCase());
                            }
                        }

                        // 若显示图标，设置图标选中态（根据selector切换图标）
                        if (ivIcon != null && ivIcon.getVisibility() == View.VISIBLE) {
                            // Hidden icons keep their selected state unchanged.
                            ivIcon.setSelected(i == mCurrentTab);
                        }
                        adjustIconScaleIfNeeded(ivIcon, tvTitle.getText(), i == mCurrentTab, i);
                    }
                }
            }
        }
    }

    /**
     * 设置指示器位置（底部/顶部）
     */
    public void setIndicatorGravity(int indicatorGravity) {
        // Only redraws; the setting affects only the line style.
        if (indicatorGravity != mIndicatorGravity) {
            mIndicatorGravity = indicatorGravity;
            invalidate();
        }
    }

    public int getIndicatorGravity() {
        return this.mIndicatorGravity;
    }

    /**
     * 设置指示器样式
     */
    public void setIndicatorStyle(int indicatorStyle) {
        // Default height, radius and margins were computed for the style read in the constructor
        // and are not recomputed here.
        if (indicatorStyle != mIndicatorStyle) {
            mIndicatorStyle = indicatorStyle;
            invalidate();
        }
    }

    public int getIndicatorStyle() {
        return mIndicatorStyle;
    }

    /**
     * ViewPager reports the page at the left of the current view plus the fraction toward the next
     * one; storing both lets scrolling and the indicator follow the finger. Titles are not
     * restyled here; that happens in onPageSelected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Also reached through the tab click handlers, where setCurrentItem changes the page and this
     * forwards the new position to the listener.
     */
    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);

        // 若外部有监听，需要手动回调
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    /**
     * Scrolls so the current, possibly half-swiped, tab sits centred. Example: tab 2 at left 400
     * and width 200, offset 0.5 gives 500; a 1080px view with no padding subtracts 540 to get -40,
     * then half the 200px tab rect adds 100, giving 60.
     */
    public void scrollToCurrentTab() {
        if (customViews != null && customViews.size() > 0) {
            mTabCount = customViews.size();
        }

        // Returns before any getChildAt call when there are no tabs.
        if (mTabCount <= 0) {
            return;
        }

        // 根据当前tab位置和偏移量，算出滚动距离
        int offset = (int) (mCurrentPositionOffset * mTabsContainer.getChildAt(mCurrentTab).getWidth());
        int newScrollX = mTabsContainer.getChildAt(mCurrentTab).getLeft() + offset;
        // The first tab at rest is not centred: the strip scrolls to its left edge instead.
        if (mCurrentTab > 0 || offset > 0) {
            //HorizontalScrollView移动到当前tab,并且居中
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            // For custom views calcIndicatorRect returns early, so the tab edges are read from
            // the current child instead.
            calcIndicatorRect();
            if (customViews != null && customViews.size() > 0) {
                View currentTabView = mTabsContainer.getChildAt(mCurrentTab);
                mTabRect.left = currentTabView.getLeft();
                mTabRect.right = currentTabView.getRight();
            }
            newScrollX += ((mTabRect.right - mTabRect.left) / 2);
        }

        // Skipping an unchanged value avoids repeated scrollTo calls on every scroll callback.
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Fills mIndicatorRect and mTabRect from the current tab, moved toward the next tab by
     * mCurrentPositionOffset. With custom views or a missing child it returns and leaves both
     * rects unchanged.
     */
    private void calcIndicatorRect() {
        if (customViews != null && customViews.size() > 0) {
            return;
        }

        //计算每个tab的确切left和right（考虑文字长度差、等宽文字下的绘制宽度差）
        View currentTabView = mTabsContainer.getChildAt(mCurrentTab);
        if (currentTabView == null) {
            return;
        }
        float left = currentTabView.getLeft();
        float right = currentTabView.getRight();

        //for mIndicatorWidthEqualTitle : if mIndicatorStyle == Line
        if (mIndicatorStyle == INDICATOR_LINE && mIndicatorWidth == 0) {
            //文本真实宽度时
            TextView tvTitle = (TextView) currentTabView.findViewById(R.id.tv_tab_title);
            mTextPaint.setTextSize(mSelectTextSize);
            float textWidth = 0;
            if (tvTitle != null) {
                if (tvTitle.getText() != null) {
                    textWidth = mTextPaint.measureText(tvTitle.getText().toString());
                }
            }
            margin = (right - left - textWidth) / 2;
        }

        if (mCurrentTab < (mTabCount - 1)) {
            View nextTabView = mTabsContainer.getChildAt(mCurrentTab + 1);
            if (nextTabView == null) {
                return;
            }
            float nextTabLeft = nextTabView.getLeft();
            float nextTabRight = nextTabView.getRight();

            // Linear interpolation of both edges: at offset 0.25 from a tab spanning 0 to 200
            // toward one spanning 200 to 500, the result is 50 to 275.
            left = left + mCurrentPositionOffset * (nextTabLeft - left);
            right = right + mCurrentPositionOffset * (nextTabRight - right);

            //for mIndicatorWidthEqualTitle : if mIndicatorStyle == Line
            if (mIndicatorStyle == INDICATOR_LINE && mIndicatorWidth == 0) {
                TextView nextTextView = (TextView) nextTabView.findViewById(R.id.tv_tab_title);
                mTextPaint.setTextSize(mSelectTextSize);
                float nextTextWidth = 0;
                if (nextTextView != null) {
                    if (nextTextView.getText() != null) {
                        nextTextWidth = mTextPaint.measureText(nextTextView.getText().toString());
                    }
                }
                float nextTextWidthDiff = (nextTabRight - nextTabLeft - nextTextWidth) / 2;
                // The margin is blended the same way, so the line shrinks or grows smoothly from
                // one title's width to the next.
                margin = margin + mCurrentPositionOffset * (nextTextWidthDiff - margin);
            }
        }

        //计算指示器的最终绘制时的left和right
        mIndicatorRect.left = (int) left;
        mIndicatorRect.right = (int) right;
        //for mIndicatorWidthEqualTitle : if mIndicatorStyle == Line
        if (mIndicatorStyle == INDICATOR_LINE && mIndicatorWidth == 0) {
            // Example: edges 0 and 200 with a 60px margin give an indicator from 59 to 139; both
            // edges are moved 1px left.
            mIndicatorRect.left = (int) (left + margin - 1);
            mIndicatorRect.right = (int) (right - margin - 1);
        }
        mTabRect.left = (int) left;
        mTabRect.right = (int) right;
        // The fixed-width indicator is centred on the current tab and shifted by the offset times
        // the distance between the two tab centres. Example: widths 200 and 300, width 40, offset
        // 0.5 give 80 + 0.5 × 250 = 205, so the indicator spans 205 to 245.
        if (mIndicatorWidth > 0) {
            float indicatorLeft = currentTabView.getLeft() + (currentTabView.getWidth() - mIndicatorWidth) / 2;
            if (mCurrentTab < (mTabCount - 1)) {
                View nextTabView = mTabsContainer.getChildAt(mCurrentTab + 1);
                if (nextTabView != null) {
                    indicatorLeft += mCurrentPositionOffset * (currentTabView.getWidth() / 2 + nextTabView.getWidth() / 2);
                }
            }
            mIndicatorRect.left = (int) indicatorLeft;
            mIndicatorRect.right = (int) (mIndicatorRect.left + mIndicatorWidth);
        }
    }

    /**
     * Restyles every tab for the newly selected page; unlike updateTabStates it does not change
     * text padding or letter case.
     */
    private void updateTabSelection(int position) {
        if (customViews != null && customViews.size() > 0) {
            /**
             * 【自定义Tab 专用】
             * 核心：只调用 setSelected，不碰任何文字、颜色、图标、字号
             * 所有样式 100% 由 XML 状态选择器控制
             */
            // 遍历所有自定义Tab，统一刷新选中状态，完美解决同一时刻只有一个选中
            for (int i = 0; i < customViews.size(); i++) {
                View tabView = mTabsContainer.getChildAt(i);
                if (tabView != null) {
                    // 唯一核心代码：当前下标 == 目标选中位置 → true，其余 → false
                    tabView.setSelected(i == position);
                }
            }
        } else {
            /**
             * 【内置文本Tab 专用】
             * 自动控制：文字颜色、文字大小、加粗
             */
            for (int i = 0; i < mTabCount; i++) {
                View tabView = mTabsContainer.getChildAt(i);
                if (tabView != null) {
                    final boolean isSelect = (i == position);
                    TextView tvTitle = (TextView) tabView.findViewById(R.id.tv_tab_title);
                    ImageView ivNew = tabView.findViewById(R.id.iv_tab_new);
                    ImageView ivIcon = tabView.findViewById(R.id.iv_tab_icon);
                    if (tvTitle != null) {
                        if (isConfiguredNewsTabTitle(tvTitle.getText())) {
                            tvTitle.setTextColor(isSelect ? Color.parseColor("#333333") : Color.parseColor("#666666"));
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getNewsTabTitleSizePx());
                            applyNewsTabTypeface(tvTitle, isSelect);
                        } else {
                            tvTitle.setTextColor(isSelect ? mTextSelectColor : mTextUnSelectColor);
                            if (isSelect) {
                                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectTextSize);
                                tvTitle.getPaint().setFakeBoldText(true);
                                if (ivIcon != null) {
                                    ivIcon.setSelected(true);
                                }
                            } else {
                                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnSelectTextSize);
                                tvTitle.getPaint().setFakeBoldText(false);
                                if (ivIcon != null) {
                                    ivIcon.setSelected(false);
                                }
                            }
                        }

                        applyPureTextTabVerticalOffset(tabView);
                        adjustIconScaleIfNeeded(ivIcon, tvTitle.getText(), isSelect, i);
                    }
                }
            }
        }
    }

    /**
     * Scales the visible icon only for the listed icon titles; the work waits until the cell and
     * icon have non-zero widths, reposting itself to the icon until they do.
     */
    private void adjustIconScaleIfNeeded(ImageView ivIcon, CharSequence title, boolean isSelected, int index) {
        if (ivIcon == null || ivIcon.getVisibility() != View.VISIBLE) {
            return;
        }
        if (title == null) {
            return;
        }
        String tabTitle = title.toString();
        if (!isHomeIconTabTitle(tabTitle)) {
            return;
        }

        final View cellView = getTabCellView(ivIcon);
        Runnable scaleRunnable = new Runnable() {
            @Override
            public void run() {
                View currentCellView = cellView;
                if (currentCellView == null) {
                    return;
                }
                int cellWidth = currentCellView.getWidth();
                if (cellWidth <= 0) {
                    // The cell is not laid out yet, so the same runnable is posted again and
                    // retries later.
                    ivIcon.post(this);
                    return;
                }

                int iconWidth = ivIcon.getWidth();
                if (iconWidth <= 0) {
                    // Falls back from laid-out width to measured width, then to the drawable's
                    // intrinsic width.
                    iconWidth = ivIcon.getMeasuredWidth();
                }
                if (iconWidth <= 0 && ivIcon.getDrawable() != null) {
                    iconWidth = ivIcon.getDrawable().getIntrinsicWidth();
                }
                if (iconWidth <= 0) {
                    ivIcon.post(this);
                    return;
                }

                float scale = 1f;
                if (mMode == MODE_FIT_CONTENT) {
                    // Fit-content sizes the icon to 92% of the cell width, keeping its aspect
                    // ratio; e.g. a 270px cell gives 248px. It then scales the selected icon by
                    // 1.05, while other modes scale the selected icon by 1.2.
                    int targetIconWidth = (int) (cellWidth * 0.92f);
                    ivIcon.setAdjustViewBounds(true);
                    ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    ViewGroup.LayoutParams iconLp = ivIcon.getLayoutParams();
                    if (iconLp != null) {
                        iconLp.width = targetIconWidth;
                        iconLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ivIcon.setLayoutParams(iconLp);
                    }
                    scale = isSelected ? 1.05f : 1f;
                } else {
                    scale = isSelected ? 1.2f : 1f;
                }

                // Pivot at the icon centre so scaling grows it evenly in all directions instead of
                // from the top-left corner.
                ivIcon.setPivotX(ivIcon.getWidth() / 2f);
                ivIcon.setPivotY(ivIcon.getHeight() / 2f);
                ivIcon.setScaleX(scale);
                ivIcon.setScaleY(scale);
            }
        };

        // Runs at once when sizes are already known; a null cell also runs at once, but then the
        // runnable returns without doing anything.
        if (ivIcon.getWidth() > 0 && (cellView == null || cellView.getWidth() > 0)) {
            scaleRunnable.run();
        } else {
            ivIcon.post(scaleRunnable);
        }
    }

    /**
     * Returns the icon's grandparent, or its parent when there is no grandparent view; null only
     * when the icon has no parent view.
     */
    private View getTabCellView(ImageView ivIcon) {
        View parent = ivIcon.getParent() instanceof View ? (View) ivIcon.getParent() : null;
        if (parent == null) {
            return null;
        }
        View cellView = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        return cellView != null ? cellView : parent;
    }


    /**
     * Draws the indicator for the selected style; horizontal positions come from mIndicatorRect
     * plus the left padding, and vertical positions are measured from this view's height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isInEditMode() || mTabCount <= 0) {
            return;
        }
        int height = getHeight();
        int paddingLeft = getPaddingLeft();


        // draw line
        calcIndicatorRect();
        // Triangle with its base on the bottom edge and its apex at the horizontal centre.
        // Example: left 60, right 140, height 100 and indicator height 12 give points (60,100),
        // (100,88) and (140,100).
        if (mIndicatorStyle == INDICATOR_TRIANGLE) {
            if (mIndicatorHeight > 0) {
                mTrianglePaint.setColor(mIndicatorColor);
                mTrianglePath.reset();
                mTrianglePath.moveTo(paddingLeft + mIndicatorRect.left, height);
                mTrianglePath.lineTo(paddingLeft + mIndicatorRect.left / 2 + mIndicatorRect.right / 2, height - mIndicatorHeight);
                mTrianglePath.lineTo(paddingLeft + mIndicatorRect.right, height);
                mTrianglePath.close();
                canvas.drawPath(mTrianglePath, mTrianglePaint);
            }

        } else if (mIndicatorStyle == INDICATOR_BLOCK) {
            // Resolved only once: with height 132 and 21px margins it becomes 90 and is stored, so
            // later height changes do not recompute it.
            if (mIndicatorHeight < 0) {
                mIndicatorHeight = height - mIndicatorMarginTop - mIndicatorMarginBottom;
            }

            // Block bounds span from the top margin to the height minus the bottom margin;
            // mIndicatorHeight only decides whether anything is drawn.
            if (mIndicatorHeight > 0) {
                mIndicatorDrawable.setColor(mIndicatorColor);
                mIndicatorDrawable.setBounds(paddingLeft + (int) mIndicatorMarginLeft + mIndicatorRect.left,
                        (int) mIndicatorMarginTop,
                        (int) (paddingLeft + mIndicatorRect.right - mIndicatorMarginRight),
                        (int) (height - mIndicatorMarginBottom));
                mIndicatorDrawable.setCornerRadius(mIndicatorCornerRadius);
                mIndicatorDrawable.draw(canvas);
            }

        } else {
            // Line style: for bottom gravity and height 100, indicator height 6 and bottom margin
            // 0, the line spans y 94 to 100; for top gravity it starts at the top margin.
            if (mIndicatorHeight > 0) {
                mIndicatorDrawable.setColor(mIndicatorColor);
                if (mIndicatorGravity == GRAVITY_BOTTOM) {
                    mIndicatorDrawable.setBounds(paddingLeft + (int) mIndicatorMarginLeft + mIndicatorRect.left,
                            height - (int) mIndicatorHeight - (int) mIndicatorMarginBottom,
                            paddingLeft + mIndicatorRect.right - (int) mIndicatorMarginRight,
                            height - (int) mIndicatorMarginBottom);
                } else {
                    mIndicatorDrawable.setBounds(paddingLeft + (int) mIndicatorMarginLeft + mIndicatorRect.left,
                            (int) mIndicatorMarginTop,
                            paddingLeft + mIndicatorRect.right - (int) mIndicatorMarginRight,
                            (int) mIndicatorHeight + (int) mIndicatorMarginTop);
                }
                mIndicatorDrawable.setCornerRadius(mIndicatorCornerRadius);
                mIndicatorDrawable.draw(canvas);
            }
        }
    }
}
