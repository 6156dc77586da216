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

/** A8: typing part of a school's name finds it; picking it returns its id and name to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectSchoolActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void searchedSchoolGoesBackToTheCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSchoolActivity.class);
        intent.putExtra("intent_university_id", "");
        intent.putExtra("intent_university_name", "");
        SelectSchoolActivity screen = Robolectric.buildActivity(SelectSchoolActivity.class, intent).setup().get();
        TestUi.type(screen, R.id.et_search, "清华");
        TestBackend.waitUntil("the school alone", () -> TestUi.shown(screen).contains("清华大学")
                && !TestUi.shown(screen).contains("浙江大学"));

        TestUi.tapText(screen, "清华大学");
        assertEquals(10, shadowOf(screen).getResultCode());
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra("intent_university_id"));
        assertEquals("清华大学", shadowOf(screen).getResultIntent().getStringExtra("intent_university_name"));
    }
}
