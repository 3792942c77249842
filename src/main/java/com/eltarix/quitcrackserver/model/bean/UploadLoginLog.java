/*
 * Collects one login report: app and device details, network state, the chosen site id, and the
 * account, time, result and wait time of both the HTTP login and the 极光 login. Apart from staffid,
 * fields can only be set through methods here; nothing in the class reads them back.
 */
package com.eltarix.quitcrackserver.model.bean;

public class UploadLoginLog {
    private String appname; //应用名称
    private String appedition;//应用版本
    private String devicename;//设备名称
    private String networkstate;//当前网络状态
    private String loginaccount;//HTTP登陆账号
    private String logintime;//HTTP登陆时间
    private String loginresult;//HTTP登陆结果
    /**
     * Wait durations are long values with no unit fixed here, and they read 0 if never set;
     * jgloginlong works the same way.
     */
    private long loginlong;//HTTP请求等待时长
    private String jglogintime;//极光登陆时间
    private String jgloginresult;//极光登陆结果
    private long jgloginlong;//极光请求等待时长
    private String staffid;//场所选定ID
    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setAppedition(String appedition) {
        this.appedition = appedition;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public void setNetworkstate(String networkstate) {
        this.networkstate = networkstate;
    }

    public void setLoginaccount(String loginaccount) {
        this.loginaccount = loginaccount;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }

    public void setLoginresult(String loginresult) {
        this.loginresult = loginresult;
    }

    public void setLoginlong(long loginlong) {
        this.loginlong = loginlong;
    }

    public void setJglogintime(String jglogintime) {
        this.jglogintime = jglogintime;
    }

    public void setJgloginresult(String jgloginresult) {
        this.jgloginresult = jgloginresult;
    }

    public void setJgloginlong(long jgloginlong) {
        this.jgloginlong = jgloginlong;
    }
}
