/*
 * Holds one risk assessment record as plain fields, with a getter and setter for each. The list
 * screen parses a page of server JSON into these objects through a Gson TypeToken. It then copies
 * each one through the all-field constructor and appends it to the list it shares with the
 * adapter. The adapter turns the codes into labels, and Serializable lets a whole record travel as
 * the "RiskAssessModel" intent extra to the detail screen.
 */
package com.eltarix.newCom.activity.RiskAssessActivity.model;

import java.io.Serializable;

public class RiskAssessModel implements Serializable {

    private int managepersonid;
    /**
     * Risk level codes read by the adapter: 0 high, 1 medium, 2 low, and any other value shows as
     * not assessed. For example, beforerisk 1 with afterrisk 2 displays as medium → low.
     */
    private int beforerisk;
    private int afterrisk;
    private String changereason;
    private String writepersonname;
    /**
     * Audit state code: the adapter labels 0 to 4 as not audited, under audit, approved, rejected
     * and passed, and any other value as unknown.
     */
    private int auditstatus;
    private String managepersonname;
    /**
     * Times are kept as the strings the server sent; nothing here parses or checks them.
     */
    private String starttime;
    private String endtime;
    private String riskaccord;
    private String writetime;
    private String[] riskpic;

    /**
     * Stores each argument as given; riskpic keeps the caller's array reference, so later changes
     * to that array show through getRiskpic.
     */
    public RiskAssessModel(int managepersonid, int beforerisk, int afterrisk, String changereason, String writepersonname, int auditstatus, String managepersonname, String starttime, String endtime, String riskaccord, String writetime, String[] riskpic) {
        this.managepersonid = managepersonid;
        this.beforerisk = beforerisk;
        this.afterrisk = afterrisk;
        this.changereason = changereason;
        this.writepersonname = writepersonname;
        this.auditstatus = auditstatus;
        this.managepersonname = managepersonname;
        this.starttime = starttime;
        this.endtime = endtime;
        this.riskaccord = riskaccord;
        this.writetime = writetime;
        this.riskpic = riskpic;
    }

    public int getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(int managepersonid) {
        this.managepersonid = managepersonid;
    }

    public int getBeforerisk() {
        return beforerisk;
    }

    public void setBeforerisk(int beforerisk) {
        this.beforerisk = beforerisk;
    }

    public int getAfterrisk() {
        return afterrisk;
    }

    public void setAfterrisk(int afterrisk) {
        this.afterrisk = afterrisk;
    }

    public String getChangereason() {
        return changereason;
    }

    public void setChangereason(String changereason) {
        this.changereason = changereason;
    }

    public String getWritepersonname() {
        return writepersonname;
    }

    public void setWritepersonname(String writepersonname) {
        this.writepersonname = writepersonname;
    }

    public int getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(int auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getManagepersonname() {
        return managepersonname;
    }

    public void setManagepersonname(String managepersonname) {
        this.managepersonname = managepersonname;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getRiskaccord() {
        return riskaccord;
    }

    public void setRiskaccord(String riskaccord) {
        this.riskaccord = riskaccord;
    }

    public String getWritetime() {
        return writetime;
    }

    public void setWritetime(String writetime) {
        this.writetime = writetime;
    }

    public String[] getRiskpic() {
        return riskpic;
    }

    public void setRiskpic(String[] riskpic) {
        this.riskpic = riskpic;
    }
}
