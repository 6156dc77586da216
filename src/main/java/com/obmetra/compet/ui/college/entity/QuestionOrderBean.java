package com.obmetra.compet.ui.college.entity;

import java.util.List;

/**
 * Description: 习题创建订单参数
 */

public class QuestionOrderBean {
    private String targetId;
    private String targetType;
    private String payment;
    private String analysisPrice;
    private List<String> couponCode;

    /**
     * The four order parameters are plain strings, including payment and analysisPrice; couponCode
     * lists the codes of the chosen coupons. The no-arg constructor leaves them null, and nothing
     * here checks their format.
     */
    public QuestionOrderBean() {
    }

    public QuestionOrderBean(String targetId, String targetType, String payment, String analysisPrice) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.payment = payment;
        this.analysisPrice = analysisPrice;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getAnalysisPrice() {
        return analysisPrice;
    }

    public void setAnalysisPrice(String analysisPrice) {
        this.analysisPrice = analysisPrice;
    }

    public void setCouponCode(List<String> couponCode) {
        this.couponCode = couponCode;
    }
}
