/*
 * Rotates the activity between portrait and landscape from device-sensor readings, but only while
 * the listener is enabled and toggle has set switchFlag. Angles between the bands, such as 45, and
 * the unknown value -1 are ignored. isLandscape works as the direction of the next switch: a
 * portrait-band reading on a portrait screen sets it, a landscape-band reading on a still-portrait
 * screen then rotates to landscape, and the landscape screen clears it again so the next
 * portrait-band reading rotates back.
 */
package com.obmetra.compet.utils;

import android.app.Activity;
import android.view.OrientationEventListener;

import com.example.polyv_vod_library.util.PolyvScreenUtils;

import java.lang.ref.WeakReference;

public class PolyvSensorHelper {
    private OrientationEventListener eventListener;
    private boolean switchFlag;
    private boolean isLandscape;

    public PolyvSensorHelper(Activity activity) {
        // The listener holds only a weak reference and the application context, so it does not
        // keep the activity alive; readings that arrive after the activity is gone are dropped.
        WeakReference<Activity> ref = new WeakReference<>(activity);
        this.eventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                Activity activity = ref.get();
                if (activity != null) {
                    boolean isPortrait = PolyvScreenUtils.isPortrait(activity);
                    // Near 0/360 or 180 degrees counts as portrait, near 90 or 270 as landscape
                    if (orientation > -1 && orientation <= 10 || orientation >= 350
                            || orientation <= 190 && orientation >= 170) {
                        if (!isPortrait && PolyvSensorHelper.this.switchFlag && !PolyvSensorHelper.this.isLandscape) {
                            PolyvScreenUtils.setPortrait(activity);
                        }

                        if (isPortrait && !PolyvSensorHelper.this.isLandscape) {
                            PolyvSensorHelper.this.isLandscape = !PolyvSensorHelper.this.isLandscape;
                        }
                    } else if (orientation <= 100 && orientation >= 80 || orientation <= 280 && orientation >= 260) {
                        if (isPortrait && PolyvSensorHelper.this.switchFlag && PolyvSensorHelper.this.isLandscape) {
                            PolyvScreenUtils.setLandscape(activity);
                        }

                        if (!isPortrait && PolyvSensorHelper.this.isLandscape) {
                            PolyvSensorHelper.this.isLandscape = !PolyvSensorHelper.this.isLandscape;
                        }
                    }
                }
            }
        };
    }

    public void enable() {
        this.eventListener.enable();
    }

    public void disable() {
        this.eventListener.disable();
    }

    public void toggle(boolean switchFlag, boolean isLandscape) {
        this.switchFlag = switchFlag;
        this.isLandscape = isLandscape;
    }
}
