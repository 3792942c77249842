/*
 * Holds a home visit captured on the phone and not yet uploaded. It implements Serializable
 * because HomeVisitCacheAdapter stores the whole list in the app cache. It is also passed as JSON
 * to HomeVisitAddActivity for editing. Every id is kept as a String, and image and recording
 * attachments are kept as lists of strings.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit.bean;

import java.io.Serializable;
import java.util.List;

public class HomeVisitRecordBeanCache implements Serializable {
    private String personname;
    private String managepersonid;
    private String homevisitscontent;
    private String homevisitsaddress;
    private String personid;
    private String homevisitstime;

    /**
     * Serializing this object also serializes these lists, so the list implementations must be
     * serializable; String elements already are.
     */
    private List<String> imageFiles;
    private List<String> recordFiles;

    /**
     * Lets code create an empty record and fill it through the setters.
     */
    public HomeVisitRecordBeanCache() {
    }

    /**
     * The argument order differs from the field order: managepersonid comes first and personname
     * sixth, so positional calls must follow this signature.
     */
    public HomeVisitRecordBeanCache(String managepersonid, String homevisitscontent, String homevisitsaddress, String personid, String homevisitstime, String personname, List<String> imageFiles, List<String> recordFiles) {
        this.managepersonid = managepersonid;
        this.homevisitscontent = homevisitscontent;
        this.homevisitsaddress = homevisitsaddress;
        this.personid = personid;
        this.homevisitstime = homevisitstime;
        this.personname = personname;
        this.imageFiles = imageFiles;
        this.recordFiles = recordFiles;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(String managepersonid) {
        this.managepersonid = managepersonid;
    }

    public String getHomevisitscontent() {
        return homevisitscontent;
    }

    public void setHomevisitscontent(String homevisitscontent) {
        this.homevisitscontent = homevisitscontent;
    }

    public String getHomevisitsaddress() {
        return homevisitsaddress;
    }

    public void setHomevisitsaddress(String homevisitsaddress) {
        this.homevisitsaddress = homevisitsaddress;
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    public String getHomevisitstime() {
        return homevisitstime;
    }

    public void setHomevisitstime(String homevisitstime) {
        this.homevisitstime = homevisitstime;
    }

    public List<String> getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(List<String> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public List<String> getRecordFiles() {
        return recordFiles;
    }

    public void setRecordFiles(List<String> recordFiles) {
        this.recordFiles = recordFiles;
    }
}
