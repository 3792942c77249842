/*
 * Carries the text fields of a home visit for upload. The accessors use different names from the
 * fields: the content accessors map to talkcontent, the person id accessors to talkperson and the
 * time accessors to createtime.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit.bean;

public class UploadHomeVisitBean {
    private String createtime;
    private String homevisitsaddress;
    private String managepersonid;
    private String talkcontent;
    private String talkperson;

    public UploadHomeVisitBean() {
    }

    /**
     * The parameter order is managepersonid, content, address, person id, time, which differs from
     * the field order, so positional calls must follow it.
     */
    public UploadHomeVisitBean(String managepersonid, String talkcontent, String homevisitsaddress, String talkperson, String createtime) {
        this.managepersonid = managepersonid;
        this.talkcontent = talkcontent;
        this.homevisitsaddress = homevisitsaddress;
        this.talkperson = talkperson;
        this.createtime = createtime;
    }

    public String getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(String managepersonid) {
        this.managepersonid = managepersonid;
    }

    public String getHomevisitscontent() {
        return talkcontent;
    }

    public void setHomevisitscontent(String talkcontent) {
        this.talkcontent = talkcontent;
    }

    public String getHomevisitsaddress() {
        return homevisitsaddress;
    }

    public void setHomevisitsaddress(String homevisitsaddress) {
        this.homevisitsaddress = homevisitsaddress;
    }

    /**
     * The person id is stored in, and read from, talkperson.
     */
    public String getPersonid() {
        return talkperson;
    }

    public void setPersonid(String talkperson) {
        this.talkperson = talkperson;
    }

    /**
     * The visit time is stored as createtime.
     */
    public String getHomevisitstime() {
        return createtime;
    }

    public void setHomevisitstime(String createtime) {
        this.createtime = createtime;
    }
}
