package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.TestBackend;
import com.obmetra.compet.TestUi;
import com.obmetra.compet.ui.enter.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M3: the province list offers "不限" and the provinces; a tap returns the name without its suffix. */
@RunWith(RobolectricTestRunner.class)
public class CommunityProvinceListActivityTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** 小蓝书 › the filter button › 地区, and a row of the list tapped. */
    private static CommunityProvinceListActivity tapRow(String row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUi.tapText(main, "小蓝书");
        TestUi.tap(main.findViewById(R.id.iv_filter));
        TestUi.tapText(main, "地区");
        CommunityProvinceListActivity list = TestUi.next(main, CommunityProvinceListActivity.class);
        TestUi.tapText(list, row);
        return list;
    }

    @Test
    public void tappedProvinceGoesBackAsTheLocationFilter() {
        CommunityProvinceListActivity first = tapRow("北京市");
        assertEquals("选择地区", ((TextView) first.findViewById(R.id.tv_top_title)).getText().toString());
        assertTrue(first.isFinishing());
        assertEquals(CommunityProvinceListActivity.RESULT_PROVINCE, shadowOf(first).getResultCode());
        assertEquals("北京", shadowOf(first).getResultIntent().getStringExtra("intent_filter_location"));

        CommunityProvinceListActivity any = tapRow("不限");
        assertEquals("", shadowOf(any).getResultIntent().getStringExtra("intent_filter_location"));
    }
}
