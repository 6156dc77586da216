package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** P14: 关于 shows the installed version; 检查更新 asks the server, which has nothing newer. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void aboutShowsTheVersionAndTheCheckFindsItCurrent() {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        TestBackend.waitUntil("the version check", () -> !ShadowLog.getLogsForTag("版本更新P").isEmpty());
        TestUi.tap(settings.findViewById(R.id.rl_version_update));
        assertEquals("已经是最新版本啦~", ShadowToast.getTextOfLatestToast());

        TestUi.tap(settings.findViewById(R.id.rl_about));
        AboutActivity about = TestUi.next(settings, AboutActivity.class);
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
