package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * M7: a topic shows its own posts only; following it sticks when the topic is opened again; a topic page
 * that the system makes again still lists its own posts.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void topicShowsItsPostsAndStaysFollowed() {
        BackgroundDetailActivity post = post();
        TopicDetailActivity topic = open(post);
        assertFalse(TestUi.shown(topic).contains("刷题第100天打卡"));
        TestUi.tapText(topic, "+关注");

        TopicDetailActivity again = open(post);
        TextView follow = again.findViewById(R.id.tv_topic_care);
        TestBackend.waitUntil("the follow", () -> "已关注".contentEquals(follow.getText()));
    }

    @Test
    public void rebuiltTopicKeepsItsPosts() {
        TopicDetailActivity topic = open(post());
        // the screen comes back after its process is ended: the system makes its 最新 and 最热 tabs again by their empty constructors
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(topic, state);
        TopicDetailActivity again = Robolectric.buildActivity(TopicDetailActivity.class, topic.getIntent()).setup(state).get();
        // each tab, 最新 and 最热, lists them
        TestBackend.waitUntil("the topic's posts in both tabs", () -> TestUi.shown(again).split("分享一个好用的设计工具").length > 2);
        assertFalse(TestUi.shown(again).contains("刷题第100天打卡"));
    }

    /** The launcher logged in, its 发现 feed's post of the topic 竞赛经验 opened. */
    private static BackgroundDetailActivity post() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.discover(main, "今天完成了建模论文初稿，冲！");
        TestUi.tapText(main, "今天完成了建模论文初稿，冲！");
        BackgroundDetailActivity post = TestUi.next(main, BackgroundDetailActivity.class);
        TestBackend.waitUntil("the post's topic", () -> TestUi.shown(post).contains("#竞赛经验"));
        return post;
    }

    /** The post's topic tapped. */
    private static TopicDetailActivity open(BackgroundDetailActivity post) {
        TestUi.tapText(post, "#竞赛经验");
        TopicDetailActivity topic = TestUi.next(post, TopicDetailActivity.class);
        TestBackend.waitUntil("the topic's posts", () -> TestUi.shown(topic).contains("今天完成了建模论文初稿")
                && TestUi.shown(topic).contains("分享一个好用的设计工具"));
        return topic;
    }
}
