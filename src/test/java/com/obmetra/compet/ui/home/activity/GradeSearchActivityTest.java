package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * C12: a score search by contest name lists the contests with their sign-up times; an empty search asks for input;
 * a user with no grade in the listed contest is told so, not shown another's.
 */
@RunWith(RobolectricTestRunner.class)
public class GradeSearchActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void searchListsScoresAndEmptyInputIsRefused() {
        GradeSearchActivity screen = TestUi.next(TestUi.tapHomeIcon("成绩查询"), GradeSearchActivity.class);
        TestUi.tapText(screen, "搜索");
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());

        TestUi.type(screen, R.id.et_search, "数学建模");
        TestUi.pressEnter(screen.findViewById(R.id.et_search));
        TestBackend.waitUntil("the scores", () -> TestUi.shown(screen).contains("全国大学生数学建模竞赛"));
        assertTrue(TestUi.shown(screen).contains("报名时间：2026-12-01-2027-02-28"));
    }

    @Test
    public void userWithoutAGradeIsToldSo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        GradeSearchActivity screen = TestUi.next(TestUi.tapHomeIcon(main, "成绩查询"), GradeSearchActivity.class);
        TestBackend.waitUntil("the search page", () -> TestUi.shown(screen).contains("热门查询"));
        TestUi.type(screen, R.id.et_search, "数学建模");
        TestUi.pressEnter(screen.findViewById(R.id.et_search));
        TestBackend.waitUntil("the scores", () -> TestUi.shown(screen).contains("报名时间：2026-12-01-2027-02-28"));
        TestUi.tapText(screen, "报名时间：2026-12-01-2027-02-28");
        MyGradeActivity grade = TestUi.next(screen, MyGradeActivity.class);
        TextView answer = grade.findViewById(R.id.tv_empty_message);
        TextView name = grade.findViewById(R.id.tv_name);
        TestBackend.waitUntil("the answer", () -> answer.length() > 0 || name.length() > 0);
        assertEquals("成绩不存在", answer.getText().toString());
    }
}
