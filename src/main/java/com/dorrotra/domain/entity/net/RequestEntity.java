/*
 * Each request type supplies its endpoint URL and its body string.
 */
package com.dorrotra.domain.entity.net;

public interface RequestEntity {

    String getUrl();

    String getBody();
}
