/*
 * Decides whether an interpreting exam has an overall time limit, whether that limit has run out,
 * and how many seconds are left. The inputs are a raw remaining-seconds count, an end-time string,
 * a time type and a duration. hasExamTotalTimeLimit, isExamTotalTimeExpired and
 * effectiveExamTotalRemainingSeconds feed shouldSubmitIfExamTotalTimeExpired, which combines them
 * into one auto-submit decision. All methods are static and keep no state. End times are compared
 * with TimeStampUtils.getLongTime, so the end-time string must use the same unit as that clock.
 */
package com.obmetra.compet.ui.college.util;

import android.text.TextUtils;

import com.obmetra.compet.utils.commonutils.TimeStampUtils;

/**
 * 直播精译练习「考试耗时 / 截止时间」判定。
 */
public final class InterpretExamCountdownHelper {

    private InterpretExamCountdownHelper() {
    }

    /** 是否存在「考试总耗时 / 截止时间」倒计时（含 date / realTime / fixed） */
    public static boolean hasExamTotalTimeLimit(int examTotalRemainingSeconds,
                                                String endTimeApi,
                                                String timeType,
                                                int continueLong) {
        // Any positive raw count or duration, or one of the three recognised time types, is enough
        // on its own. Only after these does a non-empty end time other than "0" count as a limit.
        if (examTotalRemainingSeconds > 0) return true;
        if (continueLong > 0) return true;
        if ("realTime".equals(timeType) || "date".equals(timeType) || "fixed".equals(timeType)) {
            return true;
        }
        return !TextUtils.isEmpty(endTimeApi) && !"0".equals(endTimeApi);
    }

    public static boolean isExamTotalTimeExpired(String endTimeApi) {
        // An empty string or "0" means no end time was given, so this never reports expiry in that
        // case.
        if (TextUtils.isEmpty(endTimeApi) || "0".equals(endTimeApi)) return false;
        return TimeStampUtils.toLong(endTimeApi) <= TimeStampUtils.getLongTime();
    }

    /** 生效剩余秒数（无总时限时返回 0） */
    public static int effectiveExamTotalRemainingSeconds(int examTotalRemainingSeconds, String endTimeApi, String timeType) {
        // A negative raw count is clamped to 0, so it is treated the same as no raw limit.
        int effective = Math.max(0, examTotalRemainingSeconds);
        if (!TextUtils.isEmpty(endTimeApi) && !"0".equals(endTimeApi)) {
            long endSec = TimeStampUtils.toLong(endTimeApi);
            // Example: an end time of 1000 and a current time of 940 give toEnd = 60. An end time
            // already in the past gives 0 rather than a negative value.
            int toEnd = (int) Math.max(0L, endSec - TimeStampUtils.getLongTime());
            // With a raw count the smaller value wins: a raw count of 90 and toEnd of 60 give 60.
            // Without a raw count the end time alone decides.
            if (effective > 0) {
                effective = Math.min(effective, toEnd);
            } else {
                effective = toEnd;
            }
        }
        return effective;
    }

    /**
     * 是否应立即自动交卷：截止时间已到，或存在总时限但剩余时间已用完。
     */
    public static boolean shouldSubmitIfExamTotalTimeExpired(int examTotalRemainingSeconds,
                                                             String endTimeApi,
                                                             String timeType,
                                                             int continueLong) {
        if (isExamTotalTimeExpired(endTimeApi)) {
            return true;
        }
        if (!hasExamTotalTimeLimit(examTotalRemainingSeconds, endTimeApi, timeType, continueLong)) {
            return false;
        }
        // A non-positive raw count submits, unless the end time is the only limit.
        if (examTotalRemainingSeconds <= 0 && hasExamTotalTimeLimit(0, "", timeType, continueLong)) {
            return true;
        }
        // Here the clamped raw count and the time to the end decide. For example, a raw count of
        // 30 with 45 seconds to the end gives 30, which is positive, so the exam is not submitted
        // yet.
        return effectiveExamTotalRemainingSeconds(examTotalRemainingSeconds, endTimeApi, timeType) <= 0;
    }
}
