/*
 * Models a certificates response: an envelope with code, message and a DataBean. DataBean holds
 * the owner's avatar and real name, three counts and two lists, one of ContestListBean items and
 * one of ActiveListBean items. The two item classes have the same shape (name, end_time, img,
 * prize_count and a prize_detail list) except that one uses contest_name and the other
 * active_name, so code that shows both lists reads each through its own getter. Only the two item
 * classes are declared Serializable; the envelope and DataBean are not.
 */
package com.obmetra.compet.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MyCertificateBean {

    private int code;
    /**
     * The text field is called message here, not msg as in the other envelope beans, and there is
     * no seqid.
     */
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String real_name;
        private int contest_cert_num;
        private int active_cert_num;
        /**
         * Stored as sent; nothing here checks it against contest_cert_num plus active_cert_num or
         * against the list sizes.
         */
        private int total_num;

        /**
         * Null until it is set, like active_list, so check it before iterating.
         */
        private List<ContestListBean> contest_list;

        private List<ActiveListBean> active_list;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getContest_cert_num() {
            return contest_cert_num;
        }

        public void setContest_cert_num(int contest_cert_num) {
            this.contest_cert_num = contest_cert_num;
        }

        public int getActive_cert_num() {
            return active_cert_num;
        }

        public void setActive_cert_num(int active_cert_num) {
            this.active_cert_num = active_cert_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public List<ContestListBean> getContest_list() {
            return contest_list;
        }

        public void setContest_list(List<ContestListBean> contest_list) {
            this.contest_list = contest_list;
        }

        public List<ActiveListBean> getActive_list() {
            return active_list;
        }

        public void setActive_list(List<ActiveListBean> active_list) {
            this.active_list = active_list;
        }

        public static class ContestListBean implements Serializable {
            private String contest_name;
            private String end_time;
            private String img;
            /**
             * Stored separately from prize_detail, and nothing ties prize_count to
             * prize_detail.size(), so code that shows one must not assume the other matches.
             */
            private int prize_count;

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            /**
             * Declared after the end_time accessors, but it is an ordinary non-transient field and
             * part of the serialized state.
             */
            private List<PrizeDetailBean> prize_detail;

            public String getContest_name() {
                return contest_name;
            }

            public void setContest_name(String contest_name) {
                this.contest_name = contest_name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getPrize_count() {
                return prize_count;
            }

            public void setPrize_count(int prize_count) {
                this.prize_count = prize_count;
            }

            public List<PrizeDetailBean> getPrize_detail() {
                return prize_detail;
            }

            public void setPrize_detail(List<PrizeDetailBean> prize_detail) {
                this.prize_detail = prize_detail;
            }

        }

        /**
         * Mirrors ContestListBean, keyed by active_name instead. The two share no base class, so a
         * change to one item shape is not carried over to the other.
         */
        public static class ActiveListBean implements Serializable {
            private String active_name;
            private String end_time;
            private String img;
            private int prize_count;

            private List<PrizeDetailBean> prize_detail;

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getActive_name() {
                return active_name;
            }

            public void setActive_name(String active_name) {
                this.active_name = active_name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getPrize_count() {
                return prize_count;
            }

            public void setPrize_count(int prize_count) {
                this.prize_count = prize_count;
            }

            public List<PrizeDetailBean> getPrize_detail() {
                return prize_detail;
            }

            public void setPrize_detail(List<PrizeDetailBean> prize_detail) {
                this.prize_detail = prize_detail;
            }

        }
    }
}
