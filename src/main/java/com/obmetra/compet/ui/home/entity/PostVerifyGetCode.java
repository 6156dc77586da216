/*
 * Pairs a captcha id with a list of user sequence entries as one payload. The constructor sets
 * both fields, and the getters and setters pass the list reference without copying it, so later
 * changes to the passed list show through.
 */
package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class PostVerifyGetCode {

    private String captcha_id;
    private List<VerifyGetCode> user_sequence_data;

    public PostVerifyGetCode(String captcha_id, List<VerifyGetCode> user_sequence_data) {
        this.captcha_id = captcha_id;
        this.user_sequence_data = user_sequence_data;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public List<VerifyGetCode> getUser_sequence_data() {
        return user_sequence_data;
    }

    public void setUser_sequence_data(List<VerifyGetCode> user_sequence_data) {
        this.user_sequence_data = user_sequence_data;
    }
}
