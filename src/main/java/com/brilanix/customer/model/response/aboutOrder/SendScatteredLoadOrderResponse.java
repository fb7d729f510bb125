package com.brilanix.customer.model.response.aboutOrder;

/**
 * Reply of a placed LTL order: the pay serial sNo.
 */
public class SendScatteredLoadOrderResponse {

    private String sNo;

    /**
     * The getter name keeps the field named sNo. This value becomes OrderPayInfo's tradeId.
     */
    public String getsNo() {
        return sNo;
    }
}
