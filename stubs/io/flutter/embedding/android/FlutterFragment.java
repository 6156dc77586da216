// Stand-in for the Flutter embedding (io.flutter.*, served only by Flutter's own repository). There is no Dart VM here:
// an engine keeps its route and its method channels, what the app sends to the Dart side is kept for a run to read,
// and a run can call the app's method-channel handlers as the Dart side would (DartExecutor.callFromDart).
// Shows a cached engine; with no Dart VM nothing is drawn, so its view is an empty surface.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    static final String ARG_ATTACH_TO_ACTIVITY = "should_attach_engine_to_activity";
    static final String ARG_RENDER_MODE = "flutterview_render_mode";

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private boolean attachToActivity = true;
        private RenderMode renderMode = RenderMode.surface;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder shouldAttachEngineToActivity(boolean attach) {
            this.attachToActivity = attach;
            return this;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public FlutterFragment build() {
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            args.putBoolean(ARG_ATTACH_TO_ACTIVITY, attachToActivity);
            args.putString(ARG_RENDER_MODE, renderMode.name());
            FlutterFragment fragment = new FlutterFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /** The cached engine this fragment shows, or null when the cache holds none under its id. */
    public FlutterEngine getFlutterEngine() {
        Bundle args = getArguments();
        return args == null ? null : FlutterEngineCache.getInstance().get(args.getString(ARG_CACHED_ENGINE_ID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getFlutterEngine() == null) {
            throw new IllegalStateException("no cached engine under the id given to withCachedEngine");
        }
        return new FrameLayout(inflater.getContext());
    }
}
