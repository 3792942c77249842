/*
 * Mutable holder for the full detail of one care request, with a plain getter and setter for each
 * field. It carries an id, the manager id, the person's display name and a photo string. It also
 * has two parallel field groups: m_ for the request side (type, reason, start and end time,
 * content, aim, place, and the int application result m_assistopnion), and s_ for the same items
 * on the staff handling side, plus the int handling result s_assisthandle.
 */
package com.eltarix.quitcrackserver.view.main.help.bean;

public class HelpDetailBean {
    /**
     * Both ids are Strings here, whereas HelpAssessBean keeps its id as an int, so an id passed
     * between the two beans needs converting.
     */
    private String id;
    private String managepersonid;
    private String idname;//关怀人员
    private String m_assisttype;//帮扶类型
    /**
     * The field, getter and setter all keep the spelling applyreaosn, so any property name derived
     * from them must use that spelling too.
     */
    private String m_applyreaosn;//关怀理由
    private String m_assiststarttime;//关怀开始时间
    private String m_assistendtime;//关怀结束时间
    /**
     * The contnet spelling is likewise shared by m_assistcontnet and s_assistcontnet and by their
     * accessors.
     */
    private String m_assistcontnet;//关怀内容
    private String m_assistaim;//关怀目标
    private String m_assistplace;//关怀地点
    private String s_assisttype;//帮扶类型
    private String s_assistreason;//帮扶理由
    /**
     * The handling result is an int, so an unset value reads as 0, the same as a stored 0.
     */
    private int s_assisthandle;//上班人员处理结果
    private String s_assiststarttime;//帮扶开始时间
    private String s_assistendtime;//帮扶结束时间
    private String s_assistcontnet;//帮扶内容
    private String s_assistaim;//帮扶目标
    private String s_assistplace;//帮扶地点
    /**
     * The application result is also an int that defaults to 0 when never set.
     */
    private int m_assistopnion;//申请结果
    /**
     * The avatar is stored as an opaque string, and the bean does not check its form.
     */
    private String photo;//头像

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getS_assisttype() {
        return s_assisttype;
    }

    public void setS_assisttype(String s_assisttype) {
        this.s_assisttype = s_assisttype;
    }

    public int getM_assistopnion() {
        return m_assistopnion;
    }

    public void setM_assistopnion(int m_assistopnion) {
        this.m_assistopnion = m_assistopnion;
    }

    public String getS_assistreason() {
        return s_assistreason;
    }

    public void setS_assistreason(String s_assistreason) {
        this.s_assistreason = s_assistreason;
    }

    public int getS_assisthandle() {
        return s_assisthandle;
    }

    public void setS_assisthandle(int s_assisthandle) {
        this.s_assisthandle = s_assisthandle;
    }

    public String getS_assiststarttime() {
        return s_assiststarttime;
    }

    public void setS_assiststarttime(String s_assiststarttime) {
        this.s_assiststarttime = s_assiststarttime;
    }

    public String getS_assistendtime() {
        return s_assistendtime;
    }

    public void setS_assistendtime(String s_assistendtime) {
        this.s_assistendtime = s_assistendtime;
    }

    public String getS_assistcontnet() {
        return s_assistcontnet;
    }

    public void setS_assistcontnet(String s_assistcontnet) {
        this.s_assistcontnet = s_assistcontnet;
    }

    public String getS_assistaim() {
        return s_assistaim;
    }

    public void setS_assistaim(String s_assistaim) {
        this.s_assistaim = s_assistaim;
    }

    public String getS_assistplace() {
        return s_assistplace;
    }

    public void setS_assistplace(String s_assistplace) {
        this.s_assistplace = s_assistplace;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getM_assisttype() {
        return m_assisttype;
    }

    public void setM_assisttype(String m_assisttype) {
        this.m_assisttype = m_assisttype;
    }

    public String getM_applyreaosn() {
        return m_applyreaosn;
    }

    public void setM_applyreaosn(String m_applyreaosn) {
        this.m_applyreaosn = m_applyreaosn;
    }

    public String getM_assiststarttime() {
        return m_assiststarttime;
    }

    public void setM_assiststarttime(String m_assiststarttime) {
        this.m_assiststarttime = m_assiststarttime;
    }

    public String getM_assistendtime() {
        return m_assistendtime;
    }

    public void setM_assistendtime(String m_assistendtime) {
        this.m_assistendtime = m_assistendtime;
    }

    public String getM_assistcontnet() {
        return m_assistcontnet;
    }

    public void setM_assistcontnet(String m_assistcontnet) {
        this.m_assistcontnet = m_assistcontnet;
    }

    public String getM_assistaim() {
        return m_assistaim;
    }

    public void setM_assistaim(String m_assistaim) {
        this.m_assistaim = m_assistaim;
    }

    public String getM_assistplace() {
        return m_assistplace;
    }

    public void setM_assistplace(String m_assistplace) {
        this.m_assistplace = m_assistplace;
    }
}
