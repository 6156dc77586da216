/*
 * Holds one goods item for a detail and ordering flow: stock and sold-out flags, prices, title and
 * text, the buyer's default address, creator info, order identifiers, and shipping and remark
 * settings. It is a plain serializable holder with no logic except needShipments, which reads the
 * shipping flag. The full constructor fills the catalogue and display fields. Cart items, totals,
 * order and payment codes, creator profile, express fee data, remark and the shipping flag keep
 * their defaults until their setters are called.
 */
package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so any AddressBean or ShoppingCarBean
 * objects referenced here must themselves be serializable when an instance is serialized.
 */
public class BookDetailInfoBean implements Serializable {
    private String goodsId;
    /**
     * Stock, sold-out status and prices are kept as strings exactly as supplied; nothing in this
     * class parses or compares them, so callers must convert them before any arithmetic or numeric
     * check.
     */
    private String stock;
    private String isSoldOut;
    private String cover;
    private String newPrice; // 新价格
    private String oldPrice;// 原价格
    private String sale_show;// 销售数量
    /**
     * Unlike the string fields around it, buyCount is an int, so it reads 0 rather than null when
     * the no-argument constructor is used.
     */
    private int buyCount;// 购买的数量
    private String title;
    private String detail;
    private String summary;
    /**
     * Kept separately from addressBean and never derived from it; nothing here keeps the two in
     * agreement, so true with a null addressBean is possible.
     */
    private boolean isHaveAddress;
    private AddressBean addressBean; // 用户的默认地址，默认是null
    private String customer_before;// 售前
    private String customer_after;// 售后
    private boolean ifFocus; // 此创作者是否关注
    /**
     * Neither constructor assigns this list, so it is null until setIntentList is called.
     */
    private List<ShoppingCarBean> intentList;
    private String totalPrice;
    private String orderCode;
    private String payId;
    private String create_uid;
    private String avatar;
    private String nick_name;
    /**
     * Stays 0 unless setIs_need_express_fee is called, because neither constructor takes it as an
     * argument.
     */
    private int is_need_express_fee;
    private int express_fee;//运费
    private List<String> express_address;//地址
    /**
     * Initialised to 1 so a new instance from either constructor reports needShipments as true
     * until told otherwise.
     */
    private int is_shipments = 1; // 1：需要发货 2：不需要发货
    private int is_user_words_require;//0:不需要 1：需要
    private String user_words_tips;
    private String remark; //备注
    private String customer_service;
    private String btn_name;
    private int is_show_sale;
    private int goods_type;
    /**
     * Leaves every reference field null, the numeric fields 0 and the booleans false, while
     * is_shipments still starts at 1 from its initialiser.
     */
    public BookDetailInfoBean() {
    }

    /**
     * Copies each argument straight into its field with no checks. Fields absent from the list,
     * such as totalPrice, orderCode, payId, remark, create_uid and the express settings, keep
     * their defaults.
     */
    public BookDetailInfoBean(String goodsId, String stock, String isSoldOut, String cover, String newPrice,
                              String oldPrice, String sale_show, int buyCount, String title, String detail,
                              String summary, boolean isHaveAddress, AddressBean addressBean,
                              String customer_before, String customer_after, boolean ifFocus,int is_user_words_require,
                              String user_words_tips, String customer_service, String btn_name,int is_show_sale,int goods_type) {
        this.goodsId = goodsId;
        this.stock = stock;
        this.isSoldOut = isSoldOut;
        this.cover = cover;
        this.newPrice = newPrice;
        this.oldPrice = oldPrice;
        this.sale_show = sale_show;
        this.buyCount = buyCount;
        this.title = title;
        this.detail = detail;
        this.summary = summary;
        this.isHaveAddress = isHaveAddress;
        this.addressBean = addressBean;
        this.customer_before = customer_before;
        this.customer_after = customer_after;
        this.ifFocus = ifFocus;
        this.is_user_words_require = is_user_words_require;
        this.user_words_tips = user_words_tips;
        this.customer_service = customer_service;
        this.btn_name = btn_name;
        this.is_show_sale = is_show_sale;
        this.goods_type = goods_type;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getBtn_name() {
        return btn_name;
    }

    public void setBtn_name(String btn_name) {
        this.btn_name = btn_name;
    }

    public int getIs_show_sale() {
        return is_show_sale;
    }

    public void setIs_show_sale(int is_show_sale) {
        this.is_show_sale = is_show_sale;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }

    public int getIs_user_words_require() {
        return is_user_words_require;
    }

    public void setIs_user_words_require(int is_user_words_require) {
        this.is_user_words_require = is_user_words_require;
    }

    public String getUser_words_tips() {
        return user_words_tips;
    }

    public void setUser_words_tips(String user_words_tips) {
        this.user_words_tips = user_words_tips;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomer_before() {
        return customer_before;
    }

    public void setCustomer_before(String customer_before) {
        this.customer_before = customer_before;
    }

    public String getCustomer_after() {
        return customer_after;
    }

    public void setCustomer_after(String customer_after) {
        this.customer_after = customer_after;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(String isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    /**
     * The accessor name differs from the field: getSaleCount and setSaleCount read and write
     * sale_show.
     */
    public String getSaleCount() {
        return sale_show;
    }

    public void setSaleCount(String sale_show) {
        this.sale_show = sale_show;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isHaveAddress() {
        return isHaveAddress;
    }

    /**
     * The setter drops the "is" prefix of the field and assigns isHaveAddress directly.
     */
    public void setHaveAddress(boolean haveAddress) {
        isHaveAddress = haveAddress;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public boolean isIfFocus() {
        return ifFocus;
    }

    public void setIfFocus(boolean ifFocus) {
        this.ifFocus = ifFocus;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<ShoppingCarBean> getIntentList() {
        return intentList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are seen through
     * getIntentList.
     */
    public void setIntentList(List<ShoppingCarBean> intentList) {
        this.intentList = intentList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(String create_uid) {
        this.create_uid = create_uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    public List<String> getExpress_address() {
        return express_address;
    }

    /**
     * Keeps the given list by reference rather than copying it, so edits the caller makes
     * afterwards show up through getExpress_address.
     */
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
     *
     * @return true 代表需要发货，false不需要
     */
    public boolean needShipments() {
        // Tests only for 2, so any other value, including 0 or an unexpected 3, counts as needing
        // shipment. For example, with the default 1 it returns true, and after setIs_shipments(2)
        // it returns false.
        return is_shipments != 2;
    }
}
