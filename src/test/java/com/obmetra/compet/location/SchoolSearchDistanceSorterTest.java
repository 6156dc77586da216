package com.obmetra.compet.location;

import static org.junit.Assert.assertEquals;

import com.obmetra.compet.ui.enter.entity.SchoolDataBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A8: nearby schools come nearest first; schools without usable coordinates keep their order at the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SchoolSearchDistanceSorterTest {

    @Test
    public void sortsNearestFirstAndKeepsSchoolsWithoutCoordinatesLast() {
        List<SchoolDataBean> schools = new ArrayList<>(Arrays.asList(
                new SchoolDataBean("1", "far", "11", "31.23", "121.47"),
                new SchoolDataBean("2", "unknown", "11", "", null),
                new SchoolDataBean("3", "near", "11", " 39.99 ", "116.31"),
                new SchoolDataBean("4", "bad", "11", "north", "116.0")));

        SchoolSearchDistanceSorter.sortByDistanceIfNeeded(schools, new CCLocationInfo(39.98, 116.30));

        List<String> names = new ArrayList<>();
        for (SchoolDataBean s : schools) {
            names.add(s.getUnivs_name());
        }
        assertEquals(Arrays.asList("near", "far", "unknown", "bad"), names);
    }
}
