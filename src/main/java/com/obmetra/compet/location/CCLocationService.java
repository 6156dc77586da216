/*
 * Serves one shared location for the app: requests queue their callbacks in pendingCallbacks, and
 * a fetch either reuses a result under thirty minutes old, accepts an equally recent stored fix,
 * or asks the system for a single update with a twelve-second timeout. isFetching keeps a second
 * fetch from starting while one runs. A fix is reverse-geocoded on a background thread, then
 * finishFetch stores it in latestLocationInfo, may report the coordinates to the server, and posts
 * the result to all queued callbacks on the main thread. When the user must grant permission, the
 * callback waits until onRequestPermissionsResult is called with the system's answer.
 */
package com.obmetra.compet.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuicore.TUIRouter;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.im.chat.ChatNavSubtitleFormatter;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定位能力统一入口：申请权限、获取经纬度、逆地理编码，并缓存最近一次结果供各页面使用。
 * <p>
 * 仅定位能力，不包含地图选点、地图渲染等业务。
 */
public final class CCLocationService {

    /**
     * Receives the location or null; every invocation from this class is posted to the main
     * thread.
     */
    public interface LocationCallback {
        void onResult(CCLocationInfo location);
    }

    private static final String TAG = "CCLocationService";
    /**
     * Thirty minutes (1,800,000 ms), used both to reuse latestLocationInfo and to accept the
     * system's stored fix without a live request.
     */
    private static final long LOCATION_CACHE_VALID_MS = 30 * 60 * 1000L;
    /**
     * How long a live single-update request may run before the timeout falls back to the stored
     * fix.
     */
    private static final long LOCATION_TIMEOUT_MS = 12_000L;
    /** 经纬度上报最小间隔（12小时），避免频繁请求 */
    private static final long RECORD_LOCATION_MIN_INTERVAL_MS = 12 * 60 * 60 * 1000L;

    private static final CCLocationService INSTANCE = new CCLocationService();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Callbacks waiting for the next result; emptied on each dispatch.
     */
    private final List<LocationCallback> pendingCallbacks = new ArrayList<>();
    /**
     * One background thread, so reverse geocoding, which can block on I/O, runs off the main
     * thread and handles one request at a time.
     */
    private final ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor();

    /**
     * While set, further fetch requests only queue their callbacks and share this fetch's result.
     */
    private boolean isFetching;
    /**
     * Volatile so reads from other threads, such as the location provider below, see the newest
     * result.
     */
    private volatile CCLocationInfo latestLocationInfo;
    private volatile long lastFetchSuccessTime;
    /**
     * Zero at start, so the first successful fix after login is reported.
     */
    private long lastRecordTime;

    private CCLocationService() {
    }

    public static CCLocationService getInstance() {
        return INSTANCE;
    }

    /** 最近一次定位结果（未获取时为 null） */
    public CCLocationInfo getLatestLocationInfo() {
        return latestLocationInfo;
    }

    /** 是否已有可用的定位数据 */
    public boolean isLocationAvailable() {
        return latestLocationInfo != null;
    }

    /**
     * 大学找同学：返回默认省份代码，无定位时返回 null。
     */
    public String getLatestProvinceIdForSchoolSearch() {
        // Reads the volatile field once so the null check and the returned code come from the same
        // result.
        CCLocationInfo info = latestLocationInfo;
        if (info == null || TextUtils.isEmpty(info.administrativeCode)) {
            return null;
        }
        return info.administrativeCode.trim();
    }

    /**
     * 供 {@link ChatNavSubtitleFormatter} 等模块获取定位数据。
     */
    public ChatNavSubtitleFormatter.LocationProvider asLocationProvider() {
        // Each getter reads the current field, so the provider reflects later fetches; without a
        // result the coordinates are 0, which is also a valid position, so callers need
        // isAvailable to tell the two apart.
        return new ChatNavSubtitleFormatter.LocationProvider() {
            @Override
            public double getLatitude() {
                CCLocationInfo info = latestLocationInfo;
                return info == null ? 0d : info.latitude;
            }

            @Override
            public double getLongitude() {
                CCLocationInfo info = latestLocationInfo;
                return info == null ? 0d : info.longitude;
            }

            @Override
            public boolean isAvailable() {
                return latestLocationInfo != null;
            }
        };
    }

    /** 静默请求定位：无权限或定位服务未开启时不弹系统授权框，直接回调 null */
    public void requestCurrentLocation(Context context) {
        requestCurrentLocation(context, null);
    }

    /** 静默请求定位：无权限或定位服务未开启时不弹系统授权框，直接回调 null */
    public void requestCurrentLocation(Context context, LocationCallback callback) {
        // Application context is used so the queued listener and geocoding task keep no reference
        // to a caller's activity.
        Context appContext = context.getApplicationContext();
        if (!hasLocationPermission(appContext)) {
            if (callback != null) {
                // Even an immediate failure is posted rather than called inline, so the callback
                // runs on the main thread.
                mainHandler.post(() -> callback.onResult(null));
            }
            return;
        }
        if (!PermissionDialogUtil.isLocServiceEnable(appContext)) {
            if (callback != null) {
                mainHandler.post(() -> callback.onResult(null));
            }
            return;
        }
        fetchLocation(appContext, callback);
    }

    /** 用户主动点击后申请定位：未授权时弹引导 → 用户同意后再申请系统权限 */
    public void requestLocationOnUserAction(Activity activity, LocationCallback callback) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                mainHandler.post(() -> callback.onResult(null));
            }
            return;
        }
        // Already granted: same path as the silent request, with no guide shown.
        if (hasLocationPermission(activity)) {
            requestCurrentLocation(activity, callback);
            return;
        }
        // The callback is queued only when the action passed to the guide runs; after the system
        // dialog it is answered by onRequestPermissionsResult, which the activity has to forward
        // here.
        PermissionDialogUtil.requestLocationPermission(activity, () -> {
            enqueueCallback(callback);
            ActivityCompat.requestPermissions(activity,
                    ApiConstants.PERMISSIONS_LOCATION,
                    ApiConstants.LOCATION_CODE);
        });
    }

    /** 定位成功后再执行给定动作 */
    public void requestCurrentLocationThenOnSuccess(Context context, Runnable onSuccess) {
        // onSuccess also runs when a fetch fails but an older result exists, since finishFetch
        // falls back to latestLocationInfo; it is posted again, so it runs one main-loop turn
        // after the callback.
        requestCurrentLocation(context, location -> {
            if (location != null && onSuccess != null) {
                mainHandler.post(onSuccess);
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != ApiConstants.LOCATION_CODE) {
            return;
        }
        // Only the first grant result is checked, and an empty or null array counts as denied.
        boolean granted = grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // The result carries no context, so the router's context is used; without one, or with
        // location services off, the queued callbacks get null.
        Context context = TUIRouter.getContext();
        if (!granted) {
            if (context != null) {
                // Denial records that the guide was dismissed before the waiting callbacks get
                // null.
                PermissionDialogUtil.markLocationGuideDismissed(context);
            }
            dispatchPendingCallbacks(null);
            return;
        }
        if (context == null) {
            dispatchPendingCallbacks(null);
            return;
        }
        if (!PermissionDialogUtil.isLocServiceEnable(context)) {
            dispatchPendingCallbacks(null);
            return;
        }
        // No new callback is passed because the waiting ones were queued before the system dialog;
        // this fetch answers them.
        fetchLocation(context.getApplicationContext(), null);
    }

    public boolean hasLocationPermission(Context context) {
        // Either fine or coarse location is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void enqueueCallback(LocationCallback callback) {
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
    }

    private void dispatchPendingCallbacks(CCLocationInfo location) {
        if (pendingCallbacks.isEmpty()) {
            return;
        }
        // The list is copied and cleared before posting, so callbacks queued while these run wait
        // for the next dispatch and none is answered twice.
        List<LocationCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        mainHandler.post(() -> {
            for (LocationCallback callback : callbacks) {
                callback.onResult(location);
            }
        });
    }

    private void fetchLocation(Context context, LocationCallback callback) {
        // Queued first so every exit below, including joining a fetch already running, answers it
        // through dispatchPendingCallbacks.
        enqueueCallback(callback);
        CCLocationInfo cached = latestLocationInfo;
        // lastFetchSuccessTime is when the result was stored, not the fix time; a result stored
        // ten minutes ago gives 600,000 < 1,800,000 and is returned without touching
        // LocationManager.
        if (cached != null && System.currentTimeMillis() - lastFetchSuccessTime < LOCATION_CACHE_VALID_MS) {
            dispatchPendingCallbacks(cached);
            return;
        }
        if (isFetching) {
            return;
        }
        isFetching = true;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            // Finishing with null still hands waiting callbacks any earlier result.
            finishFetch(context, null);
            return;
        }
        // A stored fix younger than the cache window skips the live request entirely.
        Location lastLocation = readLastKnownLocation(context, locationManager);
        if (lastLocation != null
                && System.currentTimeMillis() - lastLocation.getTime() < LOCATION_CACHE_VALID_MS) {
            enrichAndFinish(context, lastLocation);
            return;
        }
        // A one-element array lets the timeout, created first, reach the listener created after
        // it.
        LocationListener[] listenerHolder = new LocationListener[1];
        // On timeout the request is cancelled and the stored fix is used whatever its age; if
        // there is none, the callbacks get the earlier result or null.
        Runnable timeoutRunnable = () -> {
            stopUpdates(locationManager, listenerHolder[0]);
            enrichAndFinish(context, readLastKnownLocation(context, locationManager));
        };
        // Each other path that finishes removes this runnable, so only one of the timeout and the
        // listener ends the fetch.
        mainHandler.postDelayed(timeoutRunnable, LOCATION_TIMEOUT_MS);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                mainHandler.removeCallbacks(timeoutRunnable);
                stopUpdates(locationManager, listenerHolder[0]);
                enrichAndFinish(context, location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        listenerHolder[0] = listener;
        try {
            String provider = resolveProvider(locationManager);
            if (provider == null) {
                mainHandler.removeCallbacks(timeoutRunnable);
                finishFetch(context, null);
                return;
            }
            // The main looper is passed so onLocationChanged runs on the main thread, like the
            // timeout.
            locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            LogcatUtil.d(TAG, "requestSingleUpdate security error: " + e.getMessage());
            mainHandler.removeCallbacks(timeoutRunnable);
            finishFetch(context, null);
        } catch (Exception e) {
            LogcatUtil.d(TAG, "requestSingleUpdate error: " + e.getMessage());
            mainHandler.removeCallbacks(timeoutRunnable);
            enrichAndFinish(context, readLastKnownLocation(context, locationManager));
        }
    }

    /**
     * Null ends the fetch at once on the current thread; otherwise geocoding runs on the executor
     * and finishFetch is posted back to the main thread.
     */
    private void enrichAndFinish(Context context, Location location) {
        if (location == null) {
            finishFetch(context, null);
            return;
        }
        geocodeExecutor.execute(() -> {
            CCLocationInfo info = buildLocationInfo(context, location);
            mainHandler.post(() -> finishFetch(context, info));
        });
    }

    /**
     * Runs on the geocode thread, where Geocoder and the first resolver load can block.
     * Coordinates are always kept; address fields stay null when no geocoder is present, no
     * address comes back or an IOException is thrown.
     */
    private CCLocationInfo buildLocationInfo(Context context, Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String country = null;
        String province = null;
        String city = null;
        String district = null;
        String street = null;
        String administrativeCode = null;

        try {
            if (Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    country = address.getCountryName();
                    province = address.getAdminArea();
                    city = address.getLocality();
                    // When locality is empty the sub-admin area stands in, so the resolver later
                    // receives the same name twice and drops the repeat.
                    if (TextUtils.isEmpty(city)) {
                        city = address.getSubAdminArea();
                    }
                    district = address.getSubLocality();
                    String street1 = address.getThoroughfare();
                    String street2 = address.getSubThoroughfare();
                    if (!TextUtils.isEmpty(street1) || !TextUtils.isEmpty(street2)) {
                        // Street name and number are joined with no separator, e.g. Main St and 12
                        // give Main St12.
                        street = (TextUtils.isEmpty(street1) ? "" : street1)
                                + (TextUtils.isEmpty(street2) ? "" : street2);
                    }
                    // The province code is looked up from the admin area first, then the city
                    // value, then the sub-admin area.
                    administrativeCode = CCAdministrativeRegionCodeResolver.getInstance()
                            .resolveProvinceCode(context, province, city, address.getSubAdminArea());
                }
            }
        } catch (IOException e) {
            LogcatUtil.d(TAG, "reverse geocode error: " + e.getMessage());
        }

        return new CCLocationInfo(latitude, longitude, country, province, city, district, street, administrativeCode);
    }

    private void finishFetch(Context context, CCLocationInfo location) {
        // Cleared on every outcome so the next request can start a fetch.
        isFetching = false;
        if (location != null) {
            latestLocationInfo = location;
            lastFetchSuccessTime = System.currentTimeMillis();
            recordLocationIfNeeded(location);
        }
        // A failed fetch answers with the previous result when one exists, so callers can receive
        // a fix older than the cache window; they get null only when none was ever stored.
        dispatchPendingCallbacks(location != null ? location : latestLocationInfo);
    }

    private Location readLastKnownLocation(Context context, LocationManager locationManager) {
        // GPS's stored fix is preferred over the network provider's; the permission check and the
        // SecurityException catch both yield null.
        if (locationManager == null || !hasLocationPermission(context)) {
            return null;
        }
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                return location;
            }
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            LogcatUtil.d(TAG, "getLastKnownLocation security error: " + e.getMessage());
            return null;
        }
    }

    /**
     * GPS is chosen over network when both are enabled; null means neither is on.
     */
    private String resolveProvider(LocationManager locationManager) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return null;
    }

    private void stopUpdates(LocationManager locationManager, LocationListener listener) {
        if (listener == null) {
            return;
        }
        try {
            // Errors from removing the listener are ignored so the fetch still finishes.
            locationManager.removeUpdates(listener);
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs only for a logged-in user and at most once per interval. lastRecordTime is set before
     * the request, so a failed upload also waits the full twelve hours, and a fix seven hours
     * after the last report is skipped.
     */
    private void recordLocationIfNeeded(CCLocationInfo location) {
        if (!LoginUtil.isLogin()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastRecordTime < RECORD_LOCATION_MIN_INTERVAL_MS) {
            return;
        }
        lastRecordTime = now;
        // Coordinates are sent as String.valueOf of the doubles, and the response is only logged.
        RetrofitUtil.getInstance().recordLocation(ApiConstants.BASE_APIV4_URL,
                String.valueOf(location.latitude), String.valueOf(location.longitude),
                new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String message) {
                        LogcatUtil.d(TAG, "recordLocation success");
                    }

                    @Override
                    public void onError(String message) {
                        LogcatUtil.d(TAG, "recordLocation fail: " + message);
                    }
                });
    }
}
