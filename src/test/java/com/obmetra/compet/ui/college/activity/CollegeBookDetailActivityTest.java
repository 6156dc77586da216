package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * L7 + L8: a book's page; collecting it sticks, and a book added to the cart shows in the cart,
 * which drops it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CollegeBookDetailActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The book's page as the shop's list opens it (ChildBookFragment passes the goods id). */
    private static CollegeBookDetailActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollegeBookDetailActivity.class)
                .putExtra("intent_goodsId", goodsId);
        CollegeBookDetailActivity book = Robolectric.buildActivity(CollegeBookDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("数学建模算法与应用"));
        return book;
    }

    @Test
    public void collectAndCart() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        CollegeBookDetailActivity book = open("1");
        TestUi.tap(book.findViewById(R.id.tv_bookCare));
        TestUi.tap(book.findViewById(R.id.tv_addShopping));
        TestUi.tap(book.findViewById(R.id.fab_shopping));
        ShoppingCarActivity cart = TestUi.next(book, ShoppingCarActivity.class);
        TestBackend.waitUntil("the book in the cart", () -> TestUi.shown(cart).contains("数学建模算法与应用"));
        TestUi.tap(cart.findViewById(R.id.tv_edit));
        TestUi.tap(cart.findViewById(R.id.cb_allSelect));
        TestUi.tap(cart.findViewById(R.id.btn_delete));
        TestUi.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        CollegeBookDetailActivity again = open("1");
        assertTrue(again.findViewById(R.id.tv_bookCare).isSelected());
        TestUi.tap(again.findViewById(R.id.fab_shopping));
        ShoppingCarActivity emptied = TestUi.next(again, ShoppingCarActivity.class);
        // the emptied cart hides its bottom bar (全选, totals, 去结算)
        TestBackend.waitUntil("the cart", () -> emptied.findViewById(R.id.rl_bottom).getVisibility() == View.GONE);
        assertFalse(TestUi.shown(emptied).contains("数学建模算法与应用"));
    }
}
