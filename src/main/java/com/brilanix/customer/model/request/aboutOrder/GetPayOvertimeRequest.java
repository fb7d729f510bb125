/*
 * Carries basicStr and sNo as strings for a pay-timeout lookup; the sNo accessors are spelled
 * getSNo and setSNo, and both fields start null.
 */
package com.brilanix.customer.model.request.aboutOrder;

/**
 * 描    述：用于获取支付超时的订单号参数
 */
public class GetPayOvertimeRequest {
    private String basicStr;
    private String sNo;

    public void setSNo(String sNo) {
        this.sNo = sNo;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getSNo() {
        return sNo;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
