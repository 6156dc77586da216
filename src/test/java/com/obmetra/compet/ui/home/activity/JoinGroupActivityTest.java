package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H14: the study groups show by category under QQ and WeChat, with no error on the loaded page; joining one opens how to join it. */
@RunWith(RobolectricTestRunner.class)
public class JoinGroupActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void groupOpensItsJoiningPage() {
        JoinGroupActivity groups = TestUi.next(TestUi.tapHomeIcon("加群"), JoinGroupActivity.class);
        TestBackend.waitUntil("the groups", () -> TestUi.shown(groups).contains("竞赛交流群")
                && TestUi.shown(groups).contains("数学建模交流群"));
        assertTrue(TestUi.shown(groups).contains("微信群"));
        assertFalse(TestUi.shown(groups).contains("重新加载"));
        TestUi.tapText(groups, "加入");
        GroupDetailActivity detail = TestUi.next(groups, GroupDetailActivity.class);
        String shown = TestUi.shown(detail);
        // the category's own list hands on no type, so the page names no app
        assertTrue(shown, shown.contains("数学建模交流群") && shown.contains("\n搜索群名称加入群聊"));
    }
}
