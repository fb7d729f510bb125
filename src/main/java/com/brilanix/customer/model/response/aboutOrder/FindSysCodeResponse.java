package com.brilanix.customer.model.response.aboutOrder;

/**
 * System limits of an LTL order: largest weight (kg) and volume (m3).
 */
public class FindSysCodeResponse {

    /**
     * Both limits are text, e.g. "500" for kg, so parse them before comparing.
     */
    private String orderWeight;
    private String orderCubic;

    public String getOrderWeight() {
        return orderWeight;
    }

    public String getOrderCubic() {
        return orderCubic;
    }
}
