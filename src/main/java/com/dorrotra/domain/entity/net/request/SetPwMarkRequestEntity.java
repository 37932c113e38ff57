/*
 * Ties a remark text to one measurement of one account; the three values are set once in the
 * constructor, and no getter reads them back.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * A remark on a pulse-wave measurement.
 */
public class SetPwMarkRequestEntity {

    private String measureGuid;

    private String accountGuid;

    private String remark;

    public SetPwMarkRequestEntity(String measureGuid, String accountGuid, String remark) {
        this.measureGuid = measureGuid;
        this.accountGuid = accountGuid;
        this.remark = remark;
    }
}
