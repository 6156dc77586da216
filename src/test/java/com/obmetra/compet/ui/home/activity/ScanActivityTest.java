package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.R;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** H3: a scanned code goes back to the caller under "result"; an empty scan keeps the screen open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanActivityTest {

    @Test
    public void scannedTextGoesBackToTheCaller() {
        ScanActivity empty = Robolectric.buildActivity(ScanActivity.class, new Intent()).setup().get();
        ((ZXingView) empty.findViewById(R.id.zxingview)).scanned("");
        assertFalse(empty.isFinishing());
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());

        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, new Intent()).setup().get();
        ((ZXingView) activity.findViewById(R.id.zxingview)).scanned("https://example.com/races/1234");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://example.com/races/1234", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
