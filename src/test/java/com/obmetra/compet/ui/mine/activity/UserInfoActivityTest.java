package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.SelectSchoolActivity;
import com.obmetra.compet.ui.enter.activity.SelectUserRoleActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * P2 edit my name and signature, P3 change my role, P4 add an education, P5 add an award and change its prize, P6 choose
 * an interest label: each saved through the profile's own editors and read back on a freshly opened
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @Before
    public void logIn() {
        TestUi.logIn(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void editedNameAndSignatureAreShown() {
        UserInfoActivity info = open();
        TestUi.tapText(info, "姓名");
        CenterCompleteUserInfoActivity edit = TestUi.next(info, CenterCompleteUserInfoActivity.class);
        TextView name = edit.findViewById(R.id.et_name);
        TestBackend.waitUntil("my profile in the editor", () -> "林一".contentEquals(name.getText()));
        TestUi.type(edit, R.id.et_name, "林一帆");
        TestUi.type(edit, R.id.et_sign, "每周一道难题");
        TestUi.online(edit);
        TestUi.tapText(edit, "完成");
        TestBackend.waitUntil("the save", edit::isFinishing);

        UserInfoActivity again = open("林一帆");
        assertEquals("林一帆", text(again, R.id.tv_name));
        assertEquals("每周一道难题", text(again, R.id.tv_sign));
    }

    @Test
    public void changedRoleRetitlesTheSchoolRow() {
        UserInfoActivity info = open();
        TestUi.tapText(info, "身份");
        SelectUserRoleActivity role = TestUi.next(info, SelectUserRoleActivity.class);
        TestUi.tapText(role, "教师");
        TestUi.tapText(role, "下一步");
        CenterCompleteUserInfoActivity edit = TestUi.next(role, CenterCompleteUserInfoActivity.class);
        TextView name = edit.findViewById(R.id.et_name);
        TestBackend.waitUntil("my profile in the editor", () -> name.getText().length() > 0);
        TestUi.online(edit);
        TestUi.tapText(edit, "完成");
        TestBackend.waitUntil("the save", edit::isFinishing);

        UserInfoActivity again = open();
        assertEquals("执教学校", text(again, R.id.tv_school_title));
        assertEquals("执教专业", text(again, R.id.tv_major_title));
    }

    @Test
    public void addedEducationIsListed() {
        UserInfoActivity info = open();
        TestUi.tapText(info, "教育经历");
        EducationsActivity list = TestUi.next(info, EducationsActivity.class);
        TestUi.tapText(list, "添加教育经历");
        EditEducationsActivity edit = TestUi.next(list, EditEducationsActivity.class);
        TestUi.tapText(edit, "保存");
        assertEquals(null, shadowOf(edit).getNextStartedActivity());

        TestUi.tap(edit.findViewById(R.id.et_school));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(SelectSchoolActivity.class.getName(), pick.getComponent().getClassName());
        // what the school picker hands back (its own job, A8)
        shadowOf(edit).receiveResult(pick, 10, new Intent()
                .putExtra("intent_university_id", "2").putExtra("intent_university_name", "清华大学"));
        TestUi.type(edit, R.id.et_major, "软件工程");
        for (int field : new int[]{R.id.et_level, R.id.et_enter, R.id.et_graduate}) {
            TestUi.tap(edit.findViewById(field));
            TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        }
        TestUi.tapText(edit, "保存");
        TestBackend.waitUntil("the save", edit::isFinishing);

        UserInfoActivity reopened = open();
        TestUi.tapText(reopened, "教育经历");
        EducationsActivity again = TestUi.next(reopened, EducationsActivity.class);
        TestBackend.waitUntil("the new education", () -> TestUi.shown(again).contains("清华大学"));
        assertEquals(true, TestUi.shown(again).contains("软件工程"));
        TestUi.tapText(again, "清华大学");
        TestUi.next(again, EditEducationsActivity.class);
    }

    @Test
    public void addedAwardIsListed() {
        AwardActivity list = awards();
        TestUi.tapText(list, "添加获奖经历");
        EditAwardActivity edit = TestUi.next(list, EditAwardActivity.class);
        TestUi.type(edit, R.id.et_name, "全国大学生数学建模竞赛");
        TestUi.tap(edit.findViewById(R.id.et_class));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        TestUi.type(edit, R.id.et_level, "一等奖");
        TestUi.tapText(edit, "保存");
        TestBackend.waitUntil("the save", edit::isFinishing);

        AwardActivity again = awards();
        TestBackend.waitUntil("the new award", () -> TestUi.shown(again).contains("全国大学生数学建模竞赛"));
        assertEquals(true, TestUi.shown(again).contains("一等奖"));

        // reopened, it shows its level as saved; its prize changed alone is saved
        TestUi.tapText(again, "全国大学生数学建模竞赛");
        EditAwardActivity reopenedAward = TestUi.next(again, EditAwardActivity.class);
        assertEquals("省级", text(reopenedAward, R.id.et_class));
        TestUi.type(reopenedAward, R.id.et_level, "二等奖");
        TestUi.tapText(reopenedAward, "保存");
        TestBackend.waitUntil("the changed prize saved", reopenedAward::isFinishing);
        AwardActivity changed = awards();
        TestBackend.waitUntil("the changed prize", () -> TestUi.shown(changed).contains("二等奖"));
    }

    @Test
    public void chosenInterestLabelIsCounted() {
        UserInfoActivity info = open();
        assertEquals("已选择0个", text(info, R.id.tv_interest_label_size));
        TestUi.tapText(info, "兴趣标签");
        InterestLabelActivity labels = TestUi.next(info, InterestLabelActivity.class);
        TestBackend.waitUntil("the labels", () -> TestUi.shown(labels).contains("程序设计"));
        TestUi.tapText(labels, "程序设计");
        TestUi.tapText(labels, "完成 （1/5）");
        TestBackend.waitUntil("the save", labels::isFinishing);

        assertEquals("已选择1个", text(open(), R.id.tv_interest_label_size));
    }

    /** My profile page's award list. */
    private static AwardActivity awards() {
        UserInfoActivity info = open();
        TestUi.tapText(info, "获奖经历");
        return TestUi.next(info, AwardActivity.class);
    }

    private static UserInfoActivity open() {
        return open("林一");
    }

    /** The profile page as a tap on my name on the launcher's 我的 tab opens it, loaded. */
    private static UserInfoActivity open(String name) {
        MainActivity mine = TestUi.mine(name);
        TestUi.tapText(mine, name);
        UserInfoActivity info = TestUi.next(mine, UserInfoActivity.class);
        TestBackend.waitUntil("my profile", () -> text(info, R.id.tv_days).contains("天"));
        return info;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
