/*
 * Models a paged response listing the activities a user has entered. MyApplyActiveBean holds the
 * code, msg and seqid envelope and a DataBean. DataBean holds the current page's enter_actives
 * list along with total_num and total_page. Each EnterActivesBean describes one activity: its
 * timing and counts, an optional related contest, team status, registration window and an optional
 * H5 redirect. None of these classes implements Serializable, and every member is a plain get/set
 * pair with no validation.
 */
package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyApplyActiveBean {

    private int code;
    private String msg;
    /**
     * Null until it is set, so check getData() before reading the list or the totals.
     */
    private DataBean data;
    private int seqid;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public int getSeqid() {
        return seqid;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public static class DataBean {
        /**
         * Holds only one page. A caller that pages through results appends each page itself and
         * can compare its page count with total_page to know when to stop.
         */
        private List<EnterActivesBean> enter_actives;
        /**
         * A count across all pages as sent, so it can exceed enter_actives.size(); nothing here
         * derives total_page from it.
         */
        private int total_num;
        private int total_page;

        public List<EnterActivesBean> getEnter_actives() {
            return enter_actives;
        }

        public void setEnter_actives(List<EnterActivesBean> enter_actives) {
            this.enter_actives = enter_actives;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public static class EnterActivesBean {

            private String active_id;
            private String name;
            private String organiser;
            /**
             * An int status code that sits alongside the text in time_name and time_days; this
             * class defines no mapping between the code and that text.
             */
            private int time_status;
            private String time_name;
            private String time_days;
            private String pic_big;
            /**
             * enroll_count, visit_count and fee are Strings, so they must be parsed before
             * arithmetic and may hold text that is not numeric.
             */
            private String enroll_count;
            private String visit_count;
            private String fee;

            /**
             * An int flag grouped with the related contest fields that follow; the class enforces
             * no link between this flag and whether those fields are filled.
             */
            private int is_show_related_contest;
            private String related_contest_id;
            private String contest_url;
            private String contest_name;

            private String related_contest_notice;
            private int is_enrolled_related_contest;
            /**
             * A boxed Double, so it is null when never set, and unboxing getEnd_ts() into a double
             * then throws NullPointerException; check for null first. Unlike the String time
             * fields, it can be compared numerically.
             */
            private Double end_ts;

            private int team_status;

            /**
             * The registration times are Strings, not parsed dates, so comparing them requires
             * parsing unless their format sorts correctly as text.
             */
            private String regist_start_time;
            private String regist_end_time;  //活动报名结束时间

            /**
             * An int flag paired with enter_url; the class does not require enter_url to be set
             * when the flag is.
             */
            private int is_redirect_h5;
            private String enter_url;

            public int getIs_redirect_h5() {
                return is_redirect_h5;
            }

            public void setIs_redirect_h5(int is_redirect_h5) {
                this.is_redirect_h5 = is_redirect_h5;
            }

            public String getEnter_url() {
                return enter_url;
            }

            public void setEnter_url(String enter_url) {
                this.enter_url = enter_url;
            }

            public int getTeam_status() {
                return team_status;
            }

            public void setTeam_status(int team_status) {
                this.team_status = team_status;
            }


            public String getRegist_start_time() {
                return regist_start_time;
            }

            public void setRegist_start_time(String regist_start_time) {
                this.regist_start_time = regist_start_time;
            }

            public String getRegist_end_time() {
                return regist_end_time;
            }

            public void setRegist_end_time(String regist_end_time) {
                this.regist_end_time = regist_end_time;
            }

            public String getActive_id() {
                return active_id;
            }

            public void setActive_id(String active_id) {
                this.active_id = active_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOrganiser() {
                return organiser;
            }

            public void setOrganiser(String organiser) {
                this.organiser = organiser;
            }

            public int getTime_status() {
                return time_status;
            }

            public void setTime_status(int time_status) {
                this.time_status = time_status;
            }

            public String getTime_name() {
                return time_name;
            }

            public void setTime_name(String time_name) {
                this.time_name = time_name;
            }

            public String getTime_days() {
                return time_days;
            }

            public void setTime_days(String time_days) {
                this.time_days = time_days;
            }

            public String getPic_big() {
                return pic_big;
            }

            public void setPic_big(String pic_big) {
                this.pic_big = pic_big;
            }

            public String getEnroll_count() {
                return enroll_count;
            }

            public void setEnroll_count(String enroll_count) {
                this.enroll_count = enroll_count;
            }

            public String getVisit_count() {
                return visit_count;
            }

            public void setVisit_count(String visit_count) {
                this.visit_count = visit_count;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public int getIs_show_related_contest() {
                return is_show_related_contest;
            }

            public void setIs_show_related_contest(int is_show_related_contest) {
                this.is_show_related_contest = is_show_related_contest;
            }

            public String getRelated_contest_id() {
                return related_contest_id;
            }

            public void setRelated_contest_id(String related_contest_id) {
                this.related_contest_id = related_contest_id;
            }

            public String getContest_url() {
                return contest_url;
            }

            public void setContest_url(String contest_url) {
                this.contest_url = contest_url;
            }

            public String getContest_name() {
                return contest_name;
            }

            public void setContest_name(String contest_name) {
                this.contest_name = contest_name;
            }

            public String getRelated_contest_notice() {
                return related_contest_notice;
            }

            public void setRelated_contest_notice(String related_contest_notice) {
                this.related_contest_notice = related_contest_notice;
            }

            public int getIs_enrolled_related_contest() {
                return is_enrolled_related_contest;
            }

            public void setIs_enrolled_related_contest(int is_enrolled_related_contest) {
                this.is_enrolled_related_contest = is_enrolled_related_contest;
            }

            /**
             * Returns the stored reference as it is, so the result may be null.
             */
            public Double getEnd_ts() {
                return end_ts;
            }

            public void setEnd_ts(Double end_ts) {
                this.end_ts = end_ts;
            }
        }


    }
}
