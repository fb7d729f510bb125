package com.brilanix.customer.model.response.aboutMine;

/**
 * One cause a user can give for cancelling an order: its code and display name.
 */
public class GetOrderClosedCauseResponse {

    /**
     * Compare causes by code; name is the text shown.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
