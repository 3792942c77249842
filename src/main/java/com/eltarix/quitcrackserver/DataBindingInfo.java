/*
 * Declares an empty class with no fields or methods.
 */
package com.eltarix.quitcrackserver;

public class DataBindingInfo {

}
