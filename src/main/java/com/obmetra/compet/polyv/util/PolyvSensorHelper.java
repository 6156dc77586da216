/*
 * Switches an Activity between portrait and landscape to follow the device's physical tilt angle.
 * An OrientationEventListener built on the application context reaches the Activity only through a
 * WeakReference. It sorts each angle into a near-vertical band or a near-horizontal band and calls
 * PolyvScreenUtils to rotate, guarded by switchFlag and isLandscape. toggle sets both flags and
 * the listener itself also flips isLandscape. Nothing happens until enable is called, and disable
 * stops delivery.
 */
package com.obmetra.compet.polyv.util;

import android.app.Activity;
import android.view.OrientationEventListener;

import com.example.polyv_vod_library.util.PolyvScreenUtils;

import java.lang.ref.WeakReference;

/**
 * 重力感应切换屏幕方向的监听器，创建实例默认不启动，启动：{@link #enable()}
 */
public class PolyvSensorHelper {
    private OrientationEventListener eventListener;

    /**
     * switchFlag must be true for any rotation. After each event, isLandscape decides which of the
     * two bands is allowed to rotate the screen next.
     */
    private boolean switchFlag, isLandscape;

    /**
     * 构造方法
     * @param activity 使用重力感应切换屏幕方向的Activity
     */
    public PolyvSensorHelper(final Activity activity) {
        // The weak reference keeps the long-lived listener from holding a finished Activity in
        // memory.
        final WeakReference<Activity> wr_activity = new WeakReference<Activity>(activity);
        // 重力感应监听器
        eventListener = new OrientationEventListener(
                activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                Activity activity = wr_activity.get();
                // Once the Activity has been collected, events are ignored.
                if (activity == null)
                    return;
                // An angle of -1, reported when the device lies flat, and angles such as 45 or 135
                // fall in neither band, so nothing changes.
                boolean isPortrait = PolyvScreenUtils.isPortrait(activity);
                // 取值范围在0~10或者350~360度，或者170~190度之间认为是竖屏
                if ((orientation > -1 && orientation <= 10)
                        || orientation >= 350
                        || (orientation <= 190 && orientation >= 170)) {
                    //现在统一竖屏
                    if (!isPortrait && switchFlag && !isLandscape) {
                        // For example, at an angle of 5 on a landscape screen with switchFlag true
                        // and isLandscape false, the screen is set to portrait.
                        PolyvScreenUtils.setPortrait(activity);
                    }
                    // Once the screen is portrait, setting isLandscape to true arms the landscape
                    // branch below, which needs it true.
                    if (isPortrait && !isLandscape)
                        isLandscape = !isLandscape;
                } else if ((orientation <= 100 && orientation >= 80)
                        || (orientation <= 280 && orientation >= 260)) {
                    if (isPortrait && switchFlag && isLandscape) {
                        // For example, at an angle of 90 on a portrait screen with switchFlag true
                        // and isLandscape true, the screen is set to landscape.
                        PolyvScreenUtils.setLandscape(activity);
                    }
                    // Once the screen is landscape, clearing isLandscape arms the portrait branch
                    // again.
                    if (!isPortrait && isLandscape)
                        isLandscape = !isLandscape;
                }
            }
        };
    }

    /**
     * 开启重力感应监听器
     */
    public void enable() {
        // The listener is created disabled, so the caller must call this before any rotation
        // happens.
        eventListener.enable();
    }

    /**
     * 关闭重力感应监听器
     */
    public void disable() {
        eventListener.disable();
    }

    /**
     * 重力感应触发时调节屏幕方向
     * @param switchFlag 是否允许调节屏幕方向，true，允许
     * @param isLandscape 当前屏幕方向，true，横屏；false，竖屏
     */
    public void toggle(boolean switchFlag, boolean isLandscape) {
        // These overwrite the state the listener keeps, so a call here resets which band may
        // rotate next.
        this.switchFlag = switchFlag;
        this.isLandscape = isLandscape;
    }
}
