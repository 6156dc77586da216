package com.obmetra.compet.ui.college.entity;

public class ChildBookBean {
    private String title;
    private String create_uid;
    private String realPrice;
    private String originalPrice;
    private String image;
    private String good_Id;

    public ChildBookBean() {
    }

    public ChildBookBean(String good_Id, String image, String title, String realPrice, String originalPrice, String create_uid) {
        this.good_Id = good_Id;
        this.image = image;
        this.title = title;
        this.realPrice = realPrice;
        this.originalPrice = originalPrice;
        this.create_uid = create_uid;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_uid() {
        return create_uid;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getImage() {
        return image;
    }

    public String getGood_Id() {
        return good_Id;
    }
}
