package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;

public class NeccsConfirmInfoBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private AwardsBean awards;
        private AddressBean address;

        public AwardsBean getAwards() {
            return awards;
        }

        public AddressBean getAddress() {
            return address;
        }

        public static class AddressBean implements Serializable {
            private String goods_name;
            private String user_name;
            private String phone;
            private String address;

            public String getGoods_name() {
                return goods_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class AwardsBean implements Serializable {
            private String school;
            private String name;
            private String s_number;
            private String type_name;
            private String level_name;

            public String getSchool() {
                return school;
            }

            public String getName() {
                return name;
            }

            public String getS_number() {
                return s_number;
            }

            public String getType_name() {
                return type_name;
            }

            public String getLevel_name() {
                return level_name;
            }
        }
    }
}
