package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * L7 + L8: a book's page; collecting it sticks, and a book added to the cart shows in the cart,
 * which drops it again; the 图书 tab marks its cart button only while the cart holds a book.
 */
@RunWith(RobolectricTestRunner.class)
public class CollegeBookDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    private static int tests;

    /** The fast-click guards keep the time of an earlier test's last tap, and each test's clock starts again. */
    @Before
    public void laterThanTheLastTap() {
        ShadowSystemClock.advanceBy(Duration.ofHours(++tests));
    }

    /** The book's page, started from the 图书 list of the study page. */
    private static CollegeBookDetailActivity book(StudyActivity study) {
        CollegeBookDetailActivity book = TestUi.next(study, CollegeBookDetailActivity.class);
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("数学建模算法与应用"));
        return book;
    }

    @Test
    public void collectAndCart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        StudyActivity study = TestUi.studyRow(main, "图书", "数学建模算法与应用");
        CollegeBookDetailActivity book = book(study);
        TestUi.tapText(book, "关注");
        TestUi.tapText(book, "加入购物车");
        TestUi.tapText(book, "购物车");
        ShoppingCarActivity cart = TestUi.next(book, ShoppingCarActivity.class);
        TestBackend.waitUntil("the book in the cart", () -> TestUi.shown(cart).contains("数学建模算法与应用"));
        TestUi.tapText(cart, "编辑");
        TestUi.tapText(cart, "全选");
        TestUi.tapText(cart, "删除");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "删除");

        TestUi.tapText(study, "数学建模算法与应用");
        CollegeBookDetailActivity again = book(study);
        assertTrue(again.findViewById(R.id.tv_bookCare).isSelected());
        TestUi.tapText(again, "购物车");
        ShoppingCarActivity emptied = TestUi.next(again, ShoppingCarActivity.class);
        // the emptied cart hides its bottom bar (全选, totals, 去结算)
        TestBackend.waitUntil("the cart", () -> emptied.findViewById(R.id.rl_bottom).getVisibility() == View.GONE);
        assertFalse(TestUi.shown(emptied).contains("数学建模算法与应用"));
    }

    @Test
    public void cartBadgeOnTheBookTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        StudyActivity study = TestUi.studyRow(main, "图书", "数学建模算法与应用");
        TestBackend.waitUntil("no mark on the empty cart", () -> study.findViewById(R.id.iv_hint).getVisibility() == View.GONE);
        CollegeBookDetailActivity book = book(study);
        TestUi.tapText(book, "加入购物车");
        TestBackend.waitUntil("the added book", () -> book.findViewById(R.id.iv_hint).getVisibility() == View.VISIBLE);

        StudyActivity again = TestUi.next(TestUi.tapHomeIcon(main, "学习中心"), StudyActivity.class);
        TestUi.tapText(again, "图书");
        TestBackend.waitUntil("the cart's mark", () -> again.findViewById(R.id.iv_hint).getVisibility() == View.VISIBLE);
    }
}
