package com.obmetra.compet.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** P14: 我的 › 设置 › 关于我们 shows the installed version; 检查更新 asks the server, which has nothing newer. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void aboutShowsTheVersionAndTheCheckFindsItCurrent() {
        MainActivity mine = TestUi.mine("请登录");
        int checks = ShadowLog.getLogsForTag("版本更新P").size();
        TestUi.tapText(mine, "设置");
        SetActivity settings = TestUi.next(mine, SetActivity.class);
        TestBackend.waitUntil("the version check", () -> ShadowLog.getLogsForTag("版本更新P").size() > checks);
        TestUi.tapText(settings, "V1.0.0");
        assertEquals("已经是最新版本啦~", ShadowToast.getTextOfLatestToast());

        TestUi.tapText(settings, "关于我们");
        AboutActivity about = TestUi.next(settings, AboutActivity.class);
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
