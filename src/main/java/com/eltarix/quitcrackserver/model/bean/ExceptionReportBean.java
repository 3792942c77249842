/*
 * Builds one log record at construction time by combining the caller's log type, action code,
 * title and content with values read from the running app: the logged-in user, app version, device
 * id and a device description. No getters or setters are declared, so the values are fixed once
 * the constructor returns.
 */
package com.eltarix.quitcrackserver.model.bean;

import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.DeviceUtil;

import io.base.xmvp.view.base.CoreApplication;

import java.util.Date;

public class ExceptionReportBean {
    private int managepersonid;
    private int apptype;
    private int logtype;
    private int actioncode;
    private String logdatetime;
    private String servicecenterid;
    private String appversion;
    private String pushtime;
    private String devicename;
    private String deviceid;
    private String logtitle;
    private String logcontent;

    /**
     * @param logtype    日志类型
     * @param actioncode 动作码
     * @param logtitle   日志标题
     * @param logcontent 日志内容
     */
    public ExceptionReportBean(int logtype, int actioncode, String logtitle, String logcontent) {
        // Reads the current user from the application singleton; before the first login there is none.
        UserBean user = CoreApplication.getInstance().user;
        // With no user, managepersonid stays 0 and servicecenterid stays null.
        if (user != null) {
            this.managepersonid = user.getId();
            this.servicecenterid = user.getServicecenterid();
        }
        // apptype is the same constant for every report; callers cannot choose it.
        this.apptype = 3;
        this.logtype = logtype;
        this.actioncode = actioncode;
        // logdatetime and pushtime come from two separate Date objects, so they can differ by the
        // time between the two calls.
        this.logdatetime = DateUtils.FULL_DATA2.format(new Date());
        this.appversion = CoreApplication.getInstance().AppVersion;
        this.pushtime = DateUtils.FULL_DATA2.format(new Date());
        this.devicename = DeviceUtil.getDeviceBrand() + " | " + DeviceUtil.getSystemModel() + " | Adnroid" + DeviceUtil.getSystemVersion();
        this.deviceid = CoreApplication.getInstance().DeviceId;
        this.logtitle = logtitle;
        this.logcontent = logcontent;
    }
}
