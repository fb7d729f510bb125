/*
 * Marks the saved address addrId as the default for its addrType; both are strings set unchecked,
 * and basicStr is inherited.
 */
package com.brilanix.customer.parameter;

/**
 * Body of party/addr/setdef: {"basicStr","addrId","addrType"}.
 */
public class SetDefaultAddressParameter extends BasicStrParameter {

    private String addrId;
    private String addrType;

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }
}
