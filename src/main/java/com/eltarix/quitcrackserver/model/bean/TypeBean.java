/*
 * Serializable pairing of an id with a test person name and a drug name, with a readable toString.
 */
package com.eltarix.quitcrackserver.model.bean;

import java.io.Serializable;

public class TypeBean  implements Serializable {
    private String id;
    private String TestPersName;
    private String drupname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTestPersName() {
        return TestPersName;
    }

    public void setTestPersName(String testPersName) {
        // The field name starts with a capital letter, so it differs from the parameter and needs
        // no this prefix.
        TestPersName = testPersName;
    }

    public String getDrupname() {
        return drupname;
    }

    public void setDrupname(String drupname) {
        this.drupname = drupname;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, for example id='null'.
        return "TypeBean{" +
                "id='" + id + '\'' +
                ", TestPersName='" + TestPersName + '\'' +
                ", drupname='" + drupname + '\'' +
                '}';
    }
}
