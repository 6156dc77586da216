package com.obmetra.compet.ui.community.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M3: only the filters that are set go into the square list's query; province names lose their suffix. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySquareFilterManagerTest {

    @Test
    public void queryHoldsTheSetFiltersAndProvinceSuffixesAreDropped() {
        CommunitySquareFilterManager filters = CommunitySquareFilterManager.getInstance();
        filters.setLocation(CommunitySquareFilterManager.normalizedProvinceName("广西壮族自治区"));
        filters.setUnivsName("");
        filters.setMajor("数学");
        Map<String, String> expected = new HashMap<>();
        expected.put("location", "广西");
        expected.put("major", "数学");
        assertEquals(expected, filters.getApiParams());

        assertEquals("北京", CommunitySquareFilterManager.normalizedProvinceName(" 北京市 "));
        assertEquals("香港", CommunitySquareFilterManager.normalizedProvinceName("香港特别行政区"));

        filters.setLocation(null);
        filters.setMajor(null);
        assertFalse(filters.hasAnyFilter());
        assertEquals(Collections.emptyMap(), filters.getApiParams());
    }
}
