// Stand-in for com.my.pickerimage (not served by the registry): sets up the picker's storage root directory.
package com.my.pickerimage.utils;

import java.io.File;

public final class StorageUtil {

    private StorageUtil() {
    }

    /** Creates the root directory the picker stores its files under. */
    public static void init(String rootPath) {
        new File(rootPath).mkdirs();
    }
}
