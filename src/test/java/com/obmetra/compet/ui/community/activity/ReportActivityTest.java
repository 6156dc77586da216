package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M13: a post is reported with a chosen reason and a description, and both report pages close. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void reportIsSent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        // as a post's menu in the Following feed opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("intent_source", "动态举报").putExtra("intent_id", "3").putExtra("intent_type", "square");
        ReportActivity reasons = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        TestBackend.waitUntil("the reasons", () -> TestUi.shown(reasons).contains("垃圾广告"));
        TestUi.tapText(reasons, "垃圾广告");
        TestUi.tap(reasons.findViewById(R.id.tv_next));
        ReportTwoActivity report = TestUi.next(reasons, ReportTwoActivity.class);
        TestUi.type(report, R.id.et_describe, "评论区在刷推广链接");
        TestUi.tap(report.findViewById(R.id.tv_submit));
        TestBackend.waitUntil("the sent report", report::isFinishing);
        assertEquals(1, shadowOf(report).getResultCode());
    }
}
