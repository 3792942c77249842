/*
 * Holds the fields of one row in the list that ThreeNoUrineActivity builds, through the
 * constructor, from each parsed server record. Its getters and setters only read and write these
 * fields.
 */
package com.eltarix.newCom.activity.ThreeNoUrineActivity.model;

/**
 * A plain mutable holder with no validation, so any string field may be null and any int may be
 * zero as copied in.
 */
public class ThreeNoUrineModel {
    private  int managepersonid;
    private String  idname;
    private String  photo;
    private String  idcardnumber;
    private int idsex;
    private String  phonenumber;
    private String  householdregister;
    private String  servicecentername;
    private String  currentaddress;

    /**
     * The parameters come in a different order from the field declarations, with servicecentername
     * before householdregister, so callers must pass them in this order; the body assigns each one
     * by name.
     */
    public ThreeNoUrineModel(int managepersonid, String idname, String photo,
                             String idcardnumber, int idsex, String phonenumber,
                             String servicecentername, String householdregister, String currentaddress) {
        this.managepersonid = managepersonid;
        this.idname = idname;
        this.photo = photo;
        this.idcardnumber = idcardnumber;
        this.idsex = idsex;
        this.phonenumber = phonenumber;
        this.householdregister = householdregister;
        this.servicecentername = servicecentername;
        this.currentaddress = currentaddress;
    }

    public int getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(int managepersonid) {
        this.managepersonid = managepersonid;
    }

    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getIdsex() {
        return idsex;
    }

    public void setIdsex(int idsex) {
        this.idsex = idsex;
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



    public String getServicecentername() {
        return servicecentername;
    }

    public void setServicecentername(String servicecentername) {
        this.servicecentername = servicecentername;
    }

    public String getHouseholdregister() {
        return householdregister;
    }

    public void setHouseholdregister(String householdregister) {
        this.householdregister = householdregister;
    }

    public String getCurrentaddress() {
        return currentaddress;
    }

    public void setCurrentaddress(String currentaddress) {
        this.currentaddress = currentaddress;
    }
}
