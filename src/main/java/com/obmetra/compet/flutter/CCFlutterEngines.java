/*
 * Creates two Flutter engines from one shared FlutterEngineGroup: an embed engine started on the
 * embed route and a fullscreen engine started on a placeholder prewarm route. Both are stored in
 * FlutterEngineCache under fixed ids, which the activity and overlay host use to fetch them.
 * Routing posts a setRoute call over a method channel on the main thread. Closing fullscreen just
 * routes back to the placeholder. A session push to the embed engine is skipped when the session
 * signature is unchanged.
 */
package com.obmetra.compet.flutter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.HashMap;
import java.util.Map;

public final class CCFlutterEngines {

    public static final String EMBED_ENGINE_ID = "saikr_baoyan_embed_engine";
    public static final String FULLSCREEN_ENGINE_ID = "saikr_baoyan_fullscreen_engine";
    private static final String EMBED_INITIAL_ROUTE = "/baoyan";

    private static final String PREWARM_ROUTE = "/__prewarm";
    private static final long PREWARM_DELAY_MS = 300L;

    /**
     * A single group for both engines, so the second engine is spawned from the same group as the
     * first.
     */
    private static FlutterEngineGroup engineGroup;
    /**
     * Set once and never reset, so at most one delayed prewarm is ever posted.
     */
    private static boolean didSchedulePrewarm;
    /**
     * The last signature pushed. It starts as null, so the first sync always pushes.
     */
    private static String lastEmbedSessionSignature;

    private CCFlutterEngines() {
    }

    private static FlutterEngineGroup ensureGroup(Context context) {
        if (engineGroup == null) {
            // The application context keeps any activity out of this static group.
            engineGroup = new FlutterEngineGroup(context.getApplicationContext());
        }
        return engineGroup;
    }

    public static FlutterEngine obtainEmbedEngine(Context context) {
        FlutterEngineCache cache = FlutterEngineCache.getInstance();
        // A cached engine is returned as is, so route setup and plugin registration run only when
        // the cache has no entry.
        FlutterEngine engine = cache.get(EMBED_ENGINE_ID);
        if (engine != null) {
            return engine;
        }
        FlutterEngineGroup group = ensureGroup(context);
        engine = group.createAndRunEngine(
                new FlutterEngineGroup.Options(context.getApplicationContext())
                        .setInitialRoute(EMBED_INITIAL_ROUTE));
        // Plugins are registered before caching, so whoever fetches the engine from the cache gets
        // it with plugins in place.
        GeneratedPluginRegistrant.registerWith(engine);
        cache.put(EMBED_ENGINE_ID, engine);
        return engine;
    }

    /**
     * 延迟一段时间后在主线程创建全屏 Flutter engine，只安排一次。
     */
    public static void schedulePrewarmFullscreenEngineAfterFirstFrame(Context context) {
        // Skips when the engine exists or a prewarm was already posted, even if that post has not
        // run yet.
        if (FlutterEngineCache.getInstance().contains(FULLSCREEN_ENGINE_ID) || didSchedulePrewarm) {
            return;
        }
        didSchedulePrewarm = true;
        Handler main = new Handler(Looper.getMainLooper());
        // Runs 300 ms later on the main looper. performPrewarmFullscreenEngine checks the cache
        // again, so an immediate prewarm in between turns this run into a no-op.
        main.postDelayed(() -> performPrewarmFullscreenEngine(context.getApplicationContext()), PREWARM_DELAY_MS);
    }

    /**
     * @param immediate 为 true 时立即创建全屏 engine，否则交给
     *                  {@link #schedulePrewarmFullscreenEngineAfterFirstFrame} 延迟创建。
     */
    public static void prewarmFullscreenEngine(Context context, boolean immediate) {
        if (FlutterEngineCache.getInstance().contains(FULLSCREEN_ENGINE_ID)) {
            return;
        }
        // With immediate false, this defers to the once-only schedule; with true, the engine is
        // built now on the calling thread.
        if (!immediate) {
            schedulePrewarmFullscreenEngineAfterFirstFrame(context);
            return;
        }
        performPrewarmFullscreenEngine(context.getApplicationContext());
    }

    private static void performPrewarmFullscreenEngine(Context context) {
        FlutterEngineCache cache = FlutterEngineCache.getInstance();
        // Checked again because a scheduled run may fire after another path has already cached the
        // engine.
        if (cache.contains(FULLSCREEN_ENGINE_ID)) {
            return;
        }
        FlutterEngineGroup group = ensureGroup(context);
        FlutterEngine engine = group.createAndRunEngine(
                new FlutterEngineGroup.Options(context)
                        .setInitialRoute(PREWARM_ROUTE));
        GeneratedPluginRegistrant.registerWith(engine);
        // The init config is pushed before caching, so the engine is already configured when any
        // host fetches it.
        CCFlutterMethodChannelRegistrar.pushInitConfig(engine, false, true);
        cache.put(FULLSCREEN_ENGINE_ID, engine);
    }

    public static void closeFullscreen(Context context) {
        FlutterEngine engine = FlutterEngineCache.getInstance().get(FULLSCREEN_ENGINE_ID);
        if (engine == null) {
            return;
        }
        // The engine is not destroyed; routing it to the placeholder keeps it warm for the next
        // open.
        navigateToRoute(engine, PREWARM_ROUTE, null);
    }

    public static void navigateToRoute(FlutterEngine engine, String routeName, Map<String, Object> args) {
        // Posted to the main looper so the channel call runs on the main thread. routeName and
        // args are captured now but read when the post runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Object> payload = new HashMap<>();
            payload.put("name", routeName);
            if (args != null) {
                payload.put("args", args);
            }
            // A new MethodChannel object is built for each call. Dart receives a map with "name"
            // and, only when args is non-null, "args".
            MethodChannel routeChannel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.saikr.m.channel");
            routeChannel.invokeMethod("setRoute", payload);
        });
    }

    /**
     * 会话签名与上次推送的不同时，才向 embed engine 推送最新会话。
     */
    public static void syncSessionToEmbedEngine(Context context) {
        FlutterEngine engine = FlutterEngineCache.getInstance().get(EMBED_ENGINE_ID);
        if (engine == null) {
            return;
        }
        String signature = CCFlutterSessionProvider.sessionSignature(true, false);
        // Example: after "a" was pushed, another "a" returns here, while a change to "b" is stored
        // and pushed once.
        if (signature.equals(lastEmbedSessionSignature)) {
            return;
        }
        lastEmbedSessionSignature = signature;
        CCFlutterMethodChannelRegistrar.pushInitConfig(engine, true, false);
    }
}
