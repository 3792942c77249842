/*
 * Holds a flat set of twenty int counters that travel together as one Serializable object, each
 * with one plain getter and setter and no checks or derived values. Nothing links the counters to
 * one another: setting one never changes another, and no total is computed here. The fields are
 * never initialised, so every counter reads 0 until its setter runs, and a count that was never
 * filled in cannot be told apart from a real zero.
 */
package com.eltarix.quitcrackserver.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape;
 * adding, removing or retyping a field makes streams written with the old shape fail to
 * deserialize with InvalidClassException.
 */
public class CountBean implements Serializable {
    /**
     * Field names start with a capital while the accessors follow bean naming, so bean
     * introspection sees this property as highRiskCount; code that maps by field name and code
     * that maps by accessor use different keys, and a rename must keep both in step.
     */
    private int HighRiskCount;
    private int MediumRiskCount;
    private int LowRiskCount;
    /**
     * These counters, like all the others, accept any int, negative values included, because the
     * setters store the argument unchanged.
     */
    private int MonthWaitUrineCount;
    private int ThreeNoUrineCount;
    private int WaitRiskCount;
    private int WaitPerfectCount;
    private int WaitReportCount;
    private int ReceiveChangeCount;
    /**
     * The four Help counters are independent fields; nothing requires them to add up to
     * PersonHelpCount or to any other value.
     */
    private int HelpApplyCount;
    private int HelpIngCount;
    private int HelpAssessCount;
    private int HelpEndCount;
    private int NotSignCount;
    private int OverdueUrineCount;
    private int LeaveApproveCount;
    private int PlaceChangeCount;

    private int WaitReceiverCount;//待接收数
    private int TuPersonCount;
    private int PersonHelpCount;

    /**
     * Every getter below returns its field directly and every setter overwrites it; none reads or
     * writes a second field.
     */
    public int getHighRiskCount() {
        return HighRiskCount;
    }

    public void setHighRiskCount(int highRiskCount) {
        HighRiskCount = highRiskCount;
    }

    public int getMediumRiskCount() {
        return MediumRiskCount;
    }

    public void setMediumRiskCount(int mediumRiskCount) {
        MediumRiskCount = mediumRiskCount;
    }

    public int getLowRiskCount() {
        return LowRiskCount;
    }

    public void setLowRiskCount(int lowRiskCount) {
        LowRiskCount = lowRiskCount;
    }

    public int getMonthWaitUrineCount() {
        return MonthWaitUrineCount;
    }

    public void setMonthWaitUrineCount(int monthWaitUrineCount) {
        MonthWaitUrineCount = monthWaitUrineCount;
    }

    public int getWaitRiskCount() {
        return WaitRiskCount;
    }

    public void setWaitRiskCount(int waitRiskCount) {
        WaitRiskCount = waitRiskCount;
    }

    public int getWaitPerfectCount() {
        return WaitPerfectCount;
    }

    public void setWaitPerfectCount(int waitPerfectCount) {
        WaitPerfectCount = waitPerfectCount;
    }

    public int getThreeNoUrineCount() {
        return ThreeNoUrineCount;
    }

    public void setThreeNoUrineCount(int threeNoUrineCount) {
        ThreeNoUrineCount = threeNoUrineCount;
    }

    public int getWaitReportCount() {
        return WaitReportCount;
    }

    public void setWaitReportCount(int waitReportCount) {
        WaitReportCount = waitReportCount;
    }

    public int getReceiveChangeCount() {
        return ReceiveChangeCount;
    }

    public void setReceiveChangeCount(int receiveChangeCount) {
        ReceiveChangeCount = receiveChangeCount;
    }

    public int getHelpApplyCount() {
        return HelpApplyCount;
    }

    public void setHelpApplyCount(int helpApplyCount) {
        HelpApplyCount = helpApplyCount;
    }

    public int getHelpIngCount() {
        return HelpIngCount;
    }

    public void setHelpIngCount(int helpIngCount) {
        HelpIngCount = helpIngCount;
    }

    public int getHelpAssessCount() {
        return HelpAssessCount;
    }

    public void setHelpAssessCount(int helpAssessCount) {
        HelpAssessCount = helpAssessCount;
    }

    public int getHelpEndCount() {
        return HelpEndCount;
    }

    public void setHelpEndCount(int helpEndCount) {
        HelpEndCount = helpEndCount;
    }

    public int getNotSignCount() {
        return NotSignCount;
    }

    public void setNotSignCount(int notSignCount) {
        NotSignCount = notSignCount;
    }

    public int getOverdueUrineCount() {
        return OverdueUrineCount;
    }

    public void setOverdueUrineCount(int overdueUrineCount) {
        OverdueUrineCount = overdueUrineCount;
    }

    public int getLeaveApproveCount() {
        return LeaveApproveCount;
    }

    public void setLeaveApproveCount(int leaveApproveCount) {
        LeaveApproveCount = leaveApproveCount;
    }

    public int getPlaceChangeCount() {
        return PlaceChangeCount;
    }

    public void setPlaceChangeCount(int placeChangeCount) {
        PlaceChangeCount = placeChangeCount;
    }

    public int getWaitReceiverCount() {
        return WaitReceiverCount;
    }

    public void setWaitReceiverCount(int waitReceiverCount) {
        WaitReceiverCount = waitReceiverCount;
    }

    public int getTuPersonCount() {
        return TuPersonCount;
    }

    public void setTuPersonCount(int tuPersonCount) {
        TuPersonCount = tuPersonCount;
    }

    public int getPersonHelpCount() {
        return PersonHelpCount;
    }

    public void setPersonHelpCount(int personHelpCount) {
        PersonHelpCount = personHelpCount;
    }
}
