package com.brilanix.customer.model.response.aboutMine;

import java.io.Serializable;

/**
 * The person's profile. sex is 01.MAN, 02.WOMAN or another value; creditScore may be absent.
 */
public class UserInfoResponse implements Serializable {

    private String name;
    private String mobile;
    /**
     * Handle values other than 01.MAN and 02.WOMAN as well.
     */
    private String sex;
    /**
     * creditScore is text and may be null, so check it before showing or parsing.
     */
    private String creditScore;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getCreditScore() {
        return creditScore;
    }
}
