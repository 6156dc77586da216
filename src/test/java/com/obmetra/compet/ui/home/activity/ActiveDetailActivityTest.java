package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * E2: follow an activity and sign up through its sign-up page. E3: discuss an activity; a delete of my comment that
 * the server refuses leaves it in place.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveDetailActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void followsSignsUpAndDiscusses() throws IOException {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        ActiveDetailActivity detail = open(main, "创新创业路演日");
        TextView apply = detail.findViewById(R.id.tv_apply);
        TestBackend.waitUntil("立即报名", () -> "立即报名".contentEquals(apply.getText()));
        TestUi.tap(detail.findViewById(R.id.tv_care));
        TestUi.tapText(detail, "立即报名");

        // the sign-up page, as the web view loads and submits it
        H5CompeteAndActiveActivity page = TestUi.next(detail, H5CompeteAndActiveActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.ww_WebView)).getLastLoadedUrl();
        assertTrue(http(url, null).contains("提交报名"));
        assertTrue(http(url, "real_name=" + URLEncoder.encode("林一", "UTF-8") + "&tel=13800000001").contains("报名成功"));

        ActiveDetailActivity again = open(main, "创新创业路演日");
        TextView applied = again.findViewById(R.id.tv_apply);
        TestBackend.waitUntil("已报名", () -> "已报名".contentEquals(applied.getText()));
        assertTrue(again.findViewById(R.id.tv_care).isSelected());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_care)).getText().toString());

        // E3
        ActiveDetailActivity discussion = discussion(main);
        TestUi.tapText(discussion, "发表讨论");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("训练营几点开始");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("my comment", () -> TestUi.shown(discussion).contains("训练营几点开始"));

        ActiveDetailActivity later = discussion(main);
        TestBackend.waitUntil("the comment", () -> TestUi.shown(later).contains("训练营几点开始"));
    }

    /** E3: my comment already deleted on another page of the activity: the delete fails, and the row stays mine to tap. */
    @Test
    public void failedCommentDeleteKeepsTheRow() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        ActiveDetailActivity detail = discussion(main);
        TestUi.tapText(detail, "发表讨论");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("先删这条");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("my comment", () -> comment(detail) != null);

        ActiveDetailActivity again = discussion(main);
        TestBackend.waitUntil("the comment", () -> comment(again) != null);
        delete(again);
        TestBackend.waitUntil("the comment gone", () -> comment(again) == null);
        again.onBackPressed();

        delete(detail);
        Dialog refused = ShadowDialog.getLatestDialog();
        TestUi.tap(comment(detail));
        assertNotSame(refused, ShadowDialog.getLatestDialog());
        assertEquals("删除评论？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** My comment tapped and its delete confirmed, until the server answered. */
    private static void delete(ActiveDetailActivity detail) {
        int answers = ShadowLog.getLogsForTag("删除评论P").size();
        TestUi.tap(comment(detail));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        TestBackend.waitUntil("the answer", () -> ShadowLog.getLogsForTag("删除评论P").size() > answers);
    }

    /** The text of my comment 先删这条 in the discussion's list (精选 shows it too), if shown. */
    private static TextView comment(ActiveDetailActivity detail) {
        TestUi.shown(detail);
        View list = detail.findViewById(R.id.rv_comment_list);
        return list == null ? null : TestUi.shownText(list, R.id.tv_content, "先删这条");
    }

    /** The home icon 活动 and there the activity of that name, tapped once it shows. */
    private static ActiveDetailActivity open(MainActivity main, String name) {
        ActiveActivity list = TestUi.next(TestUi.tapHomeIcon(main, "活动"), ActiveActivity.class);
        TestBackend.waitUntil("the activities", () -> TestUi.shown(list).contains(name));
        TestUi.tapText(list, name);
        ActiveDetailActivity detail = TestUi.next(list, ActiveDetailActivity.class);
        TestBackend.waitUntil("the activity", () -> TestUi.shown(detail).contains(name));
        return detail;
    }

    /** Activity 2's page scrolled to its discussion. */
    private static ActiveDetailActivity discussion(MainActivity main) {
        ActiveDetailActivity detail = open(main, "数学建模暑期训练营");
        RecyclerView sections = detail.findViewById(R.id.rv_list);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        TestBackend.waitUntil("the discussion", () -> TestUi.shown(detail) != null && detail.findViewById(R.id.tv_publish_comment) != null);
        return detail;
    }

    /** A GET (form null) or a form POST to the page, as the web view sends it; the page's text. */
    private static String http(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
