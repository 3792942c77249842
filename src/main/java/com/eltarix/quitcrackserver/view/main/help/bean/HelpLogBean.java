/*
 * Mutable holder for one care log entry: diary text, a sign value, the sign-in time and the
 * fill-in time as strings, plus a list of image link strings, with plain accessors only.
 */
package com.eltarix.quitcrackserver.view.main.help.bean;

import java.util.List;

public class HelpLogBean {
    private String assistdiary;
    private String assistsign;
    private String assistsigntime;//签到时间
    private String filltime;//填报时间
    private List<String> helpurl;//图片链接

    public String getAssistdiary() {
        return assistdiary;
    }

    public void setAssistdiary(String assistdiary) {
        this.assistdiary = assistdiary;
    }

    public String getAssistsign() {
        return assistsign;
    }

    public void setAssistsign(String assistsign) {
        this.assistsign = assistsign;
    }

    public String getAssistsigntime() {
        return assistsigntime;
    }

    public void setAssistsigntime(String assistsigntime) {
        this.assistsigntime = assistsigntime;
    }

    public String getFilltime() {
        return filltime;
    }

    public void setFilltime(String filltime) {
        this.filltime = filltime;
    }

    public List<String> getHelpurl() {
        return helpurl;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getHelpurl. The field stays null until this setter is called.
     */
    public void setHelpurl(List<String> helpurl) {
        this.helpurl = helpurl;
    }
}
