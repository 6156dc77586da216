/*
 * Models an honors response as a three-level tree. HonorBean keeps the code, msg and seqid
 * envelope and a DataBean, DataBean keeps honor_list, and each HonorListBean describes one honor
 * with its contest name, ranking, level, level name, image URL, up_key and h_id. Every level
 * implements Serializable, which Java serialization requires for each object in the graph, so the
 * whole tree can be written out in one go.
 */
package com.obmetra.compet.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class HonorBean implements Serializable {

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

    public static class DataBean implements Serializable {
        /**
         * Null until it is set, so check it before iterating.
         */
        private List<HonorListBean> honor_list;

        public List<HonorListBean> getHonor_list() {
            return honor_list;
        }

        public void setHonor_list(List<HonorListBean> honor_list) {
            this.honor_list = honor_list;
        }

        public static class HonorListBean implements Serializable {
            /**
             * Each String here starts as the empty string, so a getter returns "" rather than null
             * for a field that was never assigned; a setter can still store null.
             */
            private String h_id = "";
            private String contest_name = "";
            /**
             * ranking is a String, so sorting by it compares text, and "10" sorts before "2".
             */
            private String ranking = "";
            private String up_key = "";
            private String img_url = "";
            private String contest_level = "";
            private String level_name = "";

            public String getH_id() {
                return h_id;
            }

            public void setH_id(String h_id) {
                this.h_id = h_id;
            }

            public String getContest_name() {
                return contest_name;
            }

            public void setContest_name(String contest_name) {
                this.contest_name = contest_name;
            }

            public String getRanking() {
                return ranking;
            }

            public void setRanking(String ranking) {
                this.ranking = ranking;
            }

            public String getUp_key() {
                return up_key;
            }

            public void setUp_key(String up_key) {
                this.up_key = up_key;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getContest_level() {
                return contest_level;
            }

            public void setContest_level(String contest_level) {
                this.contest_level = contest_level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }
        }
    }
}
