package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class FindNewFriendBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecFriendsBean> rec_friends;

        public List<RecFriendsBean> getRec_friends() {
            return rec_friends;
        }

        public static class RecFriendsBean {
            private String uid;
            private int is_follow;
            private String vip_level;
            private String level;
            private String avatar;
            private String real_name;

            public String getUid() {
                return uid;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getLevel() {
                return level;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getReal_name() {
                return real_name;
            }
        }
    }
}
