/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.dorrotra.domain.exception;

public class EntitiesPlusExeception extends RuntimeException {
    public EntitiesPlusExeception(String message) {
        super(message);
    }
}
