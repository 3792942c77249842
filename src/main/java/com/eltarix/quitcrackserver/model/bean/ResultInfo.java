/*
 * Carries the outcome of an operation as a message, an int state type with a string state value,
 * and optional update, url and validation result strings; every field is a plain get/set pair with
 * no checks.
 */
package com.eltarix.quitcrackserver.model.bean;

public class ResultInfo {

    /**
     * stateMsg:描述操作信息
     * url:更新路径
     */
    private String stateMsg,url,update,validationResults;
    /**
     * Primitive int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int stateType;
    private String stateValue;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public String getStateValue() {
        return stateValue;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getValidationResults() {
        return validationResults;
    }

    public void setValidationResults(String validationResults) {
        this.validationResults = validationResults;
    }
}
