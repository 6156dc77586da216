/*
 * Full-screen Flutter activity that runs on the cached fullscreen engine and leaves that engine
 * alive when it finishes. createIntent warms the engine, builds a cached-engine intent and stores
 * the initial route and arguments as extras. Once the engine is configured, the activity registers
 * the method channels and pushes the init config. If a route was passed, it then sends that route
 * to Dart.
 */
package com.obmetra.compet.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obmetra.compet.R;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CCFlutterBaoyanActivity extends FlutterActivity {

    private static final String EXTRA_INITIAL_ROUTE = "extra_initial_route";
    private static final String EXTRA_ROUTE_ARGS = "extra_route_args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window already has this background while the Flutter
        // view is being attached.
        getWindow().setBackgroundDrawableResource(R.color.colorBaoyanFlutterBackground);
        super.onCreate(savedInstanceState);
        // Both opening and closing use zero animations, so the screen switches without a
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        CCFlutterMethodChannelRegistrar.register(flutterEngine.getDartExecutor().getBinaryMessenger(), this, null, false, true);
        CCFlutterMethodChannelRegistrar.pushInitConfig(flutterEngine, false, true);
        String initialRoute = getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
        if (initialRoute != null && !initialRoute.isEmpty()) {
            CCFlutterEngines.navigateToRoute(flutterEngine, initialRoute, readRouteArgs(getIntent()));
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readRouteArgs(Intent intent) {
        // Only a Map is accepted; a missing extra or any other type yields null, and the route is
        // then sent without args.
        Serializable serializable = intent.getSerializableExtra(EXTRA_ROUTE_ARGS);
        if (serializable instanceof Map<?, ?>) {
            return (Map<String, Object>) serializable;
        }
        return null;
    }

    public static Intent createIntent(Context context, String initialRoute, Map<String, Object> routeArgs) {
        CCFlutterEngines.prewarmFullscreenEngine(context.getApplicationContext(), true);
        Intent intent = new CachedEngineIntentBuilder(CCFlutterBaoyanActivity.class, CCFlutterEngines.FULLSCREEN_ENGINE_ID)
                .destroyEngineWithActivity(false)
                .build(context);
        intent.putExtra(EXTRA_INITIAL_ROUTE, initialRoute);
        if (routeArgs != null) {
            // Copied into a HashMap because an extra needs a Serializable value and the caller's
            // Map type may not be one.
            intent.putExtra(EXTRA_ROUTE_ARGS, new HashMap<>(routeArgs));
        }
        return intent;
    }

    @Override
    public String getCachedEngineId() {
        return CCFlutterEngines.FULLSCREEN_ENGINE_ID;
    }

    @Override
    public boolean shouldDestroyEngineWithHost() {
        // Matches destroyEngineWithActivity(false) in createIntent, so the shared engine outlives
        // this activity.
        return false;
    }
}
