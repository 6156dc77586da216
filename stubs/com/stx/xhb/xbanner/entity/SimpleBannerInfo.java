// Stand-in for XBanner (com.stx.xhb.xbanner.entity.SimpleBannerInfo), which no registry serves: the base
// of a banner item, which names its picture.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
