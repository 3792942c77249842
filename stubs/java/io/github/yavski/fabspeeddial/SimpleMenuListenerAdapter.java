// Stand-in for fab-speed-dial (not served by the registry): the menu listener of FabSpeedDial; override what is needed.
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

public class SimpleMenuListenerAdapter {

    /** Called with the chosen menu item; the return value tells whether it was handled. */
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
