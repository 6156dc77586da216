package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** L10: the shipping address is edited from a book order; a short phone number is refused; the saved address is used next time. */
@RunWith(RobolectricTestRunner.class)
public class EditPositionActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** 立即购买 on a book: the order page with the address that the server has. */
    private static SubmitBookOrderActivity buyBook(String shows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollegeBookDetailActivity.class)
                .putExtra("intent_goodsId", "1");
        CollegeBookDetailActivity book = Robolectric.buildActivity(CollegeBookDetailActivity.class, intent).setup().get();
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("数学建模算法与应用"));
        TestUi.tap(book.findViewById(R.id.tv_bookBuy));
        TestUi.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        SubmitBookOrderActivity order = TestUi.next(book, SubmitBookOrderActivity.class);
        TestBackend.waitUntil("the address", () -> TestUi.shown(order).contains(shows));
        return order;
    }

    @Test
    public void editTheShippingAddress() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TestUi.logIn(host);
        SubmitBookOrderActivity order = buyBook("颐和园路5号");
        TestUi.tap(order.findViewById(R.id.tv_editPosition));
        EditPositionActivity edit = TestUi.next(order, EditPositionActivity.class);
        TestUi.type(edit, R.id.et_tel, "1390000");
        TestUi.tap(edit.findViewById(R.id.btn_save));
        assertTrue(ShadowToast.showedToast("请输入正确手机号"));

        TestUi.type(edit, R.id.et_tel, "13900000009");
        TestUi.type(edit, R.id.et_detailPosition, "中关村大街1号");
        TestUi.tap(edit.findViewById(R.id.btn_save));
        TestBackend.waitUntil("the address saved", edit::isFinishing);
        ShadowActivity shadowEdit = shadowOf(edit);
        shadowOf(order).receiveResult(edit.getIntent(), shadowEdit.getResultCode(), shadowEdit.getResultIntent());
        assertTrue(TestUi.shown(order).contains("中关村大街1号"));

        assertTrue(TestUi.shown(buyBook("中关村大街1号")).contains("13900000009"));
    }
}
