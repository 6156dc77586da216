package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.mine.activity.CenterCompleteUserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A8 (我的 › profile › school): typing part of a school's name finds it; picking it returns its id and
 * name to the caller; a school that the search doesn't find is added under the name typed on the add page, in a
 * place picked by its shown name among every province, its cities and their districts.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectSchoolActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @Test
    public void searchedSchoolGoesBackToTheCaller() {
        SelectSchoolActivity screen = picker();
        TestUi.type(screen, R.id.et_search, "清华");
        TestBackend.waitUntil("the school alone", () -> TestUi.shown(screen).contains("清华大学")
                && !TestUi.shown(screen).contains("浙江大学"));

        TestUi.tapText(screen, "清华大学");
        assertEquals(10, shadowOf(screen).getResultCode());
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra("intent_university_id"));
        assertEquals("清华大学", shadowOf(screen).getResultIntent().getStringExtra("intent_university_name"));
    }

    @Test
    public void addedSchoolIsStoredUnderTheTypedName() {
        SelectSchoolActivity screen = picker();
        TestUi.type(screen, R.id.et_search, "临港海事");
        TestBackend.waitUntil("no school found", () -> TestUi.shown(screen).contains("添加学校"));
        TestUi.tapText(screen, "添加学校");
        AddNewSchoolActivity add = TestUi.next(screen, AddNewSchoolActivity.class);

        TestUi.type(add, R.id.et_school_name, "上海临港海事职业学院");
        TestUi.tap(add.findViewById(R.id.et_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(34, places(picker).getCount());
        for (String place : new String[] {"福建省", "厦门市", "思明区"}) {
            tapPlace(picker, place);
        }
        assertEquals("福建省厦门市思明区", ((TextView) add.findViewById(R.id.et_area)).getText().toString());
        TestUi.tapText(add, "保存");
        TestBackend.waitUntil("the stored school", add::isFinishing);
        assertEquals("上海临港海事职业学院", shadowOf(add).getResultIntent().getStringExtra("intent_university_name"));
    }

    private static ListView places(Dialog picker) {
        return (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
    }

    /** The picker's list scrolled until the place shows, and a finger's tap on its row. */
    private static void tapPlace(Dialog picker, String place) {
        ListView places = places(picker);
        for (int i = 0; i < places.getCount(); i++) {
            if (place.equals(places.getItemAtPosition(i))) {
                places.setSelection(i);
            }
        }
        TestUi.idle();
        for (int i = 0; i < places.getChildCount(); i++) {
            TextView row = (TextView) places.getChildAt(i);
            if (place.contentEquals(row.getText()) && row.getTop() >= 0 && row.getBottom() <= places.getHeight()) {
                long now = SystemClock.uptimeMillis();
                float x = row.getWidth() / 2f;
                float y = (row.getTop() + row.getBottom()) / 2f;
                places.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                places.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                TestUi.idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("not shown: " + place);
    }

    /** 我的 › profile › the school row's editor › 北京大学 tapped: the school picker. */
    private static SelectSchoolActivity picker() {
        CenterCompleteUserInfoActivity edit = TestUi.profileEditor();
        TestUi.tapText(edit, "北京大学");
        return TestUi.next(edit, SelectSchoolActivity.class);
    }
}
