/*
 * Serializable record of one spot check: who was checked, how and when the push went out, and when
 * and where it was signed, plus the person's name for display. Every accessor is a plain
 * pass-through with no conversion.
 */
package com.eltarix.quitcrackserver.model.bean;

import java.io.Serializable;

public class SpotChecksBean implements Serializable {

    private String id;
    /**
     * managepersonid and personid are separate identifiers that the class stores independently;
     * nothing here links them or checks one against the other.
     */
    private String managepersonid;
    private String personid;
    private String pushtype;
    private String pushtime;
    private String signtime;
    private String signaddress;

    /**
     * Unlike the check fields above, this name is display data, which getIdname returns unchanged
     * or as null when unset.
     */
    private String idname;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(String managepersonid) {
        this.managepersonid = managepersonid;
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public String getSignaddress() {
        return signaddress;
    }

    public void setSignaddress(String signaddress) {
        this.signaddress = signaddress;
    }


    /**
     * 姓名
     */
    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }
}
