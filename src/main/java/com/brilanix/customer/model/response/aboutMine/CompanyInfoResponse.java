/*
 * Holds the company details from a reply, read-only: the fields are set only by reflection-based
 * decoding, and any key missing from the reply leaves its getter returning null.
 */
package com.brilanix.customer.model.response.aboutMine;

import java.io.Serializable;

/**
 * The company account's details, shown read-only in the company centre.
 */
public class CompanyInfoResponse implements Serializable {

    /**
     * Only String fields, so the whole object can be serialized and passed on unchanged.
     */
    private String corpName;
    private String taxCode;
    private String address;
    private String tel;
    private String depositBank;
    private String bankAccount;

    public String getCorpName() {
        return corpName;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
