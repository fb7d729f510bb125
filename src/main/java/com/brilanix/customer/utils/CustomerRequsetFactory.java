/*
 * Request factory that forces 50000 ms whenever setConnectTimeout is called, whatever value is
 * passed. On each connection it also sets a 40-second connect timeout and a keep-alive Connection
 * header before the parent prepares the connection.
 */
package com.brilanix.customer.utils;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class CustomerRequsetFactory extends SimpleClientHttpRequestFactory {
    @Override
    public void setConnectTimeout(int connectionRequestTimeout) {
        super.setConnectTimeout(50000);
    }

    @Override
    protected void prepareConnection(HttpURLConnection connection, String httpMethod)
            throws IOException {
        connection.setConnectTimeout(40 * 1000);
        connection.setRequestProperty("Connection", "keep-alive");
        // The parent runs after the two lines above, so any connect timeout it applies replaces
        // the 40 seconds.
        super.prepareConnection(connection, httpMethod);
    }
}
