package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.mine.activity.CenterCompleteUserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A9 (我的 › profile › major): typing part of a major finds it; picking it returns its name to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectMajorActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void searchedMajorGoesBackToTheCaller() {
        CenterCompleteUserInfoActivity edit = TestUi.profileEditor();
        TestUi.tapText(edit, "计算机科学与技术");
        SelectMajorActivity screen = TestUi.next(edit, SelectMajorActivity.class);
        TestUi.type(screen, R.id.et_search, "电子");
        TestBackend.waitUntil("the major alone", () -> TestUi.shown(screen).contains("电子信息工程")
                && !TestUi.shown(screen).contains("工业设计"));
        TestUi.tapText(screen, "电子信息工程");
        assertEquals(20, shadowOf(screen).getResultCode());
        assertEquals("电子信息工程", shadowOf(screen).getResultIntent().getStringExtra("intent_major_name"));
    }
}
