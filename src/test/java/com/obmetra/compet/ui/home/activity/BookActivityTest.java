package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.ShopActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * L6: the book shop lists the books of its class; a book's seller shop lists that seller's books.
 * Only a link opens the shop page (the U-Link path /home/bookList, or a web page's redirect): here a link
 * tapped while the app runs, which Android hands to MainActivity. The book is reached from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void shopAndSellerShopListBooks() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.contest-site.example/home/bookList?isAutoOpenApp=0"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        running.newIntent(link);
        MainActivity main = running.get();
        BookActivity shop = TestUi.next(main, BookActivity.class);
        TestBackend.waitUntil("the books", () -> TestUi.shown(shop).contains("数学建模算法与应用"));
        assertTrue(TestUi.shown(shop).contains("竞赛教材"));

        CollegeBookDetailActivity book = TestUi.next(TestUi.studyRow(main, "图书", "数学建模算法与应用"), CollegeBookDetailActivity.class);
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("数学建模算法与应用"));
        TestUi.tapText(book, "店铺");
        ShopActivity seller = TestUi.next(book, ShopActivity.class);
        TestBackend.waitUntil("the seller's books", () -> TestUi.shown(seller).contains("算法竞赛入门经典"));
    }
}
