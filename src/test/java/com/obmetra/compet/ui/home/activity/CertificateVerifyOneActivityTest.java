package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * C14: a certificate of a contest that supports verification is found by its number; a network
 * failure closes the search's loading dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateVerifyOneActivityTest {

    private static int port;

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
    }

    @Test
    public void verifiesACertificate() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        CertificateVerifyOneActivity one = TestUi.next(TestUi.tapHomeIcon("证书查询"), CertificateVerifyOneActivity.class);
        TestBackend.waitUntil("the contests", () -> TestUi.shown(one).contains("全国大学生数学建模竞赛"));
        TestUi.tapText(one, "全国大学生数学建模竞赛");
        CertificateVerifyTwoActivity two = TestUi.next(one, CertificateVerifyTwoActivity.class);
        TestUi.tapText(two, "搜索");
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());

        TestUi.type(two, R.id.et_search, "CERT2026001");
        TestUi.pressEnter(two.findViewById(R.id.et_search));
        MyCertificateSearchResultActivity result = TestUi.next(two, MyCertificateSearchResultActivity.class);
        String shown = TestUi.shown(result);
        assertTrue(shown, shown.contains("陈曦") && shown.contains("一等奖"));
    }

    @Test
    public void aFailedSearchClosesTheLoadingDialog() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        CertificateVerifyOneActivity one = TestUi.next(TestUi.tapHomeIcon("证书查询"), CertificateVerifyOneActivity.class);
        TestBackend.waitUntil("the contests", () -> TestUi.shown(one).contains("全国大学生数学建模竞赛"));
        TestUi.tapText(one, "全国大学生数学建模竞赛");
        CertificateVerifyTwoActivity two = TestUi.next(one, CertificateVerifyTwoActivity.class);
        TestUi.type(two, R.id.et_search, "CERT2026001");
        BackendServer.stop();
        try {
            TestUi.pressEnter(two.findViewById(R.id.et_search));
            Dialog loading = ShadowDialog.getLatestDialog();
            TestBackend.waitUntil("the loading dialog to close", () -> !loading.isShowing());
        } finally {
            BackendServer.start(port);
        }
    }
}
