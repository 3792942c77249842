/*
 * Generic result callback: onSuccess delivers data of type T, and onFail delivers an int error
 * code.
 */
package com.eltarix.quitcrackserver.contract;

public interface MyCallBack<T> {
    void onSuccess(T data);
    void onFail(int errorCode);
}
