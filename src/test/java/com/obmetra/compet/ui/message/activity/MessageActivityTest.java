package com.obmetra.compet.ui.message.activity;

import android.app.Activity;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * I6: the message center (我的 › 消息) shows who liked, commented on and followed me, and its
 * 系统通知 entry opens the system notices.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void likesCommentsFollowersAndNotices() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity mine = TestUi.mine("林一");
        TestUi.tapText(mine, "消息");
        MessageActivity messages = TestUi.next(mine, MessageActivity.class);
        TestBackend.waitUntil("the three lists", () -> TestUi.shown(messages).contains("陈曦")
                && TestUi.shown(messages).contains("坚持就是胜利") && TestUi.shown(messages).contains("赛事组委会"));

        TestUi.tapText(messages, "系统通知");
        SystemMessageActivity notices = TestUi.next(messages, SystemMessageActivity.class);
        TestBackend.waitUntil("the notice", () -> TestUi.shown(notices).contains("欢迎来到竞赛社区，完善资料可获得氪币"));
    }
}
