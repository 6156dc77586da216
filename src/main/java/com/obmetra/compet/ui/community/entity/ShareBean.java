/*
 * Describes one share option: a type code, a title and image resource ids for its selected and
 * unselected looks. Two options count as equal when their type codes match, whatever their titles
 * or images.
 */
package com.obmetra.compet.ui.community.entity;

public class ShareBean {
    private int type;
    private int selectImage;
    private int unSelectImage;
    private String title;

    /**
     * Type stays 0 here, so all beans built with this constructor are equal to each other.
     */
    public ShareBean(String title,int selectImage,int unSelectImage) {
        this.title = title;
        this.selectImage=selectImage;
        this.unSelectImage=unSelectImage;
    }

    /**
     * UnSelectImage stays 0 with this constructor.
     */
    public ShareBean(int type, String title, int selectImage) {
        this.type = type;
        this.title = title;
        this.selectImage=selectImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectImage() {
        return selectImage;
    }

    public void setSelectImage(int selectImage) {
        this.selectImage = selectImage;
    }

    public int getUnSelectImage() {
        return unSelectImage;
    }

    public void setUnSelectImage(int unSelectImage) {
        this.unSelectImage = unSelectImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only the type code is compared, so for example two beans with type 2 and different titles
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this==obj) return true;
        if (obj==null||getClass()!=obj.getClass()) return false;
        if (getClass()!=obj.getClass()) return false;
        ShareBean that =(ShareBean)obj;
        return type==that.getType();
    }
}
