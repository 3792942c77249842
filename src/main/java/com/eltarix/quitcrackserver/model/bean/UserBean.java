/*
 * Holds a staff account's login details and profile, from name, photo, rank and department to last
 * login times. A few getters turn stored codes into display text instead of returning them: idsex
 * and isperfect become Chinese words, and a null positionname becomes an empty string. The
 * remaining getters return their fields unchanged.
 */
package com.eltarix.quitcrackserver.model.bean;

public class UserBean {


    /**
     * Exposed as the user property through getUser and setUser rather than under its own name.
     */
    private String puser;
    private String username;
    private String password;
    private String phonenumber;
    private String photo;
    private String servicecenterid;
    private String positionname;
    private String positiondescribe;
    private String dutyname;
    private String idname;
    private String currentaddress;
    private String nationality;
    private String politicaloutlook;
    private String politicalstatusname;
    /**
     * Stored as an int flag but read back as text by getIsperfect, so the getter and setter types
     * differ.
     */
    private int isperfect;
    private String applastlogintime;
    private String servicecentername;
    private String ordercode;
    /**
     * Separate from applastlogintime; each has its own get/set pair, and neither is derived from
     * the other.
     */
    private String lastlogintime;
    private int cityid;
    private int id;
    /**
     * Read only through getIdsex, which returns text rather than the stored int.
     */
    private int idsex;

    public String getLastlogintime() {
        return lastlogintime;
    }

    public void setLastlogintime(String lastlogintime) {
        this.lastlogintime = lastlogintime;
    }

    public String getOrdercode() {

        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    /**
     * id and cityid are int, so they read 0 when never set, where the String fields read null.
     */
    public int getId() {
        return id;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /*用户名称*/
    public String getUser() {
        return puser;
    }

    public void setUser(String puser) {
        this.puser = puser;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /*姓名*/
    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    /*部门*/
    public String getServicecentername() {
        return servicecentername;
    }

    public void setServicecentername(String servicecentername) {
        this.servicecentername = servicecentername;
    }

    /*头像*/
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /*职务*/
    public String getDutyname() {
        return dutyname;
    }

    public void setDutyname(String dutyname) {
        this.dutyname = dutyname;
    }

    /*警衔*/
    public String getPositionname() {
        // Null becomes an empty string; any other value, including an empty one, is returned
        // unchanged, so this getter never returns null.
        return positionname==null?"":positionname;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }

    /*描述*/
    public String getPositiondescribe(){
        return positiondescribe;
    }

    public void setPositiondescribe(String positiondescribe) {
        this.positiondescribe = positiondescribe;
    }

    /*性别*/
    public String getIdsex() {
        // Only the code 1 gives 男; every other value, including 0, 2 or a negative code, gives 女.
        return idsex==1?"男":"女";
    }

    public void setIdsex(int idsex) {
    }

    public String getServicecenterid() {
        return servicecenterid;
    }

    public void setServicecenterid(String servicecenterid) {
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
    }

    public String getPoliticaloutlook() {
        return politicaloutlook;
    }

    public void setPoliticaloutlook(String politicaloutlook) {
    }

    public String getPoliticalstatusname() {
        return politicalstatusname;
    }

    public void setPoliticalstatusname(String politicalstatusname) {
    }

    public String getCurrentaddress() {
        return currentaddress;
    }

    public void setCurrentaddress(String currentaddress) {
    }

    public String getApplastlogintime() {
        return applastlogintime;
    }

    public void setApplastlogintime(String applastlogintime) {
        this.applastlogintime = applastlogintime;
    }

    public String getIsperfect() {//信息是否完善
        // Only 1 gives 是; any other value, including 0, gives 否.
        return isperfect==1?"是":"否";
    }

    public void setIsperfect(int isperfect) {
    }
}
