package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.mine.fragment.AllApplyCompeteFragment;
import com.obmetra.compet.ui.mine.fragment.MyLearnLessonFragment;
import com.obmetra.compet.ui.mine.fragment.MyLearnQuestionBankFragment;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * P8: 我的报名 (我的 › 报名) lists a contest I signed up for but did not submit; cancelling it takes it off the list;
 * a network failure shows the error view in place of the loading, and ends a pull on the 课程 and 题库 lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplyActivityTest {

    private static int port;

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
    }

    @Test
    public void cancelledRegistrationLeavesTheList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000003");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("王浩's login", LoginUtil::isLogin);

        View all = allContests(open());
        View cancel = all.findViewById(R.id.tv_cancel_apply);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        TestUi.tapText(all, "取消报名");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确认");

        MyApplyActivity again = open();
        View list = loaded(again);
        assertFalse(TestUi.shown(again).contains("全国大学生电子设计竞赛"));
        assertEquals(null, list.findViewById(R.id.tv_cancel_apply));
    }

    @Test
    public void networkFailureShowsTheErrorView() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000003");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("王浩's login", LoginUtil::isLogin);
        MainActivity mine = TestUi.mine("王浩");
        BackendServer.stop();
        try {
            TestUi.tapText(mine, "报名");
            View page = loaded(TestUi.next(mine, MyApplyActivity.class));
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error_view).getVisibility());
        } finally {
            BackendServer.start(port);
        }
    }

    @Test
    public void failedPullsEndTheirRefresh() throws IOException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyCodeLoginActivity login = TestUi.smsCode(host, "13800000003");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("王浩's login", LoginUtil::isLogin);
        MyApplyActivity apply = open();
        View lessons = page(apply, MyLearnLessonFragment.class);
        View banks = page(apply, MyLearnQuestionBankFragment.class);
        TestBackend.waitUntil("the 课程 and 题库 pages", () -> lessons.findViewById(R.id.ll_loading_view).getVisibility() == View.GONE
                && banks.findViewById(R.id.ll_loading_view).getVisibility() == View.GONE);
        BackendServer.stop();
        try {
            failedPull(apply, "课程", lessons);
            failedPull(apply, "题库", banks);
        } finally {
            BackendServer.start(port);
        }
    }

    /** The tab's list pulled down with the backend away: its refresh starts, and ends on the failure. */
    private static void failedPull(MyApplyActivity apply, String tab, View page) {
        TestUi.tapText(apply, tab);
        PullToRefreshRecyclerView list = page.findViewById(R.id.rv_lesson_list);
        TestUi.pullDown(apply, list);
        assertTrue(list.isRefreshing());
        TestBackend.waitUntil(tab + "'s ended refresh", () -> !list.isRefreshing());
    }

    private static View page(MyApplyActivity apply, Class<? extends Fragment> type) {
        for (Fragment f : apply.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** 我的报名: 我的 › 报名 on the launcher. */
    private static MyApplyActivity open() {
        MainActivity mine = TestUi.mine("王浩");
        TestUi.tapText(mine, "报名");
        MyApplyActivity apply = TestUi.next(mine, MyApplyActivity.class);
        return apply;
    }

    /** The 竞赛 › 全部 page once it lists my contest. */
    private static View allContests(MyApplyActivity apply) {
        View page = loaded(apply);
        TestBackend.waitUntil("my registration", () -> TestUi.shown(apply).contains("全国大学生电子设计竞赛"));
        return page;
    }

    private static View loaded(MyApplyActivity apply) {
        TestUi.shown(apply);
        View[] page = new View[1];
        TestBackend.waitUntil("the 全部 page", () -> (page[0] = find(apply.getSupportFragmentManager())) != null
                && page[0].findViewById(R.id.ll_loading_view).getVisibility() == View.GONE);
        return page[0];
    }

    private static View find(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof AllApplyCompeteFragment && f.getView() != null) {
                return f.getView();
            }
            View inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
