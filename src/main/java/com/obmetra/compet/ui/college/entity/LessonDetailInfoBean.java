/*
 * Carries the details of one course as a Serializable data holder. It stores the course's
 * identity, cover, title, tag names, price, summary, the address flags and an AddressBean. It also
 * stores purchase state: whether the course is full or free, and whether it can be bought and why
 * not. There is no logic: values are set either all at once through the full constructor or one by
 * one through setters, and each getter returns the stored value unchanged.
 */
package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;
import java.util.List;

public class LessonDetailInfoBean implements Serializable {

    private String courseId;
    private String cover;
    private String title;
    /**
     * Stored by reference, so later changes to the passed list show through getTagsName.
     */
    private List<String> tagsName;
    /**
     * The price is kept as text, not as a number.
     */
    private String price;
    private String summary;
    private String twoCode;
    /**
     * This address flag is a String while isHaveAddress is an int; the two are stored
     * independently.
     */
    private String isShowAddress;
    private int isHaveAddress;
    /**
     * Not a constructor argument and set only by setThird_link, so it is null after either
     * constructor until set.
     */
    private String third_link;
    private AddressBean addressBean;

    private String typeName;//课程类型

    private boolean isFull;  //是否名额已满
    private boolean is_member;  //是否是会员
    private boolean is_can_buy;  //是否可以购买
    private String not_can_buy_reason;   //不可以购买的原因
    private boolean isFree;  //是不是免费课程

    /**
     * Leaves every object field null, every boolean false and isHaveAddress at 0.
     */
    public LessonDetailInfoBean() {
    }

    /**
     * Takes every field except third_link, in the order they are declared. Several arguments share
     * the type String or boolean, so arguments are matched by position only.
     */
    public LessonDetailInfoBean(String courseId, String cover, String title, List<String> tagsName,
                                String price, String summary, String twoCode, String isShowAddress
            , int isHaveAddress, AddressBean addressBean, String typeName, boolean isFull,
                                boolean is_member, boolean is_can_buy, String not_can_buy_reason, boolean isFree
    ) {
        this.courseId = courseId;
        this.cover = cover;
        this.title = title;
        this.tagsName = tagsName;
        this.price = price;
        this.summary = summary;
        this.twoCode = twoCode;
        this.isShowAddress = isShowAddress;
        this.isHaveAddress = isHaveAddress;
        this.addressBean = addressBean;
        this.typeName = typeName;
        this.isFull = isFull;
        this.is_member = is_member;
        this.is_can_buy = is_can_buy;
        this.not_can_buy_reason = not_can_buy_reason;
        this.isFree = isFree;


    }


    /**
     * Boolean accessors follow the JavaBeans is/set pattern: a field named isFull gets isFull and
     * setFull, and is_member gets isIs_member and setIs_member.
     */
    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public boolean isIs_can_buy() {
        return is_can_buy;
    }

    public void setIs_can_buy(boolean is_can_buy) {
        this.is_can_buy = is_can_buy;
    }

    public String getNot_can_buy_reason() {
        return not_can_buy_reason;
    }

    public void setNot_can_buy_reason(String not_can_buy_reason) {
        this.not_can_buy_reason = not_can_buy_reason;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTagsName() {
        return tagsName;
    }

    public void setTagsName(List<String> tagsName) {
        this.tagsName = tagsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTwoCode() {
        return twoCode;
    }

    public void setTwoCode(String twoCode) {
        this.twoCode = twoCode;
    }

    public String getIsShowAddress() {
        return isShowAddress;
    }

    public void setIsShowAddress(String isShowAddress) {
        this.isShowAddress = isShowAddress;
    }

    public int getIsHaveAddress() {
        return isHaveAddress;
    }

    public void setIsHaveAddress(int isHaveAddress) {
        this.isHaveAddress = isHaveAddress;
    }

    public String getThird_link() {
        return third_link;
    }

    public void setThird_link(String third_link) {
        this.third_link = third_link;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }
}
