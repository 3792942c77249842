// Stand-in for linchaolong ImagePicker (not served by the registry): the app configures it and forwards results to it, but never starts a pick through it, so nothing here has work to do.
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    /** Title of the pick dialog; no pick is started through this picker. */
    public void setTitle(String title) {
    }

    /** Whether a picked image is cropped; no pick is started through this picker. */
    public void setCropImage(boolean cropImage) {
    }

    /** Only results of picks started here belong to this picker; there are none. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** Only answers to permissions asked here belong to this picker; there are none. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
