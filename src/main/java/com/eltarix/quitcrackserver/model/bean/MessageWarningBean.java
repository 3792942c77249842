/*
 * Holds one warning entry for a person: identity, photo, a type name, planned and actual urine
 * test times, and a handled flag kept on the bean. All accessors return their fields unchanged
 * except gettypename, which passes the stored string through TextUtil.getTime.
 */
package com.eltarix.quitcrackserver.model.bean;

import com.eltarix.quitcrackserver.util.TextUtil;

import java.io.Serializable;

public class MessageWarningBean implements Serializable {
    private String idcardnumber;
    private String idname;
    private String photo;
    private String typename;
    private String planurinetesttime;// 计划尿检时间
    private String actualurinetesttime;// 实际尿检时间
    private int id;
    private String managepersonid;
    /**
     * Defaults to false. The accessors isDeal and setDeal follow boolean bean naming, so
     * introspection names the property deal, not isDeal.
     */
    private boolean isDeal;

    public String getIdcardnumber() {
        return idcardnumber;
    }

    public void setIdcardnumber(String idcardnumber) {
        this.idcardnumber = idcardnumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(String managepersonid) {
        this.managepersonid = managepersonid;
    }

    /**
     * The lowercase t makes the bean property typename; the value returned is TextUtil.getTime of
     * the stored string, not the string that was set.
     */
    public String gettypename() {
        return TextUtil.getTime(typename);
    }

    public void settypename(String typename) {
        this.typename = typename;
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

    public String getPlanurinetesttime() {
        return planurinetesttime;
    }

    public void setPlanurinetesttime(String planurinetesttime) {
        this.planurinetesttime = planurinetesttime;
    }

    public String getActualurinetesttime() {
        return actualurinetesttime;
    }

    public void setActualurinetesttime(String actualurinetesttime) {
        this.actualurinetesttime = actualurinetesttime;
    }

    public boolean isDeal() {
        return isDeal;
    }

    public void setDeal(boolean isDeal) {
        this.isDeal = isDeal;
    }

}
