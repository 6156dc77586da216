package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    /** 立即购买 on the book that the study page's 图书 list started: the order page with the address that the server has. */
    private static SubmitBookOrderActivity buyBook(StudyActivity study, String shows) {
        CollegeBookDetailActivity book = TestUi.next(study, CollegeBookDetailActivity.class);
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("数学建模算法与应用"));
        TestUi.tap(book.findViewById(R.id.tv_bookBuy));
        TestUi.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        SubmitBookOrderActivity order = TestUi.next(book, SubmitBookOrderActivity.class);
        TestBackend.waitUntil("the address", () -> TestUi.shown(order).contains(shows));
        return order;
    }

    @Test
    public void editTheShippingAddress() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        StudyActivity study = TestUi.studyRow(main, "图书", "数学建模算法与应用");
        SubmitBookOrderActivity order = buyBook(study, "颐和园路5号");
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

        TestUi.tapText(study, "数学建模算法与应用");
        assertTrue(TestUi.shown(buyBook(study, "中关村大街1号")).contains("13900000009"));
    }
}
