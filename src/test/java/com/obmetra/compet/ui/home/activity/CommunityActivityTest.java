package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** H18: the community page lists the served Q&A threads and articles; a row opens its detail; back leaves. */
@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void threadsAndArticlesOpenTheirDetail() {
        // the home feed scrolled to its community block, whose "更多" opens the page on the article tab
        MainActivity main = TestUi.home();
        RecyclerView feed = main.findViewById(R.id.rv_home_list);
        feed.scrollToPosition(8);
        TestBackend.waitUntil("the community block", () -> !TestUi.shown(main).isEmpty()
                && main.findViewById(R.id.tv_community_more) != null);
        TestUi.tapText((View) main.findViewById(R.id.tv_community_more).getParent(), "更多");
        CommunityActivity community = TestUi.next(main, CommunityActivity.class);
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
}
