package com.obmetra.compet.ui.message.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C9: wrong contest info is reported from the contest's detail page (纠错) and the report is accepted. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void reportsAContest() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        TestUi.tapText(main, "全国大学生数学建模竞赛");
        CompeteDetailActivity detail = TestUi.next(main, CompeteDetailActivity.class);
        TestBackend.waitUntil("the contest", () -> TestUi.shown(detail).contains("全国大学生数学建模竞赛"));
        RecyclerView sections = detail.findViewById(R.id.rv_list);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        TestBackend.waitUntil("纠错", () -> {
            TestUi.shown(detail); // lays the list out
            View entry = detail.findViewById(R.id.tv_report_compete);
            return entry != null && entry.getVisibility() == View.VISIBLE;
        });
        TestUi.tap(detail.findViewById(R.id.tv_report_compete));

        FeedBackDetailActivity report = TestUi.next(detail, FeedBackDetailActivity.class);
        assertTrue(TestUi.shown(report).contains("全国大学生数学建模竞赛"));
        TestUi.type(report, R.id.et_add_describe, "报名截止时间写错了");
        TestUi.type(report, R.id.et_report_name, "林一");
        TestUi.type(report, R.id.et_link, "13800000001");
        TestUi.tapText(report, "提交");
        TestBackend.waitUntil("the report accepted", report::isFinishing);
    }
}
