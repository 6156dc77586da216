package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C15: a listed document opens in the web page; one not yet released answers 敬请期待. */
@RunWith(RobolectricTestRunner.class)
public class DocumentDownloadActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void opensADocument() {
        DocumentDownloadActivity screen = TestUi.next(TestUi.tapHomeIcon("资料下载"), DocumentDownloadActivity.class);
        TestBackend.waitUntil("the documents", () -> TestUi.shown(screen).contains("NECCS 备考资料"));
        TestUi.tapText(screen, "NECCS 备考资料");
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        TestUi.tapText(screen, "数学建模竞赛报名通知");
        H5Activity page = TestUi.next(screen, H5Activity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.ww_WebView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty(ApiConstants.HOST_PROPERTY) + "c/nd?notice_id=1"));
    }
}
