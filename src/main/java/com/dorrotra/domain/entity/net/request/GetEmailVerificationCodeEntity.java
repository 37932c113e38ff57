package com.dorrotra.domain.entity.net.request;

/**
 * Asks for a code sent by e-mail; type as in VerifyVerificationCodeEntity.
 */
public class GetEmailVerificationCodeEntity {

    private String email;

    private int type;

    public GetEmailVerificationCodeEntity(String email, int type) {
        this.email = email;
        this.type = type;
    }
}
