package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** H10: an internship shows with its company; a logged-in user sends the CV once; a visitor is sent to log in. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The job page as the home feed's job card opens it. */
    private static JobDetailActivity open(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.rv_home_list)).scrollToPosition(6);
        TestBackend.waitUntil("the job card", () -> TestUi.shown(main).contains("算法实习生"));
        TestUi.tapText(main, "算法实习生");
        JobDetailActivity job = TestUi.next(main, JobDetailActivity.class);
        TestBackend.waitUntil("the job", () -> TestUi.shown(job).contains("算法实习生"));
        return job;
    }

    @Test
    public void cvIsSentOnceAndTheCompanyShows() {
        MainActivity host = TestUi.home();
        TestUi.logIn(host);
        JobDetailActivity job = open(host);
        TextView send = job.findViewById(R.id.tv_push);
        TestUi.tapText(job, "投递简历");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("简历投递", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        TestUi.tapText(confirm, "确定");
        TestBackend.waitUntil("the sent CV", () -> "已投递，请到PC端查看求职进度".contentEquals(send.getText()));
        assertEquals("投递成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        TextView again = open(host).findViewById(R.id.tv_push);
        assertFalse(again.isEnabled());
        assertEquals("已投递，请到PC端查看求职进度", again.getText().toString());

        TestUi.tapText(job, "某科技");
        CompanyDetailActivity company = TestUi.next(job, CompanyDetailActivity.class);
        TestBackend.waitUntil("the company and its jobs", () -> TestUi.shown(company).contains("某科技")
                && TestUi.shown(company).contains("算法实习生"));
    }

    @Test
    public void visitorIsSentToLogIn() {
        MainActivity host = TestUi.home();
        TestUi.online(host);
        JobDetailActivity job = open(host);
        TestUi.tapText(job, "投递简历");
        TestUi.next(job, VerifyCodeLoginActivity.class);
    }
}
