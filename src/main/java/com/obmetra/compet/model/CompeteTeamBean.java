/*
 * Holds a response that carries a code, a message, a sequence id and a data payload. The payload
 * names a contest and carries two team lists, and each team has leader details, a status, a status
 * type and a button name with a link. Every class is a mutable holder with one getter and one
 * setter per field and no logic or validation. Any field not set stays null, or 0 for ints.
 */
package com.obmetra.compet.model;

import java.util.List;

public class CompeteTeamBean {

    /**
     * The payload; it stays null if the response carried none, so callers must check it before
     * reading the contest or its teams.
     */
    private DataBean data;
    /**
     * The result code; it stays 0 when never set, so 0 cannot by itself tell a missing code from a
     * real one.
     */
    private int code;
    private String msg;
    /**
     * The sequence id is stored as given; nothing here compares or increments it.
     */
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

    /**
     * Contest payload grouping two separate team lists, enter_teams and create_teams, whose
     * element types differ in field types.
     */
    public static class DataBean {
        private String contest_name;
        private String contest_id;
        /**
         * May be null as well as empty; callers must handle both before iterating.
         */
        private List<EnterTeamsBean> enter_teams;
        private List<CreateTeamsBean> create_teams;

        public String getContest_name() {
            return contest_name;
        }

        public void setContest_name(String contest_name) {
            this.contest_name = contest_name;
        }

        public String getContest_id() {
            return contest_id;
        }

        public void setContest_id(String contest_id) {
            this.contest_id = contest_id;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference also
         * change this bean.
         */
        public List<EnterTeamsBean> getEnter_teams() {
            return enter_teams;
        }

        public void setEnter_teams(List<EnterTeamsBean> enter_teams) {
            this.enter_teams = enter_teams;
        }

        public List<CreateTeamsBean> getCreate_teams() {
            return create_teams;
        }

        public void setCreate_teams(List<CreateTeamsBean> create_teams) {
            this.create_teams = create_teams;
        }

        /**
         * An element of enter_teams. Unlike CreateTeamsBean, team_id and team_status are strings
         * here, and there is an extra enter_status field.
         */
        public static class EnterTeamsBean {

            /**
             * Stored as text, so comparing it with a CreateTeamsBean team_id needs a conversion
             * first. For example, "12" must be parsed to 12.
             */
            private String team_id;
            private String team_number;
            private String team_status;
            private String enter_status;
            private String leader_uid;
            private String leader_avatar;
            private String leader_real_name;
            private String status_name;
            /**
             * Numeric status kept next to the text status_name; the two are set separately and
             * nothing keeps them consistent.
             */
            private int status_type;
            /**
             * A button link and its label, set independently; either may be null or empty while
             * the other is present.
             */
            private String button_url;
            private String button_name;


            public String getTeam_id() {
                return team_id;
            }

            public void setTeam_id(String team_id) {
                this.team_id = team_id;
            }

            public String getTeam_number() {
                return team_number;
            }

            public void setTeam_number(String team_number) {
                this.team_number = team_number;
            }

            public String getTeam_status() {
                return team_status;
            }

            public void setTeam_status(String team_status) {
                this.team_status = team_status;
            }

            public String getEnter_status() {
                return enter_status;
            }

            public void setEnter_status(String enter_status) {
                this.enter_status = enter_status;
            }

            public String getLeader_uid() {
                return leader_uid;
            }

            public void setLeader_uid(String leader_uid) {
                this.leader_uid = leader_uid;
            }

            public String getLeader_avatar() {
                return leader_avatar;
            }

            public void setLeader_avatar(String leader_avatar) {
                this.leader_avatar = leader_avatar;
            }

            public String getLeader_real_name() {
                return leader_real_name;
            }

            public void setLeader_real_name(String leader_real_name) {
                this.leader_real_name = leader_real_name;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public int getStatus_type() {
                return status_type;
            }

            public void setStatus_type(int status_type) {
                this.status_type = status_type;
            }

            public String getButton_name() {
                return button_name;
            }

            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }

            public String getButton_url() {
                return button_url;
            }

            public void setButton_url(String button_url) {
                this.button_url = button_url;
            }
        }

        /**
         * An element of create_teams. It has the same leader, status and button fields as
         * EnterTeamsBean, but no enter_status.
         */
        public static class CreateTeamsBean {

            /**
             * An int here but a String in EnterTeamsBean; a missing value reads as 0, not null.
             */
            private int team_id;
            private String team_number;
            /**
             * An int status, so an unset value and a real status of 0 look the same.
             */
            private int team_status;
            private String leader_uid;
            private String leader_avatar;
            private String leader_real_name;
            private String status_name;
            private int status_type;
            private String button_url;
            private String button_name;


            /**
             * Returns 0 when the id was never set, so 0 should not be taken as a real team id
             * without checking.
             */
            public int getTeam_id() {
                return team_id;
            }

            public void setTeam_id(int team_id) {
                this.team_id = team_id;
            }

            public String getTeam_number() {
                return team_number;
            }

            public void setTeam_number(String team_number) {
                this.team_number = team_number;
            }

            public int getTeam_status() {
                return team_status;
            }

            public void setTeam_status(int team_status) {
                this.team_status = team_status;
            }

            public String getLeader_uid() {
                return leader_uid;
            }

            public void setLeader_uid(String leader_uid) {
                this.leader_uid = leader_uid;
            }

            public String getLeader_avatar() {
                return leader_avatar;
            }

            public void setLeader_avatar(String leader_avatar) {
                this.leader_avatar = leader_avatar;
            }

            public String getLeader_real_name() {
                return leader_real_name;
            }

            public void setLeader_real_name(String leader_real_name) {
                this.leader_real_name = leader_real_name;
            }

            /**
             * status_type and status_name are independent fields; setting one does not update the
             * other.
             */
            public int getStatus_type() {
                return status_type;
            }

            public void setStatus_type(int status_type) {
                this.status_type = status_type;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            /**
             * Returns the link exactly as stored, with no check for null or an empty string.
             */
            public String getButton_url() {
                return button_url;
            }

            public void setButton_url(String button_url) {
                this.button_url = button_url;
            }

            public String getButton_name() {
                return button_name;
            }

            /**
             * Setters accept null, which clears the label.
             */
            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }
        }


    }
}
