package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C3: a contest's detail page shows the contest the list passed by id. */
@RunWith(RobolectricTestRunner.class)
public class CompeteDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsTheContest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompeteDetailActivity.class);
        intent.putExtra("c_id", "2");
        CompeteDetailActivity screen = Robolectric.buildActivity(CompeteDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the contest", () -> TestUi.shown(screen).contains("中国大学生程序设计竞赛"));
        assertTrue(TestUi.shown(screen).contains("赛事组委会"));
    }
}
