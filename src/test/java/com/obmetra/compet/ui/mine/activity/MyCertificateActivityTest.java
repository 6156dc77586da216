package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * P7: 我的证书 (我的 › 我的证书) counts and lists the contest certificates issued in my name (also when the system makes the screen again); a tapped one shows its prizes,
 * and a prize still to be claimed opens its certificate. P1: 我的 counts them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCertificateActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void myCertificatesAreListed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000002");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);

        MainActivity mine = TestUi.mine("陈曦");
        // P1: 我的 counts the certificate and the like that her moment received
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_certificate_num)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_get_like_count)).getText().toString());
        TestUi.tapText(mine, "我的证书");
        MyCertificateActivity certificates = TestUi.next(mine, MyCertificateActivity.class);
        TestBackend.waitUntil("my certificates", () -> TestUi.shown(certificates).contains("获得了1张证书"));
        TestBackend.waitUntil("the contest's certificate", () -> TestUi.shown(certificates).contains("全国大学生数学建模竞赛"));
        assertTrue(TestUi.shown(certificates).contains("陈曦"));
        // the screen comes back after its process is ended: the system makes its pages again by their empty constructors
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(certificates, state);
        MyCertificateActivity again = Robolectric.buildActivity(MyCertificateActivity.class, certificates.getIntent()).setup(state).get();
        TestBackend.waitUntil("the contest's certificate again", () -> TestUi.shown(again).contains("全国大学生数学建模竞赛"));

        TestUi.tapText(certificates, "全国大学生数学建模竞赛");
        Dialog prizes = ShadowDialog.getLatestDialog();
        assertTrue(prizes.isShowing());
        assertEquals(1, ((RecyclerView) prizes.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // within the claim window the certificate opens: its picture, served by the backend
        TestUi.tapText(prizes, "查看");
        H5Activity page = TestUi.next(certificates, H5Activity.class);
        assertTrue(TestUi.shown(page).contains("查看证书"));
        String picture = shadowOf((WebView) page.findViewById(R.id.ww_WebView)).getLastLoadedUrl();
        assertTrue(picture, picture.endsWith("/files/cert-CERT2026001.png"));
    }
}
