package com.obmetra.compet.ui.publish.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** M12: an article, and a question, written with a title, a text and a label are published and open in their detail page (an article with its 字数). */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleAndQuestionActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void publishedArticleOpens() throws Exception {
        ArticleDetailActivity article = TestUi.next(publish("发布文章", "我的国赛复盘"), ArticleDetailActivity.class);
        TestBackend.waitUntil("the article", () -> TestUi.shown(article).contains("我的国赛复盘"));
        // its text "我的国赛复盘，谢谢大家" has 11 characters
        assertTrue(TestUi.shown(article), TestUi.shown(article).contains("  字数 11 · "));
    }

    @Test
    public void publishedQuestionOpens() throws Exception {
        QuestionDetailActivity question = TestUi.next(publish("发布提问", "国赛可以跨校组队吗"), QuestionDetailActivity.class);
        TestBackend.waitUntil("the question", () -> TestUi.shown(question).contains("国赛可以跨校组队吗"));
    }

    /** Opens the publish page from the 小蓝书 tab's publish menu, writes, labels and publishes. */
    private static PublishArticleAndQuestionActivity publish(String choice, String title) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.publishMenu(main, choice);
        PublishArticleAndQuestionActivity page = TestUi.next(main, PublishArticleAndQuestionActivity.class);
        TestUi.type(page, R.id.et_title, title);
        // the editor's page reports what is written through its script bridge, as typing in it does
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.et_content)).getJavascriptInterface("RichEditorBridge");
        Method changed = bridge.getClass().getMethod("onTextChange", String.class);
        changed.setAccessible(true);
        changed.invoke(bridge, "<p>" + title + "，谢谢大家</p>");
        TestUi.idle();
        TestUi.tapText(page, "发布");
        Dialog labels = ShadowDialog.getLatestDialog();
        TestBackend.waitUntil("the labels", () -> find(labels, "竞赛交流") != null);
        TestUi.tapText(labels, "竞赛交流");
        TestUi.tapText(labels, "确定");
        TestUi.tapText(page, "发布");
        return page;
    }

    /** The view showing the text in the dialog, laid out at phone size first. */
    private static View find(Dialog dialog, String text) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
