/*
 * Carries the inputs for a full-truckload freight quote: one origin given by city code, area code
 * and coordinates, a vehicle model, a delivery date and agingAsk, and a list of DestEntity
 * destinations. An ApiKeyEntity is created with each instance. Values are stored as given, and
 * nothing here checks or converts them.
 */
package com.brilanix.customer.model.request.aboutOrder;

import com.brilanix.customer.model.request.ApiKeyEntity;

import java.util.List;

/**
 * 描    述：获取整车运费的请求参数
 */
public class GetCarLoadOrderPriceRequest {

    /**
     * deliveryDate and agingAsk start as empty strings, not null, so a caller that never sets them
     * still has a present but blank value.
     */
    private String deliveryDate = "";
    private String initCityCode;
    private String initAreaCode;
    private String initLng;
    private String initLat;
    private String vehicleModel;
    private String agingAsk = "";

    /**
     * Null until setDest is called; the list is kept by reference, so later changes to the
     * caller's list show up here.
     */
    private List<DestEntity> dest;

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

    /**
     * The accessors are named setCityCode/getCityCode and setAreaCode/getAreaCode, while the
     * fields are initCityCode and initAreaCode; anything that maps by JavaBeans accessor names
     * sees cityCode and areaCode.
     */
    public void setCityCode(String cityCode) {
        this.initCityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.initAreaCode = areaCode;
    }

    public void setInitLng(String initLng) {
        this.initLng = initLng;
    }

    public void setInitLat(String initLat) {
        this.initLat = initLat;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setDest(List<DestEntity> dest) {
        this.dest = dest;
    }

    public String getCityCode() {
        return initCityCode;
    }

    public String getAreaCode() {
        return initAreaCode;
    }

    public String getInitLng() {
        return initLng;
    }

    public String getInitLat() {
        return initLat;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public List<DestEntity> getDest() {
        return dest;
    }

    /**
     * One destination of the quote, holding city code, area code, longitude and latitude as
     * strings that are all null until set.
     */
    public static class DestEntity {
        private String destCityCode;
        private String destAreaCode;
        private String destLng;
        private String destLat;

        public void setDestCityCode(String destCityCode) {
            this.destCityCode = destCityCode;
        }

        public void setDestAreaCode(String destAreaCode) {
            this.destAreaCode = destAreaCode;
        }

        public void setDestLng(String destLng) {
            this.destLng = destLng;
        }

        public void setDestLat(String destLat) {
            this.destLat = destLat;
        }

        public String getDestCityCode() {
            return destCityCode;
        }

        public String getDestAreaCode() {
            return destAreaCode;
        }

        public String getDestLng() {
            return destLng;
        }

        public String getDestLat() {
            return destLat;
        }
    }
}
