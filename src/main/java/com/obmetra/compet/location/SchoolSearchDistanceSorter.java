/*
 * Sorts a list of schools in place by straight-line distance from the user's location, nearest
 * first, using only local computation. Schools whose latitude or longitude is empty or not a
 * number move to the end. The comparator parses both coordinates on every comparison, and it
 * reuses one float array for each distance result.
 */
package com.obmetra.compet.location;

import android.location.Location;
import android.text.TextUtils;

import com.obmetra.compet.ui.enter.entity.SchoolDataBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 学校搜索结果距离排序：在已拿到用户定位的前提下纯本地排序，无网络请求。
 */
public final class SchoolSearchDistanceSorter {

    private SchoolSearchDistanceSorter() {
    }

    public static void sortByDistanceIfNeeded(List<SchoolDataBean> schools,
                                              final CCLocationInfo user) {
        // Null lists, one-element lists and a missing user location leave the list untouched.
        if (schools == null || schools.size() <= 1 || user == null) {
            return;
        }
        // This array is created anew for each sort; distanceTo reads results[0] right after each
        // fill, so the reuse is safe within one sort.
        final float[] results = new float[1];
        Collections.sort(schools, new Comparator<SchoolDataBean>() {
            @Override
            public int compare(SchoolDataBean a, SchoolDataBean b) {
                boolean ha = hasCoordinates(a);
                boolean hb = hasCoordinates(b);
                if (!ha && !hb) {
                    return 0;
                }
                // A school without coordinates compares greater, so it sorts after every school
                // that has them. Two such schools compare equal, and Collections.sort is stable,
                // so they keep their input order.
                if (!ha) {
                    return 1;
                }
                if (!hb) {
                    return -1;
                }
                float da = distanceTo(user, a);
                float db = distanceTo(user, b);
                return Float.compare(da, db);
            }

            private boolean hasCoordinates(SchoolDataBean s) {
                return parseCoordinate(s == null ? null : s.getLat()) != null
                        && parseCoordinate(s == null ? null : s.getLng()) != null;
            }

            private float distanceTo(CCLocationInfo u, SchoolDataBean s) {
                Double lat = parseCoordinate(s.getLat());
                Double lng = parseCoordinate(s.getLng());
                if (lat == null || lng == null) {
                    return Float.MAX_VALUE;
                }
                Location.distanceBetween(u.latitude, u.longitude, lat, lng, results);
                return results[0];
            }
        });
    }

    private static Double parseCoordinate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed, so " 31.2 " gives 31.2, while "abc" gives null.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
