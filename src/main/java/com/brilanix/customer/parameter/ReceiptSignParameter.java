/*
 * Answers one receipt task by receiptNo: isPassed and remarks are strings passed on as given,
 * basicStr is inherited, and nothing checks that remarks is filled.
 */
package com.brilanix.customer.parameter;

/**
 * Body of bill/receipt/sign: {"basicStr","receiptNo","isPassed","remarks"}.
 */
public class ReceiptSignParameter extends BasicStrParameter {

    private String receiptNo;
    private String isPassed;
    private String remarks;

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setIsPassed(String isPassed) {
        this.isPassed = isPassed;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
