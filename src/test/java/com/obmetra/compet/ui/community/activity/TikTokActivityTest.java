package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.TestSeed;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.home.activity.SearchActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * M8: a short video liked stays liked, also where search opens it, and its author can be followed from the author sheet;
 * M9: a comment written under a short video is in its comments when it is opened again; a reply that
 * the video's author pins shows pinned under its own comment; my comment goes from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TikTokActivityTest {

    @Rule
    public final TestRule clock = TestUi.carryClock();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void likeStaysAndAuthorIsFollowed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.discover(main, "建模答辩现场");
        TikTokActivity video = open(main);
        TestUi.tap(video.findViewById(R.id.tv_like_count));
        TestUi.tap(video.findViewById(R.id.iv_head));
        TestBackend.waitUntil("王浩's sheet", () -> ((TextView) sheet(R.id.tv_nickName)).length() > 0
                && sheet(R.id.fl_add_care).getVisibility() == View.VISIBLE);
        TestUi.tapText(ShadowDialog.getLatestDialog(), "关注");
        TestBackend.waitUntil("the follow", () -> sheet(R.id.tv_cancel_care).getVisibility() == View.VISIBLE);

        TikTokActivity again = open(main);
        TextView likes = again.findViewById(R.id.tv_like_count);
        TestBackend.waitUntil("the like", () -> "1".contentEquals(likes.getText()) && likes.isSelected());

        // and where the search's 视频 results open it
        SearchActivity search = TestUi.search(TestUi.home(), "答辩", "视频");
        TestBackend.waitUntil("the video found", () -> TestUi.shown(search).contains("建模答辩现场"));
        TestUi.tapText(search, "建模答辩现场");
        TextView found = TestUi.next(search, TikTokActivity.class).findViewById(R.id.tv_like_count);
        TestBackend.waitUntil("the like there", () -> "1".contentEquals(found.getText()) && found.isSelected());
    }

    @Test
    public void commentStaysUnderTheVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.discover(main, "建模答辩现场");
        TikTokActivity video = open(main);
        TestUi.tap(video.findViewById(R.id.tv_comment_count));
        TestUi.tapText(ShadowDialog.getLatestDialog(), "发表评论");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_content)).setText("答辩加油");
        TestUi.tapText(input, "发布");

        TikTokActivity again = open(main);
        TextView count = again.findViewById(R.id.tv_comment_count);
        TestBackend.waitUntil("the comment count", () -> "1".contentEquals(count.getText()));
        TestUi.tap(count);
        Dialog comments = ShadowDialog.getLatestDialog();
        TestBackend.waitUntil("the comment", () -> texts(comments.getWindow().getDecorView()).contains("答辩加油"));
    }

    @Test
    public void pinnedReplyShowsUnderItsOwnComment() {
        String first = TestSeed.videoComment("21", "10001", "0", "答辩顺利");
        TestSeed.videoComment("21", "10002", first, "同祝");
        TestSeed.videoComment("21", "10003", first, "谢谢");
        String second = TestSeed.videoComment("21", "10002", "0", "模型很清楚");
        TestSeed.videoComment("21", "10001", second, "赞同");
        // 王浩, the video's author, who manages its comments
        VerifyCodeLoginActivity login = TestUi.smsCode(TestUi.loginGate(), "13800000003");
        TestUi.tapText(login, "登录/注册");
        TestBackend.waitUntil("王浩's login", LoginUtil::isLogin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.discover(main, "建模答辩现场");
        TikTokActivity video = open(main);
        TestUi.tap(video.findViewById(R.id.tv_comment_count));
        View comments = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestBackend.waitUntil("the comments", () -> texts(comments).contains("展开剩余1条回复"));
        // the second comment's reply opened, then the first comment liked
        TestUi.tapText(comments, "展开剩余1条回复");
        TestBackend.waitUntil("the reply", () -> texts(comments).contains("：赞同"));
        View firstRow = withText(comments, "答辩顺利");
        while (!(firstRow.getParent() instanceof RecyclerView)) {
            firstRow = (View) firstRow.getParent();
        }
        TestUi.tap(firstRow.findViewById(R.id.tv_like_count));
        // the reply pinned from its menu (a long press on it)
        withText(comments, "：赞同").performLongClick();
        TestUi.tapText(ShadowDialog.getLatestDialog(), "置顶");
        TestBackend.waitUntil("the pinned reply", () -> texts(comments).contains("：赞同置顶"));
        assertTrue(texts(comments).contains("展开剩余2条回复"));
        // the video's comments as the other cases find them
        TestSeed.dropVideoComments("21");
    }

    /** My comment, its replies never opened, deleted from its menu (a long press on it). */
    @Test
    public void myCommentIsDeletedFromItsMenu() {
        TestSeed.videoComment("21", "10001", "0", "先删这条");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        TestUi.discover(main, "建模答辩现场");
        TestUi.tap(open(main).findViewById(R.id.tv_comment_count));
        View comments = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestBackend.waitUntil("my comment", () -> texts(comments).contains("先删这条"));
        withText(comments, "先删这条").performLongClick();
        TestUi.tapText(ShadowDialog.getLatestDialog(), "删除");
        TestBackend.waitUntil("my comment gone", () -> !texts(comments).contains("先删这条"));
    }

    /** The first text view inside the view whose text contains {@code part}. */
    private static TextView withText(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The video tapped in the 发现 feed. */
    private static TikTokActivity open(MainActivity main) {
        TestUi.tapText(main, "建模答辩现场");
        TikTokActivity video = TestUi.next(main, TikTokActivity.class);
        TestBackend.waitUntil("the video", () -> TestUi.shown(video).contains("建模答辩现场"));
        return video;
    }

    /** The texts a dialog shows, laid out at phone size first. */
    private static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A view of the author sheet, the dialog shown last. */
    private static View sheet(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }
}
