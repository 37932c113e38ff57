package com.dorrotra.domain.entity.net.request;

/**
 * Asks for an SMS code; type as in VerifyVerificationCodeEntity (0 register or log in, 1 forgotten password, 4 change phone).
 */
public class GetVerificationCodeEntity {

    private String phone;

    private String zone;

    private int type;

    public GetVerificationCodeEntity(String phone, String zone, int type) {
        this.phone = phone;
        this.zone = zone;
        this.type = type;
    }
}
