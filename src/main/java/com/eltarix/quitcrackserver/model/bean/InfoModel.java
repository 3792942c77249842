package com.eltarix.quitcrackserver.model.bean;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * Holds the IM user the person detail screen last looked up.
 */
public class InfoModel {
    private static final InfoModel instance = new InfoModel();

    public UserInfo friendInfo;

    public static InfoModel getInstance() {
        return instance;
    }
}
