/*
 * Request body with only basicStr, the same shape as BasicStrRequest, which stays null until set.
 */
package com.brilanix.customer.model.request.aboutMine;

public class GetCorpBillAmountRequest {

    /**
     * basicStr : 你的basicStr
     */

    String basicStr;

    public String getBasicStr() {
        return basicStr;
    }

    public void setBasicStr(String basicStr) {
        this.basicStr = basicStr;
    }
}
