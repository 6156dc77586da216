package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C11: applying from a contest's page to be its supporting organizer; the SMS code is checked. */
@RunWith(RobolectricTestRunner.class)
public class ApplyHelpOrganizationActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void appliesWithTheSmsCode() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        CompeteDetailActivity detail = TestUi.contest(main, "全国大学生数学建模竞赛");
        TestBackend.waitUntil("申请协办", () -> TestUi.shown(detail).contains("申请协办"));
        TestUi.tapText(detail, "申请协办");
        ApplyHelpOrganizationActivity apply = TestUi.next(detail, ApplyHelpOrganizationActivity.class);
        TestUi.type(apply, R.id.et_organizer_name, "数学学院");
        TestUi.type(apply, R.id.et_manager_name, "林一");
        TestUi.type(apply, R.id.et_link_email, "linyi@example.com");
        TestUi.tapText(apply, "获取短信验证码");
        TestBackend.waitUntil("the SMS code", () -> BackendServer.lastSmsCode("13800000001") != null);

        TestUi.type(apply, R.id.et_verify_code, "000000".equals(BackendServer.lastSmsCode("13800000001")) ? "111111" : "000000");
        TestUi.tapText(apply, "提交");
        TestBackend.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());

        TestUi.type(apply, R.id.et_verify_code, BackendServer.lastSmsCode("13800000001"));
        TestUi.tapText(apply, "提交");
        TestBackend.waitUntil("the application accepted", apply::isFinishing);
    }
}
