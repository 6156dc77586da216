package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class BookOrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean can_refund;
        private OrderInfoBean order_info;
        private List<GoodsListBean> goods_list;
        private ServiceAfterBean service_after;
        private int goods_type;
        private String redeem_code;
        private String redeem_detail;

        public boolean isCan_refund() {
            return can_refund;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public ServiceAfterBean getService_after() {
            return service_after;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getRedeem_code() {
            return redeem_code;
        }

        public String getRedeem_detail() {
            return redeem_detail;
        }

        public static class GoodsListBean {
            private int is_shipments;
            private String customer_service;
            private int is_need_express_fee;
            private String express_fee_info;
            private String goods_id;
            private String img_url;
            private String goods_name;
            private String sale_price;
            private String buy_count;
            private List<CertificateInfoBean> certificate_info;
            private String remind;
            private int has_finish_idcard;
            private int is_info_m;

            public String getCustomer_service() {
                return customer_service;
            }

            public int getIs_need_express_fee() {
                return is_need_express_fee;
            }

            public String getExpress_fee_info() {
                return express_fee_info;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getBuy_count() {
                return buy_count;
            }

            public List<CertificateInfoBean> getCertificate_info() {
                return certificate_info;
            }

            public String getRemind() {
                return remind;
            }

            public int getHas_finish_idcard() {
                return has_finish_idcard;
            }

            public void setHas_finish_idcard(int has_finish_idcard) {
                this.has_finish_idcard = has_finish_idcard;
            }

            public int getIs_info_m() {
                return is_info_m;
            }

            public static class CertificateInfoBean {
                private String field_name;
                private String data;
                private String data_url;
                private String type;
                private String field;
                private String remind;

                public String getField_name() {
                    return field_name;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public String getData_url() {
                    return data_url;
                }

                public void setData_url(String data_url) {
                    this.data_url = data_url;
                }

                public String getType() {
                    return type;
                }

                public String getField() {
                    return field;
                }

                public String getRemind() {
                    return remind;
                }
            }

            /**
             * Only the value 2 means no shipment. Any other value, including 0 or an unknown code, counts
             * as needing shipment.
             */
            public boolean needShipments() {
                return is_shipments != 2;
            }
        }

        public static class OrderInfoBean {
            private List<ExtraExpressDataBean> extra_express_data;
            private String user_words;
            private String express_name;
            private String express_sn;
            private String order_id;
            private String order_sn;
            private String pay_price;
            private String pay_status;
            private String delivery_status;
            private String create_time;
            private String pay_time;
            private String pay_id;
            private String extra_express_sn;
            private int is_show_extra_express;
            private int is_address;
            private String address_id;
            private String user_name;
            private String phone;
            private String province_name;
            private String city_name;
            private String county_name;
            private String address_name;
            private String address;

            public List<ExtraExpressDataBean> getExtra_express_data() {
                return extra_express_data;
            }

            public String getUser_words() {
                return user_words;
            }

            public String getExpress_name() {
                return express_name;
            }

            public String getExpress_sn() {
                return express_sn;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getDelivery_status() {
                return delivery_status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getPay_id() {
                return pay_id;
            }

            public String getExtra_express_sn() {
                return extra_express_sn;
            }

            public int getIs_show_extra_express() {
                return is_show_extra_express;
            }

            public int getIs_address() {
                return is_address;
            }

            public String getAddress_id() {
                return address_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getCounty_name() {
                return county_name;
            }

            public String getAddress_name() {
                return address_name;
            }

            public String getAddress() {
                return address;
            }

            public static class ExtraExpressDataBean {
                private String express_name;

                public String getExpress_name() {
                    return express_name;
                }
            }
        }

        public static class ServiceAfterBean {
            private String service_url;

            public String getService_url() {
                return service_url;
            }
        }
    }
}
