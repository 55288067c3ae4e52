/*
 * Holds one contact's name and phone number with an id, as three fields with plain accessors.
 */
package com.zenvolio.app.database.bean;

/**
 * A contact read from the phone book.
 */
public class PhoneContact {
    private Long id;
    private String name;
    /**
     * Stored exactly as given, with no normalising of spaces or prefixes, so the same number
     * written two ways compares unequal.
     */
    private String phoneNum;

    public PhoneContact() {
    }

    public PhoneContact(Long id, String name, String phoneNum) {
        this.id = id;
        this.name = name;
        this.phoneNum = phoneNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
