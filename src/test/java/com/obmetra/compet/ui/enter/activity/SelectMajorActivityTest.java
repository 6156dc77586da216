package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A9: typing part of a major finds it; picking it returns its name to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectMajorActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void searchedMajorGoesBackToTheCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMajorActivity.class);
        intent.putExtra("intent_major_name", "");
        SelectMajorActivity screen = Robolectric.buildActivity(SelectMajorActivity.class, intent).setup().get();
        TestUi.type(screen, R.id.et_search, "电子");
        TestBackend.waitUntil("the major alone", () -> TestUi.shown(screen).contains("电子信息工程")
                && !TestUi.shown(screen).contains("工业设计"));
        TestUi.tapText(screen, "电子信息工程");
        assertEquals(20, shadowOf(screen).getResultCode());
        assertEquals("电子信息工程", shadowOf(screen).getResultIntent().getStringExtra("intent_major_name"));
    }
}
