package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.fragment.ArticleFragment;
import com.obmetra.compet.ui.home.fragment.QuestionFragment;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H18: the community page lists the served Q&A threads and articles; a row opens its detail; back leaves; a
 * row its author deletes in the detail leaves the list, also from the first page once the next one came in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void threadsAndArticlesOpenTheirDetail() {
        CommunityActivity community = open(TestUi.home());
        TestBackend.waitUntil("threads and articles", () -> TestUi.shown(community).contains("数学建模选什么题")
                && TestUi.shown(community).contains("如何准备创新创业大赛"));

        TestUi.tapText(community, "如何准备创新创业大赛");
        ArticleDetailActivity article = TestUi.next(community, ArticleDetailActivity.class);
        TestBackend.waitUntil("the article", () -> TestUi.shown(article).contains("如何准备创新创业大赛"));

        TestUi.tapText(community, "ACM需要学哪些算法");
        QuestionDetailActivity thread = TestUi.next(community, QuestionDetailActivity.class);
        assertEquals("2", String.valueOf(thread.getIntent().getExtras().get("thread_id")));

        TestUi.tap(community.findViewById(0x7f09053c));
        assertTrue(community.isFinishing());
    }

    @Test
    public void articleDeletedAfterTheNextPageLeavesTheList() {
        // with the four served articles, two pages; the last one added leads the first
        String[] notes = {"备赛笔记1", "备赛笔记2", "备赛笔记3", "备赛笔记4", "备赛笔记5", "备赛笔记6", "备赛笔记7", "备赛笔记8"};
        TestSeed.articles("10001", false, notes);
        try {
            MainActivity main = TestUi.home();
            TestUi.logIn(main);
            CommunityActivity community = open(main);
            deleteAfterNextPage(community, ArticleFragment.class, "备赛笔记8", ArticleDetailActivity.class);
            assertFalse(TestUi.shown(community).contains("备赛笔记8"));
        } finally {
            TestSeed.drop("articles", notes);
        }
    }

    @Test
    public void threadDeletedAfterTheNextPageLeavesTheList() {
        // with the two served threads, two pages; the last one added leads the first
        String[] asks = {"备赛提问1", "备赛提问2", "备赛提问3", "备赛提问4", "备赛提问5", "备赛提问6", "备赛提问7", "备赛提问8",
                "备赛提问9", "备赛提问10"};
        TestSeed.threads("10001", asks);
        try {
            MainActivity main = TestUi.home();
            TestUi.logIn(main);
            CommunityActivity community = open(main);
            TestUi.tapText(community, "问答");
            deleteAfterNextPage(community, QuestionFragment.class, "备赛提问10", QuestionDetailActivity.class);
            assertFalse(TestUi.shown(community).contains("备赛提问10"));
        } finally {
            TestSeed.drop("threads", asks);
        }
    }

    /** The page as the home feed's community block opens it with its "更多": on the article tab. */
    private static CommunityActivity open(MainActivity main) {
        RecyclerView feed = main.findViewById(R.id.rv_home_list);
        feed.scrollToPosition(8);
        TestBackend.waitUntil("the community block", () -> !TestUi.shown(main).isEmpty()
                && main.findViewById(R.id.tv_community_more) != null);
        TestUi.tapText((View) main.findViewById(R.id.tv_community_more).getParent(), "更多");
        return TestUi.next(main, CommunityActivity.class);
    }

    /** On the tab's list: the next page loaded, then the first page's row {@code title} deleted in its detail. */
    private static void deleteAfterNextPage(CommunityActivity community, Class<? extends Fragment> tab, String title,
                                            Class<? extends Activity> detailType) {
        TestBackend.waitUntil("the first page", () -> TestUi.shown(community).contains(title));
        for (Fragment f : community.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.requireView().findViewById(R.id.rv_list);
                int firstPage = list.getAdapter().getItemCount();
                TestUi.scrollToEnd(list);
                TestBackend.waitUntil("the next page", () -> list.getAdapter().getItemCount() > firstPage);
            }
        }
        TestUi.deleteInDetail(community, title, detailType);
    }
}
