package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.enter.activity.GuideActivityTest;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S12: the 保研 float of the home tab's 保研讲座 page opens the consult poster; a tap on the poster saves it to the pictures. */
@RunWith(RobolectricTestRunner.class)
public class BaoyanConsultActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void floatOpensThePosterThatATapSaves() {
        MainActivity main = GuideActivityTest.launch();
        tapTheFloat(main);
        BaoyanConsultActivity consult = TestUi.next(main, BaoyanConsultActivity.class);
        String poster = consult.getIntent().getStringExtra("extra_poster_url");
        assertTrue(poster, poster.endsWith("pics/baoyan_poster.png"));

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        ImageView shown = consult.findViewById(R.id.iv_poster);
        TestBackend.waitUntil("the poster", () -> shown.getDrawable() != null);
        TestUi.tap(shown);
        TestBackend.waitUntil("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String saved = shadowOf(consult.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        assertTrue(saved, saved.matches("baoyan_\\d+\\.jpg"));
        assertTrue(gallery.size() > 0);
    }

    @Test
    public void aLinkFloatWithoutItsLinkOpensThePoster() {
        TestSeed.baoyanFloat("7");
        MainActivity main = GuideActivityTest.launch();
        tapTheFloat(main);
        TestUi.next(main, BaoyanConsultActivity.class);
    }

    /** The home tab's 保研讲座 page, once the featured feed is in, and a tap on its float's picture. */
    private static void tapTheFloat(MainActivity main) {
        TestBackend.waitUntil("the featured feed", () -> TestUi.shown(main).contains("全国大学生数学建模竞赛"));
        // the home tabs show pictures of their names: 保研讲座 is the fifth, after 游学
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_tabTitle)).getChildAt(0);
        TestUi.tap(tabs.getChildAt(4));
        TestUi.shown(main);
        // the float takes touches on its whole block (no clicks): a finger down and up on its picture
        View picture = main.findViewById(R.id.iv_content);
        int[] at = new int[2];
        picture.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            ((View) picture.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + picture.getWidth() / 2f, at[1] + picture.getHeight() / 2f, 0));
        }
    }
}
