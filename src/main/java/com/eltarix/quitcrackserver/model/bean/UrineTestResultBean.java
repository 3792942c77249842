/*
 * One urine test result for a drug type at a site; the five fields are set together by the full
 * constructor, or one by one after the empty constructor.
 */
package com.eltarix.quitcrackserver.model.bean;

public class UrineTestResultBean {
    private String servicecenterid;
    private String urinetestid;
    private String drugtypeid;
    /**
     * Stored as urinetestresult2 but exposed as the urinetestresult property through
     * getUrinetestresult and setUrinetestresult; the constructor's urinetestresult argument is
     * also stored here.
     */
    private String urinetestresult2;
    private String drugtypename;


    public UrineTestResultBean(String servicecenterid, String urinetestid, String drugtypeid, String urinetestresult, String drugtypename) {
        this.servicecenterid = servicecenterid;
        this.urinetestid = urinetestid;
        this.drugtypeid = drugtypeid;
        // No this prefix is needed because the parameter name differs from the field name.
        urinetestresult2 = urinetestresult;
        this.drugtypename = drugtypename;
    }

    public String getServicecenterid() {
        return servicecenterid;
    }

    public void setServicecenterid(String servicecenterid) {
        this.servicecenterid = servicecenterid;
    }

    public String getUrinetestid() {
        return urinetestid;
    }

    public void setUrinetestid(String urinetestid) {
        this.urinetestid = urinetestid;
    }

    public String getDrugtypeid() {
        return drugtypeid;
    }

    public void setDrugtypeid(String drugtypeid) {
        this.drugtypeid = drugtypeid;
    }

    public String getUrinetestresult() {
        return urinetestresult2;
    }

    public void setUrinetestresult(String urinetestresult2) {
        this.urinetestresult2 = urinetestresult2;
    }

    public String getDrugtypename() {
        return drugtypename;
    }

    public void setDrugtypename(String drugtypename) {
        this.drugtypename = drugtypename;
    }

    public UrineTestResultBean() {
    }
}
