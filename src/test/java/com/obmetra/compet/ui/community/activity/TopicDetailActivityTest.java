package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M7: a topic shows its own posts only; following it sticks when the topic is opened again. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void topicShowsItsPostsAndStaysFollowed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.discover(main, "今天完成了建模论文初稿，冲！");
        TestUi.tapText(main, "今天完成了建模论文初稿，冲！");
        BackgroundDetailActivity post = TestUi.next(main, BackgroundDetailActivity.class);
        TestBackend.waitUntil("the post's topic", () -> TestUi.shown(post).contains("#竞赛经验"));
        TopicDetailActivity topic = open(post);
        assertFalse(TestUi.shown(topic).contains("刷题第100天打卡"));
        TestUi.tapText(topic, "+关注");

        TopicDetailActivity again = open(post);
        TextView follow = again.findViewById(R.id.tv_topic_care);
        TestBackend.waitUntil("the follow", () -> "已关注".contentEquals(follow.getText()));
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
