/*
 * Checks Android runtime permissions and, when one is missing, either asks the system directly or
 * first shows an explanation or settings-guide dialog. Each request method returns 1 when
 * everything it covers is already in place, and 0 when it has opened a prompt and the caller must
 * wait. System results arrive in the Activity's onRequestPermissionsResult under the ApiConstants
 * request codes, and callers can turn those codes into messages with getMapValue once setMapValue
 * has run. Legacy storage permissions are left out of the per-permission checks and go through
 * isStorageGranted instead. The shared state is static: the code-to-message map, the settings
 * callback, the most recent do-not-disturb guide dialog, and a stored flag recording that the
 * location explanation was closed without confirming.
 */
package com.obmetra.compet.utils.commonutils;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.api.OnPermissionCallback;
import com.obmetra.compet.ui.college.view.PermissionDetailDialog;
import com.obmetra.compet.ui.college.view.PermissionOpenDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: 展示权限调用的dialog
 */
public class PermissionDialogUtil {
    /**
     * Preference file and key holding the flag that is set when the location explanation is
     * dismissed without confirming.
     */
    private static final String PREF_PERMISSION_GUIDE = "permission_guide_pref";
    private static final String KEY_LOCATION_GUIDE_DISMISSED = "location_guide_dismissed";
    public static final String LOCATION_PERMISSION_GUIDE_MESSAGE =
            "用于在您选择学校时推荐附近院校，以及在聊天中展示与对方的距离。关闭后仍可手动选择学校或地区，不影响基本使用。";

    /**
     * Maps request codes to prompt texts; it stays null until setMapValue runs, and getMapValue
     * dereferences it directly, so setMapValue must come first.
     */
    public static Map<Integer, String> map;

    /**
     * Goes through the application context, so every Activity sees the same flag; it reads false
     * until markLocationGuideDismissed has written it.
     */
    public static boolean isLocationGuideDismissed(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(PREF_PERMISSION_GUIDE, Context.MODE_PRIVATE)
                .getBoolean(KEY_LOCATION_GUIDE_DISMISSED, false);
    }

    /**
     * apply() writes asynchronously; this class only ever sets the flag to true and never clears
     * it.
     */
    public static void markLocationGuideDismissed(Context context) {
        context.getApplicationContext()
                .getSharedPreferences(PREF_PERMISSION_GUIDE, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_LOCATION_GUIDE_DISMISSED, true)
                .apply();
    }

    /**
     * Host hook, invoked just before the do-not-disturb guide launches the system settings screen.
     */
    public interface PermissionSettingCallback {
        void onNavigateToSettings();
    }

    /**
     * A single static slot: setting a new callback replaces the old one, and null disables
     * notification.
     */
    private static PermissionSettingCallback permissionSettingCallback;

    public static void setPermissionSettingCallback(PermissionSettingCallback callback) {
        permissionSettingCallback = callback;
    }

    private static void notifyNavigateToSettings() {
        if (permissionSettingCallback != null) {
            permissionSettingCallback.onNavigateToSettings();
        }
    }

    /**
     * Only the latest do-not-disturb guide is tracked, so the next one can close it first; other
     * dialogs shown here are not tracked.
     */
    private static PermissionOpenDialog sLastOpenDialog;

    /**
     * 关闭最近打开的引导 Dialog
     */
    public static void dismissOpenDialogs() {
        // The reference is cleared only when the dialog was still showing; a dialog that is
        // already hidden stays referenced until the next call replaces it.
        if (sLastOpenDialog != null && sLastOpenDialog.isShow()) {
            sLastOpenDialog.cancel();
            sLastOpenDialog = null;
        }
    }

    /**
     * 向map中添加数据
     */
    public static void setMapValue() {
        // Created lazily; repeated calls overwrite the same keys, so calling this more than once
        // is harmless.
        if (null == map) {
            map = new HashMap<>();
        }
        map.put(ApiConstants.STORAGE_CODE, "此功能需要开启存储权限");
        map.put(ApiConstants.CAMERA_CODE, "此功能需要开启相机权限");
        map.put(ApiConstants.LOCATION_CODE, "此功能需要开启位置信息权限");
        map.put(ApiConstants.AUDIO_CODE, "此功能需要开启麦克风权限");
        map.put(ApiConstants.CAMERA_AUDIO_STORAGE_CODE, "此功能需要开启录音、存储、麦克风权限");
        map.put(ApiConstants.CAMERA_STORAGE_CODE, "此功能需要开启相机、存储权限");
        map.put(ApiConstants.DEVICE_CODE, "此功能需要开启获取设备信息权限");
        map.put(ApiConstants.PHONE_CODE, "此功能需要开启读取手机号权限");
        map.put(ApiConstants.CALENDAR_CODE, "此功能需要开启日历权限");
    }


    private OnPermissionCallback mPermissionCallback;

    /**
     * Returns null for any code that setMapValue does not put.
     */
    public static String getMapValue(int code) {
        return map.get(code);
    }

    /**
     * 权限列表——存储
     */
    public static String[] getStoragePermissions() {
        return ApiConstants.PERMISSIONS_STORAGE;
    }

    private static boolean isLegacyStoragePermission(String permission) {
        return Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
    }

    /**
     * A null array counts as needing no storage check; otherwise this returns true at the first
     * read or write external-storage entry.
     */
    private static boolean permissionArrayNeedsStorageCheck(String[] permissions) {
        if (permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (isLegacyStoragePermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查免打扰权限
     */
    public static boolean isDndGranted(Context context) {
        // A missing NotificationManager is treated as not granted.
        NotificationManager nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm != null && nm.isNotificationPolicyAccessGranted();
    }

    /**
     * An empty results array, which the system can deliver when a request is interrupted, counts
     * as not granted; for example {GRANTED, GRANTED} gives true and {GRANTED, DENIED} gives false.
     */
    public static boolean areAllGrantResultsGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求电话读取权限
     */
    public static int requestPhonePermission(final Context context) {
        // Uses the shared convention: 0 means a system request was just issued, 1 means already
        // granted. The context must be an Activity, or the cast throws ClassCastException.
        int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, ApiConstants.PERMISSIONS_PHONE, ApiConstants.PHONE_CODE);
            return 0;
        } else {
            return 1;
        }
    }

    public static int requestCalendarPermission(final Context context) {
        int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, ApiConstants.PERMISSIONS_CALENDAR, ApiConstants.CALENDAR_CODE);
            return 0;
        } else {
            return 1;
        }
    }

    public static int requestCameraPermission(final Context context, String message) {
        int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // The system prompt appears only after the user taps the open-permission action in the
            // explanation dialog. Cancelling the dialog leaves camera unrequested, while the
            // caller has already received 0.
            new PermissionDetailDialog(context).builder()
                    .setTitle("相机权限使用说明").setMessage(message)
                    .setCancelable(true)
                    .setOpenPermission(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    ApiConstants.PERMISSIONS_CAMERA,
                                    ApiConstants.CAMERA_CODE);
                        }
                    }).show();
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 相机存储权限
     */
    public static int requestCameraAndStoragePermission(final Context context) {

        /**
         * 请求相机权限
         */
        int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        // Camera is checked first, and storage only once camera is granted; because
        // isStorageGranted is constant true, the result is 1 as soon as camera is granted.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, ApiConstants.PERMISSIONS_CAMERA, ApiConstants.CAMERA_CODE);
            return 0;
        } else {
            /**
             * 检查存储权限
             */
            if (!isStorageGranted(context)) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * 定位权限
     */
    public static int requestLocationPermission(final Context context) {
        // Delegates to the String overload with the default guide text.
        return requestLocationPermission(context, LOCATION_PERMISSION_GUIDE_MESSAGE);
    }

    /**
     * In this variant, confirming runs onConfirm rather than issuing the system request, so the
     * caller chooses what to do next.
     */
    public static int requestLocationPermission(Context context, Runnable onConfirm) {
        int hasFine = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int hasCoarse = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either fine or coarse location is enough; the explanation appears only when both are
        // denied.
        if (hasFine != PackageManager.PERMISSION_GRANTED && hasCoarse != PackageManager.PERMISSION_GRANTED) {
            // A one-element array, because the listener and the lambda need a mutable flag they
            // can share and anonymous classes can capture only effectively final locals.
            boolean[] userConfirmed = {false};
            new PermissionDetailDialog(context).builder()
                    .setTitle("位置权限使用说明")
                    .setMessage(LOCATION_PERMISSION_GUIDE_MESSAGE)
                    .setCancelable(true)
                    .setOpenPermission(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userConfirmed[0] = true;
                            if (onConfirm != null) {
                                onConfirm.run();
                            }
                        }
                    })
                    .setOnDismissListener(dialog -> {
                        // Closing the dialog without tapping confirm records the dismissal; after
                        // a confirm, closing it records nothing.
                        if (!userConfirmed[0]) {
                            markLocationGuideDismissed(context);
                        }
                    })
                    .show();
            return 0;
        }
        // Once some location permission is held, this falls through to the String overload, which
        // goes on to check the location service switch.
        return requestLocationPermission(context, LOCATION_PERMISSION_GUIDE_MESSAGE);
    }

    public static int requestLocationPermission(Context context, String message) {
        int hasFine = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int hasCoarse = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasFine != PackageManager.PERMISSION_GRANTED && hasCoarse != PackageManager.PERMISSION_GRANTED) {
            // A null or empty message falls back to the default guide text.
            String finalMessage = TextUtils.isEmpty(message) ? LOCATION_PERMISSION_GUIDE_MESSAGE : message;
            new PermissionDetailDialog(context).builder()
                    .setTitle("位置权限使用说明")
                    .setMessage(finalMessage)
                    .setCancelable(true)
                    .setOpenPermission(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    ApiConstants.PERMISSIONS_LOCATION,
                                    ApiConstants.LOCATION_CODE);
                        }
                    }).show();
            return 0;
        }

        // The permission is held, but both GPS and network providers are off; the user is sent to
        // the location-source settings. This returns 0 whatever the user picks, so the caller must
        // check again after returning.
        if (!isLocServiceEnable(context)) {
            new PermissionOpenDialog(context).builder()
                    .setTitle("需要打开定位服务开关")
                    .setMessage("用于提供定位及附近学校推荐。关闭后仍可手动搜索学校，不影响基本使用。")
                    .setGuideGif(R.drawable.permission_guide)
                    .setCancelable(true)
                    .setNegativeButton("暂不开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent callGPSSettingIntent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(callGPSSettingIntent);
                        }
                    })
                    .show();
            return 0;
        } else {
            return 1;
        }
    }


    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being enabled is enough; for example GPS off with network on gives true.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }


    /**
     * 麦克风权限
     */
    public static int requestAudioPermission(final Context context) {
        int hasAudio = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        if (hasAudio != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, ApiConstants.PERMISSIONS_AUDIO, ApiConstants.AUDIO_CODE);
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 相机、存储、麦克风（先弹出说明弹窗）
     */
    public static int requestCameraAndStorageAndAudioPermission2(final Context context,String message) {
        int hasCamera = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int hasAudio = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        // Both camera and audio must be held for 1. Otherwise, after the user confirms, a single
        // combined request goes out under CAMERA_AUDIO_STORAGE_CODE.
        if (hasCamera == PackageManager.PERMISSION_GRANTED
                && hasAudio == PackageManager.PERMISSION_GRANTED) {
            return 1;
        }else{
            PermissionDetailDialog permissionDetailDialog = new PermissionDetailDialog(context);
            permissionDetailDialog.builder().setTitle("相机、麦克风权限使用说明")
                    .setMessage(message)
                    .setCancelable(true)
                    .setOpenPermission(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions((Activity) context,ApiConstants.PERMISSIONS_CAMERA_AND_STORAGE_AND_AUDIO, ApiConstants.CAMERA_AUDIO_STORAGE_CODE);
                        }
                    }).show();
            return 0;
        }
    }

    /**
     * 相机、麦克风、免打扰
     */
    public static int requestCameraAndStorageAndAudioPermission(final Context context) {
        return requestCameraAndStorageAndAudioPermission(context, true);
    }


    /**
     * 相机、麦克风、免打扰
     *
     * @param needsStorage 未使用
     */
    public static int requestCameraAndStorageAndAudioPermission(final Context context, boolean needsStorage) {

        int hasCamera = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int hasAudio = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        // Advances one step per call: camera, then audio, then do-not-disturb access. For example,
        // with camera granted and audio denied, it requests audio under AUDIO_CODE and returns 0,
        // and the caller repeats after the result.
        if (hasCamera != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, ApiConstants.PERMISSIONS_CAMERA, ApiConstants.CAMERA_CODE);
            return 0;
        }else if (hasAudio != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, ApiConstants.PERMISSIONS_AUDIO, ApiConstants.AUDIO_CODE);
            return 0;
        }else if (!isDndGranted(context)) {
            showDndPermissionDialog(context);
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * 麦克风、免打扰
     */
    public static int requestStorageAndAudioPermission(final Context context) {
        return requestStorageAndAudioPermission(context, true);
    }

    /**
     * 麦克风、免打扰
     *
     * @param needsStorage 未使用
     */
    public static int requestStorageAndAudioPermission(final Context context, boolean needsStorage) {
        int hasAudio = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        // The same step-by-step chain as the camera variant, without the camera step.
        if (hasAudio != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, ApiConstants.PERMISSIONS_AUDIO, ApiConstants.AUDIO_CODE);
            return 0;
        }else if (!isDndGranted(context)) {
            showDndPermissionDialog(context);
            return 0;
        }else {
            return 1;
        }
    }

    private static void showDndPermissionDialog(final Context context) {
        // Closes any earlier guide first, so only one do-not-disturb guide is tracked at a time.
        dismissOpenDialogs();
        sLastOpenDialog = new PermissionOpenDialog(context)
                .builder()
                .setTitle("开启免打扰权限教程")
                .setMessage(null)
                .setGuideGif(R.drawable.permission_excuse)
                .setCancelable(true)
                .setNegativeButton("暂不开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Runs before startActivity, so the host is told before it loses focus to
                        // the settings screen.
                        notifyNavigateToSettings();
                        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
                    }
                });
        sLastOpenDialog.show();
    }


    /**
     * 设备请求信息权限
     */
    public static int requestDevicePermission(final Context context) {
        int hasPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // The same permission as requestPhonePermission, but with a different array and
            // request code, so the result handler can tell the two callers apart.
            ActivityCompat.requestPermissions((Activity) context, ApiConstants.PERMISSIONS_DEVICE, ApiConstants.DEVICE_CODE);
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 判断启动多个权限
     */
    public static boolean isPermissionStart(final Context context, String[] permission) {
        // Delegates with true; that flag does not change the result.
        return isPermissionStart(context, permission, true);
    }

    /**
     * 判断启动多个权限（同时要求免打扰权限）
     *
     * @param needsFullStorage 未使用
     */
    public static boolean isPermissionStart(final Context context, String[] permission, boolean needsFullStorage) {

        // Storage entries are skipped in the loop and checked once afterwards through
        // isStorageGranted. For example, {CAMERA, WRITE_EXTERNAL_STORAGE} checks camera, then
        // storage, and then do-not-disturb access decides the result.
        boolean needsStorageCheck = permissionArrayNeedsStorageCheck(permission);
        // permission must not be null: the storage check tolerates null, but this loop reads its
        // length.
        for (int i = 0; i < permission.length; i++) {
            String showPermissionString = permission[i];
            if (isLegacyStoragePermission(showPermissionString)) {
                continue;
            }
            int hasPermission = ActivityCompat.checkSelfPermission(context, permission[i]);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        if (needsStorageCheck && !isStorageGranted(context)) {
            return false;
        }
        // Unlike isPermissionStartOnly, this also requires do-not-disturb access even when every
        // listed permission is held.
        return isDndGranted(context);
    }

    public static boolean isPermissionStartOnly(final Context context, String[] permission) {

        boolean needsStorageCheck = permissionArrayNeedsStorageCheck(permission);
        for (int i = 0; i < permission.length; i++) {
            String showPermissionString = permission[i];
            if (isLegacyStoragePermission(showPermissionString)) {
                continue;
            }
            int hasPermission = ActivityCompat.checkSelfPermission(context, permission[i]);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Returns true when no storage entry was listed; otherwise the result follows
        // isStorageGranted.
        return !needsStorageCheck || isStorageGranted(context);
    }


    /**
     * 是否有全部文件权限（始终视为已授予）
     */
    public static boolean isAllFilesAccessGranted(Context context) {
        // Constant result, so every storage branch that relies on it always passes.
        return true;
    }

    /**
     * 存储相关权限是否齐全（始终视为已授予）
     */
    public static boolean isStorageGranted(Context context) {
        return true;
    }

    /**
     * 存储权限申请（无需申请，始终返回 1）
     *
     * @return 1 表示权限已满足
     */
    public static int requestStoragePermission(final Context context, String message) {
        // Issues no request, so callers treat storage as satisfied immediately.
        return 1;
    }


    /**
     * 手动跳到应用设置页面
     */
    public static void goToAppSetting(Activity context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens this app's own details page; request code 10000 comes back
        // through onActivityResult of the passed Activity.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivityForResult(intent, 10000);
    }

    /**
     * 手动跳到设置页面通知
     */
    public static void goToAppSettingNotice(Context context) {
        try {
            Intent localIntent = new Intent();
            // Sends the platform extra names together with the app_package and app_uid extras, so
            // the app notification settings screen can identify this app.
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            localIntent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // If starting the notification settings screen throws, for example when no Activity
            // handles that action, this falls back to the app details page.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }
}
