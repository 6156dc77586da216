package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** H3: the home tab's scan picture opens the scanner; a scanned code goes back to the caller under "result"; an empty scan keeps the screen open. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The scanner as the home tab's scan picture opens it, the camera allowed. */
    private static ScanActivity open(MainActivity main) {
        TestUi.tap(main.findViewById(R.id.iv_scanning));
        return TestUi.next(main, ScanActivity.class);
    }

    @Test
    public void scannedTextGoesBackToTheCaller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = TestUi.home();
        ScanActivity empty = open(main);
        ((ZXingView) empty.findViewById(R.id.zxingview)).scanned("");
        assertFalse(empty.isFinishing());
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());

        ScanActivity activity = open(main);
        ((ZXingView) activity.findViewById(R.id.zxingview)).scanned("https://example.com/races/1234");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://example.com/races/1234", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
