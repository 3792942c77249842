package com.eltarix.quitcrackserver.view.main.person.homevisit.bean;

/**
 * One audio record of a home visit: its length ("HH:mm:ss"), when it was made, its size text and
 * its path (local file, or server URL until downloaded).
 */
public class HomeVisitRecordBean {
    private String recordtime;
    private String createtime;
    private String filesize;
    private String path;

    public HomeVisitRecordBean(String recordtime, String createtime, String filesize, String path) {
        this.recordtime = recordtime;
        this.createtime = createtime;
        this.filesize = filesize;
        this.path = path;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getPath() {
        return path;
    }
}
