package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.college.activity.DiscountActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.mine.fragment.MyCareCompeteFragment;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * P17: from the 我的 tab, 我的作品 lists my posts, 收藏 lists the contests I follow (or shows a network failure), and a
 * redeemed code is among 优惠券.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPublishActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    private static int port;

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
    }

    @Test
    public void myPostsAndFollowedContestsAreListed() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "我的");
        TextView name = main.findViewById(R.id.tv_nickName);
        TestBackend.waitUntil("my profile", () -> "林一".contentEquals(name.getText()));

        TestUi.tapText(main, "我的作品");
        MyPublishActivity posts = TestUi.next(main, MyPublishActivity.class);
        TestBackend.waitUntil("my posts", () -> TestUi.shown(posts).contains("刷题第100天打卡"));

        TestUi.tapText(main, "收藏");
        MyCollectionActivity collected = TestUi.next(main, MyCollectionActivity.class);
        TestBackend.waitUntil("my followed contests", () -> TestUi.shown(collected).contains("中国大学生程序设计竞赛"));
    }

    @Test
    public void followedContestsShowANetworkFailure() throws IOException {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "我的");
        TextView name = main.findViewById(R.id.tv_nickName);
        TestBackend.waitUntil("my profile", () -> "林一".contentEquals(name.getText()));

        BackendServer.stop();
        try {
            TestUi.tapText(main, "收藏");
            MyCollectionActivity collected = TestUi.next(main, MyCollectionActivity.class);
            View[] page = new View[1];
            TestBackend.waitUntil("the followed contests", () -> {
                for (Fragment f : collected.getSupportFragmentManager().getFragments()) {
                    if (f instanceof MyCareCompeteFragment && f.getView() != null) {
                        page[0] = f.getView();
                    }
                }
                return page[0] != null && page[0].findViewById(R.id.ll_loading_view).getVisibility() == View.GONE;
            });
            assertEquals(View.VISIBLE, page[0].findViewById(R.id.ll_error_view).getVisibility());
        } finally {
            BackendServer.start(port);
        }
    }

    @Test
    public void redeemedCouponIsListed() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "我的");
        TextView name = main.findViewById(R.id.tv_nickName);
        TestBackend.waitUntil("my profile", () -> "林一".contentEquals(name.getText()));

        TestUi.tapText(main, "优惠券");
        DiscountActivity coupons = TestUi.next(main, DiscountActivity.class);
        TestUi.type(coupons, R.id.et_code, "NEWSTU2026");
        TestUi.tapText(coupons, "兑换");
        TestBackend.waitUntil("the redeemed coupon", () -> TestUi.shown(coupons).contains("全部课程"));
        assertTrue(ShadowToast.showedToast("兑换成功"));
    }
}
