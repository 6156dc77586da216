/*
 * Holds a String and an optional AddressBean. The one-argument constructor leaves addressBean null
 * and the empty constructor leaves both null, so either getter can return null.
 */
package com.obmetra.compet.ui.enter.evententity;

import com.obmetra.compet.ui.college.entity.AddressBean;

public class RefreshBookDetailEvent {
    private String string;
    private AddressBean addressBean;

    public RefreshBookDetailEvent() {
    }

    public RefreshBookDetailEvent(String string) {
        this.string = string;
    }

    /**
     * Both values are stored as given.
     */
    public RefreshBookDetailEvent(String string, AddressBean addressBean) {
        this.string = string;
        this.addressBean = addressBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
