package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.ShopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L6: the book shop lists the books of its class; a book's seller shop lists that seller's books. */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void shopAndSellerShopListBooks() {
        BookActivity shop = Robolectric.buildActivity(BookActivity.class).setup().get();
        TestBackend.waitUntil("the books", () -> TestUi.shown(shop).contains("数学建模算法与应用"));
        assertTrue(TestUi.shown(shop).contains("竞赛教材"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollegeBookDetailActivity.class)
                .putExtra("intent_goodsId", "1");
        CollegeBookDetailActivity book = Robolectric.buildActivity(CollegeBookDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("数学建模算法与应用"));
        TestUi.tap(book.findViewById(R.id.tv_shop));
        ShopActivity seller = TestUi.next(book, ShopActivity.class);
        TestBackend.waitUntil("the seller's books", () -> TestUi.shown(seller).contains("算法竞赛入门经典"));
    }
}
