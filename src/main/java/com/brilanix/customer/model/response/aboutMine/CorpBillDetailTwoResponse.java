/*
 * Holds the header of one corporate bill: its number, type, status, amounts, order count and the
 * dates of its billing period. Every field has a setter and a getter with nothing derived or
 * checked, so the fields are consistent only if the caller fills them that way. Amounts use mixed
 * types: enterBillAmount is a String while incAmount, subAmount and rawAmount are ints. The four
 * dates are bare longs.
 */
package com.brilanix.customer.model.response.aboutMine;

/**
 *    账单详情接口
 */

public class CorpBillDetailTwoResponse {
    /**
     * int fields such as id and corpId default to 0 and String fields to null, so a 0 or null here
     * can mean the setter never ran.
     */
    private int id;
    private String createdBy;
    private long createdAt;
    private String enterBillNo; //账单编号
    private int corpId;
    private String enterBillType; //账单类型 系统/月结
    /**
     * Held as a String while the other amounts here are ints, so a caller that adds it to
     * incAmount, subAmount or rawAmount must parse it first.
     */
    private String enterBillAmount; //费用金额 不含税费
    private String enterBillStatus; //账单状态 待审核/已确认/部分结款/已完成
    private int incAmount; //待处理异常 分摊费用金额 不含税费
    private int subAmount; //已扣款
    private int orderCount; //订单数量 条
    /**
     * The class does not order or compare beginDate, endDate, billDay and planPayerDay; each reads
     * 0 until its setter runs.
     */
    private long beginDate; //账期开始日期
    private long endDate; //账期结束日期
    private long billDay; //账单日
    private long planPayerDay; //计划结款日
    private int rawAmount; //纯运费

    public void setId(int id) {
        this.id = id;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEnterBillNo(String enterBillNo) {
        this.enterBillNo = enterBillNo;
    }

    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }

    public void setEnterBillType(String enterBillType) {
        this.enterBillType = enterBillType;
    }

    public void setEnterBillAmount(String enterBillAmount) {
        this.enterBillAmount = enterBillAmount;
    }

    public void setEnterBillStatus(String enterBillStatus) {
        this.enterBillStatus = enterBillStatus;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setBillDay(long billDay) {
        this.billDay = billDay;
    }

    public void setPlanPayerDay(long planPayerDay) {
        this.planPayerDay = planPayerDay;
    }

    /**
     * Setters store values exactly as given; none rounds, clamps or rejects negatives, so a
     * negative rawAmount comes back unchanged from getRawAmount.
     */
    public void setRawAmount(int rawAmount) {
        this.rawAmount = rawAmount;
    }

    public void setIncAmount(int incAmount) {
        this.incAmount = incAmount;
    }

    public void setSubAmount(int subAmount) {
        this.subAmount = subAmount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Getters return stored values directly; none derives one field from another, so
     * enterBillAmount is never computed from rawAmount plus incAmount.
     */
    public int getId() {
        return id;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getEnterBillNo() {
        return enterBillNo;
    }

    public int getCorpId() {
        return corpId;
    }

    public String getEnterBillType() {
        return enterBillType;
    }

    public String getEnterBillAmount() {
        return enterBillAmount;
    }

    public String getEnterBillStatus() {
        return enterBillStatus;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getBillDay() {
        return billDay;
    }

    public long getPlanPayerDay() {
        return planPayerDay;
    }

    public int getRawAmount() {
        return rawAmount;
    }

    public int getIncAmount() {
        return incAmount;
    }

    public int getSubAmount() {
        return subAmount;
    }

    public int getOrderCount() {
        return orderCount;
    }
}
