package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P7: 我的证书 (我的 › 我的证书) counts and lists the contest certificates issued in my name; a tapped one shows its prizes. */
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
        TestUi.tap(login.findViewById(R.id.tv_login));
        TestBackend.waitUntil("陈曦's login", LoginUtil::isLogin);

        MainActivity mine = TestUi.mine("陈曦");
        TestUi.tapText(mine, "我的证书");
        MyCertificateActivity certificates = TestUi.next(mine, MyCertificateActivity.class);
        TestBackend.waitUntil("my certificates", () -> TestUi.shown(certificates).contains("获得了1张证书"));
        TestBackend.waitUntil("the contest's certificate", () -> TestUi.shown(certificates).contains("全国大学生数学建模竞赛"));
        assertTrue(TestUi.shown(certificates).contains("陈曦"));

        TestUi.tapText(certificates, "全国大学生数学建模竞赛");
        Dialog prizes = ShadowDialog.getLatestDialog();
        assertTrue(prizes.isShowing());
        assertEquals(1, ((RecyclerView) prizes.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
