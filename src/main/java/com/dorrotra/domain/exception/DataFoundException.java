/*
 * Checked exception for data errors that callers must catch or declare, with constructors taking
 * no arguments, a message, a cause, or both.
 */
package com.dorrotra.domain.exception;

/**
 * Signals that data related exception has occurred.
 */
public class DataFoundException extends Exception {

    public DataFoundException() {
    }

    public DataFoundException(String message) {
        super(message);
    }

    public DataFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataFoundException(Throwable cause) {
        super(cause);
    }

}
