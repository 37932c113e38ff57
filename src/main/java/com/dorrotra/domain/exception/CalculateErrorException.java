/*
 * Checked exception for failed calculations that callers must catch or declare, with constructors
 * taking no arguments, a message, a cause, or both.
 */
package com.dorrotra.domain.exception;

/**
 * Signals that calculate error exception has occurred.
 */
public class CalculateErrorException extends Exception {

    public CalculateErrorException() {
    }

    public CalculateErrorException(String message) {
        super(message);
    }

    public CalculateErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public CalculateErrorException(Throwable cause) {
        super(cause);
    }
}
