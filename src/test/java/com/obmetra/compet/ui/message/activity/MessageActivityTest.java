package com.obmetra.compet.ui.message.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.message.fragment.MessageCareFragment;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * I6: the message center (我的 › 消息) shows who liked, commented on and followed me, and its
 * 系统通知 entry opens the system notices.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static int port;

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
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

    @Test
    public void aFailedFollowListShowsTheErrorView() throws IOException {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity mine = TestUi.mine("林一");
        BackendServer.stop();
        try {
            TestUi.tapText(mine, "消息");
            MessageActivity messages = TestUi.next(mine, MessageActivity.class);
            TestUi.tapText(messages, "关注");
            View care = messages.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MessageCareFragment).findFirst().get().getView();
            TestBackend.waitUntil("the error view", () -> care.findViewById(R.id.ll_error_view).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, care.findViewById(R.id.ll_loading_view).getVisibility());
        } finally {
            BackendServer.start(port);
        }
    }
}
