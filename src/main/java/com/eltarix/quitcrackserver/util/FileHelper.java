package com.eltarix.quitcrackserver.util;

import io.base.xmvp.view.base.Constant;

public class FileHelper {

    /**
     * Where an IM user's avatar is kept on the phone.
     */
    public static String getUserAvatarPath(String userName) {
        return Constant.ROOT_PATH + "images/avatar/" + userName + ".png";
    }
}
