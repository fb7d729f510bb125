package com.brilanix.customer.model.response.aboutOrder;

/**
 * The LTL quote: cost in whole yuan, mileage, drive time and the route's end points (x1,y1)-(x2,y2).
 */
public class GetScatteredLoadOrderPriceResponse {

    /**
     * cost is whole yuan as text, e.g. "86" is 86 yuan, so parse it as an integer.
     */
    private String cost;
    private String mileage;
    /**
     * The field name must match the reply's key, hence drivetime with a lower-case t.
     */
    private String drivetime;
    private String x1;
    private String y1;
    private String x2;
    private String y2;

    public String getCost() {
        return cost;
    }

    public String getMileage() {
        return mileage;
    }

    public String getDrivetime() {
        return drivetime;
    }

    public String getX1() {
        return x1;
    }

    public String getY1() {
        return y1;
    }

    public String getX2() {
        return x2;
    }

    public String getY2() {
        return y2;
    }
}
