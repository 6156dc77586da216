package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C13: the NECCS search finds a student's result by school, name and student number; the school is required. */
@RunWith(RobolectricTestRunner.class)
public class NeccsGradeSearchActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void findsTheResult() {
        // the home icon 成绩查询, then the NECCS lookup among the offered ones
        GradeSearchActivity scores = TestUi.next(TestUi.tapHomeIcon("成绩查询"), GradeSearchActivity.class);
        TestBackend.waitUntil("the lookups", () -> TestUi.shown(scores).contains("全国大学生英语竞赛"));
        TestUi.tapText(scores, "全国大学生英语竞赛");
        NeccsGradeSearchActivity screen = TestUi.next(scores, NeccsGradeSearchActivity.class);
        TestBackend.waitUntil("the years", () -> ((android.widget.Spinner) screen.findViewById(R.id.sp_year)).getAdapter() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.ns_result).getVisibility()); // the form opens without the result pane
        TestUi.tapText(screen, "查询");
        assertEquals("请输入报考的院校全称", ShadowToast.getTextOfLatestToast());

        TestUi.type(screen, R.id.et_school_name, "清华大学");
        TestUi.type(screen, R.id.et_name, "陈曦");
        TestUi.type(screen, R.id.et_student_id, "2023010001");
        TestUi.tapText(screen, "查询");
        TextView name = screen.findViewById(R.id.tv_name);
        TestBackend.waitUntil("the result", () -> name.getText().length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_view).getVisibility());
        assertEquals("陈曦", name.getText().toString());
        assertEquals("一等奖", ((TextView) screen.findViewById(R.id.tv_final_result)).getText().toString());
        // the record's level stands in the first-level field, not in the final-level one
        assertEquals("国家级", ((TextView) screen.findViewById(R.id.tv_first_level)).getText().toString());
    }
}
