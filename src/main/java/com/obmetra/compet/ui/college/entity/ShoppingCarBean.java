package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarBean implements Serializable {
    private String goodsId;
    private int count;
    private int is_need_express_fee;
    private List<String> express_address;
    private int express_fee;
    private boolean select;
    private int stock;
    private int status;
    private String price;
    private int is_shipments;
    private String title;
    private String image;

    public ShoppingCarBean() {
    }

    public ShoppingCarBean(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public ShoppingCarBean(String goodsId, String image, String title, String price, int count) {
        this.goodsId = goodsId;
        this.image = image;
        this.title = title;
        this.price = price;
        this.count = count;
    }

    public ShoppingCarBean(String goodsId, String image, String title, String price, int count, boolean select, int status, int stock) {
        this.goodsId = goodsId;
        this.image = image;
        this.title = title;
        this.price = price;
        this.count = count;
        this.select = select;
        this.status = status;
        this.stock = stock;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIs_need_express_fee() {
        return is_need_express_fee;
    }

    public void setIs_need_express_fee(int is_need_express_fee) {
        this.is_need_express_fee = is_need_express_fee;
    }

    public List<String> getExpress_address() {
        return express_address;
    }

    public void setExpress_address(List<String> express_address) {
        this.express_address = express_address;
    }

    public int getExpress_fee() {
        return express_fee;
    }

    public void setExpress_fee(int express_fee) {
        this.express_fee = express_fee;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStock() {
        return stock;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIs_shipments(int is_shipments) {
        this.is_shipments = is_shipments;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Only the value 2 means no shipment. Any other value, including 0 or an unknown code, counts
     * as needing shipment.
     */
    public boolean needShipments() {
        return is_shipments != 2;
    }
}
