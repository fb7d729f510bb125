package com.brilanix.customer.parameter;

/**
 * Body of party/update/version: {"apiInfo","version"}.
 */
public class IsUpdateRequest extends ApiInfoParameter {

    /**
     * Version name of the running app.
     */
    private String version;

    /**
     * Send the version name as a string, not the numeric version code.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
