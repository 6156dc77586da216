package com.obmetra.compet.ui.moment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * L5: the micro-course that the 小蓝书 › 发现 feed shows opens its page, with its prices; scrolled to its
 * comments (none yet), the page shows the comment bar, through which the user posts the first one.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsTheMicroCourseAndTakesAFirstComment() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "小蓝书");
        TestUi.tapText(main, "发现");
        TestBackend.waitUntil("the micro-course in the feed", () -> TestUi.shown(main).contains("三分钟看懂线性规划"));
        TestUi.tapText(main, "三分钟看懂线性规划");
        MomentDetailActivity course = TestUi.next(main, MomentDetailActivity.class);
        TestBackend.waitUntil("the course and its original price", () -> TestUi.shown(course).contains("线性规划的图解法")
                && TestUi.shown(course).contains("¥19.90"));

        // scrolled down to the comments section, which the page's comment bar goes with
        RecyclerView sections = course.findViewById(R.id.rv_moment_list);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        TestUi.tapText(course, "聊聊我的想法~");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("讲得很清楚");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("the first comment", () -> TestUi.shown(course).contains("讲得很清楚"));
    }
}
