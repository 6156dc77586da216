package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.activity.OrderBookDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * L10: the shipping address is edited for a book order; a short phone number is refused; the saved address is used next
 * time; the placed order's address is changed from its page.
 */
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
        TestUi.tapText(book, "立即购买");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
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
        TestUi.tapText(order, "修改地址");
        EditPositionActivity edit = TestUi.next(order, EditPositionActivity.class);
        TestUi.type(edit, R.id.et_tel, "1390000");
        TestUi.tapText(edit, "保存");
        assertTrue(ShadowToast.showedToast("请输入正确手机号"));

        TestUi.type(edit, R.id.et_tel, "13900000009");
        TestUi.type(edit, R.id.et_detailPosition, "中关村大街1号");
        TestUi.tapText(edit, "保存");
        TestBackend.waitUntil("the address saved", edit::isFinishing);
        ShadowActivity shadowEdit = shadowOf(edit);
        shadowOf(order).receiveResult(edit.getIntent(), shadowEdit.getResultCode(), shadowEdit.getResultIntent());
        assertTrue(TestUi.shown(order).contains("中关村大街1号"));

        TestUi.tapText(study, "数学建模算法与应用");
        SubmitBookOrderActivity again = buyBook(study, "中关村大街1号");
        assertTrue(TestUi.shown(again).contains("13900000009"));

        // the order placed, its address changed from its page in my book orders
        TestUi.tap(again.findViewById(R.id.cb_agree));
        TestUi.tap(again.findViewById(R.id.tv_submitOrder));
        OrderBookDetailActivity placed = myBookOrder(main, "中关村大街1号");
        TestUi.tapText(placed, "修改地址");
        EditPositionActivity change = TestUi.next(placed, EditPositionActivity.class);
        assertTrue(TestUi.shown(change).contains("中关村大街1号"));
        TestUi.type(change, R.id.et_detailPosition, "学院路30号");
        TestUi.tapText(change, "保存");
        TestBackend.waitUntil("the order's address saved", change::isFinishing);
        shadowOf(placed).receiveResult(change.getIntent(), shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertTrue(TestUi.shown(placed).contains("学院路30号"));
        myBookOrder(main, "学院路30号");
    }

    /** 我的 › 订单 › 图书, and there the book's order: its page, once it shows the address that the server keeps for it. */
    private static OrderBookDetailActivity myBookOrder(MainActivity main, String shows) {
        MyOrderActivity mine = TestUi.myOrders(main, "图书");
        TestBackend.waitUntil("my book order", () -> TestUi.shown(mine).contains("数学建模算法与应用"));
        TestUi.tapText(mine, "继续支付");
        OrderBookDetailActivity detail = TestUi.next(mine, OrderBookDetailActivity.class);
        TestBackend.waitUntil("the order's address", () -> TestUi.shown(detail).contains(shows));
        return detail;
    }
}
