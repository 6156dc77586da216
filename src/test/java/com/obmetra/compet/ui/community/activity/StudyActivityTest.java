package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * L1: the learning center shows the courses, question banks and books, on the tab its caller asks for;
 * a course opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsCoursesBanksAndBooksOnTheAskedTab() {
        // as MainActivity.navigateToStudyFragment(2) starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class).putExtra("study_tab", 2);
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
        TestBackend.waitUntil("the three lists", () -> {
            String shown = TestUi.shown(study);
            return shown.contains("数学建模从入门到精通") && shown.contains("数学建模题库") && shown.contains("数学建模算法与应用");
        });
        assertEquals(2, ((ViewPager) study.findViewById(R.id.vp_viewPager)).getCurrentItem());
        TestUi.tapText(study, "数学建模从入门到精通");
        TestUi.next(study, CollegeLessonDetailActivity.class);
    }
}
