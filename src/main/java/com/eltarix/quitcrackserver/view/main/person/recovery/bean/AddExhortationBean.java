package com.eltarix.quitcrackserver.view.main.person.recovery.bean;

/**
 * An exhortation record to upload, sent as JSON. The arguments come in the order the add screen
 * passes them (the presenter's parameter names do not describe them).
 */
public class AddExhortationBean {
    private String managepersonid;
    private String exhortreasonname;
    private String violationrulename;
    private String servicecenterid;
    private String exhorttime;
    private String witnessid;
    private String exhortpersonid;
    private String witnessname;
    private String witnessrelation;
    private String witnessphone;

    public AddExhortationBean(String managepersonid, String exhortreasonname, String violationrulename,
                              String servicecenterid, String exhorttime, String witnessid,
                              String exhortpersonid, String witnessname, String witnessrelation,
                              String witnessphone) {
        this.managepersonid = managepersonid;
        this.exhortreasonname = exhortreasonname;
        this.violationrulename = violationrulename;
        this.servicecenterid = servicecenterid;
        this.exhorttime = exhorttime;
        this.witnessid = witnessid;
        this.exhortpersonid = exhortpersonid;
        this.witnessname = witnessname;
        this.witnessrelation = witnessrelation;
        this.witnessphone = witnessphone;
    }
}
