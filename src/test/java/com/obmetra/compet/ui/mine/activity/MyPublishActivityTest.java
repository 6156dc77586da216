package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.college.activity.DiscountActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.mine.fragment.MyCareCompeteFragment;
import com.obmetra.compet.ui.mine.fragment.MyCollectArticleFragment;
import com.obmetra.compet.ui.mine.fragment.MyPublishArticleFragment;
import com.obmetra.compet.ui.mine.fragment.MyPublishQuestionFragment;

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
 * P17: from the 我的 tab, 我的作品 lists my posts, 收藏 lists the contests I follow (or shows a network failure), an
 * article of mine that I delete leaves its 文章 tab (also from the first page once the next one came in), as do an
 * article and a question of mine deleted from 我的作品's first page once the next one came in, and a redeemed code is
 * among 优惠券.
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
    public void collectedArticleDeletedAfterTheNextPageLeaves() {
        // eleven of her own articles collected: two pages, in the order added
        String[] notes = {"收藏笔记1", "收藏笔记2", "收藏笔记3", "收藏笔记4", "收藏笔记5", "收藏笔记6", "收藏笔记7", "收藏笔记8",
                "收藏笔记9", "收藏笔记10", "收藏笔记11"};
        TestSeed.articles("10001", true, notes);
        try {
            TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestUi.tapText(main, "我的");
            TextView name = main.findViewById(R.id.tv_nickName);
            TestBackend.waitUntil("my profile", () -> "林一".contentEquals(name.getText()));
            TestUi.tapText(main, "收藏");
            MyCollectionActivity collected = TestUi.next(main, MyCollectionActivity.class);
            TestUi.tapText(collected, "文章");
            TestBackend.waitUntil("the first page", () -> TestUi.shown(collected).contains("收藏笔记1"));
            for (Fragment f : collected.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyCollectArticleFragment) {
                    RecyclerView list = f.requireView().findViewById(R.id.rv_list);
                    int firstPage = list.getAdapter().getItemCount();
                    TestUi.scrollToEnd(list);
                    TestBackend.waitUntil("the next page", () -> list.getAdapter().getItemCount() > firstPage);
                }
            }

            TestUi.deleteInDetail(collected, "收藏笔记2", ArticleDetailActivity.class);
            assertFalse(TestUi.shown(collected).contains("收藏笔记2"));
        } finally {
            TestSeed.drop("articles", notes);
        }
    }

    @Test
    public void myArticleAndQuestionDeletedAfterTheNextPageLeave() {
        // with her served article and question, eleven of each: two pages
        String[] notes = {"我的笔记1", "我的笔记2", "我的笔记3", "我的笔记4", "我的笔记5", "我的笔记6", "我的笔记7", "我的笔记8",
                "我的笔记9", "我的笔记10"};
        String[] asks = {"我的提问1", "我的提问2", "我的提问3", "我的提问4", "我的提问5", "我的提问6", "我的提问7", "我的提问8",
                "我的提问9", "我的提问10"};
        TestSeed.articles("10001", false, notes);
        TestSeed.threads("10001", asks);
        try {
            TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestUi.tapText(main, "我的");
            TextView name = main.findViewById(R.id.tv_nickName);
            TestBackend.waitUntil("my profile", () -> "林一".contentEquals(name.getText()));
            TestUi.tapText(main, "我的作品");
            MyPublishActivity posts = TestUi.next(main, MyPublishActivity.class);

            TestUi.tapText(posts, "文章");
            deleteAfterNextPage(posts, MyPublishArticleFragment.class, "我的笔记5", ArticleDetailActivity.class);
            assertFalse(TestUi.shown(posts).contains("我的笔记5"));
            TestUi.tapText(posts, "问答");
            deleteAfterNextPage(posts, MyPublishQuestionFragment.class, "我的提问5", QuestionDetailActivity.class);
            assertFalse(TestUi.shown(posts).contains("我的提问5"));
        } finally {
            TestSeed.drop("articles", notes);
            TestSeed.drop("threads", asks);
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

    /** On the tab's list: the next page loaded, then the first page's row {@code title} deleted in its detail. */
    private static void deleteAfterNextPage(MyPublishActivity host, Class<? extends Fragment> tab, String title,
                                            Class<? extends Activity> detailType) {
        TestBackend.waitUntil("the first page", () -> TestUi.shown(host).contains(title));
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.requireView().findViewById(R.id.rv_list);
                int firstPage = list.getAdapter().getItemCount();
                TestUi.scrollToEnd(list);
                TestBackend.waitUntil("the next page", () -> list.getAdapter().getItemCount() > firstPage);
            }
        }
        TestUi.deleteInDetail(host, title, detailType);
    }
}
