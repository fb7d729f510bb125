package com.brilanix.customer.mvp.oderpay;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of bill/order/prices: {"data":{"cost"}}, the quoted freight as text. OrderPriceModel, the
 * type ApiStores.orderPrice returns, extends it, so OderPayPresenter can take that reply as this.
 */
public class OderPayModel extends BaseModel {

    /**
     * This is null when the reply has no data. OrderPriceModel inherits this field, so both
     * screens read the same shape.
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
         * Freight as text. new BigDecimal(cost) keeps the cents exact, and a null cost throws
         * NullPointerException there.
         */
        private String cost;

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }
    }
}
