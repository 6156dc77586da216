package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** E2: follow an activity and sign up through its sign-up page. E3: discuss an activity. */
@RunWith(RobolectricTestRunner.class)
public class ActiveDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void followsSignsUpAndDiscusses() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        ActiveActivity list = Robolectric.buildActivity(ActiveActivity.class, new Intent()).setup().get();
        TestBackend.waitUntil("the activities", () -> TestUi.shown(list).contains("创新创业路演日"));
        TestUi.tapText(list, "创新创业路演日");
        ActiveDetailActivity detail = TestUi.next(list, ActiveDetailActivity.class);
        TextView apply = detail.findViewById(R.id.tv_apply);
        TestBackend.waitUntil("立即报名", () -> "立即报名".contentEquals(apply.getText()));
        TestUi.tap(detail.findViewById(R.id.tv_care));
        TestUi.tap(apply);

        // the sign-up page, as the web view loads and submits it
        H5CompeteAndActiveActivity page = TestUi.next(detail, H5CompeteAndActiveActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.ww_WebView)).getLastLoadedUrl();
        assertTrue(http(url, null).contains("提交报名"));
        assertTrue(http(url, "real_name=" + URLEncoder.encode("林一", "UTF-8") + "&tel=13800000001").contains("报名成功"));

        ActiveDetailActivity again = open("4", "创新创业路演日");
        TextView applied = again.findViewById(R.id.tv_apply);
        TestBackend.waitUntil("已报名", () -> "已报名".contentEquals(applied.getText()));
        assertTrue(again.findViewById(R.id.tv_care).isSelected());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_care)).getText().toString());

        // E3, in the same test: the tap guards keep their last time in a static, which a new test's clock would undercut
        ActiveDetailActivity discussion = discussion();
        TestUi.tap(discussion.findViewById(R.id.tv_publish_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("训练营几点开始");
        TestUi.tap(input.findViewById(R.id.tv_comment_publish));
        TestBackend.waitUntil("my comment", () -> TestUi.shown(discussion).contains("训练营几点开始"));

        ActiveDetailActivity later = discussion();
        TestBackend.waitUntil("the comment", () -> TestUi.shown(later).contains("训练营几点开始"));
    }

    private static ActiveDetailActivity open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveDetailActivity.class).putExtra("a_id", id);
        ActiveDetailActivity detail = Robolectric.buildActivity(ActiveDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the activity", () -> TestUi.shown(detail).contains(name));
        return detail;
    }

    /** Activity 2's page scrolled to its discussion. */
    private static ActiveDetailActivity discussion() {
        ActiveDetailActivity detail = open("2", "数学建模暑期训练营");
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
