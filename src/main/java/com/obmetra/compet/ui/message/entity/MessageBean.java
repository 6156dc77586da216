package com.obmetra.compet.ui.message.entity;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<NoticeBean> notice;
        private int total_page;
        private CustomInfoBean custom_info;
        private String vip_custom_img_url;

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public int getTotal_page() {
            return total_page;
        }

        public CustomInfoBean getCustom_info() {
            return custom_info;
        }

        public String getVip_custom_img_url() {
            return vip_custom_img_url;
        }

        public static class CustomInfoBean implements Serializable {
            private String img;
            private String remark;

            public String getImg() {
                return img;
            }

            public String getRemark() {
                return remark;
            }
        }

        public static class NoticeBean implements Serializable {
            private String is_view;
            private String id;
            private String source_type;
            private String source_data_id;
            private String other_id;
            private String uid;
            private String create_time;
            private String title;

            public String getIs_view() {
                return is_view;
            }

            public void setIs_view(String is_view) {
                this.is_view = is_view;
            }

            public String getId() {
                return id;
            }

            public String getSource_type() {
                return source_type;
            }

            public String getSource_data_id() {
                return source_data_id;
            }

            public String getOther_id() {
                return other_id;
            }

            public String getUid() {
                return uid;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
