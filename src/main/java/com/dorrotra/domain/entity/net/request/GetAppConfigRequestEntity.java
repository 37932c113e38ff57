package com.dorrotra.domain.entity.net.request;

/**
 * Names the app setting to read.
 */
public class GetAppConfigRequestEntity {

    private String key;

    public GetAppConfigRequestEntity(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
