/*
 * Maps the payment summary of one order: the total freight, what is paid and what remains, each as
 * decimal text. No sum or difference is computed here. If the server sends freight "100.00" and
 * paidAmount "30.00", payAmount is whatever it sent, not a derived "70.00".
 */
package com.brilanix.customer.mvp.payamount;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of cost/pay/payamount: {"data":{"freight","paidAmount","payAmount"}}: the order's total
 * freight, what is paid and what is still to pay.
 */
public class PayAmountModel extends BaseModel {

    /**
     * Null when the reply has no data object, so reading any amount needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String freight;
        private String paidAmount;
        private String payAmount;

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }
    }
}
