/*
 * Identifies the event, managed person, event type and creating person that an uploaded urine
 * image belongs to; values come in through the four-argument constructor or the setters, and no
 * getters exist.
 */
package com.eltarix.quitcrackserver.model.bean;

public class UploadUrineImageBean {
    public UploadUrineImageBean(String eventid, String managepersonid, String eventtype, String createpersonid) {
        this.eventid = eventid;
        this.managepersonid = managepersonid;
        this.eventtype = eventtype;
        this.createpersonid = createpersonid;
    }
    public UploadUrineImageBean() {
    }

    /**
     * Fields are package-private, so other classes in this package can read them directly.
     */
    String eventid;//事件id
    String managepersonid;//管控人员id
    String eventtype;//事件类型
    String createpersonid;//创建人员id

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public void setManagepersonid(String managepersonid) {
        this.managepersonid = managepersonid;
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }

    public void setCreatepersonid(String creatpersonid) {
        this.createpersonid = creatpersonid;
    }
}
