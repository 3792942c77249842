package com.eltarix.quitcrackserver.model.bean;

import java.io.Serializable;

/**
 * An id and name pair from the server's choice lists (reasons, rules, witnesses, relations, service
 * centres). result is set on the phone only: "0" or "1" for a drug test row.
 */
public class SimpleBean implements Serializable {
    private String id;
    private String name;
    private String ordercode;
    private String relationship;
    private String result;

    public SimpleBean() {
    }

    public SimpleBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
