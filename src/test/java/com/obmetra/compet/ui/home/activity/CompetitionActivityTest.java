package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C1: the home icon 竞赛 lists the contests the server holds; a tapped contest opens its detail page.
 * A list that fails to load shows the error view and loads on retry.
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionActivityTest {

    private static int port;

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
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

    @Test
    public void aFailedListShowsTheErrorViewAndLoadsOnRetry() throws IOException {
        MainActivity main = TestUi.home();
        BackendServer.stop();
        CompetitionActivity screen;
        try {
            screen = TestUi.next(TestUi.tapHomeIcon(main, "竞赛"), CompetitionActivity.class);
            View error = screen.findViewById(R.id.ll_error_view);
            TestBackend.waitUntil("the error view", () -> error.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.ll_loading_view).getVisibility());
        } finally {
            BackendServer.start(port);
        }
        TestUi.tapText(screen, "重新加载");
        TestBackend.waitUntil("the contests", () -> TestUi.shown(screen).contains("全国大学生数学建模竞赛"));
    }
}
