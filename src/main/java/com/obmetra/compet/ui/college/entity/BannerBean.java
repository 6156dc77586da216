package com.obmetra.compet.ui.college.entity;

public class BannerBean {
    private String id;
    private String image;
    private String name;
    private String img_link;
    private String new_id;
    private int source_type;

    public BannerBean() {
    }

    public BannerBean(String id, String image, int source_type) {
        this.id = id;
        this.image = image;
        this.source_type = source_type;
    }

    public BannerBean(String id, String name, String image, String img_link, String new_id) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.img_link = img_link;
        this.new_id = new_id;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getImg_link() {
        return img_link;
    }

    public String getNew_id() {
        return new_id;
    }
}
