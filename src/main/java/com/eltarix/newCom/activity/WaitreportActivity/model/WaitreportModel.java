/*
 * Holds one wait-report record: twelve values set together by the constructor and each exposed
 * through a getter and setter pair, which the wait-report list adapter reads when filling a card.
 */
package com.eltarix.newCom.activity.WaitreportActivity.model;

public class WaitreportModel {

    private  int id;
    private  String idname;
    /**
     * The adapter shows 0 as female and 1 as male, and leaves the sex label empty for any other
     * value.
     */
    private  int idsex;
    private  String idcardnumber;
    private  String phonenumber;
    private  String servicecentername;
    private  String householdregister;
    private  String currentaddress;
    /**
     * The adapter labels only 0 and 1; any other value leaves that card's type text as it already
     * was.
     */
    private  int managetype;
    /**
     * A Base64 string that the adapter decodes into a bitmap on every bind.
     */
    private  String photo;
    private  String createtimestr;
    private  String URL;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * The parameter order differs from the field order (photo comes third, idsex fifth), so
     * positional callers must follow this list, not the declarations above.
     */
    public WaitreportModel(int id, String idname, String photo, String idcardnumber, int idsex, String phonenumber, String servicecentername, String householdregister, String currentaddress, int managetype, String createtimestr, String URL) {
        this.id = id;
        this.idname = idname;
        this.photo = photo;
        this.idcardnumber = idcardnumber;
        this.idsex = idsex;
        this.phonenumber = phonenumber;
        this.householdregister = householdregister;
        this.servicecentername = servicecentername;
        this.currentaddress = currentaddress;
        this.managetype = managetype;
        this.createtimestr = createtimestr;
        this.URL=URL;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getManagetype() {
        return managetype;
    }

    public void setManagetype(int managetype) {
        this.managetype = managetype;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }
}
