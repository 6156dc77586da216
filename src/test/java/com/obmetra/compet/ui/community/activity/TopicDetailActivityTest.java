package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** M7: a topic shows its own posts only; following it sticks when the topic is opened again. */
@RunWith(RobolectricTestRunner.class)
// the rows fold their text at each frame: the screen is as large as TestUi.shown lays it out
@Config(qualifiers = "w1080dp-h4000dp-mdpi")
public class TopicDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void topicShowsItsPostsAndStaysFollowed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        TopicDetailActivity topic = open();
        assertFalse(TestUi.shown(topic).contains("刷题第100天打卡"));
        TestUi.tap(topic.findViewById(R.id.tv_topic_care));

        TopicDetailActivity again = open();
        TextView follow = again.findViewById(R.id.tv_topic_care);
        TestBackend.waitUntil("the follow", () -> "已关注".contentEquals(follow.getText()));
    }

    private static TopicDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("intent_topic_id", "1");
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the topic's posts", () -> TestUi.shown(topic).contains("今天完成了建模论文初稿")
                && TestUi.shown(topic).contains("分享一个好用的设计工具"));
        return topic;
    }
}
