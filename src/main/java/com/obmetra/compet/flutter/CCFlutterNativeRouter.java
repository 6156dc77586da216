/*
 * Opens a native Android screen named by a Flutter payload's page key, taking its id from the
 * payload and silently dropping the request when anything is missing. newsDetail reads id and
 * passes it as an intent extra. courseDetail reads courseId, falling back to id, and hands it over
 * through LoginUtil before starting its activity. Ids may arrive as strings or numbers and are
 * turned into strings first.
 */
package com.obmetra.compet.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.news.activity.HomeNewsActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.Map;

/** Opens Android-side native pages requested from Flutter. */
public final class CCFlutterNativeRouter {

    public static final String PAGE_NEWS_DETAIL = "newsDetail";
    public static final String PAGE_COURSE_DETAIL = "courseDetail";

    private CCFlutterNativeRouter() {
    }

    public static void open(Context context, Map<String, Object> payload) {
        // Every invalid input returns without an error, so callers cannot tell whether a page
        // opened.
        if (context == null || payload == null) return;
        Object pageValue = payload.get("page");
        if (!(pageValue instanceof String)) return;
        String page = (String) pageValue;
        switch (page) {
            case PAGE_NEWS_DETAIL:
                String newsId = readStringArg(payload.get("id"));
                if (TextUtils.isEmpty(newsId)) return;
                openNewsDetail(context, newsId);
                return;
            case PAGE_COURSE_DETAIL:
                String courseId = readStringArg(payload.get("courseId"));
                // courseId wins when it is non-empty; for example, {"courseId": "", "id": 12}
                // opens course "12".
                if (TextUtils.isEmpty(courseId)) courseId = readStringArg(payload.get("id"));
                if (TextUtils.isEmpty(courseId)) return;
                openCourseDetail(context, courseId);
                return;
            default:
                return;
        }
    }

    private static String readStringArg(Object value) {
        if (value instanceof String) return ((String) value).trim();
        // Numbers are truncated to a long: 42.0 gives "42" and 3.9 gives "3".
        if (value instanceof Number) return String.valueOf(((Number) value).longValue());
        return null;
    }

    private static void openNewsDetail(Context context, String newsId) {
        Intent intent = new Intent(context, HomeNewsActivity.class);
        intent.putExtra("intent_news_id", newsId);
        // A non-Activity context, such as the application context that handleOpenNativePage
        // passes, needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void openCourseDetail(Context context, String courseId) {
        // The id travels through LoginUtil rather than the intent, so it must be stored before the
        // activity starts.
        LoginUtil.setCourseId(courseId);
        Intent intent = new Intent(context, CollegeLessonDetailActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
