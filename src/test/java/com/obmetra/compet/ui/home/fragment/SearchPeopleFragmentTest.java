package com.obmetra.compet.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.FilterPeopleActivity;
import com.obmetra.compet.ui.home.activity.SearchActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Q2: people found by a search are narrowed by the filter; another user is followed (oneself can't be) and opened. */
@RunWith(RobolectricTestRunner.class)
public class SearchPeopleFragmentTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void filteredPeopleAreFollowed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        // the home tab's 搜索 › "大学" › 用户
        SearchActivity search = TestUi.search(main, "大学", "用户");
        TestBackend.waitUntil("the people", () -> TestUi.shown(search).contains("林一") && TestUi.shown(search).contains("陈曦"));

        TestUi.tapText(search, "筛选");
        Intent opened = shadowOf(search).getNextStartedActivity();
        FilterPeopleActivity filter = Robolectric.buildActivity(FilterPeopleActivity.class, opened).setup().get();
        TestBackend.waitUntil("the filter", () -> TestUi.shown(filter).contains("学校"));
        TestUi.tapText(filter, "男");
        TestUi.tapText(filter, "确定");
        // the filter's answer goes back to the search page that asked for it
        shadowOf(search).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        TestBackend.waitUntil("the men", () -> !TestUi.shown(search).contains("陈曦") && TestUi.shown(search).contains("王浩"));

        TestUi.tap(followButtonOf(search, "王浩"));
        TestBackend.waitUntil("the follow", () -> "已关注".contentEquals(followButtonOf(search, "王浩").getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        TestUi.tap(followButtonOf(search, "林一"));
        assertEquals("不能关注自己哦", ShadowToast.getTextOfLatestToast());
        assertFalse("已关注".contentEquals(followButtonOf(search, "林一").getText()));

        TestUi.tapText(search, "王浩");
        OtherUserCenterActivity profile = TestUi.next(search, OtherUserCenterActivity.class);
        assertEquals("10003", profile.getIntent().getStringExtra("user_id"));
    }

    /** The follow button in the people row that shows this name. */
    private static TextView followButtonOf(Activity screen, String name) {
        TestUi.shown(screen);
        View row = find(screen.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.tv_add_care) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tv_add_care);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == R.id.tv_name && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
