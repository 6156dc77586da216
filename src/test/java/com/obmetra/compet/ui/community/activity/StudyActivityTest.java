package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;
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
 * L1: the home icon 学习中心 opens the learning center on its first tab; it shows the courses,
 * question banks and books, and a course opens; a caller that asks for a tab (study_tab) gets that tab;
 * the courses still show when the system makes the screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void homeIconOpensCoursesBanksAndBooks() {
        StudyActivity study = TestUi.next(TestUi.tapHomeIcon("学习中心"), StudyActivity.class);
        TestBackend.waitUntil("the three lists", () -> {
            String shown = TestUi.shown(study);
            return shown.contains("数学建模从入门到精通") && shown.contains("数学建模题库") && shown.contains("数学建模算法与应用");
        });
        // the icon asks for no tab: 课程 shows
        assertEquals(0, ((ViewPager) study.findViewById(R.id.vp_viewPager)).getCurrentItem());
        TestUi.tapText(study, "数学建模从入门到精通");
        TestUi.next(study, CollegeLessonDetailActivity.class);
    }

    @Test
    public void rebuiltCenterKeepsItsCourses() {
        StudyActivity study = TestUi.next(TestUi.tapHomeIcon("学习中心"), StudyActivity.class);
        TestBackend.waitUntil("the courses", () -> TestUi.shown(study).contains("数学建模从入门到精通"));
        // the screen comes back after its process is ended: the system makes its pages again by their empty constructors
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(study, state);
        StudyActivity again = Robolectric.buildActivity(StudyActivity.class, study.getIntent()).setup(state).get();
        TestBackend.waitUntil("the courses again", () -> TestUi.shown(again).contains("数学建模从入门到精通"));
    }

    @Test
    public void opensOnTheTabItsCallerAsksFor() {
        // as MainActivity.navigateToStudyFragment(2) starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class).putExtra("study_tab", 2);
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
        assertEquals(2, ((ViewPager) study.findViewById(R.id.vp_viewPager)).getCurrentItem());
    }
}
