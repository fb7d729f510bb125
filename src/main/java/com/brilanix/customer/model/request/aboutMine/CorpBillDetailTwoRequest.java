/*
 * Requests the same incoming bill as CorpBillDetailRequest but without paging, sending only
 * enterBillNo and basicStr.
 */
package com.brilanix.customer.model.request.aboutMine;

public class CorpBillDetailTwoRequest {

    /**
     * enterBillNo : 进账单号
     * basicStr : 你的basicStr数据
     */

    private String enterBillNo;
    private String basicStr;

    public void setEnterBillNo(String enterBillNo) {
        this.enterBillNo = enterBillNo;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getEnterBillNo() {
        return enterBillNo;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
