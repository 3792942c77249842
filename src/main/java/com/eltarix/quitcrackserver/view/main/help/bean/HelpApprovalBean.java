/*
 * Holds the eleven string fields of one care approval record, all set together through the single
 * constructor. The class declares no getters or setters, so after construction the private fields
 * are reachable only through reflection.
 */
package com.eltarix.quitcrackserver.view.main.help.bean;

public class HelpApprovalBean {
    private String managepersonid;//关怀人id
    private String staffid;//上班人员id
    private String m_applyid;//关怀id
    private String s_assisttype;//关怀类型
    private String s_assistreason;//关怀理由
    private String s_assistaim;//关怀目标
    private String s_assiststarttime;//关怀开始时间
    private String s_assistendtime;//关怀结束时间
    private String s_assistcontnet;//关怀内容
    private String s_linkednews;//关联新闻链接
    private String s_assistplace;//关怀地点

    /**
     * Arguments map one to one, in declaration order, to the fields of the same names. Every
     * parameter is a String, so two swapped arguments still compile and silently land in the wrong
     * fields.
     */
    public HelpApprovalBean(String managepersonid, String staffid, String m_applyid, String s_assisttype, String s_assistreason, String s_assistaim, String s_assiststarttime, String s_assistendtime, String s_assistcontnet, String s_linkednews, String s_assistplace) {
        this.managepersonid = managepersonid;
        this.staffid = staffid;
        this.m_applyid = m_applyid;
        this.s_assisttype = s_assisttype;
        this.s_assistreason = s_assistreason;
        this.s_assistaim = s_assistaim;
        this.s_assiststarttime = s_assiststarttime;
        this.s_assistendtime = s_assistendtime;
        this.s_assistcontnet = s_assistcontnet;
        this.s_linkednews = s_linkednews;
        this.s_assistplace = s_assistplace;
    }
}
