/*
 * Shows the fullscreen Flutter engine as a fragment inside a host activity's overlay container,
 * without starting a new activity. Static fields hold weak references to the current activity and
 * embed host, plus the overlay view. attach finds the overlay and hides it. show wires the
 * channels, navigates, adds the fragment and reveals the overlay. dismiss removes the fragment and
 * hides the overlay, and detach also clears the stored state. While the overlay is visible, show
 * turns off the embed host's parent paging, and dismiss turns it back on.
 */
package com.obmetra.compet.flutter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obmetra.compet.R;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class CCFlutterBaoyanFullscreenHost {

    private static final String FULLSCREEN_FRAGMENT_TAG = "baoyan_flutter_fullscreen_root";
    /**
     * Weak, so this static field does not keep a finished activity from being collected.
     */
    private static WeakReference<FragmentActivity> activityRef;
    private static WeakReference<CCFlutterMethodChannel.EmbedHost> embedHostRef;
    private static View overlayView;

    private CCFlutterBaoyanFullscreenHost() {
    }

    public static void attach(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        overlayView = activity.findViewById(R.id.fl_baoyan_fullscreen_overlay);
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    public static void detach(FragmentActivity activity) {
        // Only the activity that currently owns the state clears it, so a late detach from an
        // older activity leaves a newer one untouched.
        if (resolveActivity() == activity) {
            dismiss();
            activityRef = null;
            embedHostRef = null;
            overlayView = null;
        }
    }

    public static boolean isShowing() {
        return overlayView != null && overlayView.getVisibility() == View.VISIBLE;
    }

    public static void show(FragmentActivity activity, String initialRoute, Map<String, Object> routeArgs, CCFlutterMethodChannel.EmbedHost embedHost) {
        if (activity == null || embedHost == null) {
            return;
        }
        FragmentActivity previousActivity = resolveActivity();
        activityRef = new WeakReference<>(activity);
        embedHostRef = new WeakReference<>(embedHost);
        // The overlay is looked up again when the activity changed, because a cached view belongs
        // to the earlier activity's layout.
        if (overlayView == null || previousActivity != activity) {
            overlayView = activity.findViewById(R.id.fl_baoyan_fullscreen_overlay);
        }
        // If this layout has no overlay container, nothing is shown, although the new activity and
        // host references are already stored.
        if (overlayView == null) {
            return;
        }
        // An immediate prewarm builds and caches the engine right now if it is absent, so the
        // cache lookup below normally succeeds.
        CCFlutterEngines.prewarmFullscreenEngine(activity, true);
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get(CCFlutterEngines.FULLSCREEN_ENGINE_ID);
        if (flutterEngine == null) {
            return;
        }
        // Registered with this activity and embed host on every show, so channel calls are tied to
        // the current host.
        CCFlutterMethodChannelRegistrar.register(flutterEngine.getDartExecutor().getBinaryMessenger(), activity, embedHost, false, true);
        CCFlutterMethodChannelRegistrar.pushInitConfig(flutterEngine, false, true);
        CCFlutterEngines.navigateToRoute(flutterEngine, initialRoute, routeArgs);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(FULLSCREEN_FRAGMENT_TAG);
        // An attached fragment under the tag is reused. A new one is built on the cached engine
        // with texture rendering and without attaching the engine to the activity.
        if (fragment == null) {
            fragment = FlutterFragment.withCachedEngine(CCFlutterEngines.FULLSCREEN_ENGINE_ID)
                    .shouldAttachEngineToActivity(false)
                    .renderMode(RenderMode.texture)
                    .build();
            // commitNow makes the fragment exist before the overlay becomes visible. The
            // AllowingStateLoss variant lets the commit run even after the activity's state was
            // saved.
            fragmentManager.beginTransaction()
                    .add(R.id.fl_baoyan_fullscreen_overlay, fragment, FULLSCREEN_FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }

        overlayView.setVisibility(View.VISIBLE);
        // bringToFront raises the overlay above its siblings in the same parent.
        overlayView.bringToFront();
        embedHost.setParentPagingEnabled(false);
    }

    public static void dismiss() {
        FragmentActivity activity = resolveActivity();
        if (activity == null || overlayView == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(FULLSCREEN_FRAGMENT_TAG);
        if (fragment != null) {
            // Only the fragment is removed; the cached engine stays in FlutterEngineCache for the
            // next show.
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss();
        }
        overlayView.setVisibility(View.GONE);
        // The embed host may already have been collected, so paging is re-enabled only if it still
        // exists.
        CCFlutterMethodChannel.EmbedHost embedHost = embedHostRef != null ? embedHostRef.get() : null;
        if (embedHost != null) {
            embedHost.setParentPagingEnabled(true);
        }
    }

    private static FragmentActivity resolveActivity() {
        return activityRef != null ? activityRef.get() : null;
    }
}
