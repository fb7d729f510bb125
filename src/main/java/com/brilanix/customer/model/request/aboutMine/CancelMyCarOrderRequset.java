/*
 * Request to cancel an order by its waybill number. It also carries a business type code, a cancel
 * reason and the caller's basicStr. All four fields are plain strings with no defaults, so each
 * stays null until its setter is called.
 */
package com.brilanix.customer.model.request.aboutMine;

public class CancelMyCarOrderRequset {

    /**
     * waybillNo : 订单号
     * closedType : 业务类型单号：OM-订单 PD-派单
     * closedReason : 取消订单原因
     * basicStr : 你的basicStr
     */

    private String waybillNo;
    /**
     * Meant to hold one of the codes listed above, but nothing in this class checks the value.
     */
    private String closedType;
    private String closedReason;
    private String basicStr;

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public void setClosedType(String closedType) {
        this.closedType = closedType;
    }

    public void setClosedReason(String closedReason) {
        this.closedReason = closedReason;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getClosedType() {
        return closedType;
    }

    public String getClosedReason() {
        return closedReason;
    }

    public String getBasicStr() {
        return basicStr;
    }
}
