package com.obmetra.compet.ui.schoolpartner.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.im.SaikrC2CChatActivity;
import com.obmetra.compet.ui.schoolpartner.activity.SchoolPartnerFriendsActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * I1 + S7: the 校搭 tab lists the people one may know and a conversation with the unread count of what the
 * peer sent, and opens it; a card of someone she may know follows them (关注) and then opens a chat (去私信).
 * I5: a message that arrives while the app is open shows a banner that opens the chat.
 * I8: the contacts page behind the tab's toolbar lists friends, and a friend's row opens a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolPartnerFragmentTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void conversationShowsWithItsUnreadCount() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // 陈曦, whom 王浩 follows: her "people you may know" is not empty
        TestUi.tapText(TestUi.smsCode(host, "13800000002"), "登录/注册");
        TestBackend.waitUntil("the login", LoginUtil::isLogin);
        // 林一 (10001) writes to 陈曦 from his own phone
        V2TIMManager.getInstance().deliverFromServer("10001", "林一", "10002", null, "明天的组会改到三点");
        MainActivity main = main();
        TestUi.tapText(main, "校搭");
        RecyclerView list = main.findViewById(R.id.rv_conversation_placeholder);
        TestBackend.waitUntil("the conversation", () -> {
            TestUi.shown(main);
            return list.getChildCount() == 1;
        });
        TestBackend.waitUntil("the people she may know", () -> TestUi.shown(main).contains("王浩"));
        View row = list.getChildAt(0);
        assertEquals("林一", text(row, R.id.tv_name));
        assertEquals("明天的组会改到三点", text(row, R.id.tv_content));
        assertEquals("1", text(row, R.id.tv_num));
        assertEquals("1", main.mContainCommonTabLayout.getMsgView(2).getText().toString());

        TestUi.tapText(main, "明天的组会改到三点");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SaikrC2CChatActivity> chat = Robolectric.buildActivity(SaikrC2CChatActivity.class, opened).setup();
        TestBackend.waitUntil("the message in the chat", () -> TestUi.shown(chat.get()).contains("林一: 明天的组会改到三点"));
        leave(chat);

        // 王浩's card: 关注, then the same card offers 去私信, which opens the chat with him
        TestUi.tapText(main, "关注");
        TestBackend.waitUntil("the follow", () -> TestUi.shown(main).contains("去私信"));
        TestUi.tapText(main, "去私信");
        TestBackend.waitUntil("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent withHim = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("10003", withHim.getStringExtra("chatId"));
        ActivityController<SaikrC2CChatActivity> his = Robolectric.buildActivity(SaikrC2CChatActivity.class, withHim).setup();
        assertTrue(TestUi.shown(his.get()).startsWith("王浩"));
        leave(his);
    }

    @Test
    public void newMessageBannerOpensTheChat() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        MainActivity main = main();
        TestBackend.waitUntil("the IM login", () -> "10001".equals(V2TIMManager.getInstance().getLoginUser()));
        V2TIMManager.getInstance().deliverFromServer("10002", "陈曦", "10001", null, "资料我发你邮箱了");
        TestBackend.waitUntil("the banner", () -> main.getWindow().getDecorView().findViewById(R.id.tv_im_banner_body) != null);
        View banner = main.getWindow().getDecorView().findViewById(R.id.tv_im_banner_body);
        assertEquals("资料我发你邮箱了", ((TextView) banner).getText().toString());
        TestUi.tapText(main, "资料我发你邮箱了");
        TestBackend.waitUntil("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SaikrC2CChatActivity> chat = Robolectric.buildActivity(SaikrC2CChatActivity.class, opened).setup();
        TestBackend.waitUntil("the message in the chat", () -> TestUi.shown(chat.get()).contains("陈曦: 资料我发你邮箱了"));
        leave(chat);
    }

    @Test
    public void friendOpensAChatFromTheContacts() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        MainActivity main = main();
        TestUi.tapText(main, "校搭");
        TestUi.tap(main.findViewById(R.id.iv_contacts));
        SchoolPartnerFriendsActivity contacts = TestUi.next(main, SchoolPartnerFriendsActivity.class);
        // 林一 and 陈曦 follow each other
        TestBackend.waitUntil("the friends", () -> TestUi.shown(contacts).contains("发私信"));
        TestUi.tapText(contacts, "发私信");
        TestBackend.waitUntil("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SaikrC2CChatActivity> chat = Robolectric.buildActivity(SaikrC2CChatActivity.class, opened).setup();
        assertEquals("10002", chat.get().getIntent().getStringExtra("chatId"));
        assertTrue(TestUi.shown(chat.get()).startsWith("陈曦"));
        leave(chat);
    }

    /** The user goes back from the chat (the IM service and the app's chat state outlive a test). */
    private static void leave(ActivityController<SaikrC2CChatActivity> chat) {
        chat.pause().stop().destroy();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static MainActivity main() {
        // the push SDK binds its own services, which don't run on this host
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.declareComponentUnbindable(new ComponentName("com.obmetra.compet", "com.taobao.accs.ChannelService"));
        app.declareComponentUnbindable(new ComponentName("com.obmetra.compet", "com.umeng.message.UmengIntentService"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
