/*
 * Holds a history bill summary as three strings, day, number and status, each null until its
 * setter runs; billDay is a String here but a long in CorpBillDetailTwoResponse.
 */
package com.brilanix.customer.model.response.aboutMine;

public class MyHistoryBillResponse {

    private String billDay;
    private String enterBillNo;
    private String enterBillStatus;

    public void setBillDay(String billDay) {
        this.billDay = billDay;
    }

    public void setEnterBillNo(String enterBillNo) {
        this.enterBillNo = enterBillNo;
    }

    public void setEnterBillStatus(String enterBillStatus) {
        this.enterBillStatus = enterBillStatus;
    }

    public String getBillDay() {
        return billDay;
    }

    public String getEnterBillNo() {
        return enterBillNo;
    }

    public String getEnterBillStatus() {
        return enterBillStatus;
    }
}
