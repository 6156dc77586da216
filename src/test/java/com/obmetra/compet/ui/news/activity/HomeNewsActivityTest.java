package com.obmetra.compet.ui.news.activity;

import android.content.Intent;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H7: a news item opens with its title. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsTheNews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeNewsActivity.class);
        intent.putExtra("intent_news_id", "3");
        HomeNewsActivity screen = Robolectric.buildActivity(HomeNewsActivity.class, intent).setup().get();
        TestBackend.waitUntil("the news", () -> TestUi.shown(screen).contains("保研夏令营汇总"));
    }
}
