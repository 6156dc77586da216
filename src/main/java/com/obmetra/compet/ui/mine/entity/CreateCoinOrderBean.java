package com.obmetra.compet.ui.mine.entity;

/**
 * Holds the two inputs of a coin top-up order: the coin amount as a String and pay_way as an int
 * code.
 */
public class CreateCoinOrderBean {
    private String coin_amount;//充值金豆
    private int pay_way;

    public String getCoin_amount() {
        return coin_amount;
    }

    public void setCoin_amount(String coin_amount) {
        this.coin_amount = coin_amount;
    }

    public int getPay_way() {
        return pay_way;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }
}
