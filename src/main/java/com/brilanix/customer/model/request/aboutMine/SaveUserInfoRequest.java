package com.brilanix.customer.model.request.aboutMine;

/**
 * Saves the profile of the user in basicStr: name and sex (01.MAN or 02.WOMAN).
 */
public class SaveUserInfoRequest {

    private String basicStr;
    private String name;
    private String sex;

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Send the whole code with its prefix, e.g. 01.MAN, not MAN alone.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }
}
