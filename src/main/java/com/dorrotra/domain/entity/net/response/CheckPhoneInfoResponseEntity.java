package com.dorrotra.domain.entity.net.response;

/**
 * The reply to a phone check; no caller reads a field of it, only the reply's code.
 */
public class CheckPhoneInfoResponseEntity {
}
