/*
 * Holds one leave or place-change application with its person, dates, reasons, opinions and the
 * current and new places. Most accessors store and return values unchanged, but four do more.
 * getExecute_now and getExecute_new fall back to nowplacename and newplacename when their own
 * field is null or empty, getCreatetime cuts the stored timestamp to its first ten characters, and
 * getPersontype returns TextUtil.getPersonLevel of the stored int instead of the raw value.
 */
package com.eltarix.quitcrackserver.model.bean;

import com.eltarix.quitcrackserver.util.TextUtil;

import java.io.Serializable;

public class LeaveApproveBean implements Serializable {
    private int id;
    private String managepersonid;
    private String idname;
    private int persontype;
    private String idCardnumber;
    private String endtime;
    private String photo;
    private String leavereason;
    private String leavestarttime;
    private String leaveendtime;
    private String sicklevetime;
    private String applytime;
    private String nowplacename;
    /**
     * nowplacename and newplacename have no accessors of their own; they are read only as
     * fallbacks by getExecute_now and getExecute_new.
     */
    private String newplacename;
    private String execute_new;
    private String execute_now;
    private String destination;//外出就医地点
    private String reportendtime;//到岗时间
    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * The property keeps a capital C as idCardnumber, unlike idcardnumber in the other beans, so
     * any mapping code must use this exact spelling.
     */
    public String getIdCardnumber() {
        return idCardnumber;
    }

    public void setIdCardnumber(String idCardnumber) {
        this.idCardnumber = idCardnumber;
    }

    private String groupopinion;//组长意见
    private String leaderopinion;//领导意见
    private String changereason;//变更理由
    private String createtime;//创建时间

    public String getGroupopinion() {
        return groupopinion;
    }

    public void setGroupopinion(String groupopinion) {
        this.groupopinion = groupopinion;
    }

    public String getLeaderopinion() {
        return leaderopinion;
    }

    public void setLeaderopinion(String leaderopinion) {
        this.leaderopinion = leaderopinion;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Requires createtime to be non-null and at least ten characters long: null throws
     * NullPointerException and a shorter string throws StringIndexOutOfBoundsException. A
     * 19-character value in yyyy-MM-dd HH:mm:ss layout returns only its leading yyyy-MM-dd part.
     */
    public String getCreatetime() {
        return createtime.substring(0,10);
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getReportendtime() {
        return reportendtime;
    }

    public void setReportendtime(String reportendtime) {
        this.reportendtime = reportendtime;
    }

    public String getChangereason() {
        return changereason;
    }

    public void setChangereason(String changereason) {
        this.changereason = changereason;
    }

    public String getExecute_new() {
        // An empty string counts as missing, so execute_new = "" with newplacename = "B" returns
        // "B"; when both are missing the result is newplacename, which may itself be null or
        // empty.
        if (execute_new == null||"".equals(execute_new))
            return newplacename;
        return execute_new;
    }

    public void setExecute_new(String execute_new) {
        this.execute_new = execute_new;
    }

    public String getExecute_now() {
        // Uses the same fallback rule as getExecute_new, with nowplacename in place of
        // newplacename.
        if (execute_now == null||"".equals(execute_now))
            return nowplacename;
        return execute_now;
    }

    public void setExecute_now(String execute_now) {
        this.execute_now = execute_now;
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

    public String getIdname() {
        return idname;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    /**
     * Returns the level from TextUtil.getPersonLevel rather than the stored type, so
     * setPersontype(x) followed by getPersontype() need not give x back.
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

    public String getLeavereason() {
        return leavereason;
    }

    public void setLeavereason(String leavereason) {
        this.leavereason = leavereason;
    }

    public String getLeavestarttime() {
        return leavestarttime;
    }

    public void setLeavestarttime(String leavestarttime) {
        this.leavestarttime = leavestarttime;
    }

    public String getLeaveendtime() {
        return leaveendtime;
    }

    public void setLeaveendtime(String leaveendtime) {
        this.leaveendtime = leaveendtime;
    }

    public String getSicklevetime() {
        return sicklevetime;
    }

    public void setSicklevetime(String sicklevetime) {
        this.sicklevetime = sicklevetime;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }
}
