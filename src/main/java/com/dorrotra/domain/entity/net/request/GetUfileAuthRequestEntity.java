package com.dorrotra.domain.entity.net.request;

/**
 * The file an upload authorisation is asked for.
 */
public class GetUfileAuthRequestEntity {

    private String fileName;

    public GetUfileAuthRequestEntity(String fileName) {
        this.fileName = fileName;
    }
}
