package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C12: a score search by contest name lists the contests with their sign-up times; an empty search asks for input. */
@RunWith(RobolectricTestRunner.class)
public class GradeSearchActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void searchListsScoresAndEmptyInputIsRefused() {
        GradeSearchActivity screen = TestUi.next(TestUi.tapHomeIcon("成绩查询"), GradeSearchActivity.class);
        TestUi.tap(screen.findViewById(R.id.tv_search));
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());

        TestUi.type(screen, R.id.et_search, "数学建模");
        TestUi.pressEnter(screen.findViewById(R.id.et_search));
        TestBackend.waitUntil("the scores", () -> TestUi.shown(screen).contains("全国大学生数学建模竞赛"));
        assertTrue(TestUi.shown(screen).contains("报名时间：2026-12-01-2027-02-28"));
    }
}
