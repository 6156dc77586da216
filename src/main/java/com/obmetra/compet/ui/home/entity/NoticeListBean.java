/*
 * Describes one notice list item with an id, title, column, creation time, a viewing flag and a
 * sort value. It is Serializable, so instances can be passed wherever Java serialization is used.
 */
package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;

public class NoticeListBean implements Serializable {
    private String article_id;
    private String title;
    private String column_id;
    private String create_time;
    /**
     * Defaults to 0 when never set.
     */
    private int can_look;
    /**
     * Starts as "0" rather than null, so getSort returns a usable string until a setter replaces
     * it; passing null to setSort removes that default.
     */
    private String sort = "0";

    public int getCan_look() {
        return can_look;
    }

    public void setCan_look(int can_look) {
        this.can_look = can_look;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}
