package com.dorrotra.domain.rx;

/**
 * Posted on the EventBus when the saved login no longer holds; the login screens then ask the user
 * to log in again.
 */
public class GoToLoginEvent {
}
