/*
 * Carries one person's help request: identity, contact details, photo, a help type and a list of
 * HelpContent entries. Three getters do not return what was stored. getIdsex and getHelptype pass
 * the stored int through TextUtil and return a String, and getPersontype returns
 * TextUtil.getPersonLevel of the stored int, so reading a value back does not give what was set.
 */
package com.eltarix.quitcrackserver.model.bean;

import com.eltarix.quitcrackserver.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 求助查询实体类
 */
public class HelpBean implements Serializable {

    private String managepersonid;
    private String idname;
    private int idsex;
    private String idcardnumber;
    private String phonenumber;
    private int persontype;
    private String photo;
    private int helptype;
    private String recodetime;
    private List<HelpContent> helpcontent;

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

    /**
     * Returns TextUtil.getSex of the stored code, not the int passed to setIdsex.
     */
    public String getIdsex() {
        return TextUtil.getSex(idsex);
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

    /**
     * Returns the level computed by TextUtil.getPersonLevel; no getter here exposes the raw
     * persontype.
     */
    public int getPersontype() {
        return TextUtil.getPersonLevel(persontype);
    }

    public void setPersontype(int persontype) {
        this.persontype = persontype;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHelptype() {
        return TextUtil.getHelpType(helptype);
    }

    public void setHelptype(int helptype) {
        this.helptype = helptype;
    }

    public String getRecodetime() {
        return recodetime;
    }

    public void setRecodetime(String recodetime) {
        this.recodetime = recodetime;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so changes a caller makes to it
     * also change this bean.
     */
    public List<HelpContent> getHelpcontent() {
        return helpcontent;
    }

    public void setHelpcontent(List<HelpContent> helpcontent) {
        this.helpcontent = helpcontent;
    }


}
