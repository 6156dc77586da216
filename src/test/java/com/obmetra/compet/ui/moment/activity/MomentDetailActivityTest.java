package com.obmetra.compet.ui.moment.activity;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L5: a micro-course's page shows the course that the feed opened. */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsTheMicroCourse() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        // as the Discover feed opens a videoCourse item
        LoginUtil.setCourseId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentDetailActivity.class).putExtra("position", 0);
        MomentDetailActivity course = Robolectric.buildActivity(MomentDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the course", () -> TestUi.shown(course).contains("数学建模从入门到精通"));
    }
}
