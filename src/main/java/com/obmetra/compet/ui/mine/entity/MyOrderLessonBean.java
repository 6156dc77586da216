package com.obmetra.compet.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MyOrderLessonBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<OrdersBean> orders;
        private int total;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public int getTotal() {
            return total;
        }

        public static class OrdersBean implements Serializable {
            private String targetId;
            private String sn;
            private String title;
            private String totalPrice;
            private String isWriteAddress;
            private String createdTime;
            private String user_name;
            private String phone;
            private String province;
            private String city;
            private String address;
            private String couponDiscount;
            private String amount;
            private String cover;
            private int is_show_address;
            private String courseType;
            private String bannerCover;
            private boolean isCourseExits;
            private String type;
            private String customer_service;
            private String id;
            private String status;

            public String getTargetId() {
                return targetId;
            }

            public String getSn() {
                return sn;
            }

            public String getTitle() {
                return title;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getIsWriteAddress() {
                return isWriteAddress;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getAddress() {
                return address;
            }

            public String getCouponDiscount() {
                return couponDiscount;
            }

            public String getAmount() {
                return amount;
            }

            public String getCover() {
                return cover;
            }

            public int getIs_show_address() {
                return is_show_address;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getBannerCover() {
                return bannerCover;
            }

            public boolean isIsCourseExits() {
                return isCourseExits;
            }

            public String getType() {
                return type;
            }

            public String getCustomer_service() {
                return customer_service;
            }

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
