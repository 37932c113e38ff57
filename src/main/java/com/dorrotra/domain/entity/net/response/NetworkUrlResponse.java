package com.dorrotra.domain.entity.net.response;

/**
 * An address the server hands out for a product.
 */
public class NetworkUrlResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
