/*
 * A setter-only holder for a periodic assessment that is uploaded as JSON. Nothing in the class
 * reads the fields back; they exist only to be serialized, so each field name is part of the
 * upload format, and renaming a field changes what is sent.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.bean;

/**
 * A periodic assessment to upload, sent as JSON.
 */
public class AddAssessmentBean {
    /**
     * The id of the managed person the assessment belongs to.
     */
    private String managepersonid;
    /**
     * The start and end times bound the period being assessed and are set separately, so the
     * caller must fill both.
     */
    private String assessmentstarttime;
    private String assessmentendtime;
    private String assessmentopinion;
    /**
     * The workstation's opinion is kept apart from assessmentopinion, so the two opinions are sent
     * as separate fields.
     */
    private String workstationopinion;
    private String assessor;

    public void setManagepersonid(String managepersonid) {
        this.managepersonid = managepersonid;
    }

    public void setAssessmentstarttime(String assessmentstarttime) {
        this.assessmentstarttime = assessmentstarttime;
    }

    public void setAssessmentendtime(String assessmentendtime) {
        this.assessmentendtime = assessmentendtime;
    }

    public void setAssessmentopinion(String assessmentopinion) {
        this.assessmentopinion = assessmentopinion;
    }

    public void setWorkstationopinion(String workstationopinion) {
        this.workstationopinion = workstationopinion;
    }

    public void setAssessor(String assessor) {
        this.assessor = assessor;
    }
}
