/*
 * Holds one work-log entry as plain mutable fields: the managed person's id and name, the log
 * type, date and text, and a number whose parity WorkRecordAdapter uses to pick the colour of the
 * entry's marker.
 */
package com.eltarix.newCom.activity.WorkRecordActivity.model;

public class WorkRecordModel {
    private int managepersonid;
    private String personname;
    private String logtype;
    private String logdate;
    private String workinfo;
    /**
     * Even values give the adapter's first marker colour and positive odd values the second; a
     * negative odd value matches neither check there.
     */
    private int number;

    /**
     * Each value is stored as given, with no checks; the date stays a string and is shown without
     * parsing.
     */
    public WorkRecordModel(int managepersonid, String personname, String logtype, String logdate, String workinfo, int number) {
        this.managepersonid = managepersonid;
        this.personname = personname;
        this.logtype = logtype;
        this.logdate = logdate;
        this.workinfo = workinfo;
        this.number = number;
    }

    public int getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(int managepersonid) {
        this.managepersonid = managepersonid;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getLogtype() {
        return logtype;
    }

    public void setLogtype(String logtype) {
        this.logtype = logtype;
    }

    public String getLogdate() {
        return logdate;
    }

    public void setLogdate(String logdate) {
        this.logdate = logdate;
    }

    public String getWorkinfo() {
        return workinfo;
    }

    public void setWorkinfo(String workinfo) {
        this.workinfo = workinfo;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
