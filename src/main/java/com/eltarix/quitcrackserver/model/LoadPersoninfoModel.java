/*
 * A Serializable holder for the summary counts and text shown for one person. Each field is set as
 * a string, and most getters return it with the unit 次 appended.
 */
package com.eltarix.quitcrackserver.model;

import java.io.Serializable;

/**
 * 加载人员基本信息数据模型
 */
public class LoadPersoninfoModel implements Serializable {
    /**
     * Nine of the twelve fields get the 次 suffix from their getters; managetype, agreementstr and
     * lawfilestr are returned exactly as stored.
     */
    private String actualurinetes;  //实测尿检，次数
    private String agreementstr;    //协议管理
    private String lawfilestr;      //法律文书
    private String leavecount;   //休假，次数
    private String managetype;
    private String nourine;      //例行不尿检
    private String regularassess;     //定期评估
    private String riskassess;      //风险评估
    private String signstr;//分类签字
    private String talkcount;    //谈话训诫
    private String exhortcount;
    private String changecount;

    public String getManagetype() {
        return managetype;
    }

    public void setManagetype(String managetype) {
        this.managetype = managetype;
    }

    public String getAgreementstr() {
        return agreementstr;
    }

    public void setAgreementstr(String agreementstr) {
        this.agreementstr = agreementstr;
    }

    public String getLawfilestr() {
        return lawfilestr;
    }

    public void setLawfilestr(String lawfilestr) {
        this.lawfilestr = lawfilestr;
    }

    /**
     * String concatenation turns a null field into "null次", so an unset count still reads as a
     * non-null string.
     */
    public String getActualurinetes() {
        return actualurinetes + "次";
    }

    /**
     * Setters store the value bare, so copying a value through its getter and back doubles the
     * suffix: "3" reads as "3次", and once stored again it reads as "3次次".
     */
    public void setActualurinetes(String actualurinetes) {
        this.actualurinetes = actualurinetes;
    }

    public String getNourine() {
        return nourine  + "次";
    }

    public void setNourine(String nourine) {
        this.nourine = nourine;
    }

    public String getLeavecount() {
        return leavecount  + "次";
    }

    public void setLeavecount(String leavecount) {
        this.leavecount = leavecount;
    }

    public String getSignstr() {
        return signstr + "次";
    }

    public void setSignstr(String signstr) {
        this.signstr = signstr;
    }

    public String getRegularassess() {
        return regularassess + "次";
    }

    public void setRegularassess(String regularassess) {
        this.regularassess = regularassess;
    }

    public String getRiskassess() {
        return riskassess + "次";
    }

    public void setRiskassess(String riskassess) {
        this.riskassess = riskassess;
    }

    public String getTalkcount() {
        return talkcount + "次";
    }

    public void setTalkcount(String talkcount) {
        this.talkcount = talkcount;
    }

    public String getExhortcount() {
        return exhortcount + "次";
    }

    public void setExhortcount(String exhortcount) {
        this.exhortcount = exhortcount;
    }

    public String getChangecount() {
        return changecount + "次";
    }

    public void setChangecount(String changecount) {
        this.changecount = changecount;
    }
}
