/*
 * Keeps one floating image overlay for the app and attaches it to an activity's content view or to
 * a chosen container, pinned to the bottom-end corner. show() inflates the view, adds it to the
 * container and then recalculates the margins after layout and whenever insets change. The bottom
 * margin clears the main tab bar if one is found, and otherwise clears any system bottom inset the
 * container overlaps. The view, the container, the current activity and isShowing are shared state
 * that show() sets and hide() clears together, so each show after a hide inflates a fresh view.
 * config lives apart from that state and survives hide(). It supplies the image and the click
 * behaviour, and showInAnyActivity uses it to decide whether the overlay should be shown for a
 * given screen.
 */
package com.obmetra.compet.view.floatview;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.ScreenUtils;

/**
 * 全局浮窗管理器
 * 单例模式，确保整个应用只有一个浮窗实例
 */
public class GlobalFloatWindow {
    
    /**
     * Created lazily by getInstance() and set back to null by destroy(), so the next getInstance()
     * after destroy() builds a new manager with no config.
     */
    private static GlobalFloatWindow instance;
    /**
     * floatView, parentView and currentActivity are assigned during show() and cleared together in
     * hide(). While floatView is null, the image setters and updateFloatWindowView do nothing.
     */
    private View floatView;
    /**
     * Becomes true only after the view has been added to parentView. It stays true even when
     * updateFloatWindowView hides the view with GONE because there is no content.
     */
    private boolean isShowing = false;
    private ViewGroup parentView;
    private Activity currentActivity;
    /**
     * 浮窗内容配置
     */
    private FloatWindowConfig config;

    /**
     * Both values are in dp and are converted with ScreenUtils.dip2px against the activity each
     * time margins are computed.
     */
    private static final int GAP_ABOVE_TAB_DP = 30;
    private static final int RIGHT_MARGIN_DP = 7;

    // 触摸相关变量
    private float startX, startY;
    /**
     * Drag state shared by FloatTouchListener: the raw pointer position at ACTION_DOWN and the
     * view's own x/y at that moment.
     */
    private float lastX, lastY;
    private boolean isDragging = false;

    private GlobalFloatWindow() {}

    /**
     * Double-checked creation under the class lock, so concurrent first callers receive the same
     * instance.
     */
    public static GlobalFloatWindow getInstance() {
        if (instance == null) {
            synchronized (GlobalFloatWindow.class) {
                if (instance == null) {
                    instance = new GlobalFloatWindow();
                }
            }
        }
        return instance;
    }

    /**
     * 在指定的Activity中显示全局浮窗
     * @param activity 目标Activity
     */
    public void show(Activity activity) {
        show(activity, null);
    }

    /**
     * 在指定容器内显示浮窗（可用于 Fragment 视图）
     * @param activity 宿主 Activity
     * @param containerId 容器控件 id，null 表示使用 Activity 内容容器
     */
    public void show(Activity activity, Integer containerId) {
        // Exceptions are printed and swallowed, so a failed show leaves whatever state had been
        // set before the failure.
        try {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            // 如果已经在显示且是同一个Activity，先应用一次布局边距
            if (isShowing && currentActivity == activity) {
                // If the overlay is already showing in the same activity, only the margins are
                // refreshed. A different containerId passed in this case is ignored, and the view
                // stays in its current container.
                applyFloatWindowMargins(activity);
                return;
            }

            // 如果正在其他地方显示，先隐藏
            if (isShowing) {
                // The view is detached from the previous activity's container before
                // currentActivity and the views are replaced, so no stale view is left attached.
                hide();
            }

            currentActivity = activity;

            // 初始化浮窗 / 绑定到目标容器
            initFloatWindow(activity, containerId);

            if (floatView != null && parentView != null) {
                final Activity actRef = activity;

                // 设置浮窗位置
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
                // These margins are a first estimate. Container and tab heights may still be 0 at
                // this point, so computeBottomMargin can fall back to fixed values until the
                // posted runnable runs.
                layoutParams.rightMargin = ScreenUtils.dip2px(activity, RIGHT_MARGIN_DP);
                layoutParams.bottomMargin = computeBottomMargin(activity);

                floatView.setVisibility(View.VISIBLE);
                parentView.addView(floatView, layoutParams);
                isShowing = true;

                // 布局完成后及 inset 变化时重新计算边距
                floatView.post(new Runnable() {
                    @Override
                    public void run() {
                        applyFloatWindowMargins(actRef);
                    }
                });

                // The listener recomputes the margins whenever window insets change and passes the
                // insets on unchanged, so other views still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(floatView, (view, insets) -> {
                    applyFloatWindowMargins(actRef);
                    return insets;
                });
                ViewCompat.requestApplyInsets(floatView);

                // 更新浮窗视图
                updateFloatWindowView();
            } else {
                Log.e("GlobalFloatWindow", "Failed to initialize float window: floatView=" + (floatView != null) + ", parentView=" + (parentView != null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 每次显示前重新应用相对 Tab 栏的边距，保证首页各种状态下位置一致
     */
    private void applyFloatWindowMargins(Activity activity) {
        if (activity == null || floatView == null) {
            return;
        }
        ViewGroup.LayoutParams rawParams = floatView.getLayoutParams();
        if (!(rawParams instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) rawParams;
        int right = ScreenUtils.dip2px(activity, RIGHT_MARGIN_DP);
        int bottom = computeBottomMargin(activity);
        // When the gravity and both margins already match, setLayoutParams is skipped. That call
        // requests a new layout, and this method runs from both the insets listener and the post.
        if (fl.gravity == (Gravity.BOTTOM | Gravity.END) && fl.rightMargin == right && fl.bottomMargin == bottom) {
            return;
        }
        fl.gravity = Gravity.BOTTOM | Gravity.END;
        fl.rightMargin = right;
        fl.bottomMargin = bottom;
        floatView.setLayoutParams(fl);
    }

    /**
     * 底部额外间距 = Tab 相对浮窗挂载容器的可见遮挡高度 + 固定间距。
     */
    private int computeBottomMargin(Activity activity) {
        // The tab clearance takes priority. For example, with a 30dp gap, a container bottom at
        // 2000px and a tab top at 1850px, the result is the gap plus 150px, and the system inset
        // path is not used.
        int gapPx = ScreenUtils.dip2px(activity, GAP_ABOVE_TAB_DP);
        int tabOcclusionPx = resolveMainTabBarClearance(activity);
        if (tabOcclusionPx > 0) {
            return gapPx + tabOcclusionPx;
        }
        return gapPx + resolveUnconsumedBottomInset(activity);
    }

    /**
     * 以 tabLayout 在屏幕上的位置换算覆盖到浮窗容器上的高度；尚无尺寸时使用固定高度兜底。
     */
    private int resolveMainTabBarClearance(Activity activity) {
        // Returns 0 unless the activity's simple class name is exactly "MainActivity" and its tab
        // layout is visible. Any other screen falls through to the inset path.
        if (activity == null || !"MainActivity".equals(activity.getClass().getSimpleName())) {
            return 0;
        }
        View tabBar = activity.findViewById(R.id.mContain_CommonTabLayout);
        if (tabBar == null || tabBar.getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (tabBar.getHeight() > 0 && parentView != null && parentView.getHeight() > 0) {
            int[] tabLoc = new int[2];
            int[] parentLoc = new int[2];
            tabBar.getLocationOnScreen(tabLoc);
            parentView.getLocationOnScreen(parentLoc);
            int parentBottom = parentLoc[1] + parentView.getHeight();
            // Occlusion is how far the container's bottom edge extends below the tab bar's top
            // edge. If the tab bar sits entirely below the container, this is negative and becomes
            // 0.
            int occlusion = parentBottom - tabLoc[1];
            return Math.max(0, occlusion);
        }
        // Used when the tab bar or the container has not been measured yet. The sum of the two
        // dimension resources is returned as the clearance.
        int fallback = activity.getResources().getDimensionPixelSize(R.dimen.dp_68)
                + activity.getResources().getDimensionPixelSize(R.dimen.dp_10);
        return fallback;
    }

    /**
     * 未找到 Tab 时兜底：容器若未消费底部 inset，则把与屏幕底之间的遮挡算进去。
     */
    private int resolveUnconsumedBottomInset(Activity activity) {
        // The float view is preferred as the inset source, with the container used until the view
        // exists.
        View anchor = floatView != null ? floatView : parentView;
        if (anchor == null) {
            return 0;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(anchor);
        int bottomInset = insets != null ? insets.getSystemWindowInsetBottom() : 0;
        if (bottomInset <= 0) {
            return 0;
        }
        // When the container has no measured height, its overlap cannot be measured, so the whole
        // inset is used.
        if (parentView == null || parentView.getHeight() <= 0) {
            return bottomInset;
        }
        int[] parentLoc = new int[2];
        parentView.getLocationOnScreen(parentLoc);
        int parentBottom = parentLoc[1] + parentView.getHeight();
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Example: with a screen height of 2400, a bottom inset of 120 and a container ending at
        // 2400, hiddenUnderNav is 120 and 120 is returned. A container ending at 2280 gives 0, and
        // the result is clamped to the range 0 to bottomInset.
        int hiddenUnderNav = parentBottom - (screenHeight - bottomInset);
        return Math.max(0, Math.min(bottomInset, hiddenUnderNav));
    }

    /**
     * 初始化浮窗View
     */
    private void initFloatWindow(Activity activity) {
        initFloatWindow(activity, null);
    }

    /**
     * 初始化浮窗View（指定挂载容器）
     */
    private void initFloatWindow(Activity activity, Integer containerId) {
        try {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            if (containerId != null) {
                // A containerId that does not resolve in this activity falls back to the
                // activity's content view instead of failing.
                parentView = activity.findViewById(containerId);
                if (parentView == null) {
                    parentView = activity.findViewById(android.R.id.content);
                }
            } else {
                parentView = activity.findViewById(android.R.id.content);
            }
            if (parentView == null) {
                return;
            }

            // The view is inflated with no root, so it has no layout params until show() adds it
            // with FrameLayout params. applyFloatWindowMargins relies on that params type.
            floatView = LayoutInflater.from(activity).inflate(R.layout.layout_global_float_window, null);
            if (floatView == null) {
                return;
            }

            ImageView closeBtn = floatView.findViewById(R.id.iv_close);
            if (closeBtn != null) {
                // The close button calls hide(), which detaches and discards the view but leaves
                // config in place. The next show call brings the overlay back.
                closeBtn.setOnClickListener(v -> hide());
            }

            ImageView contentImage = floatView.findViewById(R.id.iv_content);
            if (contentImage != null) {
                contentImage.setOnClickListener(v -> handleFloatWindowClick());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Both fields are cleared on failure, so show() takes its error-logging branch instead
            // of adding a partly built view.
            floatView = null;
            parentView = null;
        }
    }

    /**
     * 隐藏浮窗
     */
    public void hide() {
        // Does nothing unless the view is actually attached. After removal, the view and activity
        // references are dropped so the old activity is no longer held.
        if (isShowing && floatView != null && parentView != null) {
            parentView.removeView(floatView);
            isShowing = false;
            floatView = null;
            parentView = null;
            currentActivity = null;
        }
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 获取当前配置
     * @return 浮窗配置对象
     */
    public FloatWindowConfig getConfig() {
        return config;
    }

    /**
     * 设置浮窗内容
     * @param imageResId 图片资源ID
     */
    public void setFloatImage(int imageResId) {
        // Applies only to the currently inflated view and is not stored in config, so a later
        // show() inflates a fresh view without this image.
        if (floatView != null) {
            ImageView iv = floatView.findViewById(R.id.iv_content);
            iv.setImageResource(imageResId);
        }
    }

    /**
     * 设置图片点击事件
     * @param clickListener 点击监听器
     */
    public void setOnImageClickListener(View.OnClickListener clickListener) {
        if (floatView != null) {
            // Replaces the click handler set in initFloatWindow, which bypasses
            // handleFloatWindowClick for this view only.
            ImageView iv = floatView.findViewById(R.id.iv_content);
            iv.setOnClickListener(clickListener);
        }
    }

    /**
     * 处理浮窗点击事件
     */
    private void handleFloatWindowClick() {
        if (config == null) {
            return;
        }
        
        // sourceType "5" always opens the image dialog. Otherwise, a config click listener takes
        // precedence over jumpUrl, and with neither set a click does nothing.
        if ("5".equals(config.sourceType)){
            showImageDialog();
        } else {
            // 优先使用预设的点击监听器
            if (config.onClickListener != null) {
                config.onClickListener.onClick(floatView.findViewById(R.id.iv_content));
            } else if (config.jumpUrl != null && !config.jumpUrl.isEmpty()) {
                // 使用默认跳转逻辑
                handleDefaultJump();
            }
        }
    }


    /**
     * 显示浮窗图片弹窗
     */
    private void showImageDialog() {
        if (currentActivity == null || config == null) return;
        
        try {
            // qrCodeUrl is preferred and imageUrl is the fallback. If both are empty, no dialog is
            // opened.
            String displayImageUrl = (config.qrCodeUrl != null && !config.qrCodeUrl.isEmpty()) ? config.qrCodeUrl : config.imageUrl;
            if (displayImageUrl != null && !displayImageUrl.isEmpty()) {
                new FloatWindowImageDialog(currentActivity)
                    .builder()
                    .setImageUrl(displayImageUrl)
                    .setCancelable(true)
                    .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理默认跳转逻辑
     */
    private void handleDefaultJump() {
        if (currentActivity == null || config == null || config.jumpUrl == null) return;
        
        try {
            // 仅处理 http 链接
            if (config.jumpUrl.startsWith("http")) {
                // 跳转到H5页面
                Intent webIntent = new Intent(currentActivity, H5Activity.class);
                webIntent.putExtra("url", config.jumpUrl);
                // The title extra is added only when config.title is non-empty. Otherwise the page
                // is opened with only the URL.
                if (!config.title.isEmpty()) {
                    webIntent.putExtra("title", config.title);
                }
                currentActivity.startActivity(webIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置浮窗配置
     * @param config 浮窗配置
     */
    public void setFloatWindowConfig(FloatWindowConfig config) {
        // If a view is currently inflated, the new config is shown at once. Otherwise it is
        // applied on the next show().
        this.config = config;
        updateFloatWindowView();
    }

    /**
     * 更新浮窗视图
     */
    private void updateFloatWindowView() {
        if (floatView == null || config == null) {
            return;
        }

        ImageView contentImage = floatView.findViewById(R.id.iv_content);
        boolean hasContent = false;

        // 优先使用图片资源ID
        if (config.imageResId != 0) {
            contentImage.setImageResource(config.imageResId);
            contentImage.setVisibility(View.VISIBLE);
            hasContent = true;
        }
        // 其次使用图片URL
        else if (config.imageUrl != null && !config.imageUrl.isEmpty()) {
            contentImage.setVisibility(View.VISIBLE);
            hasContent = true;
            
            try {
                // 使用GlideLoadUtils加载图片
                GlideLoadUtils.getInstance().glideLoadImage(currentActivity, config.imageUrl, contentImage, 0);
            } catch (Exception e) {
                // 加载失败
                e.printStackTrace();
                // Only an exception thrown synchronously by the loader hides the overlay here. The
                // image URL is still loaded against currentActivity.
                hasContent = false;
            }
        }
        
        // 如果没有内容，隐藏浮窗
        if (!hasContent) {
            floatView.setVisibility(View.GONE);
        } else {
            floatView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在主页显示浮窗
     * @param activity Activity
     */
    public void showInMainActivity(Activity activity) {
        // Despite its name, this checks only config.shouldShow and shows the overlay in whatever
        // activity is given.
        if (config != null && config.shouldShow) {
            show(activity, null);
        }
    }

    /**
     * 在任意Activity中显示浮窗（根据配置决定是否显示）- 默认全局模式
     * @param activity Activity
     */
    public void showInAnyActivity(Activity activity) {
        showInAnyActivity(activity, null, -1);
    }

    /**
     * 在任意Activity中显示浮窗（根据配置决定是否显示）
     * @param activity Activity
     * @param fragmentTag 当前Fragment标识
     */
    public void showInAnyActivity(Activity activity, String fragmentTag) {
        showInAnyActivity(activity, fragmentTag, -1);
    }

    /**
     * 在任意Activity中显示浮窗（根据配置决定是否显示）- 完整版本
     * @param activity Activity
     * @param fragmentTag 当前Fragment标识
     * @param homeViewPagerIndex 首页子Tab ViewPager的position（仅对Home_Fragment有效）
     */
    public void showInAnyActivity(Activity activity, String fragmentTag, int homeViewPagerIndex) {
        try {
            // If config is null or shouldShow is false, this does nothing, and an overlay that is
            // already showing stays visible.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            
            // 调试日志
            Log.e("FloatWindowDebug", "============ GlobalFloatWindow ============");
            Log.e("FloatWindowDebug", "Activity: " + activity.getClass().getSimpleName());
            Log.e("FloatWindowDebug", "FragmentTag: " + fragmentTag);
            Log.e("FloatWindowDebug", "homeViewPagerIndex: " + homeViewPagerIndex);
            Log.e("FloatWindowDebug", "displayRange: " + (config != null ? config.displayRange : "null"));
            Log.e("FloatWindowDebug", "shouldShow: " + (config != null ? config.shouldShow : "null"));
            
            // 检查config和show标志
            if (config != null && config.shouldShow) {
                boolean isMainActivity = "MainActivity".equals(activity.getClass().getSimpleName());
                boolean isHomeFragment = "Home_Fragment".equals(fragmentTag);
                // The overlay appears only on MainActivity, with tag "Home_Fragment" and pager
                // index 0. With the default index of -1, this is never true.
                boolean isOnChoiceness = isMainActivity && isHomeFragment && homeViewPagerIndex == 0;
                
                // 根据配置判断展示范围
                if (config.displayRange == 1) {
                    // 指定首页精选（displayRange == 1）
                    Log.e("FloatWindowDebug", "isMainActivity: " + isMainActivity + 
                          ", isHomeFragment: " + isHomeFragment + 
                          ", onChoiceness: " + isOnChoiceness);
                    // With displayRange 1, every screen except that home sub-tab hides the
                    // overlay.
                    if (isOnChoiceness) {
                        Log.e("FloatWindowDebug", "✅ 显示浮窗 - 首页精选子Tab");
                        show(activity, null);
                    } else {
                        Log.e("FloatWindowDebug", "❌ 隐藏浮窗 - 非首页精选");
                        if (isShowing) {
                            hide();
                        }
                    }
                } else if (isMainActivity && isHomeFragment && homeViewPagerIndex != 0) {
                    // 默认全局展示：在首页的非精选子Tab中，不显示
                    Log.e("FloatWindowDebug", "❌ 隐藏浮窗 - 全局模式但在首页非精选子Tab");
                    if (isShowing) {
                        hide();
                    }
                } else {
                    // 在其他所有情况下都显示
                    Log.e("FloatWindowDebug", "✅ 显示浮窗 - 全局模式");
                    show(activity, null);
                }
            }
            Log.e("FloatWindowDebug", "==========================================");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置并显示浮窗的便捷方法
     * @param activity Activity
     * @param config 浮窗配置
     */
    public void showInMainActivity(Activity activity, FloatWindowConfig config) {
        // The config is set first, so the shouldShow check in showInMainActivity sees the new
        // value.
        setFloatWindowConfig(config);
        showInMainActivity(activity);
    }

    /**
     * 销毁浮窗
     */
    public void destroy() {
        // After hide(), the singleton is dropped, so the next getInstance() starts with no config
        // at all.
        hide();
        config = null;
        instance = null;
    }

    /**
     * 浮窗配置类
     */
    public static class FloatWindowConfig {
        /**
         * The defaults give a visible, global-mode config with no image. updateFloatWindowView
         * hides the overlay until imageResId or imageUrl is set.
         */
        public boolean shouldShow = true;
        public int imageResId = 0;  // 本地图片资源ID
        public String imageUrl = ""; // 网络图片URL
        public String jumpUrl = "";  // 跳转URL
        public String title = "";    // 标题（用于WebView页面标题）
        public View.OnClickListener onClickListener;
        // 浮窗展示范围：1 首页精选，2 全局
        public int displayRange = 2;
        public String sourceType = "";
        public String qrCodeUrl = "";
        
        public FloatWindowConfig() {}
        
        // 本地图片构造函数
        public FloatWindowConfig(boolean shouldShow, int imageResId, String jumpUrl) {
            // Fields not passed to either constructor keep their defaults: an empty title,
            // displayRange 2 and no click listener.
            this.shouldShow = shouldShow;
            this.imageResId = imageResId;
            this.jumpUrl = jumpUrl;
        }
        
        // 网络图片构造函数
        public FloatWindowConfig(boolean shouldShow, String imageUrl, String jumpUrl) {
            this.shouldShow = shouldShow;
            this.imageUrl = imageUrl;
            this.jumpUrl = jumpUrl;
        }
    }

    /**
     * 自定义触摸监听器，实现拖拽功能
     */
    private class FloatTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The listener uses the enclosing instance's fields, so all drag state belongs to the
            // singleton.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录起始位置
                    startX = event.getRawX();
                    startY = event.getRawY();
                    lastX = v.getX();
                    lastY = v.getY();
                    isDragging = false;
                    break;
                    
                case MotionEvent.ACTION_MOVE:
                    // 计算移动距离
                    float deltaX = event.getRawX() - startX;
                    float deltaY = event.getRawY() - startY;
                    
                    // 判断是否开始拖拽（移动距离超过阈值）
                    if (!isDragging && (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10)) {
                        isDragging = true;
                    }
                    
                    if (isDragging) {
                        // 计算新位置
                        float newX = lastX + deltaX;
                        float newY = lastY + deltaY;
                        
                        // 限制在父容器范围内
                        if (parentView != null) {
                            // The position is clamped inside the container. For example, in a
                            // 1080px-wide container with a 200px-wide view, x stays between 0 and
                            // 880.
                            newX = Math.max(0, Math.min(newX, parentView.getWidth() - v.getWidth()));
                            newY = Math.max(0, Math.min(newY, parentView.getHeight() - v.getHeight()));
                        }
                        
                        // 更新位置
                        v.setX(newX);
                        v.setY(newY);
                    }
                    break;
                    
                case MotionEvent.ACTION_UP:
                    // Returning true consumes every event, so the click is raised here via
                    // performClick, and only when the gesture never became a drag.
                    if (!isDragging) {
                        // 如果没有拖拽，触发点击事件
                        v.performClick();
                    }
                    isDragging = false;
                    break;
            }
            return true;
        }
    }
}
