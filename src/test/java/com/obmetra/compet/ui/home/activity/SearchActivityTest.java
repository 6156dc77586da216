package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Q1: search offers the hot words; a tapped word shows the contests that match it. Opened from 小蓝书, it
 * puts the community's hot list (动态热搜榜) first.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void hotWordFindsContests() {
        MainActivity main = TestUi.home();
        TestUi.tapText(main, "搜索");
        SearchActivity screen = TestUi.next(main, SearchActivity.class);
        TestBackend.waitUntil("the hot words", () -> TestUi.shown(screen).contains("数学建模"));
        TestUi.tapText(screen, "数学建模");
        TestBackend.waitUntil("the results", () -> TestUi.shown(screen).contains("全国大学生数学建模竞赛"));
    }

    @Test
    public void communitySearchLeadsWithTheMomentsHotList() {
        MainActivity main = TestUi.home();
        TestUi.tapText(main, "小蓝书");
        // the 小蓝书 bar's search button (beside publish), which shows its word as a picture
        View bar = (View) main.findViewById(R.id.iv_publish).getParent();
        TestUi.tap(bar.findViewById(R.id.iv_search));
        SearchActivity screen = TestUi.next(main, SearchActivity.class);
        TestBackend.waitUntil("the hot lists", () -> TestUi.shown(screen).contains("热门搜索"));
        String shown = TestUi.shown(screen);
        assertTrue(shown, shown.indexOf("动态热搜榜") >= 0 && shown.indexOf("动态热搜榜") < shown.indexOf("热门搜索"));
    }
}
