package com.eltarix.newCom.activity.addloadRiskAssessActivity.model;

/**
 * One risk-assessment reason from loadgetRiskdescribe: its server id and its label.
 */
public class loadgetRiskdescribeModel {
    private int id;
    private String riskname;

    public loadgetRiskdescribeModel(int id, String riskname) {
        this.id = id;
        this.riskname = riskname;
    }

    public int getId() {
        return id;
    }

    public String getRiskname() {
        return riskname;
    }
}
