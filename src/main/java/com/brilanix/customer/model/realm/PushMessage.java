/*
 * Realm-stored record of one received push message. It keeps the text, its creation time as a
 * long, a type title, the related business number and type, and the mobile number.
 */
package com.brilanix.customer.model.realm;

import com.rennetix.library.core.common.util.StringUtils;

import io.realm.RealmObject;

public class PushMessage extends RealmObject {
    private String message;
    private long createDate;
    private String title = "";//交易类型消息主题title
    private String handleNo = "";//交易类型:订单号,付款单号,回单号,账务号等
    private String handleType = "";//交易类型
    private String mobile;//手机号

    /**
     * Realm needs a public no-argument constructor to build instances; this one also sets the
     * three type fields to empty, as their initializers already do.
     */
    public PushMessage() {
        this.title = "";
        this.handleNo = "";
        this.handleType = "";
    }

    /**
     * Leaves title, handleNo and handleType at their empty initializers and mobile at null.
     */
    public PushMessage(String message, long createDate) {
        this.message = message;
        this.createDate = createDate;
    }

    public String getMessage() {
        // Returns message only when StringUtils.isNotEmpty accepts it and an empty string
        // otherwise; the other String getters return their field as stored.
        return StringUtils.isNotEmpty(message) ? message : "";
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
