/*
 * Keeps one process-wide set of optional square filters and turns them into query parameters.
 * Setters store an empty string as null, so each getter yields null or a non-empty string. A
 * cleared filter drops out of both hasAnyFilter and getApiParams. Values persist until set again,
 * so every reader sees the last values written. normalizedProvinceName is a separate static helper
 * that strips administrative suffixes.
 */
package com.obmetra.compet.ui.community.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 校友圈筛选条件管理
 */
public class CommunitySquareFilterManager {
    /**
     * volatile lets the double-checked getInstance see a fully built instance without locking on
     * every call; the three filter fields themselves are not guarded.
     */
    private static volatile CommunitySquareFilterManager instance;
    private String location;
    private String univsName;
    private String major;

    private CommunitySquareFilterManager() {
    }

    public static CommunitySquareFilterManager getInstance() {
        if (instance == null) {
            synchronized (CommunitySquareFilterManager.class) {
                if (instance == null) {
                    instance = new CommunitySquareFilterManager();
                }
            }
        }
        return instance;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = TextUtils.isEmpty(location) ? null : location;
    }

    public String getUnivsName() {
        return univsName;
    }

    public void setUnivsName(String univsName) {
        this.univsName = TextUtils.isEmpty(univsName) ? null : univsName;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = TextUtils.isEmpty(major) ? null : major;
    }

    public boolean hasAnyFilter() {
        return !TextUtils.isEmpty(location)
                || !TextUtils.isEmpty(univsName)
                || !TextUtils.isEmpty(major);
    }

    /** 仅包含已设置的筛选条件作为可选 query 参数 */
    public Map<String, String> getApiParams() {
        // A new map on each call, so callers may change it freely; with no filter set it is empty,
        // never null.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(location)) {
            params.put("location", location);
        }
        if (!TextUtils.isEmpty(univsName)) {
            params.put("univs_name", univsName);
        }
        if (!TextUtils.isEmpty(major)) {
            params.put("major", major);
        }
        return params;
    }

    /**
     * 去掉「市」「省」等行政后缀（如北京市→北京，广东省→广东）
     */
    public static String normalizedProvinceName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Trimming first keeps trailing spaces from hiding a suffix; whitespace-only input ends up
        // as an empty string.
        String s = name.trim();
        // Longer suffixes come first: for 广西壮族自治区 the full 壮族自治区 matches and leaves 广西, while
        // checking 自治区 first would leave 广西壮族.
        String[] suffixes = new String[]{
                "壮族自治区", "回族自治区", "维吾尔自治区", "自治区", "特别行政区",
                "省", "市"
        };
        for (String suf : suffixes) {
            if (s.endsWith(suf)) {
                s = s.substring(0, s.length() - suf.length());
            }
        }
        return s;
    }
}
