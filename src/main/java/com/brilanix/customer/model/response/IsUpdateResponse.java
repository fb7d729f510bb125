package com.brilanix.customer.model.response;

/**
 * Reply of the version check: where the new installer can be downloaded.
 */
public class IsUpdateResponse {

    /**
     * There is no setter, so the value arrives only from the parsed reply.
     */
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
