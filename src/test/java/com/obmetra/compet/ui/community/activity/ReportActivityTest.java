package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** M13: a post is reported with a chosen reason and a description, and both report pages close. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void reportIsSent() {
        // 小蓝书 › 关注, a post's 分享 and 举报 in its menu
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        TestUi.tapText(main, "小蓝书");
        TestUi.tapText(main, "关注");
        TestBackend.waitUntil("陈曦's post", () -> TestUi.shown(main).contains("今天完成了建模论文初稿"));
        TestUi.tapText(main, "分享");
        Dialog menu = ShadowDialog.getLatestDialog();
        // the menu's row swiped to 举报, last but one (each entry is as wide as the row)
        RecyclerView row = menu.findViewById(R.id.rv_share);
        row.scrollToPosition(row.getAdapter().getItemCount() - 2);
        menu.getWindow().getDecorView().measure(1080 | View.MeasureSpec.EXACTLY, 1920 | View.MeasureSpec.EXACTLY);
        menu.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        TestUi.tapText(menu, "举报");
        ReportActivity reasons = TestUi.next(main, ReportActivity.class);
        TestBackend.waitUntil("the reasons", () -> TestUi.shown(reasons).contains("垃圾广告"));
        TestUi.tapText(reasons, "垃圾广告");
        TestUi.tapText(reasons, "下一步");
        ReportTwoActivity report = TestUi.next(reasons, ReportTwoActivity.class);
        TestUi.type(report, R.id.et_describe, "评论区在刷推广链接");
        TestUi.tapText(report, "提交");
        TestBackend.waitUntil("the sent report", report::isFinishing);
        assertEquals(1, shadowOf(report).getResultCode());
    }
}
