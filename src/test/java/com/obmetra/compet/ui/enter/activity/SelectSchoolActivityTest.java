package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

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

/**
 * A8 (我的 › profile › school): typing part of a school's name finds it; picking it returns its id and
 * name to the caller; a school that the search doesn't find is added under the name typed on the add page.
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
        for (String place : new String[] {"上海市", "上海市", "浦东新区"}) {
            ListView places = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
            for (int i = 0; i < places.getCount(); i++) {
                if (place.equals(places.getItemAtPosition(i))) {
                    places.performItemClick(null, i, i);
                    break;
                }
            }
        }
        TestUi.tapText(add, "save");
        TestBackend.waitUntil("the stored school", add::isFinishing);
        assertEquals("上海临港海事职业学院", shadowOf(add).getResultIntent().getStringExtra("intent_university_name"));
    }

    /** 我的 › profile › the school row's editor › 北京大学 tapped: the school picker. */
    private static SelectSchoolActivity picker() {
        CenterCompleteUserInfoActivity edit = TestUi.profileEditor();
        TestUi.tapText(edit, "北京大学");
        return TestUi.next(edit, SelectSchoolActivity.class);
    }
}
