package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * R1: an article collected and commented on is still collected, with the comment under it and counted, when
 * opened again; each reading counts; a reply to a comment shows under it at once; a reprint from an outside
 * page shows that page without the login header; a pull on it ends on a network failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    private static int port;

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
    }

    @Test
    public void collectAndCommentStay() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        ArticleDetailActivity article = open(main);
        TestUi.tap(article.findViewById(R.id.tv_care));
        TestUi.tap(article.findViewById(R.id.tv_discuss));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("受益匪浅");
        TestUi.tapText(input, "发布");
        TestBackend.waitUntil("the sent comment", () -> TestUi.shown(article).contains("受益匪浅"));

        ArticleDetailActivity again = open(main);
        TestBackend.waitUntil("the comment and the collect", () -> TestUi.shown(again).contains("受益匪浅")
                && again.findViewById(R.id.tv_care).isSelected());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_discuss)).getText().toString());
        assertTrue(TestUi.shown(again), TestUi.shown(again).contains("阅读 52"));
    }

    @Test
    public void replyShowsUnderItsComment() {
        MainActivity main = TestUi.home();
        TestUi.logIn(main);
        TestUi.tapText(main, "ACM入门路线");
        ArticleDetailActivity article = TestUi.next(main, ArticleDetailActivity.class);
        TestBackend.waitUntil("the article", () -> TestUi.shown(article).contains("ACM入门路线"));
        TestUi.tap(article.findViewById(R.id.tv_discuss));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment_content)).setText("受益匪浅");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "发布");
        TestBackend.waitUntil("the sent comment", () -> TestUi.shown(article).contains("受益匪浅"));
        TestUi.tapText(article, "回复");
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_comment_content)).setText("同感");
        TestUi.tapText(reply, "回复");
        TestBackend.waitUntil("the reply under the comment", () -> TestUi.shown(article).contains("同感"));
    }

    @Test
    public void reprintedPageGetsNoLoginHeader() {
        TestSeed.articleReprint("ACM入门路线", "https://www.articles.example/acm");
        try {
            MainActivity main = TestUi.home();
            TestUi.tapText(main, "ACM入门路线");
            ArticleDetailActivity article = TestUi.next(main, ArticleDetailActivity.class);
            WebView page = article.findViewById(R.id.ww_WebView);
            TestBackend.waitUntil("the reprinted page", () -> "https://www.articles.example/acm".equals(shadowOf(page).getLastLoadedUrl()));
            assertNull(shadowOf(page).getLastAdditionalHttpHeaders());
        } finally {
            TestSeed.articleReprint("ACM入门路线", "");
        }
    }

    @Test
    public void failedPullEnds() throws IOException {
        MainActivity main = TestUi.home();
        TestUi.tapText(main, "ACM入门路线");
        ArticleDetailActivity article = TestUi.next(main, ArticleDetailActivity.class);
        TestBackend.waitUntil("the article", () -> TestUi.shown(article).contains("全部讨论"));
        BackendServer.stop();
        try {
            PullToRefreshRecyclerView list = article.findViewById(R.id.rv_list);
            TestUi.pullDown(article, list);
            assertTrue(list.isRefreshing());
            TestBackend.waitUntil("the ended refresh", () -> !list.isRefreshing());
        } finally {
            BackendServer.start(port);
        }
    }

    /** The article as the home feed's article row opens it. */
    private static ArticleDetailActivity open(MainActivity main) {
        TestUi.tapText(main, "数学建模国赛一等奖经验");
        ArticleDetailActivity article = TestUi.next(main, ArticleDetailActivity.class);
        TestBackend.waitUntil("the article", () -> TestUi.shown(article).contains("数学建模国赛一等奖经验"));
        return article;
    }
}
