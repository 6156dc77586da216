// Stand-in for the local module com.kerchin.widget (no registry serves it): one icon of the home page's
// icon grid (Gson bean, fields named as the JSON keys of the home data's index_icon): where a tap leads
// (type, type_id, jump_type with h5_url / appid), its title, picture (icon) and tracking name.
package com.kerchin.widget.jingangqu;

public class IndexIconBean {

    private String type;
    private String type_id;
    private String jump_type;
    private String h5_url;
    private String appid;
    private String title;
    private String icon;
    private String tracking;

    public String getType() {
        return type;
    }

    public String getType_id() {
        return type_id;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getAppid() {
        return appid;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getTracking() {
        return tracking;
    }
}
