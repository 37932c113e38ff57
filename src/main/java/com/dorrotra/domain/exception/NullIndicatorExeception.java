/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.dorrotra.domain.exception;

public class NullIndicatorExeception extends RuntimeException {
    public NullIndicatorExeception(String message) {
        super(message);
    }
}
