package com.brilanix.customer.mvp.mainmodel;

/**
 * A bill message pushed over MQTT: {"dataType","createTime","orderNo","messageContent"}.
 */
public class BillMessageModel extends BaseMainModel {

    /**
     * Number of the order the pushed message is about, read from the JSON key orderNo.
     */
    private String orderNo;
    /**
     * Text shown in the message centre.
     */
    private String messageContent;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
