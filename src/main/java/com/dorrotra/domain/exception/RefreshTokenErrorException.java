package com.dorrotra.domain.exception;

import java.io.IOException;

/**
 * Signals that refreshing the token has failed.
 */
public class RefreshTokenErrorException extends IOException {
    /**
     * Extends IOException, so handlers catching IOException also receive token refresh failures.
     */
    public RefreshTokenErrorException() {
    }

    public RefreshTokenErrorException(String message) {
        super(message);
    }
}
