/*
 * Holds one managed person's detail record across person, control and stage sections, and most
 * getters turn the stored raw value into display text rather than returning it. Time getters put a
 * label in front of the TextUtil.getTime result. Name and date getters replace null with 无, and
 * the date ones keep only the first ten characters. Stage getters hand their int codes to
 * TextUtil. For these converting getters, passing a getter's result back to its setter changes the
 * stored value.
 */
package com.eltarix.quitcrackserver.model.bean;

import com.eltarix.quitcrackserver.util.TextUtil;

import java.io.Serializable;

public class PersonManageDetailBean implements Serializable {

    /**
     * 人员信息
     */
    private String nickname;
    private String assessmentendtime;//评估结束时间
    private String talkendtime;//谈话结束时间
    private String exhorttime;//劝诫时间
    private String risktime;//最新评估时间
    private String actualurinetesttime_max;//最新尿检时间
    private String actualurinetesttime_min;//上次尿检时间
    private String leavestarttime;//最新请假时间
    /**
     * Read and written through getHomevisittime and setHomevisittime, whose names differ from this
     * field's name.
     */
    private String homevisitstime_max;//最新家访时间
    /**
     * 管控人员信息
     */
    private String anothername; // 别名
    private String seizedtime;//实际收戒时间
    private String drugtime;//实际戒毒时间
    private String drupname;//主要滥用毒品
    private String drupsourcename;//毒品来源
    private String drupcapitalsname;//毒品品类
    private String agreementtime;//协议签订时间


    /**
     * 阶段信息
     */
    private String createtime;//最新变动时间
    private String documentnumber;//文书编号
    private String managestarttime;
    private String manageendtime;
    private int managestatus;//阶段状态
    /**
     * Not returned by getManagetype; it is read only as the first argument to
     * TextUtil.getManageTime in the stage start and end getters, and stays 0 until setManagetype
     * is called.
     */
    private int managetype; //管控类型
    /**
     * Returned by both getTypename and getManagetype.
     */
    private String typename;


    private String integral; //积分
    private String managepersonid;//管控人员编号

    /**
     * Label plus TextUtil.getTime output; getAssessmentendtime uses the same label, so the two
     * results differ only in the time part.
     */
    public String getRisktime() {
        return "最新评估时间："+ TextUtil.getTime(risktime);
    }

    public void setRisktime(String risktime) {
        this.risktime = risktime;
    }

    public String getTypename() {
      return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * 最新家访时间
     */
    public String getHomevisittime() {
        // Null gives the label followed by 无; any other value, including an empty string, is
        // appended raw without passing through TextUtil.getTime, unlike the other time getters.
        return  homevisitstime_max==null?"最新家访时间：无":"最新家访时间："+homevisitstime_max;
    }

    public void setHomevisittime(String homevisitstime_max) {
        this.homevisitstime_max = homevisitstime_max;
    }

    /**
     * 最新请假时间
     */
    public String getLeavestarttime() {
        return "最新请假时间："+ TextUtil.getTime(leavestarttime);
    }

    public void setLeavestarttime(String leavestarttime) {
        this.leavestarttime = leavestarttime;
    }

    public String getCreatetime() {
        return "最新变更时间："+ TextUtil.getTime(createtime);
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getManagepersonid() {
        return managepersonid;
    }

    public void setManagepersonid(String managepersonid) {
        this.managepersonid = managepersonid;
    }

    /**
     * 文书编号
     */
    public String getDocumentnumber() {
        return documentnumber;
    }

    public void setDocumentnumber(String documentnumber) {
        this.documentnumber = documentnumber;
    }

    /**
     * 阶段开始时间
     */
    public String getManagestarttime() {
        // The result depends on managetype at the moment of this call, so a bean whose
        // setManagetype was never called passes 0; getManageendtime works the same way.
        return TextUtil.getManageTime(managetype, managestarttime);
    }

    public void setManagestarttime(String managestarttime) {
        this.managestarttime = managestarttime;
    }

    public String getManageendtime() {
        return TextUtil.getManageTime(managetype, manageendtime);
    }

    public void setManageendtime(String manageendtime) {
        this.manageendtime = manageendtime;
    }


    /**
     * @return 返回阶段
     */
    public String getManagetype() {

        // Returns the stage name from typename, the same value as getTypename, not the int given
        // to setManagetype.
        return typename;
    }

    public void setManagetype(int managetype) {
        this.managetype = managetype;
    }

    //管控状态
    public String getManagestatus() {
        // The int code, 0 if never set, is turned into text by TextUtil.getManageState.
        return TextUtil.getManageState(managestatus);
    }

    public void setManagestatus(int managestatus) {
        this.managestatus = managestatus;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getAgreementtime() {
        return "协议签订时间："+TextUtil.getTime(agreementtime);
    }

    public String getAgreementtimes() {
        // Null gives 无; otherwise the first ten characters are kept, so a value shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException. getSeizedtime and
        // getDrugtime apply the same rule.
        return agreementtime==null?"无":agreementtime.substring(0,10);
    }

    public void setAgreementtime(String agreementtime) {
        this.agreementtime = agreementtime;
    }

    public String getAnothername() {
        // Only null is replaced by 无; an empty string is returned as it is. The nickname and drug
        // name getters work the same way.
        return anothername==null?"无":anothername;
    }

    public void setAnothername(String anothername) {
        this.anothername = anothername;
    }

    public String getNickname() {
        return nickname==null?"无":nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSeizedtime() {
        return seizedtime==null?"无":seizedtime.substring(0,10);
    }

    public void setSeizedtime(String seizedtime) {
        this.seizedtime = seizedtime;
    }

    public String getDrugtime() {
        return drugtime==null?"无":drugtime.substring(0,10);
    }

    public void setDrugtime(String drugtime) {
        this.drugtime = drugtime;
    }

    public String getDrupname() {
        return drupname==null?"无":drupname;
    }

    public void setDrupname(String drupname) {
        this.drupname = drupname;
    }

    public String getDrupsourcename() {
        return drupsourcename==null?"无":drupsourcename;
    }

    public void setDrupsourcename(String drupsourcename) {
        this.drupsourcename = drupsourcename;
    }

    public String getDrupcapitalsname() {
        return drupcapitalsname==null?"无":drupcapitalsname;
    }

    public void setDrupcapitalsname(String drupcapitalsname) {
        this.drupcapitalsname = drupcapitalsname;
    }

    public String getActualurinetesttime_max() {
        // The _max field feeds the latest urine test label and the _min field the previous one.
        return "最新尿检时间："+ TextUtil.getTime(actualurinetesttime_max);
    }

    public void setActualurinetesttime_max(String actualurinetesttime_max) {
        this.actualurinetesttime_max = actualurinetesttime_max;
    }

    public String getActualurinetesttime_min() {
        return "上次尿检时间："+ TextUtil.getTime(actualurinetesttime_min);
    }

    public void setActualurinetesttime_min(String actualurinetesttime_min) {
        this.actualurinetesttime_min = actualurinetesttime_min;
    }

    public String getExhorttime() {
        return "最新劝诫时间："+ TextUtil.getTime(exhorttime);
    }

    public void setExhorttime(String exhorttime) {
        this.exhorttime = exhorttime;
    }

    public String getTalkendtime() {
        return "最新谈话时间："+ TextUtil.getTime(talkendtime);
    }



    public void setTalkendtime(String talkendtime) {
        this.talkendtime = talkendtime;
    }

    public String getAssessmentendtime() {
        return "最新评估时间："+ TextUtil.getTime(assessmentendtime);
    }

    public void setAssessmentendtime(String assessmentendtime) {
        this.assessmentendtime = assessmentendtime;
    }
}
