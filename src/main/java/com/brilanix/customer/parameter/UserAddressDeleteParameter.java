/*
 * Deletes the saved address named by addrId; basicStr comes from BasicStrParameter.
 */
package com.brilanix.customer.parameter;

/**
 * Body of party/addr/del: {"basicStr","addrId"}.
 */
public class UserAddressDeleteParameter extends BasicStrParameter {

    private String addrId;

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }
}
