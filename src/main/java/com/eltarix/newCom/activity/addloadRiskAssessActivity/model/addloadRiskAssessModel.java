/*
 * Plain holder for one risk assessment entry: the managed person's id, risk levels before and
 * after as ints, a basis code, a change reason, the writer's id and name, a username and a service
 * centre id. It has no logic. The constructor fills every field, and each field has a matching
 * getter and setter, with no range or null checks on any value.
 */
package com.eltarix.newCom.activity.addloadRiskAssessActivity.model;

public class addloadRiskAssessModel {
    private  int managepersonid;
    /**
     * Any int is accepted, including negatives, since nothing here ties beforerisk and afterrisk
     * to a fixed set of levels.
     */
    private  int beforerisk;
    private  int afterrisk;
    private  int riskaccording;
    private  String changereason;
    private  int writepersonid;
    private  String writepersonname;
    private  String username;
    private  int servicecenterid;

    /**
     * Arguments are positional and six of them are ints, so passing beforerisk and afterrisk, or
     * the two person ids, in the wrong order still compiles and silently stores the values in the
     * wrong fields.
     */
    public addloadRiskAssessModel(int managepersonid, int beforerisk, int afterrisk, int riskaccording, String changereason, int writepersonid, String writepersonname, String username,int servicecenterid) {
        this.managepersonid = managepersonid;
        this.beforerisk = beforerisk;
        this.afterrisk = afterrisk;
        this.riskaccording = riskaccording;
        this.changereason = changereason;
        this.managepersonid = managepersonid;
        this.writepersonid = writepersonid;
        this.writepersonname = writepersonname;
        this.username = username;
        this.servicecenterid=servicecenterid;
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

    public int getRiskaccording() {
        return riskaccording;
    }

    public void setRiskaccording(int riskaccording) {
        this.riskaccording = riskaccording;
    }

    public String getChangereason() {
        return changereason;
    }

    public void setChangereason(String changereason) {
        this.changereason = changereason;
    }

    public int getWritepersonid() {
        return writepersonid;
    }

    public void setWritepersonid(int writepersonid) {
        this.writepersonid = writepersonid;
    }

    public String getWritepersonname() {
        return writepersonname;
    }

    public void setWritepersonname(String writepersonname) {
        this.writepersonname = writepersonname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getServicecenterid() {
        return servicecenterid;
    }

    public void setServicecenterid(int servicecenterid) {
        this.servicecenterid = servicecenterid;
    }
}
