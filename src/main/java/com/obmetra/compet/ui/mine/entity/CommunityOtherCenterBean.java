package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class CommunityOtherCenterBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserInfoBean user_info;
        private List<InterestedUserBean> interested_user;
        private CommunityListBean community_list;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<InterestedUserBean> getInterested_user() {
            return interested_user;
        }

        public CommunityListBean getCommunity_list() {
            return community_list;
        }

        public static class CommunityListBean {
            private List<ListBean> list;
            private int total;

            public List<ListBean> getList() {
                return list;
            }

            public int getTotal() {
                return total;
            }

            public static class ListBean {
                private String id;
                private String type;
                private String introduction;
                private String works_url;
                private int share_count;
                private int vote_count;
                private String comment_count;
                private String real_name;
                private String avatar;
                private int has_vote;
                private String cover;
                private String width;
                private String height;
                private int duration;
                private int look_count;
                private String create_time;
                private String skip_url;
                private String uid;
                private int is_valid;

                public String getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getWorks_url() {
                    return works_url;
                }

                public int getShare_count() {
                    return share_count;
                }

                public int getVote_count() {
                    return vote_count;
                }

                public String getComment_count() {
                    return comment_count;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public int getHas_vote() {
                    return has_vote;
                }

                public String getCover() {
                    return cover;
                }

                public String getWidth() {
                    return width;
                }

                public String getHeight() {
                    return height;
                }

                public int getDuration() {
                    return duration;
                }

                public int getLook_count() {
                    return look_count;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getSkip_url() {
                    return skip_url;
                }

                public String getUid() {
                    return uid;
                }

                public int getIs_valid() {
                    return is_valid;
                }
            }
        }

        public static class UserInfoBean {
            private String uid;
            private String nick_name;
            private String signature;
            private String univs_name;
            private String level_name;
            private String role_id;
            private String avatar;
            private String sex;
            private int follow_status;

            public String getUid() {
                return uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getSignature() {
                return signature;
            }

            public String getUnivs_name() {
                return univs_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getRole_id() {
                return role_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSex() {
                return sex;
            }

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }
        }
    }
}
