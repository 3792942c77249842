/*
 * Carries search filters for people by name, ID card number, phone number, person type, and
 * control status and type; each getter returns exactly what its setter stored, or null when unset.
 */
package com.eltarix.quitcrackserver.model.bean;

public class SearchBean {
    private String idname;
    private String idcardnumber;
    private String phonenumber;
    private String  persontype;
    /**
     * Held as String here, although PersonManageDetailBean keeps managestatus and managetype as
     * int codes, so values move between the two only through conversion.
     */
    private String managestatus;
    private String managetype;


    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    public String getIdcardnumber() {
        return idcardnumber;
    }

    public void setIdcardnumber(String idcardnumber) {
        this.idcardnumber = idcardnumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getPersontype() {
        return persontype;
    }

    public void setPersontype(String persontype) {
        this.persontype = persontype;
    }

    public String getManagestatus() {
        return managestatus;
    }

    public void setManagestatus(String managestatus) {
        this.managestatus = managestatus;
    }

    public String getManagetype() {
        return managetype;
    }

    public void setManagetype(String managetype) {
        this.managetype = managetype;
    }
}
