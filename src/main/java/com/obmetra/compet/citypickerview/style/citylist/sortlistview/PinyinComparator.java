/*
 * Orders SortModel entries by their sort-letter string: "@" always sorts first, "#" always sorts
 * last, and the rest fall in plain String order.
 */
package com.obmetra.compet.citypickerview.style.citylist.sortlistview;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {
        //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            // Example: "@" against "B" gives -1, and "B" against "#" also gives -1, so "#" entries
            // land after every letter.
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
