package com.obmetra.compet.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.GuideActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** H6: the AI assistant that the start-up settings switch on opens at their address from the home top bar. */
@RunWith(RobolectricTestRunner.class)
public class Home_FragmentTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void aiAssistantOpensAtTheServedAddress() {
        // the launcher fetches the start-up settings once the consent is given
        Robolectric.buildActivity(GuideActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        TestBackend.waitUntil("the settings", () -> LoginUtil.getIsShowAi() == 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitUntil("the AI button", () -> main.findViewById(R.id.iv_sk_ai).isShown());
        TestUi.tap(main.findViewById(R.id.iv_sk_ai));
        H5Activity ai = TestUi.next(main, H5Activity.class);
        assertEquals("https://m.example/ai/chat", shadowOf((WebView) ai.findViewById(R.id.ww_WebView)).getLastLoadedUrl());
    }
}
