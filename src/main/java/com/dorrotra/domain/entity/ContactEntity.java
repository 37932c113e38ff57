package com.dorrotra.domain.entity;

/**
 * A contact of the phone's address book.
 */
public class ContactEntity {
}
