package com.brilanix.customer.model;

import java.io.Serializable;

/**
 * What the pay screen needs of an order: price, subject, body and tradeId (the pay serial sNo).
 */
public class OrderPayInfo implements Serializable {

    /**
     * price is text as given; nothing here parses, checks or rounds it.
     */
    private String price;
    private String subject;
    private String body;
    private String tradeId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
