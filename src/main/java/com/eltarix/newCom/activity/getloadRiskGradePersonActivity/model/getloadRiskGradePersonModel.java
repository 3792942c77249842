/*
 * One row of the risk-graded people list, filled by Gson from the server reply and copied into a
 * fresh instance before the adapter shows it on a card. It holds text fields plus an int sex code,
 * and the photo is carried as base64 text.
 */
package com.eltarix.newCom.activity.getloadRiskGradePersonActivity.model;

public class getloadRiskGradePersonModel {
    private String managepersonid;
    private String idname;
    /**
     * Base64 text that the adapter decodes into a bitmap on every bind.
     */
    private String photo;
    private String idcardnumber;
    /**
     * The adapter shows a label only for 0 and 1, and any other value leaves the sex line blank.
     */
    private int idsex;
    private String phonenumber;
    private String servicecentername;
    private String typename;
    /**
     * Parameter order differs from field order: photo comes before idcardnumber, and
     * servicecentername before typename, which is the order callers must follow.
     */
    public getloadRiskGradePersonModel(String managepersonid, String idname, String photo,String idcardnumber, int idsex, String phonenumber, String servicecentername,String typename) {
        this.managepersonid = managepersonid;
        this.idname = idname;
        this.photo = photo;
        this.idcardnumber=idcardnumber;
        this.idsex=idsex;
        this.phonenumber=phonenumber;
        this.typename=typename;
        this.servicecentername=servicecentername;
    }

    public String getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(String managepersonid) {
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

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
