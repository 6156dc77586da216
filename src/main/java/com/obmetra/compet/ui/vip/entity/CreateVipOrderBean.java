/*
 * Holds the two string values for creating a VIP order, a rule id and a payment way, set together
 * through the constructor or one at a time through the setters.
 */
package com.obmetra.compet.ui.vip.entity;

public class CreateVipOrderBean {

    private String rule_id;
    private String pay_way;

    public CreateVipOrderBean(String rule_id, String pay_way) {
        this.rule_id = rule_id;
        this.pay_way = pay_way;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }
}
