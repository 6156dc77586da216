package com.obmetra.compet.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obmetra.compet.R;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** C7: a contest's group chat, joined from the contest page, opens with the join greeting. */
@RunWith(RobolectricTestRunner.class)
public class ContestGroupChatTest {

    private static final String GROUP = "中国大学生程序设计竞赛交流群";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void joiningOpensTheGroupChat() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        CompeteDetailActivity contest = contest("2");
        TestUi.tapText(contest, GROUP);
        TestBackend.waitUntil("the join confirmation", () -> ShadowDialog.getLatestDialog() != null);
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure);
        assertEquals("确认申请", sure.getText().toString());
        TestUi.tap(sure);
        TUIGroupChatActivity chat = groupChat();
        TestBackend.waitUntil("the greeting", () -> TestUi.shown(chat).contains("我: 大家好，我是林一，刚刚加入本群"));
        assertTrue(TestUi.shown(chat).contains(GROUP));
    }

    private static CompeteDetailActivity contest(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompeteDetailActivity.class).putExtra("c_id", id);
        CompeteDetailActivity screen = Robolectric.buildActivity(CompeteDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the contest's group", () -> TestUi.shown(screen).contains(GROUP));
        return screen;
    }

    /** The group chat page that TUICore starts from the application. */
    private static TUIGroupChatActivity groupChat() {
        TestBackend.waitUntil("the group chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TUIGroupChatActivity.class, opened).setup().get();
    }
}
