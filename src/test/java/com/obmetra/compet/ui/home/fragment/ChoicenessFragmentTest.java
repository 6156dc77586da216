package com.obmetra.compet.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.activity.LiveActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.HotSearchActivity;
import com.obmetra.compet.ui.home.activity.JobActivity;
import com.obmetra.compet.ui.home.activity.JobDetailActivity;
import com.obmetra.compet.ui.home.activity.KongMoreActivity;
import com.obmetra.compet.ui.home.activity.RecommendOrganizerActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;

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
 * H1: the featured feed shows what the home index serves, an article row opens that article and a 推荐竞赛
 * page's second contest opens that contest; H2: its icon grid and the "more" page route to their screens (a
 * mini program asks for WeChat, a link icon opens the browser); Q3: the hot-list icon opens the rankings, whose loading ends on a network failure and which, made again by the system, still open a tapped contest; H10: the job card and its "more"
 * open the internships, where a pull ends on a network failure; H11: a recommended organizer followed from "更多主办方" shows
 * under 关注; H1 too: the news column lists every news after its banner.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoicenessFragmentTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    private static int port;

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
    }

    @Test
    public void feedShowsTheServedContestsActivitiesAndArticles() {
        MainActivity main = TestUi.home();
        String feed = TestUi.shown(main);
        assertTrue(feed, feed.contains("保研经验分享会"));
        assertTrue(feed, feed.contains("数学建模国赛一等奖经验"));
        assertTrue(feed, feed.contains("陈曦 刚刚报名了 全国大学生数学建模竞赛"));
        TestUi.tapText(main, "数学建模国赛一等奖经验");
        ArticleDetailActivity article = TestUi.next(main, ArticleDetailActivity.class);
        assertEquals("1", article.getIntent().getStringExtra("journal_id"));
        TestBackend.waitUntil("the article", () -> TestUi.shown(article).contains("数学建模国赛一等奖经验"));
        // a 推荐竞赛 page shows its five rows whole (its list has no more to scroll to); its second is tapped there
        View contests = main.findViewById(R.id.vp_pager_compete);
        TestUi.shown(main);
        assertFalse(((RecyclerView) contests.findViewById(R.id.rv_competition_list)).canScrollVertically(1));
        TestUi.tapText(contests, "中国大学生程序设计竞赛");
        assertEquals("2", TestUi.next(main, CompeteDetailActivity.class).getIntent().getStringExtra("c_id"));
    }

    @Test
    public void scrolledFeedShowsAgainAfterTwoTabsAway() {
        MainActivity main = TestUi.home();
        ((RecyclerView) main.findViewById(R.id.rv_home_list)).scrollToPosition(6);
        TestUi.shown(main);
        // the home tabs show pictures of their names: 活动广场 is the third, 精选 the first
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_tabTitle)).getChildAt(0);
        TestUi.tap(tabs.getChildAt(2));
        TestUi.tap(tabs.getChildAt(0));
        TestBackend.waitUntil("the featured feed again", () -> TestUi.shown(main).contains("全国大学生数学建模竞赛"));
    }

    @Test
    public void iconsAndTheMorePageRouteToTheirScreens() {
        MainActivity main = TestUi.home();
        TestUi.tapText(main, "更多");
        KongMoreActivity more = TestUi.next(main, KongMoreActivity.class);
        TestBackend.waitUntil("the icon groups", () -> TestUi.shown(more).contains("小程序"));
        TestUi.tapText(more, "直播");
        TestUi.next(more, LiveActivity.class);
        TestUi.tapText(more, "小程序");
        assertEquals("请安装微信app后开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkIconOpensItsPageInTheBrowser() {
        TestSeed.homeIcon("游学", "19", "https://contest.example/tour");
        MainActivity main = TestUi.home();
        TestUi.tapText(main, "游学");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://contest.example/tour", browser.getDataString());
    }

    @Test
    public void hotListIconOpensTheRankings() {
        MainActivity main = TestUi.home();
        TestUi.tapText(main, "热榜");
        HotSearchActivity hot = TestUi.next(main, HotSearchActivity.class);
        TestBackend.waitUntil("the contest ranking", () -> TestUi.shown(hot).contains("中国大学生程序设计竞赛"));
        TestUi.tapText(hot, "活动");
        TestBackend.waitUntil("the activity ranking", () -> TestUi.shown(hot).contains("创新创业路演日"));
    }

    @Test
    public void rebuiltRankingsOpenATappedContest() {
        MainActivity main = TestUi.home();
        TestUi.tapText(main, "热榜");
        HotSearchActivity hot = TestUi.next(main, HotSearchActivity.class);
        TestBackend.waitUntil("the contest ranking", () -> TestUi.shown(hot).contains("中国大学生程序设计竞赛"));
        // the screen comes back after its process is ended: the system makes its pages again by their empty constructors
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(hot, state);
        HotSearchActivity again = Robolectric.buildActivity(HotSearchActivity.class, hot.getIntent()).setup(state).get();
        TestBackend.waitUntil("the contest ranking again", () -> TestUi.shown(again).contains("中国大学生程序设计竞赛"));
        TestUi.tapText(again, "中国大学生程序设计竞赛");
        TestUi.next(again, CompeteDetailActivity.class);
    }

    @Test
    public void hotListLoadingEndsOnANetworkFailure() throws IOException {
        MainActivity main = TestUi.home();
        BackendServer.stop();
        try {
            TestUi.tapText(main, "热榜");
            HotSearchActivity hot = TestUi.next(main, HotSearchActivity.class);
            TestBackend.waitUntil("the four rankings without loading", () -> {
                int ended = 0;
                for (Fragment f : hot.getSupportFragmentManager().getFragments()) {
                    if (f.getView() != null && f.getView().findViewById(R.id.ll_loading_view).getVisibility() == View.GONE) {
                        ended++;
                    }
                }
                return ended == 4;
            });
        } finally {
            BackendServer.start(port);
        }
    }

    @Test
    public void jobCardAndMoreOpenTheInternships() {
        MainActivity main = TestUi.home();
        RecyclerView feed = main.findViewById(R.id.rv_home_list);
        feed.scrollToPosition(6);
        TestBackend.waitUntil("the job card", () -> TestUi.shown(main).contains("算法实习生"));
        TestUi.tapText(main, "算法实习生");
        JobDetailActivity job = TestUi.next(main, JobDetailActivity.class);
        TestBackend.waitUntil("the job", () -> TestUi.shown(job).contains("200/天"));
        feed.scrollToPosition(6);
        TestBackend.waitUntil("the job block", () -> TestUi.shown(main).contains("算法实习生"));
        TestUi.tapText((View) main.findViewById(R.id.tv_job_more).getParent(), "更多");
        JobActivity practice = TestUi.next(main, JobActivity.class);
        TestBackend.waitUntil("the holiday practice", () -> TestUi.shown(practice).contains("全国大学生数学建模竞赛"));
    }

    @Test
    public void failedPullOnTheInternshipsEnds() throws IOException {
        MainActivity main = TestUi.home();
        ((RecyclerView) main.findViewById(R.id.rv_home_list)).scrollToPosition(6);
        TestBackend.waitUntil("the job block", () -> TestUi.shown(main).contains("算法实习生"));
        TestUi.tapText((View) main.findViewById(R.id.tv_job_more).getParent(), "更多");
        JobActivity practice = TestUi.next(main, JobActivity.class);
        TestBackend.waitUntil("the internships", () -> TestUi.shown(practice).contains("全国大学生数学建模竞赛"));
        BackendServer.stop();
        try {
            PullToRefreshRecyclerView list = practice.findViewById(R.id.rv_list);
            TestUi.pullDown(practice, list);
            assertTrue(list.isRefreshing());
            TestBackend.waitUntil("the ended refresh", () -> !list.isRefreshing());
            assertTrue(TestUi.shown(practice).contains("重新加载"));
        } finally {
            BackendServer.start(port);
        }
    }

    @Test
    public void newsColumnShowsEveryNewsAfterItsBanner() {
        MainActivity main = TestUi.home();
        RecyclerView feed = main.findViewById(R.id.rv_home_list);
        feed.scrollToPosition(7);
        TestBackend.waitUntil("the news column", () -> TestUi.shown(main).contains("程序设计竞赛区域赛赛程公布"));
        // the banner shows the first news, the list every other one, the last included
        String news = TestUi.shown(main);
        assertTrue(news, news.contains("大学生就业指导讲座"));
    }

    @Test
    public void followedOrganizerShowsUnderFollowing() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        RecyclerView feed = main.findViewById(R.id.rv_home_list);
        feed.scrollToPosition(7);
        TestBackend.waitUntil("the organizers", () -> TestUi.shown(main).contains("赛事组委会"));
        TestUi.tapText((View) main.findViewById(R.id.tv_organizers_more).getParent(), "更多");
        RecommendOrganizerActivity organizers = TestUi.next(main, RecommendOrganizerActivity.class);
        TestBackend.waitUntil("the recommended organizers", () -> TestUi.shown(organizers).contains("赛事组委会"));
        TestUi.tapText(organizers, "赛事组委会");
        OtherUserCenterActivity profile = TestUi.next(organizers, OtherUserCenterActivity.class);
        TestBackend.waitUntil("the organizer's page", () -> ((TextView) profile.findViewById(R.id.tv_uid)).length() > 0
                && profile.findViewById(R.id.fl_add_care).isShown());
        TestUi.tapText(profile, "关注");
        TestBackend.waitUntil("the follow", () -> profile.findViewById(R.id.tv_cancel_care).isShown());

        // back on the home feed, the organizers' 更多 opens their list again
        feed.scrollToPosition(7);
        TestBackend.waitUntil("the organizers again", () -> TestUi.shown(main).contains("赛事组委会")
                && main.findViewById(R.id.tv_organizers_more) != null);
        TestUi.tapText((View) main.findViewById(R.id.tv_organizers_more).getParent(), "更多");
        RecommendOrganizerActivity again = TestUi.next(main, RecommendOrganizerActivity.class);
        TestBackend.waitUntil("its tabs", () -> TestUi.shown(again).contains("关注"));
        TestUi.tapText(again, "关注");
        TestBackend.waitUntil("the followed organizer", () -> TestUi.shown(again).contains("赛事组委会"));
    }
}
