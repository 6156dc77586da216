package com.obmetra.compet.citypickerview.style.citylist.sortlistview;

public class SortModel {
    private String sortLetters;
    private String name;

    public String getSortLetters() {
        return sortLetters;
    }

    public String getName() {
        return name;
    }
}
