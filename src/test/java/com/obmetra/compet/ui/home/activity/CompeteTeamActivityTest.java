package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.message.activity.MessageActivity;
import com.obmetra.compet.ui.message.activity.SystemMessageActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * C5: a member of a contest's team (林一 in 建模小分队) finds her team behind the contest page's button; agreeing to
 * the captain's request to leave it (系统通知) takes it away; signing up for the free contest then makes her own
 * team, which the button shows, and tapping it opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class CompeteTeamActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void memberSeesHerTeamLeavesItAndSignsUp() throws Exception {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        CompeteDetailActivity detail = open(main, "我的队伍");
        TestUi.tapText(detail, "我的队伍");
        CompeteTeamActivity team = TestUi.next(detail, CompeteTeamActivity.class);
        TestBackend.waitUntil("her team", () -> TestUi.shown(team).contains("建模小分队"));
        assertTrue(TestUi.shown(team).contains("全国大学生数学建模竞赛"));

        // the captain's request, as the message center lists it: 我的 › 消息 › 系统通知
        MainActivity mine = TestUi.mine("林一");
        TestUi.tapText(mine, "消息");
        MessageActivity messages = TestUi.next(mine, MessageActivity.class);
        TestUi.tapText(messages, "系统通知");
        SystemMessageActivity notices = TestUi.next(messages, SystemMessageActivity.class);
        TestBackend.waitUntil("the request", () -> TestUi.shown(notices).contains("陈曦请求将你移出建模小分队"));
        TestUi.tapText(notices, "陈曦请求将你移出建模小分队");
        TestUi.next(notices, CompeteDetailActivity.class);
        TestBackend.waitUntil("the question", () -> {
            TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
            return message != null && message.getText().toString().startsWith("队长请求将您移除本队伍");
        });
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");

        CompeteDetailActivity left = open(main, "立即报名");
        TestUi.tapText(left, "立即报名");
        H5CompeteAndActiveActivity signUp = TestUi.next(left, H5CompeteAndActiveActivity.class);
        String url = shadowOf((WebView) signUp.findViewById(R.id.ww_WebView)).getLastLoadedUrl();
        assertTrue(post(url, "team_name=%E5%BB%BA%E6%A8%A1%E4%B8%80%E9%98%9F").contains("报名成功"));

        CompeteDetailActivity again = open(main, "我的队伍");
        TestUi.tapText(again, "我的队伍");
        CompeteTeamActivity after = TestUi.next(again, CompeteTeamActivity.class);
        TestBackend.waitUntil("my team", () -> TestUi.shown(after).contains("建模一队"));
        String shown = TestUi.shown(after);
        assertTrue(shown, shown.contains("林一") && !shown.contains("建模小分队"));

        // her team, tapped by its name, opens its page
        TestUi.tapText(after, "建模一队");
        H5CompeteAndActiveActivity page = TestUi.next(after, H5CompeteAndActiveActivity.class);
        String pageUrl = shadowOf((WebView) page.findViewById(R.id.ww_WebView)).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.contains("team/page?team_id="));
    }

    /** Contest 1's detail page, tapped in the home icon 竞赛's list, once its button reads {@code button}. */
    private static CompeteDetailActivity open(MainActivity main, String button) {
        CompeteDetailActivity detail = TestUi.contest(main, "全国大学生数学建模竞赛");
        TestBackend.waitUntil(button, () -> TestUi.shown(detail).contains(button));
        return detail;
    }

    /** The sign-up form posted as the web view sends it; the answered page. */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
