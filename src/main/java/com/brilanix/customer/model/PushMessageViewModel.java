/*
 * Carries one push notification for display: its text, its creation time as a string, the business
 * number and type it relates to, a title for that type, and the owning mobile. Its fields match
 * the stored PushMessage, except that createDate is a String and the title is named handleTitle.
 */
package com.brilanix.customer.model;

public class PushMessageViewModel {
    private String message;//推送信息
    private String createDate;//创建时间
    /**
     * handleNo, handleType and handleTitle start empty, while message, createDate and mobile stay
     * null until set.
     */
    private String handleNo="";//交易类型:订单号,付款单号,回单号,账务号等
    private String handleType = "";//交易类型
    private String handleTitle = "";//交易类型消息主题title
    private String mobile;//手机号

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getHandleNo() {
        return handleNo;
    }

    public void setHandleNo(String handleNo) {
        this.handleNo = handleNo;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getHandleTitle() {
        return handleTitle;
    }

    public void setHandleTitle(String handleTitle) {
        this.handleTitle = handleTitle;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
