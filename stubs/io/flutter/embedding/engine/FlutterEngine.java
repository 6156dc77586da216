// Stand-in for the Flutter embedding (io.flutter.*, served only by Flutter's own repository). There is no Dart VM here:
// an engine keeps its route and its method channels, what the app sends to the Dart side is kept for a run to read,
// and a run can call the app's method-channel handlers as the Dart side would (DartExecutor.callFromDart).
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final Context context;
    private final String initialRoute;
    private final DartExecutor dartExecutor = new DartExecutor();
    private boolean destroyed;

    public FlutterEngine(Context context, String initialRoute) {
        this.context = context;
        this.initialRoute = initialRoute;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
