package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H18: the community page lists the served Q&A threads and articles; a row opens its detail; back leaves. */
@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void threadsAndArticlesOpenTheirDetail() {
        // as the home feed's "更多" of its community block opens it, on the article tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class).putExtra("intent_source", 1);
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, intent).setup().get();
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
