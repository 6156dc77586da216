package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.api.ApiConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H15: an industry page opens its links as native pages with the served contact and about texts. */
@RunWith(RobolectricTestRunner.class)
public class H5IndustryActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void linksOpenContactAndAbout() {
        H5IndustryActivity industry = TestUi.next(TestUi.tapHomeIcon("热门行业"), H5IndustryActivity.class);
        WebView page = industry.findViewById(R.id.ww_WebView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty(ApiConstants.HOST_PROPERTY) + "industry?"));

        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.example/industry?params=connection"));
        assertDetail(industry, "联系我们", "客服邮箱见应用内说明");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.example/industry?params=seeMore");
        assertDetail(industry, "关于我们", "面向大学生的竞赛与成长平台");
    }

    private static void assertDetail(H5IndustryActivity industry, String title, String content) {
        Intent opened = shadowOf(industry).getNextStartedActivity();
        H5IndustryDetailActivity detail = Robolectric.buildActivity(H5IndustryDetailActivity.class, opened).setup().get();
        TextView shownTitle = detail.findViewById(R.id.tv_top_title);
        TestBackend.waitUntil(title, () -> title.contentEquals(shownTitle.getText()));
        WebView body = detail.findViewById(R.id.ww_WebView);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains(content));
    }
}
