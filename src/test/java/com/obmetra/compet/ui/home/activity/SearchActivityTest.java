package com.obmetra.compet.ui.home.activity;

import android.content.Intent;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Q1: search offers the hot words; a tapped word shows the contests that match it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void hotWordFindsContests() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("intent_source", "home");
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TestBackend.waitUntil("the hot words", () -> TestUi.shown(screen).contains("数学建模"));
        TestUi.tapText(screen, "数学建模");
        TestBackend.waitUntil("the results", () -> TestUi.shown(screen).contains("全国大学生数学建模竞赛"));
    }
}
