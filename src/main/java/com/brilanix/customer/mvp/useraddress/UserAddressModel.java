/*
 * Maps one page of the user's saved addresses. Each row carries region names and codes, the street
 * address and its detail part, the contact, a map point id, coordinates and a default flag. Rows
 * implement Serializable so one can be handed to another screen in an Intent extra. The page
 * wrapper gets its own Serializable from BaseModel.
 */
package com.brilanix.customer.mvp.useraddress;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;
import java.io.Serializable;

/**
 * Reply of party/addr/get: one page of saved addresses, {"dataMaxPage","data":[...]}. A row travels
 * as the "UserAddressDataBean" extra, so DataBean is Serializable.
 */
public class UserAddressModel extends BaseModel {

    /**
     * Primitive int, so a reply without the field yields 0, not null.
     */
    private int dataMaxPage;
    private List<DataBean> data;

    public int getDataMaxPage() {
        return dataMaxPage;
    }

    public void setDataMaxPage(int dataMaxPage) {
        this.dataMaxPage = dataMaxPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String cityName;
        private String cityCode;
        private String areaName;
        private String areaCode;
        private String addr;
        /**
         * Kept apart from addr, so a full address line is the two joined, and either part may be
         * null.
         */
        private String detailedAddr;
        private String contact;
        /**
         * A String, so a leading zero or plus sign in the number survives.
         */
        private String mobile;
        private String poiId;
        /**
         * Longitude and latitude are stored as text, with lng declared before lat. That is the
         * reverse of AddressSearchModel's latitude/longitude order, so copying between the two
         * classes must match each field by name, not by position.
         */
        private String lng;
        private String lat;
        /**
         * "Y" for the default address of its type, else "N".
         */
        private String defaultAddr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getDetailedAddr() {
            return detailedAddr;
        }

        public void setDetailedAddr(String detailedAddr) {
            this.detailedAddr = detailedAddr;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPoiId() {
            return poiId;
        }

        public void setPoiId(String poiId) {
            this.poiId = poiId;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getDefaultAddr() {
            return defaultAddr;
        }

        public void setDefaultAddr(String defaultAddr) {
            this.defaultAddr = defaultAddr;
        }
    }
}
