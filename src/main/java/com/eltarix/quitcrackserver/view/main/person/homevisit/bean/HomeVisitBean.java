/*
 * Holds one home-visit record for the visit list and detail screens. Several accessors don't match
 * their fields: the content getter and setter use talkcontent, and the time getter and setter use
 * createtime. So code that goes through accessors and code that maps by field name see different
 * names for the same values.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit.bean;

import java.util.List;

public class HomeVisitBean {
    private int id;
    private int managepersonid;

    private String managepersonname;
    private String createtime;
    private String talkcontent;
    private String homevisitsaddress;
    /**
     * Recording and picture locations; nothing here initialises them, so they stay null until set.
     */
    private List<String> homerecordurl;
    private List<String> homevisitspicurl;
    private String personname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(int managepersonid) {
        this.managepersonid = managepersonid;
    }

    public String getManagepersonname() {
        return managepersonname;
    }

    public void setManagepersonname(String managepersonname) {
        this.managepersonname = managepersonname;
    }

    /**
     * Returns an empty string instead of null, so list rows that show it as a title never receive
     * null.
     */
    public String getHomevisitscontent() {
        if (talkcontent == null) {
            return "";
        }
        return talkcontent;
    }

    public void setHomevisitscontent(String talkcontent) {
        this.talkcontent = talkcontent;
    }

    public String getHomevisitsaddress() {
        return homevisitsaddress;
    }

    public void setHomevisitsaddress(String homevisitsaddress) {
        this.homevisitsaddress = homevisitsaddress;
    }

    /**
     * The visit time is the record's creation time.
     */
    public String getHomevisitstime() {
        return createtime;
    }

    public void setHomevisitstime(String createtime) {
        this.createtime = createtime;
    }

    public List<String> getHomerecordurl() {
        return homerecordurl;
    }

    public void setHomerecordurl(List<String> homerecordurl) {
        this.homerecordurl = homerecordurl;
    }

    public List<String> getHomevisitspicurl() {
        return homevisitspicurl;
    }

    public void setHomevisitspicurl(List<String> homevisitspicurl) {
        this.homevisitspicurl = homevisitspicurl;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }
}
