/*
 * A setter-only holder for a change of place, uploaded as JSON: the current and new place ids, the
 * reason, the operator and a report end time. No getters exist, so the field names are what the
 * JSON conversion sends, and a field that is never set goes out with no value.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.bean;

/**
 * A change of the place where a person's measures are carried out, sent as JSON.
 */
public class AddPlaceChangeBean {
    private String managepersonid;
    /**
     * newplaceid and nowplaceid together describe the move; swapping them reverses the requested
     * change.
     */
    private String newplaceid;
    private String nowplaceid;
    private String changereason;
    private String relationshipid;
    /**
     * The operator is sent as both an id and a display name, and each has its own setter, so the
     * caller must fill both.
     */
    private String operatorid;
    private String operatorname;
    /**
     * The report end time is sent as text, so its format is whatever the caller passes in.
     */
    private String reportendtime;

    public void setManagepersonid(String managepersonid) {
        this.managepersonid = managepersonid;
    }

    public void setNewplaceid(String newplaceid) {
        this.newplaceid = newplaceid;
    }

    public void setNowplaceid(String nowplaceid) {
        this.nowplaceid = nowplaceid;
    }

    public void setChangereason(String changereason) {
        this.changereason = changereason;
    }

    public void setRelationshipid(String relationshipid) {
        this.relationshipid = relationshipid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public void setReportendtime(String reportendtime) {
        this.reportendtime = reportendtime;
    }
}
