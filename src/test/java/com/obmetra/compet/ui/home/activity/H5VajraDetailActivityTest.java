package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.community.activity.LiveActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * H16: a web tool of the icon grid opens with the user's single-sign-on token; S8: links on such a page
 * open the native page they name (WebRedirectAppPageUtils), outside pages the browser, plain pages stay.
 */
@RunWith(RobolectricTestRunner.class)
public class H5VajraDetailActivityTest {

    private static final String TOOL = "https://m.example/tools/score?from=app";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static H5VajraDetailActivity open(Activity host) {
        // as the home icon grid opens a jump_type 1 icon
        Intent intent = new Intent(host, H5VajraDetailActivity.class).putExtra("intent_h5_url", TOOL);
        return Robolectric.buildActivity(H5VajraDetailActivity.class, intent).setup().get();
    }

    @Test
    public void toolOpensWithTheUsersToken() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        H5VajraDetailActivity tool = TestUi.next(TestUi.tapHomeIcon("查分工具"), H5VajraDetailActivity.class);
        WebView page = tool.findViewById(R.id.ww_WebView);
        TestBackend.waitUntil("the token", () -> shadowOf(page).getLastLoadedUrl() != null);
        String token = LoginUtil.getChooseToken();
        assertFalse(token.isEmpty());
        assertEquals(System.getProperty(ApiConstants.HOST_PROPERTY) + "tools/score?from=app&token=" + token, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void linksOpenNativePagesOrTheBrowser() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        H5VajraDetailActivity tool = open(host);
        WebView page = tool.findViewById(R.id.ww_WebView);
        WebViewClient client = shadowOf(page).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(page, "https://m.example/redirect_app_page/index?type=5&id=1"));
        ArticleDetailActivity article = TestUi.next(tool, ArticleDetailActivity.class);
        TestBackend.waitUntil("the linked article", () -> TestUi.shown(article).contains("数学建模国赛一等奖经验"));

        assertTrue(client.shouldOverrideUrlLoading(page, "https://m.example/redirect_app_page/index?type=43&jump_type=2&group=12"));
        TestUi.next(tool, LiveActivity.class);

        String outside = "https://m.example/redirect_outside_page/index?url=x";
        assertTrue(client.shouldOverrideUrlLoading(page, outside));
        Intent browser = shadowOf(tool).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(outside, browser.getDataString());

        assertFalse(client.shouldOverrideUrlLoading(page, "https://m.example/tools/score/page2"));
        assertNull(shadowOf(tool).getNextStartedActivity());
    }

    @Test
    public void loginLinkOpensTheLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.online(host);
        H5VajraDetailActivity tool = open(host);
        WebView page = tool.findViewById(R.id.ww_WebView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(TOOL + "&token="));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.example/click_choose_program_login");
        TestUi.next(tool, VerifyCodeLoginActivity.class);
    }
}
