package com.obmetra.compet.ui.college.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L17: the exam's total time limit and the per-question deadlines that survive a restart. */
@RunWith(RobolectricTestRunner.class)
public class InterpretExamCountdownTest {

    @Test
    public void tighterLimitWinsAndAPassedEndTimeSubmits() {
        long now = TimeStampUtils.getLongTime();
        int left = InterpretExamCountdownHelper.effectiveExamTotalRemainingSeconds(300, String.valueOf(now + 120), "date");
        assertTrue(left > 100 && left <= 120);
        assertTrue(InterpretExamCountdownHelper.shouldSubmitIfExamTotalTimeExpired(300, String.valueOf(now - 1), "", 0));
        assertTrue(InterpretExamCountdownHelper.shouldSubmitIfExamTotalTimeExpired(0, "0", "fixed", 0));
        assertFalse(InterpretExamCountdownHelper.shouldSubmitIfExamTotalTimeExpired(0, "0", "", 0));
        assertFalse(InterpretExamCountdownHelper.shouldSubmitIfExamTotalTimeExpired(60, String.valueOf(now + 600), "date", 0));
    }

    @Test
    public void startedQuestionKeepsItsDeadlineUntilTheTaskIsCleared() {
        Context context = RuntimeEnvironment.getApplication();
        long now = TimeStampUtils.getLongTime();
        assertEquals(90, InterpretExamQuestionCountdownStore.resolveRemainingSeconds(context, "12", "7", 90));
        InterpretExamQuestionCountdownStore.saveDeadlineSec(context, "12", "7", now + 30);
        InterpretExamQuestionCountdownStore.saveDeadlineSec(context, "120", "7", now + 30);
        int left = InterpretExamQuestionCountdownStore.resolveRemainingSeconds(context, "12", "7", 90);
        assertTrue(left > 20 && left <= 30);

        InterpretExamQuestionCountdownStore.clearAllForTask(context, "12");
        assertFalse(InterpretExamQuestionCountdownStore.hasStarted(context, "12", "7"));
        assertTrue(InterpretExamQuestionCountdownStore.hasStarted(context, "120", "7"));
    }
}
