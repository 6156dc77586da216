/*
 * Builds the display texts for the chat header: the name, a relative last-login time, the distance
 * to the peer and the combined subtitle. formatNavSubtitle joins school and major, the last-login
 * text and the distance text. The distance comes from the caller's LocationProvider and the peer's
 * lat/lng strings via Location.distanceBetween. Every helper returns null or an empty string
 * rather than throwing on bad input.
 */
package com.obmetra.compet.im.chat;

import android.location.Location;
import android.text.TextUtils;

import com.obmetra.compet.ui.mine.activity.OtherCenterBean;

public final class ChatNavSubtitleFormatter {

    public interface LocationProvider {
        boolean isAvailable();

        double getLatitude();

        double getLongitude();
    }

    private ChatNavSubtitleFormatter() {
    }

    /**
     * Result shape is "lastLogin·school major（distance）". Parts that are missing drop out along
     * with their separator. If last login and school/major are both empty, the distance is
     * returned alone, with no brackets.
     */
    public static String formatNavSubtitle(OtherCenterBean.UserInfoBean userInfo, LocationProvider provider) {
        if (userInfo == null) {
            return "";
        }
        String schoolMajor = joinNonEmpty(" ", trimToNull(userInfo.getUnivs_name()), trimToNull(userInfo.getMajor()));
        String lastLogin = relativeLastLoginText(userInfo.getLastlogin());
        String distance = distanceToPeerText(userInfo.getLat(), userInfo.getLng(), provider);

        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(lastLogin)) {
            result.append(lastLogin);
        }
        if (!TextUtils.isEmpty(schoolMajor)) {
            if (result.length() > 0) {
                result.append('·');
            }
            result.append(schoolMajor);
        }
        if (result.length() == 0) {
            return !TextUtils.isEmpty(distance) ? distance : "";
        }
        if (!TextUtils.isEmpty(distance)) {
            result.append('（').append(distance).append('）');
        }
        return result.toString();
    }

    /**
     * Prefers the trimmed real name, then the trimmed nickname, then fallbackName, and finally the
     * default text when the fallback is empty.
     */
    public static String displayName(OtherCenterBean.UserInfoBean userInfo, String fallbackName) {
        if (userInfo != null) {
            String realName = trimToNull(userInfo.getReal_name());
            if (!TextUtils.isEmpty(realName)) {
                return realName;
            }
            String nickName = trimToNull(userInfo.getNick_name());
            if (!TextUtils.isEmpty(nickName)) {
                return nickName;
            }
        }
        return TextUtils.isEmpty(fallbackName) ? "私信" : fallbackName;
    }

    /**
     * Accepts epoch seconds or milliseconds as a decimal string. Months are 30 days and years are
     * 365 days. For example, 45 days ago gives 45/30 = 1 month, and 7200 seconds ago gives 2
     * hours. Zero, negative or non-numeric input gives null.
     */
    public static String relativeLastLoginText(String lastlogin) {
        if (TextUtils.isEmpty(lastlogin)) {
            return null;
        }
        String trimmed = lastlogin.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        try {
            double logInSeconds = Double.parseDouble(trimmed);
            if (logInSeconds <= 0) {
                return null;
            }
            // Values this large are milliseconds rather than seconds
            if (logInSeconds > 1_000_000_000_000d) {
                logInSeconds = logInSeconds / 1000.0;
            }
            long current = System.currentTimeMillis() / 1000L;
            // A timestamp in the future clamps to 0, so it shows as the just-now text.
            long sec = Math.max(0L, (long) (current - logInSeconds));
            if (sec < 60) {
                return "刚刚";
            }
            if (sec < 3600) {
                return "" + (sec / 60) + "分钟前";
            }
            if (sec < 86400) {
                return "" + (sec / 3600) + "小时前";
            }
            if (sec < 30 * 86400) {
                return "" + (sec / 86400) + "天前";
            }
            if (sec < 365 * 86400L) {
                return "" + (sec / (30 * 86400)) + "月前";
            }
            return "" + (sec / (365 * 86400L)) + "年前";
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Needs an available provider and two parseable coordinates; otherwise it returns null.
     * distanceBetween writes metres into results[0].
     */
    public static String distanceToPeerText(String lat, String lng, LocationProvider provider) {
        if (provider == null || !provider.isAvailable()) {
            return null;
        }
        String latStr = trimToNull(lat);
        String lngStr = trimToNull(lng);
        if (TextUtils.isEmpty(latStr) || TextUtils.isEmpty(lngStr)) {
            return null;
        }
        try {
            double peerLatitude = Double.parseDouble(latStr);
            double peerLongitude = Double.parseDouble(lngStr);
            float[] results = new float[1];
            Location.distanceBetween(provider.getLatitude(), provider.getLongitude(), peerLatitude, peerLongitude, results);
            return formatDistance(results[0]);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Under 1000 m, metres are rounded with a minimum of 1, so 0.4 gives "1m". Below 10 km, one
     * decimal is kept unless it is zero: 1234 gives "1.2km" and 2000 gives "2km". 9960 rounds to
     * 10.0 and gives "10km". Beyond that, whole kilometres: 15400 gives "15km".
     */
    private static String formatDistance(float meters) {
        float safeMeters = Math.max(0f, meters);
        if (safeMeters < 1000f) {
            int mi = Math.max(1, Math.round(safeMeters));
            return mi + "m";
        }
        float km = safeMeters / 1000f;
        if (km < 10f) {
            float rounded = Math.round(km * 10f) / 10f;
            return (rounded % 1f == 0f ? String.valueOf((int) rounded) : String.valueOf(rounded)) + "km";
        }
        return Math.round(km) + "km";
    }

    /**
     * Skips null and empty parts and places the separator only between parts that are kept.
     */
    private static String joinNonEmpty(String sep, String... parts) {
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (result.length() > 0) {
                result.append(sep);
            }
            result.append(part);
        }
        return result.toString();
    }

    private static String trimToNull(String input) {
        if (input == null) {
            return null;
        }
        String trimmed = input.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
