package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * L2 + L4 (free): a course's detail page; a free course is enrolled with 报名, and its picture-text
 * lesson then opens and comes back learned. L3: a past live class says when its replay is not made yet,
 * and a made replay plays from the address the server serves.
 */
@RunWith(RobolectricTestRunner.class)
public class CollegeLessonDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * A logged-out user opens the course from 学习中心 › 课程 and logs in from it (报名 leads to the
     * login gate); the login refreshes the page ("刷新课程详情"), which then shows {@code shows}.
     */
    static ActivityController<CollegeLessonDetailActivity> openAndLogIn(String course, String shows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.online(main);
        StudyActivity study = TestUi.studyRow(main, "课程", course);
        TestBackend.waitUntil(course, () -> shadowOf(study).peekNextStartedActivity() != null);
        ActivityController<CollegeLessonDetailActivity> page = Robolectric.buildActivity(CollegeLessonDetailActivity.class,
                shadowOf(study).getNextStartedActivity()).setup();
        TestBackend.waitUntil("the course's price", () -> TestUi.shown(page.get()).contains("¥0.00"));
        TestUi.tapText(page.get(), "立即购买");
        VerifyCodeLoginActivity login = TestUi.next(page.get(), VerifyCodeLoginActivity.class);
        TestUi.tapText(TestUi.smsCode(login, "13800000001"), "登录/注册");
        TestBackend.waitUntil("the course", () -> TestUi.shown(page.get()).contains(shows));
        TestUi.idleFor(Duration.ofSeconds(1)); // a moment before the next tap
        return page;
    }

    @Test
    public void freeCourseEnrolsAndItsLessonIsLearned() {
        ActivityController<CollegeLessonDetailActivity> page = openAndLogIn("数学建模从入门到精通", "什么是线性规划");
        CollegeLessonDetailActivity detail = page.get();
        View enrol = detail.findViewById(R.id.rl_bottom);
        assertEquals(View.VISIBLE, enrol.getVisibility());
        TestUi.tapText(detail, "什么是线性规划");
        assertTrue(ShadowToast.showedToast("请先购买课程"));

        TestUi.tapText(detail, "立即购买");
        TestBackend.waitUntil("the enrolment", () -> enrol.getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("报名成功"));
        TestUi.tapText(detail, "线性规划直播课"); // L3: a past live class whose replay is not made yet
        assertTrue(ShadowToast.showedToast("回放生成中，请稍等"));
        TestUi.tapText(detail, "线性规划直播回放"); // L3: a made replay plays from the address the server serves
        TestBackend.waitUntil("the replay", () -> {
            SuperPlayerModel playing = ReflectionHelpers.getField(detail.qcloudPlayer, "model");
            return playing != null && playing.videoURL.endsWith("files/replay-103.mp4");
        });
        TestUi.tapText(detail, "什么是线性规划");
        PictureTextActivity lesson = TestUi.next(detail, PictureTextActivity.class);
        assertTrue(TestUi.shown(lesson).contains("什么是线性规划"));
        ShadowActivity shadowLesson = shadowOf(lesson);
        TestBackend.waitUntil("the progress", () -> {
            lesson.onBackPressed();
            return "finish".equals(shadowLesson.getResultIntent().getStringExtra("intent_learn_status"));
        });
        shadowOf(detail).receiveResult(lesson.getIntent(), shadowLesson.getResultCode(), shadowLesson.getResultIntent());
        TestBackend.waitUntil("the lesson learned", () -> TestUi.shown(detail).contains("已完成"));
        page.pause().stop().destroy(); // leaving the page
    }
}
