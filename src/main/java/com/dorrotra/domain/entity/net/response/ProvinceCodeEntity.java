/*
 * A guid and a display name, both read through getters and both null when absent.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * A province of a country.
 */
public class ProvinceCodeEntity {

    private String guid;

    private String name;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }
}
