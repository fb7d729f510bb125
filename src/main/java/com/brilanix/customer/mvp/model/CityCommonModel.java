/*
 * Models the city list reply as a two-level tree, where each city entry carries its own list of
 * districts, on top of the shared reply envelope. Because the object travels as an Intent extra,
 * both nested classes implement Serializable alongside the envelope. A nested type added here must
 * do the same, or writing the extra fails with NotSerializableException.
 */
package com.brilanix.customer.mvp.model;

import com.brilanix.customer.mvp.other.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Cities with their districts: {"data":[{"cityName","cityCode","areaList":[{"areaName","areaCode"}]}]}.
 * It is the "SelectAddressModel" result extra of the city picker, so every part is Serializable.
 */
public class CityCommonModel extends BaseModel {

    /**
     * Stays null when the reply carries no data array, so reading it needs a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String cityName;
        private String cityCode;
        /**
         * Gson leaves this null when the JSON has no areaList, but gives an empty list for [], so
         * a city without districts can show up either way.
         */
        private List<AreaListBean> areaList;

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

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        public static class AreaListBean implements Serializable {

            private String areaName;
            private String areaCode;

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
        }
    }
}
