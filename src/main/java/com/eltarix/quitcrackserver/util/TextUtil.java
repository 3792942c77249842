/*
 * Maps integer codes from records to display labels, icon resource ids or trimmed date strings for
 * the UI. Each method is a standalone switch with a fallback for unlisted codes, usually an empty
 * string. getManageState falls back to a dash placeholder, getPersonLevel to the low-danger icon,
 * and getUrineTestResult to plain text. Codes 0 and 1 of getUrineTestResult return coloured HTML
 * font markup. The date helpers keep the first ten characters of a timestamp string.
 */
package com.eltarix.quitcrackserver.util;

import com.eltarix.quitcrackserver.R;

public class TextUtil {
    /**
     * 管控状态
     *
     * @param status
     * @return
     */
    public static String getManageState(int status) {
        String strManType = "—— ——";
        // Codes 0 to 4 get labels; any other code, such as -1 or 5, keeps the dash placeholder.
        switch (status) {
            case 0:
                strManType = "待管控";
                break;
            case 1:
                strManType = "管控中";
                break;
            case 2:
                strManType = "终止";
                break;
            case 3:
                strManType = "中止";
                break;
            case 4:
                strManType = "解除";
                break;
        }
        return strManType;
    }

    /**
     * 人员等级
     *
     * @param level
     * @return
     */
    public static int getPersonLevel(int level) {
        int levelId = R.mipmap.icon_l_danger;
        // 0 maps to the high-danger icon, 1 to medium and 2 to low; any other level also gets the
        // low icon, so the default and case 2 agree.
        switch (level) {
            case 0:
                levelId = R.mipmap.icon_h_danger;
                break;
            case 1:
                levelId = R.mipmap.icon_m_danger;
                break;
            case 2:
                levelId = R.mipmap.icon_l_danger;
                break;
        }
        return levelId;
    }

    /**
     * 定期评估用藥接收情況
     *
     * @param status
     * @return
     */
    public static String getIsreceive(int status) {
        String receive = "";
        // Here 0 means yes and 1 means no, the reverse of getDealType; any other code gives an
        // empty string.
        switch (status) {
            case 0:
                receive = "是";
                break;
            case 1:
                receive = "否";
                break;
            case 2:
                receive = "待处理";
                break;
        }
        return receive;
    }

    /**
     * 获取尿检名称
     *
     * @param testmode
     * @return
     */
    public static String getUrineTestName(int testmode) {
        String testmode_str = "";
        switch (testmode) {
            case 0:
                testmode_str = "定期尿检";
                break;
            case 1:
                testmode_str = "突击尿检";
                break;
        }
        return testmode_str;
    }

    /**
     * 获取尿检结果
     *
     * @param testmode
     * @return
     */
    public static String getUrineTestResult(int testmode) {
        String testmode_str = "<font color='#029688'>阴性</font>";
        // Codes 0 and 1 return font tags that show colour only when the caller renders them as
        // HTML. Any other code returns plain text, so the initial value is always overwritten.
        switch (testmode) {
            case 0:
                testmode_str = "<font color='#029688'>阴性</font>";
                break;
            case 1:
                testmode_str = "<font color='#ff0000'>阳性</font>";
                break;
            default:
                testmode_str = "无结果";
                break;
        }
        return testmode_str;
    }

    /**
     * 管控時間
     *
     * @param manStatus
     * @param manageTime
     * @return
     */
    public static String getManageTime(int manStatus, String manageTime) {
        String time = "暂无";
        // A date appears only for statuses 0, 1 and 3 with a string of at least ten characters,
        // and only its first ten are kept. Statuses 2 and 4, or shorter strings, keep the
        // placeholder.
        if (manageTime != null && manageTime.length() >= 10) {
            switch (manStatus) {
                case 0:
                    time = manageTime.substring(0, 10);
                    break;
                case 1:
                    time = manageTime.substring(0, 10);
                    break;
                case 3:
                    time = manageTime.substring(0, 10);
                    break;
            }
        }
        return time;
    }

    /**
     * 时间
     *
     * @return
     */
    public static String getTime(String time) {
        // Strings of ten or more characters are cut to their first ten. Null, empty, or the
        // sentinel value compared below become the no-value text, and a shorter non-empty string
        // is returned unchanged.
        if (time != null && time.length() >= 10)
            time = time.substring(0, 10);
        if (null == time || time.equals("0001-01-01") || "".equals(time))
            time = "无";
        return time;
    }


    /**
     * 获取帮扶类型
     *
     * @param type
     * @return
     */
    public static String getHelpType(int type) {
        String typeStr = "";
        // Only codes 0 and 1 are labelled; others give an empty string, as in getAssessmentType.
        switch (type) {
            case 0:
                typeStr = "推荐培训";
                break;
            case 1:
                typeStr = "推荐就业";
                break;
        }
        return typeStr;
    }


    /**
     * 获取人员类型
     * 0:社区戒毒 1:社区康复 2:一般管控 3:自愿戒毒
     *
     * @param type
     * @return
     */
    public static String getManageType(int type) {
        String strManType = "";
        switch (type) {
            case 0:
                strManType = "社区戒毒";
                break;
            case 1:
                strManType = "社区康复";
                break;
            case 2:
                strManType = "一般管控";
                break;
            case 3:
                strManType = "自愿戒毒";
                break;
        }
        return strManType;
    }

    public static String getSex(int sex) {
        String strSex = "";
        // 1 maps to male and 0 to female; other codes give an empty string.
        switch (sex) {
            case 1:
                strSex = "男";
                break;
            case 0:
                strSex = "女";
                break;
        }
        return strSex;
    }


    /**
     * 定期评估是否需要进行进一步处理
     *
     * @param status
     * @return
     */
    public static String getDealType(int status) {
        String deal = "";
        // 0 means no, 1 means yes and 2 means pending; other codes give an empty string.
        switch (status) {
            case 0:
                deal = "否";
                break;
            case 1:
                deal = "是";
                break;
            case 2:
                deal = "待处理";
                break;
        }
        return deal;
    }


    /**
     * 获取评估类型
     *
     * @param type
     * @return
     */
    public static String getAssessmentType(int type) {
        String typeStr = "";
        switch (type) {
            case 0:
                typeStr = "定期评估";
                break;
            case 1:
                typeStr = "综合评估";
                break;
        }
        return typeStr;
    }

}
