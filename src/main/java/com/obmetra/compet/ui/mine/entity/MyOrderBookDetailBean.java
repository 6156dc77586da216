/*
 * Plain serializable data holder for one order's detail. It carries identifiers, prices and times
 * as strings, and status and yes/no flags as int codes. It also holds a structured address, the
 * ordered items as a list, logistics and extra-express data, express-fee settings and redeem-code
 * data. Apart from plain getters and setters, needShipments is the only method that derives a
 * value, and it reads is_shipments alone.
 */
package com.obmetra.compet.ui.mine.entity;

import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBookDetailBean implements Serializable {
    private String orderId;
    private String orderSn;
    /**
     * Prices (payPrice, dealPrice) are strings while express_fee is an int; nothing in this class
     * parses, converts or checks their format.
     */
    private String payPrice;
    /**
     * status, isHaveLogistics and isHaveAddress are int codes; this class stores them without
     * interpreting any value.
     */
    private int status;
    private int isHaveLogistics;
    private int isHaveAddress;
    /**
     * There are two address fields: this structured addressBean and the plain string address
     * below. The full constructor fills only addressBean, so address stays null unless setAddress
     * is called.
     */
    private AddressBean addressBean;
    private String createTime;
    private String payTime;
    private String dealPrice;
    private String payId;
    private String logisticsCompany;
    private String logisticsNumber;
    private String remark;
    private String customer_service;
    private String address;
    /**
     * The getter returns and the setter keeps the same list reference, so changes made through
     * either side are seen by both.
     */
    private List<ShoppingCarBean> booksList;
    //显示额外邮费 额外物流单号
    private int is_show_extra_express;
    /**
     * Unlike the int flags around it this is a boolean, so it defaults to false rather than 0.
     */
    private boolean can_refund;
    private String extra_express_sn;
    //is_need_express_fee 是否需要快递费
    private int is_need_express_fee;
    //express_fee 快递费用
    private int express_fee;
    //express_address 快递地区
    private List<String> express_address;
    //商品类型
    private int goods_type;
    private String redeem_code;
    private String redeem_detail;
    /**
     * Starts at 1, so a new bean reports needShipments() as true until another value is set. The
     * full constructor leaves it alone as well.
     */
    private int is_shipments = 1;

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getRedeem_code() {
        return redeem_code;
    }

    public void setRedeem_code(String redeem_code) {
        this.redeem_code = redeem_code;
    }

    public String getRedeem_detail() {
        return redeem_detail;
    }

    public void setRedeem_detail(String redeem_detail) {
        this.redeem_detail = redeem_detail;
    }

    public String getExtra_express_sn() {
        return extra_express_sn;
    }

    public void setExtra_express_sn(String extra_express_sn) {
        this.extra_express_sn = extra_express_sn;
    }

    public boolean isCan_refund() {
        return can_refund;
    }

    public void setCan_refund(boolean can_refund) {
        this.can_refund = can_refund;
    }

    public int getIs_show_extra_express() {
        return is_show_extra_express;
    }

    public void setIs_show_extra_express(int is_show_extra_express) {
        this.is_show_extra_express = is_show_extra_express;
    }

    public List<ShoppingCarBean> getBooksList() {
        return booksList;
    }

    public void setBooksList(List<ShoppingCarBean> booksList) {
        this.booksList = booksList;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }

    /**
     * Leaves every reference field null, every int 0 except is_shipments (1), and can_refund
     * false; the fields are then expected to be filled through the setters.
     */
    public MyOrderBookDetailBean() {
    }

    /**
     * Assigns its twenty-two arguments to the fields of the same names. address,
     * is_need_express_fee, express_fee, express_address and is_shipments keep their defaults
     * (null, 0, 0, null, 1).
     */
    public MyOrderBookDetailBean(String orderId, String orderSn,
                                 String payPrice, int status,
                                 int isHaveLogistics, int isHaveAddress,
                                 AddressBean addressBean, String createTime,
                                 String payTime, String dealPrice, String payId,
                                 String logisticsCompany, String logisticsNumber,
                                 String remark,
                                 String customer_service,
                                 List<ShoppingCarBean> booksList, int is_show_extra_express, boolean can_refund,String extra_express_sn,int goods_type,String redeem_code, String redeem_detail) {
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.payPrice = payPrice;
        this.status = status;
        this.isHaveLogistics = isHaveLogistics;
        this.isHaveAddress = isHaveAddress;
        this.addressBean = addressBean;
        this.createTime = createTime;
        this.payTime = payTime;
        this.dealPrice = dealPrice;
        this.payId = payId;
        this.logisticsCompany = logisticsCompany;
        this.logisticsNumber = logisticsNumber;
        this.remark = remark;
        this.customer_service = customer_service;
        this.booksList = booksList;
        this.is_show_extra_express = is_show_extra_express;
        this.can_refund = can_refund;
        this.extra_express_sn = extra_express_sn;
        this.goods_type = goods_type;
        this.redeem_code = redeem_code;
        this.redeem_detail = redeem_detail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsHaveLogistics() {
        return isHaveLogistics;
    }

    public void setIsHaveLogistics(int isHaveLogistics) {
        this.isHaveLogistics = isHaveLogistics;
    }

    public int getIsHaveAddress() {
        return isHaveAddress;
    }

    public void setIsHaveAddress(int isHaveAddress) {
        this.isHaveAddress = isHaveAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }

    public int getIs_need_express_fee() {
        return is_need_express_fee;
    }

    public void setIs_need_express_fee(int is_need_express_fee) {
        this.is_need_express_fee = is_need_express_fee;
    }

    public int getExpress_fee() {
        return express_fee;
    }

    public void setExpress_fee(int express_fee) {
        this.express_fee = express_fee;
    }

    /**
     * Returned by reference, like booksList, so callers edit the stored list directly.
     */
    public List<String> getExpress_address() {
        return express_address;
    }

    public void setExpress_address(List<String> express_address) {
        this.express_address = express_address;
    }

    public int getIs_shipments() {
        return is_shipments;
    }

    public void setIs_shipments(int is_shipments) {
        this.is_shipments = is_shipments;
    }

    /**
     * Only the code 2 means no shipping; any other value returns true. Example: 2 gives false,
     * while the default 1, 0 or an unrecognised 3 all give true.
     */
    public boolean needShipments() {
        return is_shipments != 2;//2: 不需要发货
    }
}
