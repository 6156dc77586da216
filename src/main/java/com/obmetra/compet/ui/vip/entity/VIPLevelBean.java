/*
 * Models a VIP level response: an envelope of code, msg and seqid around a DataBean. The DataBean
 * carries three plan lists named golden, silver and green, a list of user messages and a
 * wechat_code string. Each plan is an EquityBean whose fields feed OpenVIPAdapter: interest_type
 * and interest_num form the duration label, price and price_pre give the two prices, and
 * is_default sets the initial highlight. An EquityBean's RightsBean list is the item type
 * VIPEquityAdapter displays, and VipUserListBean entries supply the text VIPMarqueAdapter scrolls.
 * Every class here only holds values through getters and setters.
 */
package com.obmetra.compet.ui.vip.entity;

import java.util.List;

public class VIPLevelBean {

    private int code;
    private String msg;
    private DataBean data;
    private int seqid;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getSeqid() {
        return seqid;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    /**
     * Payload of the response. Its three plan lists share the EquityBean element type, so any of
     * them can be passed to OpenVIPAdapter.setNewData.
     */
    public static class DataBean {

        private String wechat_code;
        private List<EquityBean> golden;
        private List<EquityBean> silver;
        private List<EquityBean> green;
        /**
         * Source for VIPMarqueAdapter.setNewData, which calls size() on it, so the list must be
         * non-null when passed there.
         */
        private List<VipUserListBean> vip_user_list;

        public List<VipUserListBean> getVip_user_list() {
            return vip_user_list;
        }

        public void setVip_user_list(List<VipUserListBean> vip_user_list) {
            this.vip_user_list = vip_user_list;
        }

        public String getWechat_code() {
            return wechat_code;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public List<EquityBean> getGolden() {
            return golden;
        }

        public void setGolden(List<EquityBean> golden) {
            this.golden = golden;
        }

        public List<EquityBean> getSilver() {
            return silver;
        }

        public void setSilver(List<EquityBean> silver) {
            this.silver = silver;
        }

        public List<EquityBean> getGreen() {
            return green;
        }

        public void setGreen(List<EquityBean> green) {
            this.green = green;
        }

        /**
         * One marquee line; VIPMarqueAdapter shows desc as it is.
         */
        public static class VipUserListBean {
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * One purchasable plan. Several numeric values are held as strings, so OpenVIPAdapter
         * compares them with equals against string codes rather than with numeric tests.
         */
        public static class EquityBean {

            private String id;
            private String title;
            /**
             * Total price, handed to a TextView as text without formatting.
             */
            private String price;
            private String fix_price;
            /**
             * Unit code matched as a string in OpenVIPAdapter: "0" day, "1" month, "2" quarter,
             * "3" year. No branch there sets a label for any other code.
             */
            private String interest_type;
            /**
             * Count shown before the unit; OpenVIPAdapter prepends it as text, so "3" with type
             * "2" reads 3季.
             */
            private String interest_num;
            private String remind;
            private String sort;
            private String vip_level;
            private String rights_url;
            /**
             * 0 means not default. Any other value shows the tag and, until a row is tapped,
             * highlights the item.
             */
            private int is_default;
            /**
             * Per-period price, printed with Java's default double formatting, so 25 shows as
             * 25.0.
             */
            private double price_pre;
            /**
             * Rights listed for this plan; RightsBean is the item type VIPEquityAdapter displays.
             */
            private List<RightsBean> rights;
            private int rights_num;

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getFix_price() {
                return fix_price;
            }

            public void setFix_price(String fix_price) {
                this.fix_price = fix_price;
            }

            public String getInterest_type() {
                return interest_type;
            }

            public void setInterest_type(String interest_type) {
                this.interest_type = interest_type;
            }

            public String getInterest_num() {
                return interest_num;
            }

            public void setInterest_num(String interest_num) {
                this.interest_num = interest_num;
            }

            public String getRemind() {
                return remind;
            }

            public void setRemind(String remind) {
                this.remind = remind;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getVip_level() {
                return vip_level;
            }

            public void setVip_level(String vip_level) {
                this.vip_level = vip_level;
            }

            public String getRights_url() {
                return rights_url;
            }

            public void setRights_url(String rights_url) {
                this.rights_url = rights_url;
            }

            public List<RightsBean> getRights() {
                return rights;
            }

            public void setRights(List<RightsBean> rights) {
                this.rights = rights;
            }


            public int getRights_num() {
                return rights_num;
            }

            public void setRights_num(int rights_num) {
                this.rights_num = rights_num;
            }

            public double getPrice_pre() {
                return price_pre;
            }

            public void setPrice_pre(double price_pre) {
                this.price_pre = price_pre;
            }

        }
    }
}
