package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * C4: signing up for a contest with a fee. The sign-up page makes the team; its pay button (the page's
 * call of Android.methodOnAndroid) creates the order and reaches WeChat Pay, which answers unpaid here,
 * so the sign-up doesn't count.
 */
@RunWith(RobolectricTestRunner.class)
public class H5CompeteAndActiveActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void paidSignUpReachesPaymentAndStaysUnpaid() throws Exception {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        CompeteDetailActivity detail = open(main);
        TestUi.tapText(detail, "立即报名");
        H5CompeteAndActiveActivity page = TestUi.next(detail, H5CompeteAndActiveActivity.class);
        WebView web = page.findViewById(R.id.ww_WebView);

        // the web view's form, submitted as it would submit it
        String signedUp = http(shadowOf(web).getLastLoadedUrl(), "team_name=%E7%94%B5%E8%B5%9B%E9%98%9F");
        Matcher team = Pattern.compile("team_id:'(\\d+)'").matcher(signedUp);
        assertTrue(signedUp, team.find());

        // the page's pay buttons
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        Method pay = bridge.getClass().getMethod("methodOnAndroid", String.class);
        pay.setAccessible(true);
        pay.invoke(bridge, "{\"pay_type\":\"wxpay\",\"team_id\":\"\"}");
        assertEquals("请刷新后重试", ShadowToast.getTextOfLatestToast());
        pay.invoke(bridge, "{\"pay_type\":\"wxpay\",\"team_id\":\"" + team.group(1) + "\"}");
        TestBackend.waitUntil("WeChat Pay", () -> "h5".equals(LoginUtil.getBuySource()));

        CompeteDetailActivity again = open(main);
        assertFalse(TestUi.shown(again).contains("我的队伍"));
    }

    /** Contest 3 (fee 30) as its detail page shows it, tapped in the home icon 竞赛's list. */
    private static CompeteDetailActivity open(MainActivity main) {
        CompeteDetailActivity detail = TestUi.contest(main, "全国大学生电子设计竞赛");
        TestBackend.waitUntil("立即报名", () -> TestUi.shown(detail).contains("立即报名"));
        return detail;
    }

    /** A form POST to the page, as the web view sends it; the answered page. */
    private static String http(String url, String form) throws Exception {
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
