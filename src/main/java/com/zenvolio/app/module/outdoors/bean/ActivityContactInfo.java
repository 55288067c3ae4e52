package com.zenvolio.app.module.outdoors.bean;

/**
 * One participant as a sign-up sends it in its "infos" JSON list: who goes, how to reach them,
 * their ID card number, gathering place and group.
 */
public class ActivityContactInfo {
    /** Id of the saved contact this participant was picked from, 0 when typed in. */
    private long contactId;
    private String name;
    private String phone;
    private int sex;
    private String identifyId;
    private String address;
    private String groupName;

    /**
     * The participant a saved contact stands for.
     */
    public static ActivityContactInfo ActivityContact2ActivityContactInfo(ActivityContact contact) {
        ActivityContactInfo info = new ActivityContactInfo();
        info.contactId = contact.getId();
        info.name = contact.getNickName();
        info.phone = contact.getMobile();
        info.sex = contact.getSex() == null ? 0 : contact.getSex();
        info.identifyId = contact.getIdentifyId();
        info.address = contact.getAddress();
        info.groupName = contact.getGroupName();
        return info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
