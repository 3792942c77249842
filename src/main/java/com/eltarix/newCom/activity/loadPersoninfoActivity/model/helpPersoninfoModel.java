/*
 * Holds one helper of a managed person: an id plus name, relationship, phone number, address and
 * creation-time text. The constructor sets every field once, and the getters only read them.
 */
package com.eltarix.newCom.activity.loadPersoninfoActivity.model;

/**
 * One helper (relative or contact) of a managed person, as parsed from getloadhelpPersoninfo.
 */
public class helpPersoninfoModel {
    private int id;
    private String name;
    private String relationship;
    private String phonenumber;
    private String address;
    /**
     * Creation time is kept as display text; no date parsing happens here.
     */
    private String createtimestr;

    /**
     * Arguments are stored as given, with no null or format checks.
     */
    public helpPersoninfoModel(int id, String name, String relationship, String phonenumber,
                               String address, String createtimestr) {
        this.id = id;
        this.name = name;
        this.relationship = relationship;
        this.phonenumber = phonenumber;
        this.address = address;
        this.createtimestr = createtimestr;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }
}
