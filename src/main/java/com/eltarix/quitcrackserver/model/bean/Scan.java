package com.eltarix.quitcrackserver.model.bean;

/**
 * Content of the personal QR card: the IM user name and app key, as JSON.
 */
public class Scan {
    private String userName;
    private String appKey;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
