/*
 * Request parameter that adds a single receipt number field to the BasicStrParameter fields.
 */
package com.brilanix.customer.parameter;

public class ReceiptInfoParameter extends BasicStrParameter{
    private String receiptNo;

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }
}
