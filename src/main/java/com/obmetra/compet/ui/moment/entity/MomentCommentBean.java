package com.obmetra.compet.ui.moment.entity;

import java.util.List;

public class MomentCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_num;
        private int total_page;
        private List<CommentBean> comment;

        public int getTotal_num() {
            return total_num;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean {
            private List<L2CommentBean> l2_comment;
            private String create_uid;
            private String create_time;
            private String content;
            private String parent_id;
            private String touid;
            private String digg_count;
            private String comment_count;
            private String comment_id;
            private String nick_name;
            private String real_name;
            private String avatar;
            private String sex;
            private String univs_name;
            private String to_real_name;
            private String to_nick_name;
            private int is_digg;
            private String level;
            private String vip_level;
            private String is_top;
            private String is_essence;
            private String enter_num;
            private String ip_address;
            private boolean is_first_comment;
            private String role_id;
            private String major;
            private int can_silent;

            public List<L2CommentBean> getL2_comment() {
                return l2_comment;
            }

            public String getCreate_uid() {
                return create_uid;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getTouid() {
                return touid;
            }

            public String getDigg_count() {
                return digg_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public String getComment_id() {
                return comment_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSex() {
                return sex;
            }

            public String getUnivs_name() {
                return univs_name;
            }

            public String getTo_real_name() {
                return to_real_name;
            }

            public String getTo_nick_name() {
                return to_nick_name;
            }

            public int getIs_digg() {
                return is_digg;
            }

            public String getLevel() {
                return level;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getIs_top() {
                return is_top;
            }

            public String getIs_essence() {
                return is_essence;
            }

            public String getEnter_num() {
                return enter_num;
            }

            public String getIp_address() {
                return ip_address;
            }

            public boolean isIs_first_comment() {
                return is_first_comment;
            }

            public String getRole_id() {
                return role_id;
            }

            public String getMajor() {
                return major;
            }

            public int getCan_silent() {
                return can_silent;
            }

            public static class L2CommentBean {
                private String create_uid;
                private String create_time;
                private String content;
                private String parent_id;
                private String touid;
                private String nick_name;
                private String to_nick_name;
                private String digg_count;
                private String comment_count;
                private String comment_id;
                private String real_name;
                private String avatar;
                private String sex;
                private String univs_name;
                private String to_real_name;
                private int is_digg;
                private String level;
                private String vip_level;
                private String is_top;
                private String is_essence;
                private String enter_num;
                private String ip_address;
                private boolean is_first_comment;
                private String role_id;
                private String major;
                private int can_silent;

                public String getCreate_uid() {
                    return create_uid;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getContent() {
                    return content;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public String getTouid() {
                    return touid;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public String getTo_nick_name() {
                    return to_nick_name;
                }

                public String getDigg_count() {
                    return digg_count;
                }

                public String getComment_count() {
                    return comment_count;
                }

                public String getComment_id() {
                    return comment_id;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getSex() {
                    return sex;
                }

                public String getUnivs_name() {
                    return univs_name;
                }

                public String getTo_real_name() {
                    return to_real_name;
                }

                public int getIs_digg() {
                    return is_digg;
                }

                public String getLevel() {
                    return level;
                }

                public String getVip_level() {
                    return vip_level;
                }

                public String getIs_top() {
                    return is_top;
                }

                public String getIs_essence() {
                    return is_essence;
                }

                public String getEnter_num() {
                    return enter_num;
                }

                public String getIp_address() {
                    return ip_address;
                }

                public boolean isIs_first_comment() {
                    return is_first_comment;
                }

                public String getRole_id() {
                    return role_id;
                }

                public String getMajor() {
                    return major;
                }

                public int getCan_silent() {
                    return can_silent;
                }
            }
        }
    }
}
