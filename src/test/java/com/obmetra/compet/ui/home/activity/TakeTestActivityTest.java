package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H13: the mock tests are listed; one opens its web test under "测一测". */
@RunWith(RobolectricTestRunner.class)
public class TakeTestActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void testOpensItsWebPage() {
        TakeTestActivity tests = TestUi.next(TestUi.tapHomeIcon("测一测"), TakeTestActivity.class);
        TestBackend.waitUntil("the tests", () -> TestUi.shown(tests).contains("数学建模题库"));
        TestUi.tapText(tests, "数学建模题库");
        H5Activity web = TestUi.next(tests, H5Activity.class);
        assertEquals("测一测", ((TextView) web.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals("https://m.example/test/1", shadowOf((WebView) web.findViewById(R.id.ww_WebView)).getLastLoadedUrl());
    }
}
