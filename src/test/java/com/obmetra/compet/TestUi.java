package com.obmetra.compet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.VerifyCodeLoginActivity;
import com.obmetra.compet.ui.home.activity.SearchActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.CompetitionActivity;
import com.obmetra.compet.ui.mine.activity.CenterCompleteUserInfoActivity;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.activity.UserInfoActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.time.Duration;
import java.util.List;

import org.json.JSONException;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/**
 * What tests do as a user: tap (one click, then a second of main-looper time, so that ButterKnife's
 * debouncing and the fast-click guards let the next tap through), follow the activity a screen
 * starts, and log in through the app's login gate with an SMS code.
 */
public final class TestUi {

    /** A phone's screen, in px: the size at which screens are laid out and tapped. */
    private static final int PHONE_WIDTH = 1080;
    private static final int PHONE_HEIGHT = 2340;

    /** The tag under which the login presenter logs the picture check it received. */
    private static final String CAPTCHA_LOG = "获取图片验证码P";

    private TestUi() {
    }

    /** Where the clock stood at the end of the test before. */
    private static long clock;

    /**
     * A rule for classes with several tap-driven tests: each test's clock starts afresh, while the
     * app's tap guard keeps the last tap of the test before, so each test goes on from that time.
     */
    public static TestRule carryClock() {
        return new ExternalResource() {
            @Override
            protected void before() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clock));
            }

            @Override
            protected void after() {
                clock = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Presses the soft keyboard's Enter key in the box, as a finger does: in a multi-line box it
     * types a new line; in a single-line one it sends the action that the box's imeOptions name.
     */
    public static void pressEnter(EditText box) {
        // The front window has the focus, as on a device, so that the keys reach the box.
        ReflectionHelpers.callInstanceMethod(box.getViewRootImpl(), "windowFocusChanged",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        box.requestFocus();
        if ((box.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
            box.append("\n");
        } else {
            box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        }
        idleFor(Duration.ofSeconds(1));
    }

    /**
     * Taps the view, as a finger on it would: only where it has a size and shows within its parents
     * up to the window, or within a scrolling parent on the screen, which is scrolled to bring it there.
     */
    public static void tap(View view) {
        idle();
        reach(view, "view " + name(view));
        view.performClick();
        idleFor(Duration.ofSeconds(1));
    }

    /** Lets a frame's time pass on the main looper: what is due runs, and the windows are laid out. */
    public static void idle() {
        idleFor(Duration.ofMillis(17));
    }

    /**
     * Lets that much main-looper time pass. Frames come at the vsync times that the clock passes, as on
     * a phone: Robolectric's own vsync would move the clock on at each frame requested, so that a list
     * that scrolls itself (the home marquee, a row every 2.5 s) kept an idle going for ever.
     */
    public static void idleFor(Duration time) {
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Brings the list to its last row and drags it on up there, as a finger does to load its next page, and
     * lets it come to rest.
     */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 30L, action, x, y - i * 60, 0));
        }
        idleFor(Duration.ofSeconds(2));
    }

    /**
     * A finger pulls the view down from its top, through the screen's own touch dispatch, in steps as a
     * finger moves: a list takes over the drag from a row under the finger only after its first steps.
     */
    public static void pullDown(Activity screen, View view) {
        shown(screen);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + 10;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20L, MotionEvent.ACTION_MOVE, x, y + i * 50, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 260, MotionEvent.ACTION_UP, x, y + 600, 0));
    }

    /**
     * Opens the row {@code title} on the host, deletes it in the detail that opens (删除 in its top-right menu,
     * as its author may) and hands the detail's result back to the host.
     */
    public static void deleteInDetail(Activity host, String title, Class<? extends Activity> detailType) {
        tapText(host, title);
        Activity detail = next(host, detailType);
        TestBackend.waitUntil("the detail", () -> shown(detail).contains(title));
        tap(detail.findViewById(R.id.iv_top_right));
        tapText(ShadowDialog.getLatestDialog(), "删除");
        TestBackend.waitUntil("the delete", detail::isFinishing);
        shadowOf(host).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Every text the screen shows now (its window laid out at a phone's size first). */
    public static String shown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(PHONE_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(PHONE_HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, PHONE_WIDTH, PHONE_HEIGHT);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /** Taps the text the screen shows (its nearest clickable view), as a finger on it would. */
    public static void tapText(Activity screen, String text) {
        idle();
        shown(screen);
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** Taps the text the dialog shows (its nearest clickable view). */
    public static void tapText(Dialog dialog, String text) {
        idle();
        onScreen(dialog.getWindow());
        tapText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Keeps the window on the screen, as a phone's window manager does: the app places its bottom
     * sheets at y = the screen height, where Robolectric's leaves them and insets their content by
     * the whole width.
     */
    private static void onScreen(Window window) {
        WindowManager.LayoutParams at = window.getAttributes();
        if (at.y >= window.getContext().getResources().getDisplayMetrics().heightPixels) {
            at.y = 0;
            window.setAttributes(at);
            idle();
        }
    }

    /**
     * Taps the text shown in that window (a popup's, say), as a finger on it would: only where the
     * text has a size and lies within the window, or within a scrolling parent on the screen, which
     * is scrolled to bring it there.
     */
    public static void tapText(View window, String text) {
        View view = find(window, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        reach(view, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Brings the view where a finger can reach it: it must show and have a size, within its parents
     * up to the window, or within a scrolling parent on the screen, which is scrolled to it.
     */
    private static void reach(View view, String what) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == view.getRootView()) {
                onScreen(dialog.getWindow());
            }
        }
        if (!view.isShown()) {
            throw new AssertionError("no finger can tap " + what + ": it is not shown");
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("no finger can tap " + what + ": it is " + view.getWidth() + "×" + view.getHeight() + " px");
        }
        if (!inWindow(view)) {
            View scroller = scroller(view);
            if (scroller == null) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                View window = view.getRootView();
                throw new AssertionError("no finger can tap " + what + ": it lies at (" + at[0] + ", " + at[1]
                        + ") px, outside the " + window.getWidth() + "×" + window.getHeight() + " px window, and nothing scrolls it there");
            }
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
        }
    }

    /** The view's id name (or its class), for a failure's message. */
    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return view.getClass().getSimpleName();
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }

    /** Whether some of the view shows: within each parent's bounds as laid out, up to the window's. */
    private static boolean inWindow(View view) {
        Rect shows = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            shows.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (!shows.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
        }
        return true;
    }

    /** The nearest parent of the view that is on the screen and can scroll, or null. */
    private static View scroller(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View scroller = (View) parent;
            boolean scrolls = scroller.canScrollVertically(1) || scroller.canScrollVertically(-1)
                    || scroller.canScrollHorizontally(1) || scroller.canScrollHorizontally(-1);
            if (scrolls && inWindow(scroller)) {
                return scroller;
            }
        }
        return null;
    }

    /** The window shown last (a popup over the screen). */
    public static View lastWindow() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        return windows.getRootView(names[names.length - 1]);
    }

    /** The shown text view {@code id} under {@code view} whose text holds {@code text}, or null. */
    public static TextView shownText(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && view.getId() == id && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The device has internet, as the screens that check it before a request expect. */
    public static void online(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /** Waits for the activity that {@code from} starts next and creates it from that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        TestBackend.waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // its first frame, as the window shows it
        idle();
        return screen;
    }

    /**
     * The login gate from {@code host} up to the SMS code: the phone typed in, 获取验证码, the three
     * words of the picture check tapped and confirmed, and the code that the backend sent typed in.
     */
    public static VerifyCodeLoginActivity smsCode(Activity host, String phone) {
        online(host);
        LoginUtil.goActivityLogin(host, host);
        return smsCode(next(host, VerifyCodeLoginActivity.class), phone);
    }

    /** On the login gate: the phone typed in, the picture check passed, the SMS code typed in, the agreement ticked. */
    public static VerifyCodeLoginActivity smsCode(VerifyCodeLoginActivity login, String phone) {
        type(login, R.id.et_phone, phone);
        pictureCheck(login.findViewById(R.id.tv_get_code), phone);
        type(login, R.id.et_verification_code, BackendServer.lastSmsCode(phone));
        tap(login.findViewById(R.id.cb_agree));
        return login;
    }

    /** 获取验证码 tapped, the three words of the picture check tapped and confirmed, until the backend sent the code. */
    public static void pictureCheck(View getCode, String phone) {
        int checks = ShadowLog.getLogsForTag(CAPTCHA_LOG).size();
        tap(getCode);
        TestBackend.waitUntil("the picture check", () -> ShadowLog.getLogsForTag(CAPTCHA_LOG).size() > checks);
        Dialog check = ShadowDialog.getLatestDialog();
        View picture = check.findViewById(R.id.iv_verify_image);
        // the picture is shown 1.7 times its size; the characters are where the backend drew them
        for (int[] at : BackendServer.captchaPoints(lastCaptchaId())) {
            long now = SystemClock.uptimeMillis();
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                    (float) (at[0] * 1.7), (float) (at[1] * 1.7), 0));
        }
        tapText(check, "确定");
        TestBackend.waitUntil("the SMS code", () -> BackendServer.lastSmsCode(phone) != null);
    }

    /** The id of the picture check the app received last, as its presenter logs the answer. */
    private static String lastCaptchaId() {
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag(CAPTCHA_LOG);
        try {
            return new JSONObject(answers.get(answers.size() - 1).msg).getString("captcha_id");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seeded user 林一 (uid 10001) in with an SMS code. */
    public static void logIn(Activity host) {
        VerifyCodeLoginActivity login = smsCode(host, "13800000001");
        tapText(login, "登录/注册");
        TestBackend.waitUntil("the login", LoginUtil::isLogin);
    }

    /**
     * The launcher with 林一 logged in, 我的 › her name › the row of her school (北京大学): the
     * profile editor, loaded, where her school and major are tapped to pick another.
     */
    public static CenterCompleteUserInfoActivity profileEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logIn(main);
        tapText(main, "我的");
        TestBackend.waitUntil("我的 of 林一", () -> shown(main).contains("林一"));
        tapText(main, "林一");
        UserInfoActivity info = next(main, UserInfoActivity.class);
        TestBackend.waitUntil("her school", () -> shown(info).contains("北京大学"));
        tapText(info, "北京大学");
        CenterCompleteUserInfoActivity edit = next(info, CenterCompleteUserInfoActivity.class);
        TestBackend.waitUntil("her profile in the editor", () -> shown(edit).contains("计算机科学与技术"));
        return edit;
    }

    /** The launcher's home tab, once its featured feed shows. */
    public static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitUntil("the featured feed", () -> shown(main).contains("全国大学生数学建模竞赛"));
        return main;
    }

    /** The launcher's 我的 tab, once it shows the name of the user logged in (请登录 when nobody is). */
    public static MainActivity mine(String name) {
        return mine(Robolectric.buildActivity(MainActivity.class).setup(), name);
    }

    private static MainActivity mine(ActivityController<MainActivity> launcher, String name) {
        MainActivity main = launcher.get();
        online(main);
        tapText(main, "我的");
        TextView shown = main.findViewById(R.id.tv_nickName);
        TestBackend.waitUntil("我的 of " + name, () -> name.contentEquals(shown.getText()));
        return main;
    }

    /**
     * The login gate as a new user meets it: 我的 › 请登录 on the launcher. The launcher is closed
     * behind it: its home feed's marquee, refreshed by the login, would scroll on endlessly in
     * Robolectric's idles, which move the clock on with each frame.
     */
    public static VerifyCodeLoginActivity loginGate() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        tapText(mine(launcher, "请登录"), "请登录");
        VerifyCodeLoginActivity login = next(launcher.get(), VerifyCodeLoginActivity.class);
        launcher.pause().stop().destroy();
        return login;
    }

    /**
     * The launcher's home tab with a tap on the icon of that title: the icon grid is swiped page by
     * page until the icon shows. Returns the home screen, which starts the icon's page.
     */
    public static MainActivity tapHomeIcon(String title) {
        return tapHomeIcon(Robolectric.buildActivity(MainActivity.class).setup().get(), title);
    }

    /** {@link #tapHomeIcon(String)} on a home screen already open (e.g. after a login from it). */
    public static MainActivity tapHomeIcon(MainActivity main, String title) {
        TestBackend.waitUntil("the icons", () -> main.findViewById(R.id.gvp_viewpager) != null
                && ((ViewPager) main.findViewById(R.id.gvp_viewpager)).getAdapter() != null
                && ((ViewPager) main.findViewById(R.id.gvp_viewpager)).getAdapter().getCount() > 0);
        ViewPager grid = main.findViewById(R.id.gvp_viewpager);
        shown(main);
        while (find(main.getWindow().getDecorView(), title) == null && grid.getCurrentItem() + 1 < grid.getAdapter().getCount()) {
            grid.setCurrentItem(grid.getCurrentItem() + 1, false);
            shown(main);
        }
        tapText(main, title);
        return main;
    }

    /** The home icon 竞赛 and there the contest of that title: its detail page, once it shows the title. */
    public static CompeteDetailActivity contest(MainActivity main, String title) {
        CompetitionActivity contests = next(tapHomeIcon(main, "竞赛"), CompetitionActivity.class);
        TestBackend.waitUntil(title, () -> shown(contests).contains(title));
        tapText(contests, title);
        CompeteDetailActivity detail = next(contests, CompeteDetailActivity.class);
        TestBackend.waitUntil(title, () -> shown(detail).contains(title));
        return detail;
    }

    /**
     * The home icon 学习中心, its tab of that name and there the row of that title, tapped once it
     * shows. Returns the study page, which starts the row's screen.
     */
    public static StudyActivity studyRow(MainActivity main, String tab, String row) {
        StudyActivity study = next(tapHomeIcon(main, "学习中心"), StudyActivity.class);
        tapText(study, tab);
        TestBackend.waitUntil(row, () -> shown(study).contains(row));
        tapText(study, row);
        return study;
    }

    /** 我的 › 订单 on the home screen, and there the tab of that name (课程, 图书, 题库). */
    public static MyOrderActivity myOrders(MainActivity main, String tab) {
        tapText(main, "我的");
        TestBackend.waitUntil("my profile", () -> shown(main).contains("订单"));
        tapText(main, "订单");
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        tapText(orders, tab);
        return orders;
    }

    /** The home tab's 搜索 with those words entered (Enter), and there the result tab of that name. */
    public static SearchActivity search(MainActivity main, String words, String tab) {
        tapText(main, "搜索");
        SearchActivity search = next(main, SearchActivity.class);
        EditText query = search.findViewById(R.id.et_searchContent);
        query.setText(words);
        pressEnter(query);
        tapText(search, tab);
        return search;
    }

    /** The launcher's 小蓝书 tab on its 发现 feed, until the feed shows {@code text}. */
    public static void discover(MainActivity main, String text) {
        tapText(main, "小蓝书");
        tapText(main, "发现");
        TestBackend.waitUntil(text + " in the feed", () -> shown(main).contains(text));
    }

    /** The 小蓝书 tab's publish button, and that choice of its menu tapped. */
    public static void publishMenu(MainActivity main, String choice) {
        tapText(main, "小蓝书");
        tap(main.findViewById(R.id.iv_publish));
        tapText(ShadowDialog.getLatestDialog(), choice);
    }
}
