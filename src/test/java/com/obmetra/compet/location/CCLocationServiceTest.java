package com.obmetra.compet.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.SelectSchoolActivity;
import com.obmetra.compet.ui.home.activity.CompetitionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** S13: a logged-in user's fix, taken when the school picker (找竞赛's filter, 更换学校) locates, is recorded; locating again soon after records nothing. */
@RunWith(RobolectricTestRunner.class)
public class CCLocationServiceTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void fixIsRecordedOnce() {
        CompetitionActivity contests = TestUi.next(TestUi.tapHomeIcon("竞赛"), CompetitionActivity.class);
        TestUi.logIn(contests);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.99);
        fix.setLongitude(116.31);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        TestUi.tapText(contests, "筛选");
        // its switch shows the school row
        View sheet = sheetOver(contests);
        TestUi.tap(sheet.findViewById(R.id.btn_switch));
        TestUi.tapText(sheet, "更换学校");
        TestUi.next(contests, SelectSchoolActivity.class);
        TestBackend.waitUntil("the recorded fix", () -> recorded() == 1);

        TestUi.tapText(sheet, "更换学校");
        TestUi.next(contests, SelectSchoolActivity.class);
        long end = System.currentTimeMillis() + 1500;
        TestBackend.waitUntil("a while", () -> System.currentTimeMillis() > end);
        assertEquals(1, recorded());
    }

    /**
     * The filter sheet: the popup window over the screen. Not the window shown last: the launcher
     * below shows its dialog (login's WeChat reminder) when its answer comes, in its own place.
     */
    private static View sheetOver(Activity screen) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.getContext() == screen && root != screen.getWindow().getDecorView()) {
                return root;
            }
        }
        throw new AssertionError("no sheet over " + screen);
    }

    /** How many fixes the service has sent, as it logs each answer. */
    private static long recorded() {
        return ShadowLog.getLogsForTag("CCLocationService").stream().filter(l -> l.msg.equals("recordLocation success")).count();
    }
}
