package com.brilanix.customer.mvp.ordercapacity;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of bill/order/capacity: {"data":{"maxLoad","maxVolume"}}, the largest weight and volume one
 * LTL order may carry, as numeric text.
 */
public class OrderCapacityModel extends BaseModel {

    /**
     * This is null when the reply has no data, so check it before reading the limits.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Compare the limits only after parsing them: as Strings, "9" sorts after "10".
         */
        private String maxLoad;
        private String maxVolume;

        public String getMaxLoad() {
            return maxLoad;
        }

        public void setMaxLoad(String maxLoad) {
            this.maxLoad = maxLoad;
        }

        public String getMaxVolume() {
            return maxVolume;
        }

        public void setMaxVolume(String maxVolume) {
            this.maxVolume = maxVolume;
        }
    }
}
