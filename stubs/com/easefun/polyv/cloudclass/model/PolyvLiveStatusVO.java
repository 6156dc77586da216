// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private String data;

    public String getData() {
        return data;
    }
}
