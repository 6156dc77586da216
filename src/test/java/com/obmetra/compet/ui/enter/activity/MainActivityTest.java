package com.obmetra.compet.ui.enter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.compet.R;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.CompetitionActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** S2: links open their pages (a page link only the site's own); S3: a tapped push notification opens what it names; S5/S6: start-up checks. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The tags under which the presenter logs the settings and the WeChat-bind answers. */
    private static final String SETTINGS_LOG = "获取首页是否弹框P";
    private static final String WECHAT_LOG = "获取微信是否绑定P";

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** A tapped link, handed to the screen that the package manager resolves it to. */
    private static Intent link(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, found.size());
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        return view.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    @Test
    public void contestLinkOpensTheContest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                link("https://www.contest-site.example/home/ContestDetail?contest_id=2&enter_source=share")).setup().get();
        CompeteDetailActivity detail = TestUi.next(main, CompeteDetailActivity.class);
        TestBackend.waitUntil("the linked contest", () -> TestUi.shown(detail).contains("中国大学生程序设计竞赛"));
    }

    @Test
    public void linkWhileRunningOpensTheDynamic() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.newIntent(link("https://www.contest-site.example/home/DynamicDetail?id=1"));
        BackgroundDetailActivity detail = TestUi.next(c.get(), BackgroundDetailActivity.class);
        TestBackend.waitUntil("the linked dynamic", () -> TestUi.shown(detail).contains("今天完成了建模论文初"));
    }

    @Test
    public void listLinkWithoutTheAutoOpenMarkOpensTheList() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.newIntent(link("https://www.contest-site.example/home/contestList?enter_source=share"));
        TestUi.next(c.get(), CompetitionActivity.class);
    }

    @Test
    public void pageLinkOpensOnlyTheSitesOwnPages() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.newIntent(link("https://www.contest-site.example/home/EmptyH5?linkUrl=" + Uri.encode("https://www.articles.example/page")));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        c.newIntent(link("https://www.contest-site.example/home/EmptyH5?linkUrl=" + Uri.encode("https://m.contest-site.example/page")));
        TestUi.next(c.get(), H5Activity.class);
    }

    @Test
    public void tappedNotificationOpensTheArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the push SDK hands a tapped notification to the click handler the app set
        UMessage message = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"新文章\",\"text\":\"t\",\"after_open\":\"go_activity\",\"activity\":\"x\"},"
                + "\"extra\":{\"type\":\"articleDetails\",\"ID\":\"1\"}}"));
        message.clickOrDismiss = true;
        PushAgent.getInstance(main).getNotificationClickHandler().handleMessage(main, message);
        ArticleDetailActivity article = TestUi.next(main, ArticleDetailActivity.class);
        TestBackend.waitUntil("the article", () -> TestUi.shown(article).contains("数学建模国赛一等奖经验"));
    }

    @Test
    public void olderAppGetsTheForcedUpdate() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the installed app is older than the release the server announces
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).versionName = "0.9.0";
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 v1.0.0", shadowOf(update).getTitle().toString());
        assertFalse(shadowOf(update).isCancelable());
        TestUi.tapText(update, "立即更新");
        DownloadManager downloads = host.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/files/compet-1.0.0.apk"));
    }

    @Test
    public void currentAppGetsNoUpdate() {
        startAndWaitForTheSettings();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void wechatPromptStaysAwayAfterNotAgainRecently() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitUntil("the WeChat prompt with its QR picture", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_twoCode) != null
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_twoCode)).getDrawable() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("绑定微信号，获取最新竞赛通知", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        TestUi.idle(); // a frame lays the prompt out with its picture
        TestUi.tapText(prompt, "近期不再提醒");
        assertFalse(prompt.isShowing());

        ShadowDialog.reset();
        int asked = ShadowLog.getLogsForTag(WECHAT_LOG).size();
        startAndWaitForTheSettings();
        long end = System.currentTimeMillis() + 1500;
        TestBackend.waitUntil("a while", () -> System.currentTimeMillis() > end);
        assertEquals(asked, ShadowLog.getLogsForTag(WECHAT_LOG).size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Starts the main screen and waits for the start-up settings that its presenter logs. */
    private static void startAndWaitForTheSettings() {
        int before = ShadowLog.getLogsForTag(SETTINGS_LOG).size();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitUntil("the settings", () -> ShadowLog.getLogsForTag(SETTINGS_LOG).size() > before);
    }
}
