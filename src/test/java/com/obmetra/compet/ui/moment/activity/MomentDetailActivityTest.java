package com.obmetra.compet.ui.moment.activity;

import android.app.Activity;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L5: the micro-course that the 小蓝书 › 发现 feed shows opens its page, with its prices. */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsTheMicroCourse() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "小蓝书");
        TestUi.tapText(main, "发现");
        TestBackend.waitUntil("the micro-course in the feed", () -> TestUi.shown(main).contains("三分钟看懂线性规划"));
        TestUi.tapText(main, "三分钟看懂线性规划");
        MomentDetailActivity course = TestUi.next(main, MomentDetailActivity.class);
        TestBackend.waitUntil("the course and its original price", () -> TestUi.shown(course).contains("线性规划的图解法")
                && TestUi.shown(course).contains("¥19.90"));
    }
}
