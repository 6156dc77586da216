/*
 * Shows a consult badge floating over an activity's content frame, anchored bottom-right, and
 * turns drags and taps on it into moves or navigation. showInMainActivity stores the config and
 * builds the view tree in initFloatView: either the consult block alone, or a vertical stack with
 * a second row under it. It then attaches the tree and fills it through updateContent. A touch
 * listener on the root separates drags from taps by a 10-pixel threshold. Drags are clamped and
 * then snap back to the right edge, while taps are hit-tested with findLeafAt and routed by view
 * id in handleTap. All state lives in one lazily created instance, so the dismissed-row flag
 * carries across activities until destroy.
 */
package com.obmetra.compet.view.floatview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.BaoyanConsultActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.ScreenUtils;

/**
 * 报考咨询悬浮窗（仅主页面显示）：
 * - 拖动贴边、点击区分。
 * - 当开启「显示订阅行」且未关闭过订阅行：上方悬浮块为 {@code layout_baoyan_float_window}，
 *   下方为独立块 {@code layout_baoyan_float_filing_row}，垂直间距 30dp。
 */
public class BaoyanFloatWindow {

    /** 活动订阅跳转的 a_id */
    public static final String FILING_SHARE_ACTIVITY_ID = "5024";

    public static final String FILING_SHARE_RELATED_CONTEST_ID = "57620";

    public static final String SOURCE_CONTEST_ID_FILING_SHARE_ROW = FILING_SHARE_RELATED_CONTEST_ID;

    /**
     * Shared instance; destroy nulls it so the next getInstance builds a fresh object with default
     * state.
     */
    private static BaoyanFloatWindow instance;
    private Config config;
    private boolean isShowing;

    /**
     * lastX/lastY hold the view's position at ACTION_DOWN, and startX/startY hold the raw touch
     * point; MOVE offsets the former by the finger's travel from the latter.
     */
    private float lastX;
    private float lastY;
    private float startX;
    private float startY;
    private boolean isDragging;

    private View floatView;
    private ViewGroup parentView;
    private Activity currentActivity;

    /**
     * primaryBlockRoot always holds iv_content; filingBlockView is non-null only in stack mode,
     * and the reuse check in showInMainActivity compares against it.
     */
    private View primaryBlockRoot;
    private View filingBlockView;
    private boolean stackMode;
    /**
     * Set by tapping the row's close icon; hide keeps it and only destroy resets it, so the row
     * stays away for the rest of the session.
     */
    private boolean filingShareDismissed;

    public static class Config {
        public boolean shouldShow;
        public String imageUrl = "";
        public String posterUrl = "";
        public String wxUrl = "";
        public String imgWidth = "";
        public String imgHeight = "";
        public boolean showFilingShareRow;
        public String sourceType = "";
    }

    private BaoyanFloatWindow() {}

    /**
     * Creates the instance on first use, rechecking inside the class lock so that concurrent first
     * calls build only one.
     */
    public static BaoyanFloatWindow getInstance() {
        if (instance == null) {
            synchronized (BaoyanFloatWindow.class) {
                if (instance == null) {
                    instance = new BaoyanFloatWindow();
                }
            }
        }
        return instance;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * References are dropped only when something was attached, but stackMode is cleared on every
     * call.
     */
    public void hide() {
        if (isShowing && floatView != null && parentView != null) {
            try {
                parentView.removeView(floatView);
            } catch (Exception e) {
                // ignore
            }
            isShowing = false;
            floatView = null;
            parentView = null;
            currentActivity = null;
            primaryBlockRoot = null;
            filingBlockView = null;
        }
        stackMode = false;
    }

    public void destroy() {
        hide();
        config = null;
        filingShareDismissed = false;
        instance = null;
    }

    public void showInMainActivity(Activity activity, Config newConfig) {
        // The config is stored before the activity checks, so getConfig reflects the latest value
        // even when nothing is shown.
        this.config = newConfig;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (newConfig == null || !newConfig.shouldShow) {
            hide();
            return;
        }
        // wantStack must match whether the current tree has a filing row; if the flag changed or
        // the row was dismissed, the view is rebuilt instead of refreshed in place.
        boolean wantStack = newConfig.showFilingShareRow && !filingShareDismissed;
        if (isShowing && currentActivity == activity && floatView != null
                && wantStack == (filingBlockView != null)) {
            updateContent(activity);
            parentView.bringChildToFront(floatView);
            return;
        }
        hide();
        this.currentActivity = activity;
        initFloatView(activity);
        if (floatView == null || parentView == null) {
            return;
        }
        final float density = activity.getResources().getDisplayMetrics().density;
        // Converts dp to pixels; at density 3, 67dp gives 201px and 4dp gives 12px.
        final int marginBottomPx = (int) (67 * density);
        final int marginRightPx = (int) (4 * density);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // parentView is android.R.id.content, whose children take FrameLayout params, so gravity
        // and margins place the badge bottom-right.
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        lp.rightMargin = marginRightPx;
        lp.bottomMargin = marginBottomPx;

        floatView.setVisibility(View.VISIBLE);
        parentView.addView(floatView, lp);
        isShowing = true;
        updateContent(activity);
        parentView.bringChildToFront(floatView);

        // Returning true consumes every event, so child views never get clicks of their own; taps
        // are resolved by hand in handleTap.
        floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the view itself moves during the
                        // gesture, which would shift view-relative coordinates.
                        startX = event.getRawX();
                        startY = event.getRawY();
                        lastX = view.getX();
                        lastY = view.getY();
                        isDragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = event.getRawX() - startX;
                        float deltaY = event.getRawY() - startY;
                        if (!isDragging && (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10)) {
                            isDragging = true;
                        }
                        if (isDragging && parentView != null) {
                            float newX = lastX + deltaX;
                            float newY = lastY + deltaY;
                            // The top bound keeps the badge below the status bar plus 48dp; with a
                            // 72px status bar at density 3 that is 72 + 144 = 216px.
                            int titleBarTop = ScreenUtils.getStatusBarHeight(activity) + (int) (48 * density);
                            // The bottom bound keeps the same 67dp gap used for the initial
                            // placement.
                            int maxBottom = parentView.getHeight() - view.getHeight() - marginBottomPx;
                            float minX = 0;
                            float maxX = parentView.getWidth() - view.getWidth();
                            float minY = titleBarTop;
                            float maxY = maxBottom;
                            newX = Math.max(minX, Math.min(newX, maxX));
                            newY = Math.max(minY, Math.min(newY, maxY));
                            view.setX(newX);
                            view.setY(newY);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled drag still snaps to the edge, but a cancel without dragging
                        // is ignored, so only a real ACTION_UP counts as a tap.
                        if (isDragging) {
                            snapToRightEdge(view, marginRightPx);
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            handleTap(activity, event.getRawX(), event.getRawY());
                        }
                        isDragging = false;
                        break;
                }
                return true;
            }
        });
    }

    private void snapToRightEdge(View view, int marginRightPx) {
        if (parentView == null) {
            return;
        }
        // Example: parent 1080px, view 270px, margin 12px gives targetX 798; the max with 0 keeps
        // a view wider than its parent from going off the left edge.
        float targetX = parentView.getWidth() - view.getWidth() - marginRightPx;
        targetX = Math.max(0, targetX);
        // Any running snap animation is cancelled first so that a new one does not fight it.
        view.animate().cancel();
        view.animate().x(targetX).setDuration(220).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void handleTap(Activity activity, float rawX, float rawY) {
        View hit = findLeafAt(floatView, rawX, rawY);
        if (hit == null) {
            return;
        }
        int id = hit.getId();
        // Only the top-level close removes the whole badge; the filing row's close only hides that
        // row.
        if (id == R.id.iv_close) {
            hide();
            return;
        }
        if (id == R.id.iv_close_filing) {
            filingShareDismissed = true;
            if (filingBlockView != null) {
                // The row is hidden in place, and the flag makes later rebuilds leave it out.
                filingBlockView.setVisibility(View.GONE);
            }
            return;
        }
        if (id == R.id.iv_content) {
            openConsult(activity);
            return;
        }
        // Any other visible leaf inside the filing row opens the activity detail screen with
        // FILING_SHARE_ACTIVITY_ID.
        if (stackMode && filingBlockView != null && filingBlockView.getVisibility() == View.VISIBLE) {
            if (id == R.id.iv_close_filing) {
                return;
            }
            if (isDescendantOf(hit, filingBlockView)) {
                openFilingShareActivity(activity);
            }
        }
    }

    /**
     * Walks up the parent chain and stops at the first parent that is not a View, such as the view
     * root.
     */
    private static boolean isDescendantOf(View v, View ancestor) {
        View cur = v;
        while (cur != null) {
            if (cur == ancestor) {
                return true;
            }
            if (cur.getParent() instanceof View) {
                cur = (View) cur.getParent();
            } else {
                break;
            }
        }
        return false;
    }

    /**
     * Depth-first hit test in screen coordinates; it returns the deepest visible view containing
     * the point, a group itself when none of its children contain it, or null when the node is
     * hidden or missed.
     */
    private static View findLeafAt(View node, float rawX, float rawY) {
        if (node.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] loc = new int[2];
        node.getLocationOnScreen(loc);
        int x = (int) rawX;
        int y = (int) rawY;
        // Right and bottom edges are exclusive, so a point on a shared border goes to only one
        // neighbour.
        if (x < loc[0] || x >= loc[0] + node.getWidth() || y < loc[1] || y >= loc[1] + node.getHeight()) {
            return null;
        }
        if (node instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) node;
            // Children are scanned from last to first because later children draw on top and
            // should win overlapping hits.
            for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                View r = findLeafAt(vg.getChildAt(i), rawX, rawY);
                if (r != null) {
                    return r;
                }
            }
        }
        return node;
    }

    private void openFilingShareActivity(Activity activity) {
        Intent intent = new Intent(activity, ActiveDetailActivity.class);
        intent.putExtra("a_id", FILING_SHARE_ACTIVITY_ID);
        activity.startActivity(intent);
    }

    private void openConsult(Activity activity) {
        if (config == null || activity == null) {
            return;
        }
        // The poster is preferred over the badge image; with neither an image nor a wx link there
        // is nothing to open.
        String img = !TextUtils.isEmpty(config.posterUrl) ? config.posterUrl : config.imageUrl;
        if (TextUtils.isEmpty(img) && TextUtils.isEmpty(config.wxUrl)) {
            return;
        }
        // For source type "7" with a link, the link is handed to ACTION_VIEW; otherwise the in-app
        // consult screen gets the image and the link, with null replaced by an empty string.
        if (config.sourceType.equals("7") && !TextUtils.isEmpty(config.wxUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.wxUrl));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, BaoyanConsultActivity.class);
            intent.putExtra("extra_poster_url", img);
            intent.putExtra("extra_wx_url", config.wxUrl != null ? config.wxUrl : "");
            activity.startActivity(intent);
        }
    }

    private void initFloatView(Activity activity) {
        parentView = activity.findViewById(android.R.id.content);
        if (parentView == null) {
            return;
        }
        // Stack mode is fixed at build time from the config and the dismissed flag, matching the
        // wantStack test in showInMainActivity.
        stackMode = config != null && config.showFilingShareRow && !filingShareDismissed;
        if (stackMode) {
            LinearLayout stack = new LinearLayout(activity);
            stack.setOrientation(LinearLayout.VERTICAL);
            // Passing stack as the parent with attachToRoot false gives the inflated roots
            // LinearLayout params from their XML; the views are then added explicitly.
            primaryBlockRoot = LayoutInflater.from(activity).inflate(R.layout.layout_baoyan_float_window, stack, false);
            filingBlockView = LayoutInflater.from(activity).inflate(R.layout.layout_baoyan_float_filing_row, stack, false);
            float d = activity.getResources().getDisplayMetrics().density;
            float stackSpacing = d * 30f;
            LinearLayout.LayoutParams sep = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 30dp is rounded to pixels; at density 2.75 that is 82.5, which rounds to 83px.
            sep.topMargin = Math.round(stackSpacing);
            stack.addView(primaryBlockRoot);
            stack.addView(filingBlockView, sep);
            floatView = stack;
        } else {
            // Inflated without a parent; showInMainActivity supplies FrameLayout params when it
            // adds the view.
            primaryBlockRoot = LayoutInflater.from(activity).inflate(R.layout.layout_baoyan_float_window, null);
            filingBlockView = null;
            floatView = primaryBlockRoot;
        }
    }

    private void updateContent(Activity activity) {
        if (floatView == null || config == null || primaryBlockRoot == null) {
            return;
        }
        ImageView ivContent = primaryBlockRoot.findViewById(R.id.iv_content);
        if (ivContent == null) {
            return;
        }
        applyScaledSize(activity, ivContent);
        // The root visibility follows the badge image, so an empty imageUrl also hides the filing
        // row in stack mode.
        if (!TextUtils.isEmpty(config.imageUrl)) {
            floatView.setVisibility(View.VISIBLE);
            ivContent.setVisibility(View.VISIBLE);
            try {
                GlideLoadUtils.getInstance().glideLoadImage(activity, config.imageUrl, ivContent, 0);
            } catch (Exception e) {
                e.printStackTrace();
                // Only exceptions thrown synchronously by the load call land here; the badge is
                // then hidden.
                floatView.setVisibility(View.GONE);
            }
        } else {
            floatView.setVisibility(View.GONE);
        }
        // On each update the row is made visible again and its label reset, unless it has been
        // dismissed.
        if (stackMode && filingBlockView != null && !filingShareDismissed) {
            filingBlockView.setVisibility(View.VISIBLE);
            TextView tv = filingBlockView.findViewById(R.id.tv_filing_share);
            if (tv != null) {
                tv.setText(R.string.baoyan_filing_share_float_label);
            }
        }
    }

    /**
     * Fits the declared image size into a 90×120dp box while keeping its aspect ratio; at density
     * 1, a 200×100 image gives ratios 0.45 and 1.2, so it becomes 90×45.
     */
    private void applyScaledSize(Activity activity, ImageView ivContent) {
        if (config == null) {
            return;
        }
        float d = activity.getResources().getDisplayMetrics().density;
        final int spaceWidth = (int) (90 * d);
        final int spaceHeight = (int) (120 * d);
        int setWidth = spaceWidth;
        int setHeight = spaceHeight;
        try {
            if (!TextUtils.isEmpty(config.imgWidth) && !TextUtils.isEmpty(config.imgHeight)) {
                float imgWidth = Float.parseFloat(config.imgWidth);
                float imgHeight = Float.parseFloat(config.imgHeight);
                if (imgWidth > 0 && imgHeight > 0) {
                    float widthRatio = spaceWidth / imgWidth;
                    float heightRatio = spaceHeight / imgHeight;
                    float ratio = Math.min(widthRatio, heightRatio);
                    setWidth = Math.round(imgWidth * ratio);
                    setHeight = Math.round(imgHeight * ratio);
                }
            }
        } catch (Exception e) {
            // 使用默认尺寸
        }
        ViewGroup.LayoutParams params = ivContent.getLayoutParams();
        if (params != null) {
            params.width = setWidth;
            params.height = setHeight;
            ivContent.setLayoutParams(params);
        }
    }
}
