/*
 * Turns an action code plus a JSON parameter string into a screen change. handle posts the work to
 * the UI thread, dispatch switches on the code, and each open method reads IDs or a web address
 * from the JSON, falling back to values supplied by the caller, before starting an activity.
 * Registration and refund both prefer a web registration page when any URL is found, and otherwise
 * open the team screen with the contest detail object. Every parameter lookup reparses the JSON
 * string and yields null on empty or invalid input, so malformed parameters lead to the fallbacks
 * instead of an exception.
 */
package com.obmetra.compet.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteTeamActivity;
import com.obmetra.compet.ui.home.activity.H5CompeteAndActiveActivity;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.networkutils.HttpUtil;

import org.json.JSONObject;

public final class H5KeyueInteractionHandler {
    private H5KeyueInteractionHandler() {
    }

    /**
     * A null activity is ignored. runOnUiThread runs the work at once when called on the main
     * thread and queues it otherwise, so callers on a background thread can use this directly.
     */
    public static void handle(Activity activity, int interactionType, String paramsJson,
                              String fallbackContestId, String from, int award,
                              String fallbackConfigDataH5Url, CompeteDetailBean.DataBean.ContestDetailBean contestDetail) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> dispatch(activity, interactionType, paramsJson, fallbackContestId, from, award,
                fallbackConfigDataH5Url, contestDetail));
    }

    private static void dispatch(Activity activity, int interactionType, String paramsJson,
                                 String fallbackContestId, String from, int award,
                                 String fallbackConfigDataH5Url, CompeteDetailBean.DataBean.ContestDetailBean contestDetail) {
        // Unknown codes do nothing. Course, question and book pass a null fallback, so they do
        // nothing unless the JSON carries an ID; contest detail falls back to fallbackContestId.
        switch (interactionType) {
            case H5InteractionType.GO_BACK:
                activity.finish();
                break;
            case H5InteractionType.CONTEST_DETAIL:
                // Example: params {"id":"42"} with fallback "7" gives "42" because contestId is
                // absent; null or invalid params give "7".
                openContestDetail(activity, pickId(paramsJson, "contestId", "id", fallbackContestId));
                break;
            case H5InteractionType.COURSE_DETAIL:
                openCourseDetail(activity, pickId(paramsJson, "courseId", "id", null));
                break;
            case H5InteractionType.QUESTION_DETAIL:
                openQuestionDetail(activity, pickId(paramsJson, "questionId", "id", null));
                break;
            case H5InteractionType.BOOK_DETAIL:
                openBookDetail(activity, pickId(paramsJson, "goodsId", "id", null));
                break;
            case H5InteractionType.CONTEST_REGISTRATION:
                openContestRegistration(activity, paramsJson, fallbackContestId, from, award,
                        fallbackConfigDataH5Url, contestDetail);
                break;
            case H5InteractionType.CONTEST_REFUND:
                openContestEnterInfo(activity, paramsJson, fallbackContestId, fallbackConfigDataH5Url, from,
                        contestDetail);
                break;
            default:
                break;
        }
    }

    private static void openContestDetail(Activity activity, String contestId) {
        if (TextUtils.isEmpty(contestId)) {
            return;
        }
        Intent intent = new Intent(activity, CompeteDetailActivity.class);
        intent.putExtra("c_id", contestId);
        activity.startActivity(intent);
    }

    private static void openCourseDetail(Activity activity, String courseId) {
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        // The course screen gets no extras; the ID is stored through LoginUtil before the activity
        // starts.
        LoginUtil.setCourseId(courseId);
        activity.startActivity(new Intent(activity, CollegeLessonDetailActivity.class));
    }

    private static void openQuestionDetail(Activity activity, String questionId) {
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        Intent intent = new Intent(activity, QuestionBankDetailActivity.class);
        intent.putExtra("intent_questionId", questionId);
        activity.startActivity(intent);
    }

    private static void openBookDetail(Activity activity, String goodsId) {
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        Intent intent = new Intent(activity, CollegeBookDetailActivity.class);
        intent.putExtra("intent_goodsId", goodsId);
        activity.startActivity(intent);
    }

    private static void openContestRegistration(Activity activity, String paramsJson, String fallbackContestId,
                                                String from, int award, String fallbackConfigDataH5Url,
                                                CompeteDetailBean.DataBean.ContestDetailBean contestDetail) {
        // Without a contest ID nothing opens, even when the JSON carries a URL.
        String contestId = pickId(paramsJson, "contestId", "id", fallbackContestId);
        if (TextUtils.isEmpty(contestId)) {
            return;
        }
        // URL lookup order is h5Url, h5_url, url, then the caller's fallback URL; an empty string
        // counts as missing at each step.
        String h5Url = pickParam(paramsJson, "h5Url");
        if (TextUtils.isEmpty(h5Url)) {
            h5Url = pickParam(paramsJson, "h5_url");
        }
        if (TextUtils.isEmpty(h5Url)) {
            h5Url = pickParam(paramsJson, "url");
        }
        if (TextUtils.isEmpty(h5Url)) {
            h5Url = fallbackConfigDataH5Url;
        }
        if (!TextUtils.isEmpty(h5Url)) {
            openRegistrationH5(activity, h5Url, from);
            return;
        }
        // Reached only when no URL was found anywhere; openContestEnterInfo repeats the same URL
        // lookup, so this path ends at the team screen.
        if (isEnteredFromParams(paramsJson)) {
            openContestEnterInfo(activity, paramsJson, fallbackContestId, fallbackConfigDataH5Url, from, contestDetail);
            return;
        }
        // Example: award 6 with no URL opens the team screen directly, skipping the remaining
        // checks.
        if (award == 6) {
            openContestTeam(activity, contestDetail);
            return;
        }
        if (award == 2 && !TextUtils.isEmpty(fallbackConfigDataH5Url)) {
            openRegistrationH5(activity, fallbackConfigDataH5Url, from);
            return;
        }
        openContestTeam(activity, contestDetail);
    }

    /**
     * Shares the URL lookup with registration but needs no contest ID first, so a refund request
     * with only a URL still opens the web page.
     */
    private static void openContestEnterInfo(Activity activity, String paramsJson, String fallbackContestId,
                                             String fallbackConfigDataH5Url, String from,
                                             CompeteDetailBean.DataBean.ContestDetailBean contestDetail) {
        String h5Url = pickParam(paramsJson, "h5Url");
        if (TextUtils.isEmpty(h5Url)) {
            h5Url = pickParam(paramsJson, "h5_url");
        }
        if (TextUtils.isEmpty(h5Url)) {
            h5Url = pickParam(paramsJson, "url");
        }
        if (TextUtils.isEmpty(h5Url)) {
            h5Url = fallbackConfigDataH5Url;
        }
        if (!TextUtils.isEmpty(h5Url)) {
            openRegistrationH5(activity, h5Url, from);
            return;
        }
        // openContestTeam returns without starting anything for a null detail, so this path opens
        // no screen.
        if (contestDetail == null) {
            openContestTeam(activity, null);
            return;
        }
        String contestId = contestDetail.getContest_id();
        String paramContestId = pickId(paramsJson, "contestId", "id", fallbackContestId);
        if (contestId != null && contestId.equals(paramContestId)) {
            openContestTeam(activity, contestDetail);
            return;
        }
        openContestTeam(activity, contestDetail);
    }

    /**
     * The address is passed through HttpUtil.getRequestURL before use; the "par" extra is added
     * only when from is non-null, so the receiving screen must cope with it being absent.
     */
    private static void openRegistrationH5(Activity activity, String h5Url, String from) {
        Intent intent = new Intent(activity, H5CompeteAndActiveActivity.class);
        intent.putExtra("intent_source", "compete");
        intent.putExtra("h5", HttpUtil.getRequestURL(h5Url, null));
        if (from != null) {
            intent.putExtra("par", from);
        }
        activity.startActivity(intent);
    }

    /**
     * Silently does nothing without a contest detail. The detail object travels as an intent
     * extra, so its type has to be Serializable or Parcelable for this putExtra call to compile.
     */
    private static void openContestTeam(Activity activity, CompeteDetailBean.DataBean.ContestDetailBean contestDetail) {
        if (contestDetail == null) {
            return;
        }
        Intent intent = new Intent(activity, CompeteTeamActivity.class);
        intent.putExtra("contest", contestDetail);
        activity.startActivity(intent);
    }

    /**
     * Example: {"is_enter":1} becomes "1" and {"isEntered":true} becomes "true", both true; "yes"
     * or 0 give false. If is_enter is present but "0", isEntered is not consulted.
     */
    private static boolean isEnteredFromParams(String paramsJson) {
        String value = pickParam(paramsJson, "is_enter");
        if (TextUtils.isEmpty(value)) {
            value = pickParam(paramsJson, "isEntered");
        }
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * Empty strings count as missing, so the secondary key and then the fallback are tried; the
     * result can still be null when the fallback is null.
     */
    private static String pickId(String paramsJson, String primaryKey, String secondaryKey, String fallback) {
        String value = parseParam(paramsJson, primaryKey);
        if (TextUtils.isEmpty(value)) {
            value = parseParam(paramsJson, secondaryKey);
        }
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return fallback;
    }

    /**
     * Reads one key with no alternative key and no fallback.
     */
    private static String pickParam(String paramsJson, String key) {
        return parseParam(paramsJson, key);
    }

    /**
     * Parses the whole string on every call. Non-string values are turned into text with
     * String.valueOf, so 42 becomes "42" and a nested object becomes its JSON text. A key that is
     * absent or explicitly null gives null, as does any parse failure.
     */
    private static String parseParam(String paramsJson, String key) {
        if (TextUtils.isEmpty(paramsJson) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(paramsJson);
            if (!json.has(key) || json.isNull(key)) {
                return null;
            }
            return String.valueOf(json.get(key));
        } catch (Exception e) {
            return null;
        }
    }
}
