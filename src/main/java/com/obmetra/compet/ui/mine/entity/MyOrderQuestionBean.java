package com.obmetra.compet.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MyOrderQuestionBean implements Serializable {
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
            private String isWriteAddress;
            private int is_show_address;
            private String targetType;
            private String user_name;
            private String phone;
            private String province;
            private String city;
            private String address;
            private String title;
            private String totalPrice;
            private String createdTime;
            private String couponDiscount;
            private String amount;
            private String cover;
            private String sn;
            private String deadline;
            private boolean isCourseExits;
            private String targetId;
            private String customer_service;
            private String id;
            private String status;

            public String getIsWriteAddress() {
                return isWriteAddress;
            }

            public int getIs_show_address() {
                return is_show_address;
            }

            public String getTargetType() {
                return targetType;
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

            public String getTitle() {
                return title;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getCreatedTime() {
                return createdTime;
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

            public String getSn() {
                return sn;
            }

            public String getDeadline() {
                return deadline;
            }

            public boolean isIsCourseExits() {
                return isCourseExits;
            }

            public String getTargetId() {
                return targetId;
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
