/*
 * Requests one order's details by wayBillNo, spelled with a capital B unlike the cancel request's
 * waybillNo, sent with basicStr.
 */
package com.brilanix.customer.model.request.aboutMine;

public class MyCarOrderDetailRequest {

    /**
     * wayBillNo : 你的单号
     * basicStr : 你的basicStr
     */

    private String wayBillNo;
    private String basicStr;

    public void setWayBillNo(String wayBillNo) {
        this.wayBillNo = wayBillNo;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getWayBillNo() {
        return wayBillNo;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
