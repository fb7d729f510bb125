/*
 * Adds a messageType String to BasicStrParameter, stored and returned unchanged and null until
 * set.
 */
package com.brilanix.customer.parameter;

public class MessageConfirmParameter extends BasicStrParameter{
    String messageType;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
