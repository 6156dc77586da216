package com.obmetra.compet.ui.home.entity;

public class ApplyHelpOrganizationBean {
    private String source;
    private String organizer;
    private String manager_name;
    private String manager_tel;
    private String manager_email;
    private String univs_name;
    private String contest_id;
    private String provs_id;
    private String active_id;
    private String code;
    private String logo;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_tel() {
        return manager_tel;
    }

    public void setManager_tel(String manager_tel) {
        this.manager_tel = manager_tel;
    }

    public String getManager_email() {
        return manager_email;
    }

    public void setManager_email(String manager_email) {
        this.manager_email = manager_email;
    }

    public String getUnivs_name() {
        return univs_name;
    }

    public void setUnivs_name(String univs_name) {
        this.univs_name = univs_name;
    }

    public String getContest_id() {
        return contest_id;
    }

    public void setContest_id(String contest_id) {
        this.contest_id = contest_id;
    }

    public String getProvs_id() {
        return provs_id;
    }

    public void setProvs_id(String provs_id) {
        this.provs_id = provs_id;
    }

    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
