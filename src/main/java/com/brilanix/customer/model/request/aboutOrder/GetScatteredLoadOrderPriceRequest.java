/*
 * Carries the inputs for a less-than-truckload freight quote: origin and destination coordinates,
 * origin and destination city and district, city and area codes, total volume and weight, and a
 * delivery date and agingAsk. Unlike the full-truckload quote, it holds a single destination in
 * flat fields rather than a list. An ApiKeyEntity is created with every instance, and every value
 * is stored as a string with no check.
 */
package com.brilanix.customer.model.request.aboutOrder;

import com.brilanix.customer.model.request.ApiKeyEntity;

/**
 * 描    述：获取零担运费的请求参数
 */
public class GetScatteredLoadOrderPriceRequest {
    /**
     * Volume, weight and coordinates are kept as strings, so callers format numbers themselves;
     * nothing here rejects a blank or non-numeric value.
     */
    private String destLng;
    private String destLat;
    private String totalCubic;
    private String initLng;
    private String initLat;
    /**
     * deliveryDate and agingAsk default to empty strings, so unset values stay blank rather than
     * null.
     */
    private String deliveryDate = "";
    private String totalWeight;
    private String cityCode;
    private String agingAsk = "";
    private String areaCode;
    /**
     * The city and district values sit beside cityCode and areaCode; the two groups are set
     * independently, and nothing keeps them consistent.
     */
    private String initCity;
    private String initDistrict;
    private String destCity;
    private String destDistrict;

    private ApiKeyEntity apiInfo = new ApiKeyEntity();

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getAgingAsk() {
        return agingAsk;
    }

    public void setAgingAsk(String agingAsk) {
        this.agingAsk = agingAsk;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setInitLng(String initLng) {
        this.initLng = initLng;
    }

    public void setInitLat(String initLat) {
        this.initLat = initLat;
    }

    public void setDestLng(String destLng) {
        this.destLng = destLng;
    }

    public void setDestLat(String destLat) {
        this.destLat = destLat;
    }

    public void setTotalCubic(String totalCubic) {
        this.totalCubic = totalCubic;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getInitLng() {
        return initLng;
    }

    public String getInitLat() {
        return initLat;
    }

    public String getDestLng() {
        return destLng;
    }

    public String getDestLat() {
        return destLat;
    }

    public String getTotalCubic() {
        return totalCubic;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setInitCity(String initCity) {
        this.initCity = initCity;
    }

    public void setInitDistrict(String initDistrict) {
        this.initDistrict = initDistrict;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDistrict(String destDistrict) {
        this.destDistrict = destDistrict;
    }

    public String getInitCity() {
        return initCity;
    }

    public String getInitDistrict() {
        return initDistrict;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDistrict() {
        return destDistrict;
    }
}
