package com.obmetra.compet.ui.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M3: the province list offers "不限" and the provinces; a tap returns the name without its suffix. */
@RunWith(RobolectricTestRunner.class)
public class CommunityProvinceListActivityTest {

    private static CommunityProvinceListActivity tapRow(int position) {
        CommunityProvinceListActivity activity =
                Robolectric.buildActivity(CommunityProvinceListActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_province_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        row.itemView.performClick();
        return activity;
    }

    @Test
    public void tappedProvinceGoesBackAsTheLocationFilter() {
        CommunityProvinceListActivity first = tapRow(1);
        assertEquals("选择地区", ((TextView) first.findViewById(R.id.tv_top_title)).getText().toString());
        assertTrue(first.isFinishing());
        assertEquals(CommunityProvinceListActivity.RESULT_PROVINCE, shadowOf(first).getResultCode());
        assertEquals("北京", shadowOf(first).getResultIntent().getStringExtra("intent_filter_location"));

        CommunityProvinceListActivity any = tapRow(0);
        assertEquals("", shadowOf(any).getResultIntent().getStringExtra("intent_filter_location"));
    }
}
