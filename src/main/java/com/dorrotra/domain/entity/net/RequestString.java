/*
 * Exposes a request as one ready-made string through getString.
 */
package com.dorrotra.domain.entity.net;

public interface RequestString {

    String getString();
}
