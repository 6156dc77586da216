package com.obmetra.compet.ui.college.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.backend.BackendServer;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.activity.OrderBookDetailActivity;
import com.obmetra.compet.ui.mine.fragment.OrderBookFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * L9 + L19 (books) + L11: buying a book creates the order and reaches the pay step; unpaid, it is in
 * my book orders and its detail, waiting for payment of the amount due; a pull on my book orders ends on a
 * network failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitBookOrderActivityTest {

    private static int port;

    @BeforeClass
    public static void backend() {
        port = TestBackend.start();
    }

    @Test
    public void bookOrderIsCreatedUnpaid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        StudyActivity study = TestUi.studyRow(main, "图书", "算法竞赛入门经典");
        CollegeBookDetailActivity book = TestUi.next(study, CollegeBookDetailActivity.class);
        TestBackend.waitUntil("the book", () -> TestUi.shown(book).contains("算法竞赛入门经典"));
        TestUi.tapText(book, "立即购买");
        TestUi.tapText(ShadowDialog.getLatestDialog(), "确定");
        SubmitBookOrderActivity order = TestUi.next(book, SubmitBookOrderActivity.class);
        TestBackend.waitUntil("the address", () -> TestUi.shown(order).contains("颐和园路5号"));
        TestUi.tap(order.findViewById(R.id.cb_agree));
        TestUi.tap(order.findViewById(R.id.tv_submitOrder));

        MyOrderActivity mine = TestUi.myOrders(main, "图书");
        TestBackend.waitUntil("my book order", () -> TestUi.shown(mine).contains("算法竞赛入门经典"));
        TestUi.tapText(mine, "继续支付");
        OrderBookDetailActivity detail = TestUi.next(mine, OrderBookDetailActivity.class);
        TestBackend.waitUntil("the order", () -> TestUi.shown(detail).contains("算法竞赛入门经典"));
        assertTrue(TestUi.shown(detail).contains("待付款"));
        TextView due = detail.findViewById(R.id.tv_needPayCount);
        TestBackend.waitUntil("the amount due", () -> "¥45.00".contentEquals(due.getText()));
    }

    @Test
    public void failedPullOnMyBookOrdersEnds() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.logIn(main);
        MyOrderActivity mine = TestUi.myOrders(main, "图书");
        View page = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            page = f instanceof OrderBookFragment ? f.getView() : page;
        }
        View loading = page.findViewById(R.id.ll_loading_view);
        TestBackend.waitUntil("my book orders", () -> loading.getVisibility() == View.GONE);
        BackendServer.stop();
        try {
            PullToRefreshRecyclerView list = page.findViewById(R.id.rv_list);
            TestUi.pullDown(mine, list);
            assertTrue(list.isRefreshing());
            TestBackend.waitUntil("the ended refresh", () -> !list.isRefreshing());
        } finally {
            BackendServer.start(port);
        }
    }
}
