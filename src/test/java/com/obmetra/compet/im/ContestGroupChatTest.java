package com.obmetra.compet.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obmetra.compet.R;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.CompetitionActivity;
import com.obmetra.compet.ui.home.entity.ContestChatGroupStatusBean;
import com.obmetra.compet.ui.home.model.ContestChatGroupApi;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.GroupNoticeActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * C7: a contest's group chat, joined from the contest page (home icon 竞赛 › the contest), opens with the
 * join greeting.
 * I3: the group's owner edits its notice; the group keeps it and the app's server learns it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestGroupChatTest {

    private static final String GROUP = "中国大学生程序设计竞赛交流群";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The tap guard keeps the last tap's time in a static; each test's clock starts again. */
    @Before
    public void forgetLastTap() throws ReflectiveOperationException {
        Field lastTap = NoFastClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    @Test
    public void joiningOpensTheGroupChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        CompeteDetailActivity contest = contest(main, "中国大学生程序设计竞赛", GROUP);
        TestUi.tapText(contest, GROUP);
        TestBackend.waitUntil("the join confirmation", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure);
        assertEquals("确认申请", sure.getText().toString());
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确认申请");
        TUIGroupChatActivity chat = groupChat();
        TestBackend.waitUntil("the greeting", () -> TestUi.shown(chat).contains("我: 大家好，我是林一，刚刚加入本群"));
        assertTrue(TestUi.shown(chat).contains(GROUP));
    }

    @Test
    public void ownerEditsTheNotice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the organiser of contest 3 (uid 10004) owns its group; the app's server made it on the IM server
        TestUi.tapText(TestUi.smsCode(main, "13800000004"), "登录/注册");
        TestBackend.waitUntil("the login", LoginUtil::isLogin);
        V2TIMManager.getInstance().login("10004", LoginUtil.getUserSig(), null);
        V2TIMManager.getGroupManager().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "SKC3", "全国大学生电子设计竞赛交流群", null);

        CompeteDetailActivity contest = contest(main, "全国大学生电子设计竞赛", "全国大学生电子设计竞赛交流群");
        TestUi.tapText(contest, "全国大学生电子设计竞赛交流群");
        TUIGroupChatActivity chat = groupChat();
        TestUi.tapText(chat, "群公告");
        GroupNoticeActivity notice = TestUi.next(chat, GroupNoticeActivity.class);
        TestUi.tapText(notice, "编辑");
        TestUi.type(notice, R.id.group_notice_text, "初赛报名截止到五月十日");
        TestUi.tapText(notice, "确定");

        TestBackend.waitUntil("the notice on the app's server", () -> "初赛报名截止到五月十日".equals(serverNotice("3")));
        // back on the contest page, the group chat opens again with the notice kept
        TestUi.tapText(contest, "全国大学生电子设计竞赛交流群");
        TUIGroupChatActivity again = groupChat();
        TestUi.tapText(again, "群公告");
        GroupNoticeActivity kept = TestUi.next(again, GroupNoticeActivity.class);
        assertTrue(TestUi.shown(kept).contains("初赛报名截止到五月十日"));

        // changed and then put back on the same screen, the notice is the old one again
        TestUi.tapText(kept, "编辑");
        TestUi.type(kept, R.id.group_notice_text, "初赛报名延期");
        TestUi.tapText(kept, "确定");
        TestBackend.waitUntil("the changed notice", () -> "初赛报名延期".equals(serverNotice("3")));
        TestUi.tapText(kept, "编辑");
        TestUi.type(kept, R.id.group_notice_text, "初赛报名截止到五月十日");
        TestUi.tapText(kept, "确定");
        TestBackend.waitUntil("the notice put back", () -> "初赛报名截止到五月十日".equals(serverNotice("3")));
    }

    /** The home icon 竞赛, and there the contest of that name: its page, once it shows its group. */
    private static CompeteDetailActivity contest(MainActivity main, String name, String group) {
        CompetitionActivity contests = TestUi.next(TestUi.tapHomeIcon(main, "竞赛"), CompetitionActivity.class);
        TestBackend.waitUntil("the contests", () -> TestUi.shown(contests).contains(name));
        TestUi.tapText(contests, name);
        CompeteDetailActivity screen = TestUi.next(contests, CompeteDetailActivity.class);
        TestBackend.waitUntil("the contest's group", () -> TestUi.shown(screen).contains(group));
        return screen;
    }

    /** The notice of the contest's group as the app's server answers it. */
    private static String serverNotice(String contestId) {
        List<String> answer = new ArrayList<>();
        ContestChatGroupApi.getStatus(contestId, new ContestChatGroupApi.ResultCallback<ContestChatGroupStatusBean>() {
            @Override
            public void onSuccess(ContestChatGroupStatusBean status) {
                answer.add(status.getData().getGroups().get(0).getNotification());
            }

            @Override
            public void onError(String message) {
                answer.add(message);
            }
        });
        TestBackend.waitUntil("the server's answer", () -> !answer.isEmpty());
        return answer.get(0);
    }

    /** The group chat page that TUICore starts from the application. */
    private static TUIGroupChatActivity groupChat() {
        TestBackend.waitUntil("the group chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TUIGroupChatActivity chat = Robolectric.buildActivity(TUIGroupChatActivity.class, opened).setup().get();
        TestUi.idle();
        return chat;
    }
}
