package com.brilanix.customer.model.response.aboutOrder;

/**
 * The vehicle type suggested for a load: its code and display name.
 */
public class GetSuggestVehicleModelResponse {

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
