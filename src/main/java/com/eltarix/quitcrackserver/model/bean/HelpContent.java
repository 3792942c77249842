/*
 * Pairs one help message with its time, both plain strings stored and returned unchanged.
 */
package com.eltarix.quitcrackserver.model.bean;

import java.io.Serializable;

public class HelpContent implements Serializable {
    private String recodetime;//求助时间

    private String helpcontent;//求助内容

    /**
     * The lowercase letter after get makes introspection derive the property name recodetime,
     * which matches the field.
     */
    public String getrecodetime() {
        return recodetime;
    }

    public void setrecodetime(String recodetime) {
        this.recodetime = recodetime;
    }

    public String getHelpcontent() {
        return helpcontent;
    }

    public void setHelpcontent(String helpcontent) {
        this.helpcontent = helpcontent;
    }
}
