package com.obmetra.compet.ui.news.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.webkit.WebView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.enter.activity.GuideActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** H7: a news item of the home news column opens with its title, its publish date and its body, or its outside page. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void showsTheNews() {
        HomeNewsActivity news = openNews("保研夏令营汇总");
        TestBackend.waitUntil("the news", () -> TestUi.shown(news).contains("保研夏令营汇总"));
        TextView date = news.findViewById(R.id.tv_time);
        TestBackend.waitUntil("its date", () -> "发布时间：2026.12.03 00:00:00".contentEquals(date.getText()));
        WebView body = news.findViewById(R.id.ww_WebView);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>保研夏令营汇总</p>"));
    }

    @Test
    public void outsidePageGetsNoLoginHeader() {
        TestSeed.newsOutLink("保研夏令营汇总", "https://www.articles.example/camps");
        try {
            HomeNewsActivity news = openNews("保研夏令营汇总");
            WebView page = news.findViewById(R.id.ww_WebView2);
            TestBackend.waitUntil("the outside page", () -> "https://www.articles.example/camps".equals(shadowOf(page).getLastLoadedUrl()));
            assertNull(shadowOf(page).getLastAdditionalHttpHeaders());
        } finally {
            TestSeed.newsOutLink("保研夏令营汇总", "");
        }
    }

    /** From the launcher to the news item {@code title} of the column 升学就业. */
    private static HomeNewsActivity openNews(String title) {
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
        TestBackend.waitUntil("the news column", () -> TestUi.shown(main).contains(title));
        TestUi.tapText(main, title);
        return TestUi.next(main, HomeNewsActivity.class);
    }
}
