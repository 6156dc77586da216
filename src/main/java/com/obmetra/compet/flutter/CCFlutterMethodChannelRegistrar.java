/*
 * Binds the shared channel name on a Flutter messenger, so each incoming call goes to
 * CCFlutterMethodChannel.handle with the activity's application context and this registration's
 * flags. One EmbedHost is kept in a static field shared by all registrations: register sets it,
 * clearEmbedHost clears it, and every handler reads its current value when a call arrives. As a
 * result, a later registration's host also serves channels registered earlier. pushInitConfig
 * sends the session payload to Dart as initConfig on the main thread.
 */
package com.obmetra.compet.flutter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * Registers the shared MethodChannel on an existing FlutterEngine.
 */
public final class CCFlutterMethodChannelRegistrar {

    /**
     * Last host registered for an embedded or full-screen engine; every registered handler reads
     * it when a call arrives.
     */
    private static CCFlutterMethodChannel.EmbedHost embedHost;

    private CCFlutterMethodChannelRegistrar() {}

    public static void register(
            BinaryMessenger messenger,
            Activity activity,
            CCFlutterMethodChannel.EmbedHost host,
            boolean embedded,
            boolean fullScreenHost) {
        // A null host, or a host registered with both flags false, leaves the previous host in
        // place.
        if (host != null && (embedded || fullScreenHost)) {
            embedHost = host;
        }

        MethodChannel methodChannel = new MethodChannel(messenger, CCFlutterMethodChannel.CHANNEL_NAME);
        // The lambda passes the field, not the host parameter, so each call sees whichever host is
        // current at that moment.
        methodChannel.setMethodCallHandler((call, result) -> CCFlutterMethodChannel.handle(
                activity != null ? activity.getApplicationContext() : null,
                activity,
                embedHost,
                embedded,
                fullScreenHost,
                call.method,
                call.arguments,
                new MethodChannelResultAdapter(result)
        ));
    }

    public static void clearEmbedHost(CCFlutterMethodChannel.EmbedHost host) {
        // Identity check, so that tearing down an older host does not clear a newer one registered
        // since.
        if (embedHost == host) embedHost = null;
    }

    public static void pushInitConfig(FlutterEngine engine, boolean embedded, boolean fullScreenHost) {
        HandlerCompat mainHandler = new HandlerCompat();
        // Posted to the main looper because Flutter platform channel messages must be sent from
        // the platform thread; each post builds a fresh channel on the engine's messenger.
        mainHandler.post(() -> {
            MethodChannel channel = new MethodChannel(
                    engine.getDartExecutor().getBinaryMessenger(),
                    CCFlutterMethodChannel.CHANNEL_NAME
            );
            channel.invokeMethod("initConfig", CCFlutterSessionProvider.make(embedded, fullScreenHost));
        });
    }

    /**
     * Forwards each reply unchanged to the Flutter MethodChannel.Result.
     */
    private static final class MethodChannelResultAdapter implements CCFlutterMethodChannel.Result {
        private final MethodChannel.Result delegate;

        private MethodChannelResultAdapter(MethodChannel.Result delegate) {
            this.delegate = delegate;
        }

        @Override
        public void success(Object result) {
            delegate.success(result);
        }

        @Override
        public void error(String code, String message, Object details) {
            delegate.error(code, message, details);
        }

        @Override
        public void notImplemented() {
            delegate.notImplemented();
        }
    }

    /** Posts work to the main thread. */
    private static final class HandlerCompat {
        void post(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
