package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1: the home icon 竞赛 lists the contests the server holds; a tapped contest opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void listsContestsAndOpensOne() {
        CompetitionActivity screen = TestUi.next(TestUi.tapHomeIcon("竞赛"), CompetitionActivity.class);
        TestBackend.waitUntil("the contests", () -> TestUi.shown(screen).contains("全国大学生数学建模竞赛"));
        assertTrue(TestUi.shown(screen).contains("找竞赛"));
        assertTrue(TestUi.shown(screen).contains("中国大学生程序设计竞赛"));

        TestUi.tapText(screen, "全国大学生数学建模竞赛");
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompeteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("c_id"));
    }
}
