/*
 * Carries the detail of one video: identity, cover and title, tags, original and current price,
 * view count, publish time, likes, favorite and purchase flags, and address settings with an
 * optional AddressBean. It implements Serializable so a whole instance can be passed in an Intent
 * or Bundle. That works only if the tag list and the AddressBean instance are serializable too.
 * Apart from the constructors, it only stores and returns values; prices, counts and times are
 * kept as the strings given, with no parsing or checks.
 */
package com.obmetra.compet.ui.moment.entity;

import com.obmetra.compet.ui.college.entity.AddressBean;

import java.io.Serializable;
import java.util.List;

public class VideoDetailInfoBean implements Serializable {

    private String videoId;//视频ID
    private String videoLikeId;//喜欢视频ID

    private String videoCover;//视频封面图
    private String videoTitle;//视频标题
    /**
     * The setter and constructor keep the caller's list reference, so later changes to that list
     * show through this bean.
     */
    private List<String> videoTags;//标签
    /**
     * Prices are plain strings; any comparison or arithmetic has to parse them first.
     */
    private String videoOriginPrice;//原价
    private String videoRealPrice;//现价
    private String videoBrowseCount;//浏览次数
    private String videoTime;//发表时间
    private int videoLikeCount;//喜欢视频数
    private boolean isFavorite;//是否收藏

    private String isShowAddress;//开启地址选择
    /**
     * An int flag, unlike the String isShowAddress, so the two address fields are read with
     * different types.
     */
    private int isHaveAddress;//该用户是否有默认地址
    private AddressBean addressBean;

    private boolean isBuy;

    public VideoDetailInfoBean() {
    }

    /**
     * Takes all fifteen fields in a fixed order, with several neighbouring Strings that the
     * compiler cannot tell apart if swapped.
     */
    public VideoDetailInfoBean(String videoId, String videoLikeId, String videoCover, String videoTitle, List<String> videoTags, String videoOriginPrice, String videoRealPrice, String videoBrowseCount, String videoTime, int videoLikeCount, boolean isFavorite, String isShowAddress, int isHaveAddress, AddressBean addressBean, boolean isBuy) {
        this.videoId = videoId;
        this.videoLikeId = videoLikeId;
        this.videoCover = videoCover;
        this.videoTitle = videoTitle;
        this.videoTags = videoTags;
        this.videoOriginPrice = videoOriginPrice;
        this.videoRealPrice = videoRealPrice;
        this.videoBrowseCount = videoBrowseCount;
        this.videoTime = videoTime;
        this.videoLikeCount = videoLikeCount;
        this.isFavorite = isFavorite;
        this.isShowAddress = isShowAddress;
        this.isHaveAddress = isHaveAddress;
        this.addressBean = addressBean;
        this.isBuy = isBuy;
    }

    public String getVideoLikeId() {
        return videoLikeId;
    }

    public void setVideoLikeId(String videoLikeId) {
        this.videoLikeId = videoLikeId;
    }

    /**
     * Accessors for isFavorite and isBuy drop the is from the field name, giving isFavorite() with
     * setFavorite and isBuy() with setBuy.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public List<String> getVideoTags() {
        return videoTags;
    }

    public void setVideoTags(List<String> videoTags) {
        this.videoTags = videoTags;
    }

    public String getVideoOriginPrice() {
        return videoOriginPrice;
    }

    public void setVideoOriginPrice(String videoOriginPrice) {
        this.videoOriginPrice = videoOriginPrice;
    }

    public String getVideoRealPrice() {
        return videoRealPrice;
    }

    public void setVideoRealPrice(String videoRealPrice) {
        this.videoRealPrice = videoRealPrice;
    }

    public String getVideoBrowseCount() {
        return videoBrowseCount;
    }

    public void setVideoBrowseCount(String videoBrowseCount) {
        this.videoBrowseCount = videoBrowseCount;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public int getVideoLikeCount() {
        return videoLikeCount;
    }

    public void setVideoLikeCount(int videoLikeCount) {
        this.videoLikeCount = videoLikeCount;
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

    public AddressBean getAddressBean() {
        return addressBean;
    }

    /**
     * Stores the reference as given; null is accepted and simply returned by getAddressBean.
     */
    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

}
