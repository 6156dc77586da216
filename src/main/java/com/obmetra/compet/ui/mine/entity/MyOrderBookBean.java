package com.obmetra.compet.ui.mine.entity;

import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBookBean implements Serializable {
    private String createTime;
    private List<ShoppingCarBean> booksList;
    private AddressBean addressBean;
    private String payId;
    private String orderSn;
    private String payPrice;
    private int is_shipments;
    private String orderId;
    private int booksCount;
    private int isHaveLogistics;
    private int status;

    public MyOrderBookBean() {
    }

    public MyOrderBookBean(String orderId, String orderSn, String payPrice, int status, int isHaveLogistics, int booksCount, List<ShoppingCarBean> booksList, String createTime) {
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.payPrice = payPrice;
        this.status = status;
        this.isHaveLogistics = isHaveLogistics;
        this.booksCount = booksCount;
        this.booksList = booksList;
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ShoppingCarBean> getBooksList() {
        return booksList;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public String getPayId() {
        return payId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setIs_shipments(int is_shipments) {
        this.is_shipments = is_shipments;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getBooksCount() {
        return booksCount;
    }

    public int getIsHaveLogistics() {
        return isHaveLogistics;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only the value 2 means no shipment. Any other value, including 0 or an unknown code, counts
     * as needing shipment.
     */
    public boolean needShipments() {
        return is_shipments != 2;
    }
}
