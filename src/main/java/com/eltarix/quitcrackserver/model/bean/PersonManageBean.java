/*
 * Describes one managed person for display: name, contact and address data, a service centre, a
 * management period and a photo held as a base64 string. Several getters convert on read. getIdsex
 * maps 1 to 男 and anything else to 女, and getPersontype returns TextUtil.getPersonLevel while
 * getPersontype1 returns the raw int. The two management times are cut to ten characters, and
 * getPhoto decodes the base64 text into a Bitmap through BitmapUtil on every call.
 */
package com.eltarix.quitcrackserver.model.bean;

import android.graphics.Bitmap;

import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.util.TextUtil;

import java.io.Serializable;

public class PersonManageBean implements Serializable {
    private String managestarttime;//管控开始时间
    private String manageendtime;//管控结束时间
    private String managepersonid;
    private String idname;//人员名字
    private int idsex;//性别 1：男，其余：女
    private int persontype;//人员类型
    private String phonenumber;//手机号码
    private String currentaddress;//现居住地址
    private String householdregister;//户籍地址
    private String photo;//头像照片的base64字符串编码
    private String idcardnumber;
    private String servicecentername;


    // These setters intentionally ignore their argument
    public void setManagestarttime(String managestarttime) {
    }

    public void setManageendtime(String manageendtime) {
    }

    public void setManagepersonid(String managepersonid) {
    }

    public void setIdname(String idname) {
    }

    public void setIdsex(int idsex) {
    }

    public void setPersontype(int persontype) {
    }

    public void setIdcardnumber(String idcardnumber) {
    }

    /**
     * Gives the stored persontype unchanged, for callers that need the raw code instead of the
     * level from getPersontype.
     */
    public int getPersontype1() {
        return persontype;
    }
    public int getPersontype() {
        return TextUtil.getPersonLevel(persontype);
    }

    public String getServicecentername() {
        return servicecentername;
    }

    public void setServicecentername(String servicecentername) {
        this.servicecentername = servicecentername;
    }

    /**
     * Requires the field to be non-null and at least ten characters long, otherwise substring
     * throws; getManageendtime has the same requirement.
     */
    public String getManagestarttime() {
        return managestarttime.substring(0, 10);
    }

    public String getManageendtime() {
        return manageendtime.substring(0, 10);
    }

    public String getManagepersonid() {
        return managepersonid;
    }

    public String getIdname() {
        return idname;
    }

    public String getIdsex() {
        return idsex == 1 ? "男" : "女";

    }

    public String getIdcardnumber() {
        return idcardnumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getCurrentaddress() {
        return currentaddress;
    }

    public void setCurrentaddress(String currentaddress) {
        this.currentaddress = currentaddress;
    }

    public String getHouseholdregister() {
        return householdregister;
    }

    public void setHouseholdregister(String householdregister) {
    }

    /**
     * Decodes afresh on each call, so repeated calls repeat the decoding work.
     */
    public Bitmap getPhoto() {
        return BitmapUtil.base64StringToBitmap(photo);
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
