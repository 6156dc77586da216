package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P10 + P9: following another user from their profile puts them in my follow list, whose row opens them. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserCenterActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void followedUserShowsInMyFollowList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        MyCareActivity before = Robolectric.buildActivity(MyCareActivity.class).setup().get();
        TestBackend.waitUntil("my follow list", () -> TestUi.shown(before).contains("陈曦"));
        assertFalse(TestUi.shown(before).contains("王浩"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserCenterActivity.class)
                .putExtra("user_id", "10003");
        OtherUserCenterActivity profile = Robolectric.buildActivity(OtherUserCenterActivity.class, intent).setup().get();
        View follow = profile.findViewById(R.id.fl_add_care);
        TestBackend.waitUntil("王浩's profile", () -> follow.getVisibility() == View.VISIBLE);
        TestUi.tap(follow);
        TextView followed = profile.findViewById(R.id.tv_cancel_care);
        TestBackend.waitUntil("the follow", () -> followed.getVisibility() == View.VISIBLE);
        assertTrue("已关注".contentEquals(followed.getText()));

        MyCareActivity after = Robolectric.buildActivity(MyCareActivity.class).setup().get();
        TestBackend.waitUntil("王浩 in my follow list", () -> TestUi.shown(after).contains("王浩"));
        TestUi.tapText(after, "王浩");
        assertEquals("10003", TestUi.next(after, OtherUserCenterActivity.class).getIntent().getStringExtra("user_id"));
    }
}
