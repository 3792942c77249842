// Stand-in for the AMap location SDK: how AMapLocationClient asks the device for a fix.
package com.amap.api.location;

public class AMapLocationClientOption {
    /** Hight_Accuracy uses GPS then network fixes; Battery_Saving network fixes only. */
    public enum AMapLocationMode { Battery_Saving, Hight_Accuracy }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean once;
    boolean cacheEnable = true;
    boolean needAddress = true;

    public void setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
    }

    /** No network lookup is made here, so there is nothing to time out. */
    public void setHttpTimeOut(long millis) {
    }

    public void setOnceLocation(boolean once) {
        this.once = once;
    }

    public void setOnceLocationLatest(boolean onceLatest) {
        this.once |= onceLatest;
    }

    /** With the cache on, the last known fix is answered at once. */
    public void setLocationCacheEnable(boolean enable) {
        this.cacheEnable = enable;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
