/*
 * Persists one deadline per exam question in app-private SharedPreferences, so a question's
 * countdown resumes from the same deadline when the question is shown again. A caller saves a
 * deadline when a question starts, and resolveRemainingSeconds turns it into seconds left. clear
 * and clearAllForTask remove one entry or every entry of a task. An empty task or question id
 * makes the writes do nothing and the reads return false or 0.
 */
package com.obmetra.compet.ui.college.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obmetra.compet.utils.commonutils.TimeStampUtils;

/**
 * 每题独立限时：截止时间按 taskId+questionId 持久化。
 */
public final class InterpretExamQuestionCountdownStore {

    private static final String PREF_NAME = "interpret_exam_question_countdown";

    private InterpretExamQuestionCountdownStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static String key(String taskId, String questionId) {
        // Example: task "t1" and question "q2" give the key "t1_q2". clearAllForTask relies on
        // this "taskId_" prefix.
        return taskId + "_" + questionId;
    }

    /** 是否已保存过本题开测截止时间 */
    public static boolean hasStarted(Context context, String taskId, String questionId) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(questionId)) return false;
        // This checks that the key exists, not its value. saveDeadlineSec stores only positive
        // deadlines, so a present key always holds a real deadline.
        return prefs(context).contains(key(taskId, questionId));
    }

    /** 已保存的截止秒级时间戳；未保存返回 0 */
    public static long getDeadlineSec(Context context, String taskId, String questionId) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(questionId)) return 0L;
        // 0 is the not-saved marker. It cannot collide with a stored value because non-positive
        // deadlines are never written.
        return prefs(context).getLong(key(taskId, questionId), 0L);
    }

    public static void saveDeadlineSec(Context context, String taskId, String questionId, long deadlineSec) {
        // Empty ids and non-positive deadlines are ignored silently, so a caller cannot use this
        // to reset an entry; clear does that.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(questionId) || deadlineSec <= 0) return;
        // apply() updates the in-memory map at once and writes to disk in the background, so an
        // immediate hasStarted sees the new key.
        prefs(context).edit().putLong(key(taskId, questionId), deadlineSec).apply();
    }

    public static void clear(Context context, String taskId, String questionId) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(questionId)) return;
        prefs(context).edit().remove(key(taskId, questionId)).apply();
    }

    public static void clearAllForTask(Context context, String taskId) {
        if (TextUtils.isEmpty(taskId)) return;
        SharedPreferences p = prefs(context);
        String prefix = taskId + "_";
        // A single editor collects every matching removal, and one apply() commits them together.
        SharedPreferences.Editor editor = p.edit();
        for (String k : p.getAll().keySet()) {
            if (k.startsWith(prefix)) editor.remove(k);
        }
        editor.apply();
    }

    /**
     * 本题已开测：剩余秒数 = deadline - now；未开测：返回 firstTimeLimitSec（≤0 则无单题时限，返回 0）。
     */
    public static int resolveRemainingSeconds(Context context, String taskId, String questionId, int firstTimeLimitSec) {
        // Without a per-question limit the result is 0, even if a deadline was saved earlier.
        if (firstTimeLimitSec <= 0) return 0;
        long deadline = getDeadlineSec(context, taskId, questionId);
        // The question has not started, so the full limit is returned. For example, a limit of 60
        // gives 60.
        if (deadline <= 0) {
            return firstTimeLimitSec;
        }
        long now = TimeStampUtils.getLongTime();
        // Example: a deadline of 1000 and a current time of 970 give 30. A deadline that has
        // passed gives 0.
        return (int) Math.max(0, deadline - now);
    }
}
