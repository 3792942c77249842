// Stand-in for Novate (not served by the registry): download callbacks, called on the main thread.
package com.tamic.novate.download;

public abstract class DownLoadCallBack {

    public void onStart(String key) {
    }

    /** progress is 0..100; fileSize is -1 when the server does not tell it. */
    public void onProgress(String key, int progress, long fileSizeDownloaded, long fileSize) {
    }

    public abstract void onError(com.tamic.novate.Throwable e);

    /** path is the save directory as given to download(); path + name is the file. */
    public abstract void onSucess(String key, String path, String name, long fileSize);
}
