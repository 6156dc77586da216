package com.obmetra.compet.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * H9: the study-tour page shows the served tours, tickets, travels and hotels; a ticket shows its code
 * to save, a travel opens its page, "more" opens the hotel list.
 */
@RunWith(RobolectricTestRunner.class)
public class TourActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void tourPageLeadsToTicketsTravelsAndHotels() {
        TourActivity tour = TestUi.next(TestUi.tapHomeIcon("游学"), TourActivity.class);
        TestBackend.waitUntil("the tour data", () -> TestUi.shown(tour).contains("北京高校研学")
                && TestUi.shown(tour).contains("故宫门票") && TestUi.shown(tour).contains("长城一日游")
                && TestUi.shown(tour).contains("海淀高校旁酒店"));

        TestUi.tapText(tour, "故宫门票");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestUi.tapText(tour, "长城一日游");
        Intent page = shadowOf(tour).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://m.example/travel/1", page.getDataString());

        TestUi.tapText(tour, "更多住宿");
        HotelListActivity hotels = TestUi.next(tour, HotelListActivity.class);
        TestBackend.waitUntil("the hotels", () -> TestUi.shown(hotels).contains("海淀高校旁酒店"));
    }
}
