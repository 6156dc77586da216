package com.obmetra.compet.ui.home.entity;

public class NeccsAddressBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class AddressBean {
        private String user_name;
        private String phone;
        private String province_name;
        private String city_name;
        private String county_name;
        private String short_address;
        private String address;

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

        public String getShort_address() {
            return short_address;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class DataBean {
        private AddressBean address;

        public AddressBean getAddress() {
            return address;
        }
    }
}
