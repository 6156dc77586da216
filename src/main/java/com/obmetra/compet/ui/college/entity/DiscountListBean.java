package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class DiscountListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private BatchBean batch;
        private String targetCourseTitle;
        private String code;
        private String coupon_status;

        public BatchBean getBatch() {
            return batch;
        }

        public String getTargetCourseTitle() {
            return targetCourseTitle;
        }

        public String getCode() {
            return code;
        }

        public String getCoupon_status() {
            return coupon_status;
        }

        public static class BatchBean {
            private String rate;
            private String createdTime;
            private String deadline;
            private String is_multiply;

            public String getRate() {
                return rate;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getDeadline() {
                return deadline;
            }

            public String getIs_multiply() {
                return is_multiply;
            }
        }
    }
}
