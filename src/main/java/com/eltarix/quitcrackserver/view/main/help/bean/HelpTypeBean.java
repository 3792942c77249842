/*
 * Holds one care type entry: an int id, a display name and an ordering code kept as a String, with
 * plain accessors.
 */
package com.eltarix.quitcrackserver.view.main.help.bean;

public class HelpTypeBean {
    private int id;
    private String assisttypename;
    /**
     * Because the ordering code is a String, comparing it as text puts "10" before "9".
     */
    private String ordercode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAssisttypename() {
        return assisttypename;
    }

    public void setAssisttypename(String assisttypename) {
        this.assisttypename = assisttypename;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }
}
