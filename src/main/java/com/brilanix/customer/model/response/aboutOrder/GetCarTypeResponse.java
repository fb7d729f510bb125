package com.brilanix.customer.model.response.aboutOrder;

/**
 * One vehicle type: its code and display name.
 */
public class GetCarTypeResponse {

    /**
     * type is the code to compare by; name is for display.
     */
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
