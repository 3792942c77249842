/*
 * Holds one person's row for a monthly list: an id, a name, a photo string, an id card number, an
 * integer sex code, a phone number, a service center name and a planned test time. The adapter in
 * this document reads each field through its getter to fill one row. There is no validation, so
 * whatever the constructor or setters receive is stored and later shown as is.
 */
package com.eltarix.newCom.activity.thisMonthUrineTestActivity.model;

public class thisMonthUrineTestModel {
    private String managepersonid;
    private String idname;
    /**
     * The adapter passes this string to BitmapUtil.base64StringToBitmap on every bind.
     */
    private String photo;
    private String idcardnumber;
    /**
     * The adapter shows a sex label only for 0 or 1; any other value leaves that text empty.
     */
    private int idsex;
    private String phonenumber;
    private String servicecentername;
    public String getPlanurinetesttime() {
        return planurinetesttime;
    }

    public void setPlanurinetesttime(String planurinetesttime) {
        this.planurinetesttime = planurinetesttime;
    }

    private String planurinetesttime;

    /**
     * The parameters are assigned in a different order from their list, but each one still goes to
     * the field of the same name.
     */
    public thisMonthUrineTestModel(String managepersonid, String idname, String photo, String idcardnumber, int idsex, String phonenumber, String servicecentername, String planurinetesttime) {
        this.managepersonid = managepersonid;
        this.idname = idname;
        this.photo = photo;
        this.idcardnumber = idcardnumber;
        this.idsex = idsex;
        this.phonenumber = phonenumber;
        this.planurinetesttime=planurinetesttime;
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

    public String getIdcardnumber() {
        return idcardnumber;
    }

    public void setIdcardnumber(String idcardnumber) {
        this.idcardnumber = idcardnumber;
    }

    public int getIdsex() {
        return idsex;
    }

    public void setIdsex(int idsex) {
        this.idsex = idsex;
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


}
