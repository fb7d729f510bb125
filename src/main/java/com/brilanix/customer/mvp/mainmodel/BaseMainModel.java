package com.brilanix.customer.mvp.mainmodel;

import java.io.Serializable;

/**
 * Envelope of a message pushed over MQTT: {"dataType","createTime", ...}; subclasses add the
 * payload fields.
 */
public class BaseMainModel implements Serializable {

    /**
     * Message type, one of the AppConstants JMS_* / BILL_* codes (e.g. bill_order_sign).
     */
    private String dataType;
    /**
     * Milliseconds since the epoch.
     */
    private long createTime;

    /**
     * dataType may be null if the message lacks it, so call equals on the constant, not on this
     * value.
     */
    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * This is milliseconds; divide by 1000 for seconds, e.g. 1500 gives 1.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
