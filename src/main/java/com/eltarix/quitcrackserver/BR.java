/*
 * Assigns fixed integer ids to property names: _all is 0, and the other names run from 1 to 7 in
 * alphabetical order.
 */
package com.eltarix.quitcrackserver;

public class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int click = 2;
    public static final int comment = 3;
    public static final int itemEventHandler = 4;
    public static final int model = 5;
    public static final int user = 6;
    public static final int viewHolder = 7;
}
