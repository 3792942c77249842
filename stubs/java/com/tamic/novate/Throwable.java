// Stand-in for Novate (not served by the registry): the error handed to download callbacks.
package com.tamic.novate;

public class Throwable extends Exception {

    public Throwable(java.lang.Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
