/*
 * One flat, getter-only bean shared by every recovery list, filled by JSON parsing. Being
 * Serializable, a whole row can be put into an Intent or Bundle. A row fills only the fields of
 * its own kind and leaves the others null, so a screen must read only the getters for the kind it
 * shows. Every value is a String, including times, flags and durations, so any parsing or
 * formatting is left to the screens.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.bean;

import java.io.Serializable;

/**
 * One row of a person's recovery history. The lists share this bean; each kind fills its own
 * fields: agreement (imageurl is a JSON list of beans whose own imageurl is a server path), urine
 * test, exhortation, talk (talklong in seconds), assessment, leave and place change.
 */
public class RecoveryShowBean implements Serializable {
    private String id;
    /**
     * The text must be parsed as JSON before use; the string itself is not an image address.
     */
    private String imageurl;
    private String householdregister;
    /**
     * The household register, manage type, start and end times and agreement time describe an
     * agreement row.
     */
    private String managetype;
    private String managestarttime;
    private String manageendtime;
    private String agreementtime;
    /**
     * A planned and an actual test time are kept side by side, so a row can show both a scheduled
     * test and when it actually happened.
     */
    private String planurinetesttime;
    private String actualurinetesttime;
    private String urinetesttype;
    /**
     * The exhortation time, reason, violated rule, witness and exhorting person fill an
     * exhortation row; idname names the person.
     */
    private String exhorttime;
    private String idname;
    private String exhortreasonname;
    private String violationrulename;
    private String witnessname;
    private String exhortname;
    /**
     * talklong is a count of seconds held as text; for example, "90" stands for 1 minute 30
     * seconds, and the screen must convert it for display.
     */
    private String talklong;
    private String talkstarttime;
    private String talkendtime;
    private String personname;
    private String talkcontents;
    private String talkname;
    /**
     * The assessment period, type, opinion, assessor name and workstation opinion fill an
     * assessment row.
     */
    private String assessmentstarttime;
    private String assessmenttype;
    private String assessmentendtime;
    private String assessmentopinion;
    private String assessorname;
    private String workstationopinion;
    /**
     * The leave fields run from applytime through approvaltime and include the request, its dates
     * and destination, and the approval.
     */
    private String applytime;
    /**
     * Kept as text, so any comparison must be made against the string the server sends.
     */
    private String isagree;
    private String leavereason;
    private String sickleavetime;
    private String leavestarttime;
    private String leaveendtime;
    private String destination;
    private String approvalopinion;
    private String approvalname;
    private String approvaltime;
    /**
     * reportendtime, isreceive, execute_now, execute_new and changereason fill a place-change row.
     */
    private String reportendtime;
    private String isreceive;
    /**
     * execute_now and execute_new pair the current and the new value of the change.
     */
    private String execute_now;
    private String execute_new;
    private String changereason;

    public String getId() {
        return id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getHouseholdregister() {
        return householdregister;
    }

    public String getManagetype() {
        return managetype;
    }

    public String getManagestarttime() {
        return managestarttime;
    }

    public String getManageendtime() {
        return manageendtime;
    }

    public String getAgreementtime() {
        return agreementtime;
    }

    public String getPlanurinetesttime() {
        return planurinetesttime;
    }

    public String getActualurinetesttime() {
        return actualurinetesttime;
    }

    public String getUrinetesttype() {
        return urinetesttype;
    }

    public String getExhorttime() {
        return exhorttime;
    }

    public String getIdname() {
        return idname;
    }

    public String getExhortreasonname() {
        return exhortreasonname;
    }

    public String getViolationrulename() {
        return violationrulename;
    }

    public String getWitnessname() {
        return witnessname;
    }

    public String getExhortname() {
        return exhortname;
    }

    public String getTalklong() {
        return talklong;
    }

    public String getTalkstarttime() {
        return talkstarttime;
    }

    public String getTalkendtime() {
        return talkendtime;
    }

    public String getPersonname() {
        return personname;
    }

    public String getTalkcontents() {
        return talkcontents;
    }

    public String getTalkname() {
        return talkname;
    }

    public String getAssessmentstarttime() {
        return assessmentstarttime;
    }

    public String getAssessmenttype() {
        return assessmenttype;
    }

    public String getAssessmentendtime() {
        return assessmentendtime;
    }

    public String getAssessmentopinion() {
        return assessmentopinion;
    }

    public String getAssessorname() {
        return assessorname;
    }

    public String getWorkstationopinion() {
        return workstationopinion;
    }

    public String getApplytime() {
        return applytime;
    }

    public String getIsagree() {
        return isagree;
    }

    public String getLeavereason() {
        return leavereason;
    }

    public String getSickleavetime() {
        return sickleavetime;
    }

    public String getLeavestarttime() {
        return leavestarttime;
    }

    public String getLeaveendtime() {
        return leaveendtime;
    }

    public String getDestination() {
        return destination;
    }

    public String getApprovalopinion() {
        return approvalopinion;
    }

    public String getApprovalname() {
        return approvalname;
    }

    public String getApprovaltime() {
        return approvaltime;
    }

    public String getReportendtime() {
        return reportendtime;
    }

    public String getIsreceive() {
        return isreceive;
    }

    public String getExecute_now() {
        return execute_now;
    }

    public String getExecute_new() {
        return execute_new;
    }

    public String getChangereason() {
        return changereason;
    }
}
