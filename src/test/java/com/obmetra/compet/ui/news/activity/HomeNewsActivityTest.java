package com.obmetra.compet.ui.news.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.webkit.WebView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.GuideActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** H7: a news item of the home news column opens with its title, its publish date and its body. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsTheNews() {
        // the launcher fetches the start-up settings, which show the news column, once the consent is given
        Robolectric.buildActivity(GuideActivity.class).setup();
        TestUi.tapText(ShadowDialog.getLatestDialog(), "同意并进入");
        TestBackend.waitUntil("the settings", () -> LoginUtil.getIsShowAi() == 1);
        // the push SDK binds its own services, which don't run on this host
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.declareComponentUnbindable(new ComponentName("com.obmetra.compet", "com.taobao.accs.ChannelService"));
        app.declareComponentUnbindable(new ComponentName("com.obmetra.compet", "com.umeng.message.UmengIntentService"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitUntil("the news tab", () -> TestUi.shown(main).contains("资讯"));
        TestUi.tapText(main, "资讯");
        TestBackend.waitUntil("the news columns", () -> TestUi.shown(main).contains("升学就业"));
        TestUi.tapText(main, "升学就业");
        TestBackend.waitUntil("the news column", () -> TestUi.shown(main).contains("保研夏令营汇总"));
        TestUi.tapText(main, "保研夏令营汇总");
        HomeNewsActivity news = TestUi.next(main, HomeNewsActivity.class);
        TestBackend.waitUntil("the news", () -> TestUi.shown(news).contains("保研夏令营汇总"));
        TextView date = news.findViewById(R.id.tv_time);
        TestBackend.waitUntil("its date", () -> "发布时间：2026.12.03 00:00:00".contentEquals(date.getText()));
        WebView body = news.findViewById(R.id.ww_WebView);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>保研夏令营汇总</p>"));
    }
}
