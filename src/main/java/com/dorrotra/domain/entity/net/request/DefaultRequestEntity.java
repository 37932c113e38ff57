package com.dorrotra.domain.entity.net.request;

import com.dorrotra.domain.entity.net.RequestEntity;

/**
 * A request with no parameters: the endpoint's address alone names it.
 */
public class DefaultRequestEntity implements RequestEntity {

    private String url;

    public DefaultRequestEntity(String url) {
        this.url = url;
    }

    @Override
    public String getBody() {
        return "";
    }

    @Override
    public String getUrl() {
        return url;
    }
}
