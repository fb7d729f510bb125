/*
 * Response model for a vehicle-type lookup. It extends BaseModel, from which presenters read
 * isIsSuccess and getMessage, and adds a code plus a list of DataBean entries. Each entry
 * describes one vehicle type with its van type, length, name and paired load and cubic bounds, all
 * stored as strings.
 */
package com.brilanix.customer.mvp.cartype;

import com.brilanix.customer.mvp.other.BaseModel;

import java.util.List;

public class CarTypeModel extends BaseModel {

    private String code;
    /**
     * Has no empty-list default, so it stays null until setData is called.
     */
    private List<DataBean> data;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Plain bean whose setters store values unchanged; nothing checks that a Max bound is not
     * below its paired Mix bound.
     */
    public static class DataBean {

        /**
         * Bounds are kept as strings rather than numbers, so any numeric comparison or sorting
         * needs parsing by the caller.
         */
        private String cubicMax;
        private String cubicMix;
        /**
         * Identifier of this vehicle type, held as a string like every other field.
         */
        private String id;
        private String loadMax;
        private String loadMix;
        private String vanType;                //厢货类别
        private String vehicleLength;        //车长
        private String vehicleTypeName;        //车型名称


        public String getVanType() {
            return vanType;
        }

        public void setVanType(String vanType) {
            this.vanType = vanType;
        }

        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        public String getLoadMax() {
            return loadMax;
        }

        public void setLoadMax(String loadMax) {
            this.loadMax = loadMax;
        }

        public String getLoadMix() {
            return loadMix;
        }

        public void setLoadMix(String loadMix) {
            this.loadMix = loadMix;
        }

        public String getCubicMax() {
            return cubicMax;
        }

        public void setCubicMax(String cubicMax) {
            this.cubicMax = cubicMax;
        }

        public String getCubicMix() {
            return cubicMix;
        }

        public void setCubicMix(String cubicMix) {
            this.cubicMix = cubicMix;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
