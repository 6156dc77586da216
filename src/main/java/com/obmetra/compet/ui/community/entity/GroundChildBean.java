/*
 * Holds one image entry for a thumbnail viewer: its URL, an optional width and height kept as
 * strings, and a Rect for the image area. The entry can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order (url,
 * bounds, width, height), or values land in the wrong fields.
 */
package com.obmetra.compet.ui.community.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GroundChildBean implements IThumbViewInfo, Serializable {

    private String width, height;
    private String imageUrl;
    private Rect bounds;// 图片区域

    /**
     * Width and height stay null with this constructor; bounds stays null with both public
     * constructors.
     */
    public GroundChildBean(String  imageUrl) {
        this.imageUrl = imageUrl;
    }
    public GroundChildBean(String  imageUrl,String width,String height) {
        this.imageUrl = imageUrl;
        this.width=width;
        this.height=height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    @Override
    public String getUrl() {
        return imageUrl;
    }

    public void setUrl(String url) {
        this.imageUrl = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in this exact order by the protected Parcel constructor.
        dest.writeString(this.imageUrl);
        dest.writeParcelable(this.bounds, flags);
        dest.writeString(this.width);
        dest.writeString(this.height);
    }

    /**
     * Used only by CREATOR; mirrors writeToParcel's order step by step.
     */
    protected GroundChildBean(Parcel in) {
        this.imageUrl = in.readString();
        this.bounds = in.readParcelable(Rect.class.getClassLoader());
        this.width = in.readString();
        this.height = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild entries from a Parcel.
     */
    public static final Parcelable.Creator<GroundChildBean> CREATOR = new Parcelable.Creator<GroundChildBean>() {
        @Override
        public GroundChildBean createFromParcel(Parcel source) {
            return new GroundChildBean(source);
        }

        @Override
        public GroundChildBean[] newArray(int size) {
            return new GroundChildBean[size];
        }
    };
}
